/*
 * Supplies an action bar container's background as a single drawable by drawing whichever of the
 * container's own background drawables its current mode uses. It holds no state of its own: every
 * call reads the container's split and stacked flags at that moment. Drawing and outline follow
 * the same rule, so the shadow shape matches what is painted.
 */
package app.report;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Outside split mode the main background is painted first and the stacked background over
        // it, so the stacked layer ends up on top. The stacked layer is drawn only while the
        // container is stacked.
        if (!container.mIsSplit) {
            if (container.mBackground != null) {
                container.mBackground.draw(canvas);
            }
            if (container.mStackedBackground != null && container.mIsStacked) {
                container.mStackedBackground.draw(canvas);
            }
            return;
        }
        // In split mode only the split background is painted; the main and stacked backgrounds are
        // skipped even when set.
        if (container.mSplitBackground != null) {
            container.mSplitBackground.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        // Callers assume nothing about opacity.
        return PixelFormat.UNKNOWN;
    }

    /**
     * Alpha and color filters are not passed on; each child drawable keeps its own settings.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void getOutline(Outline outline) {
        if (container.mIsSplit) {
            // In split mode the outline comes from the split background, the one drawn
            if (container.mSplitBackground != null) {
                container.mSplitBackground.getOutline(outline);
            }
        } else if (container.mBackground != null) {
            // With no main background set, the outline is left as the caller gave it.
            container.mBackground.getOutline(outline);
        }
    }
}
