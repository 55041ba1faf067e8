// Stand-in for androidx.constraintlayout (ConstraintLayout); no registry here serves that library.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for layouts that name ConstraintLayout. Constraints are not solved: children are laid
 * out as in a FrameLayout (each at its gravity, top-left by default).
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
