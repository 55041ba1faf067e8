// Stand-in for com.stardust.enhancedfloaty (FloatyWindow); no registry here serves that library.
package com.stardust.enhancedfloaty;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** A floating window: its view is made by onCreateView when FloatyService adds it. */
public abstract class FloatyWindow {
    public View view;

    public abstract View onCreateView();

    /** Removes the window from the screen and from FloatyService.windows. */
    public void close() {
        if (FloatyService.windows.remove(this) && view != null) {
            WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(view);
        }
    }
}
