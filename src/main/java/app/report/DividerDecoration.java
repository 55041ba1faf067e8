/*
 * Asks the builder's providers for a colour and a thickness for each attached child, then paints a
 * rectangle just below that child. The decoration keeps the builder by reference, so later changes
 * to its providers apply on the next draw.
 */
package app.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line under each row of a RecyclerView, in the colour and thickness its providers give.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Builder builder;
    private final Paint paint = new Paint();

    public DividerDecoration(Builder builder) {
        this.builder = builder;
    }

    /**
     * This two-argument onDraw is the deprecated overload; the three-argument default in
     * RecyclerView still calls it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // i is the index among attached children, not the adapter position, so providers see the
        // on-screen order.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            paint.setColor(builder.colorProvider.dividerColor(i));
            int size = builder.sizeProvider.dividerSize(builder.context, i);
            // The rectangle starts at the child's bottom edge and lies outside the child, so it is
            // painted over whatever sits below it unless item offsets leave room.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }

    /**
     * Holds the context and both providers; replace a provider field to change the colour or the
     * size.
     */
    public static final class Builder {
        public final Context context;
        public DividerColorProvider colorProvider = new DividerColorProvider();
        public DividerSizeProvider sizeProvider = new DividerSizeProvider();

        public Builder(Context context) {
            this.context = context;
        }
    }
}
