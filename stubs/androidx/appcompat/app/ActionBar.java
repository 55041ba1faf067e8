// Stand-in for androidx.appcompat (ActionBar); no registry here serves that library.
package androidx.appcompat.app;

/**
 * Support action bar that passes each call to the platform action bar it wraps.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void ʻ(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** show. */
    public void ʼ() {
        bar.show();
    }

    /** setDisplayShowHomeEnabled. */
    public void ʽ(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }
}
