package app.report;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Draws whichever ActionBarContainer background fits the container's current mode, reading the
 * container's fields on every call.
 */
public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // Outside split mode the main background is drawn first. The stacked background goes on
        // top of it only while the container is stacked.
        if (!actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mBackground;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            Drawable drawable2 = this.container.mStackedBackground;
            if (drawable2 != null && this.container.mIsStacked) {
                drawable2.draw(canvas);
                return;
            }
            return;
        }
        // In split mode only the split background is drawn.
        Drawable drawable3 = actionBarContainer.mSplitBackground;
        if (drawable3 != null) {
            drawable3.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so callers assume nothing about opacity.
        return 0;
    }

    /**
     * Alpha and colour filters are ignored. The wrapped drawables keep their own.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            // In split mode the outline comes from the split background, the one drawn
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.getOutline(outline);
            }
        } else if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.getOutline(outline);
        }
    }
}
