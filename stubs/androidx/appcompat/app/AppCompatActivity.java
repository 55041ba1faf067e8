// Stand-in for androidx.appcompat (AppCompatActivity); no registry here serves that library.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Activity base whose support action bar wraps the platform action bar.
 */
public class AppCompatActivity extends Activity {

    /**
     * The support action bar: a wrapper over getActionBar(), or null when the window has no bar.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
