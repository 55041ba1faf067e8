package app.report;

import android.content.res.Resources;

/**
 * The screen size in pixels, from the system display metrics.
 */
public final class ScreenSize {

    public static final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
