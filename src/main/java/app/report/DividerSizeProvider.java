/*
 * Rounds the density to whole pixels with a floor of one: density 2.75 gives 3, and 0.75 gives 1.
 */
package app.report;

import android.content.Context;

/**
 * Thickness of the line under a row: one density-independent pixel, at least one pixel.
 */
public class DividerSizeProvider {

    public int dividerSize(Context context, int position) {
        return Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }
}
