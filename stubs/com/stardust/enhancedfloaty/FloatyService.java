// Stand-in for com.stardust.enhancedfloaty (FloatyService); no registry here serves that library.
package com.stardust.enhancedfloaty;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows floating windows as overlays (TYPE_APPLICATION_OVERLAY) over the whole screen; they take
 * touches but not key focus.
 */
public final class FloatyService {
    public static final List<FloatyWindow> windows = new CopyOnWriteArrayList<>();

    private FloatyService() {
    }

    /** Makes the window's view, adds it to its context's WindowManager and keeps the window. */
    public static void addWindow(FloatyWindow window) {
        window.view = window.onCreateView();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) window.view.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.addView(window.view, params);
        windows.add(window);
    }
}
