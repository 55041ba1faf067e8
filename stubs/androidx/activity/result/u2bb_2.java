// Stand-in for androidx.activity (activity.result registry type); no registry here serves that library.
package androidx.activity.result;

/** The result registry type; the app only passes it around and holds it. */
public abstract class u2bb_2 {
}
