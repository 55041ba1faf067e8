// Stand-in for androidx.appcompat (widget.ActionBarContainer); no registry here serves that library.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds an action bar; its mode flags and backgrounds are read by the drawable that
 * paints it.
 */
public class ActionBarContainer extends FrameLayout {
    public boolean mIsSplit;
    public boolean mIsStacked;
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;

    public ActionBarContainer(Context context) {
        super(context);
    }

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
