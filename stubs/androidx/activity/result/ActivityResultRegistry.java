// Stand-in for androidx.activity (ActivityResultRegistry); no registry here serves that library.
package androidx.activity.result;

/** The result registry type; the app only passes it around and holds it. */
public abstract class ActivityResultRegistry {
}
