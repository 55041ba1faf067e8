package app.report;

import android.graphics.Typeface;

/**
 * Font loading results.
 */
public final class FontResources {
    private FontResources() {
    }

    /**
     * Told the loaded typeface.
     */
    public interface FontLoadCallback {
        void onFontLoaded(Typeface typeface);
    }
}
