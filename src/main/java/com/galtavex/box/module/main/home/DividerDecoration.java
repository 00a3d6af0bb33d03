/*
 * Separates home list rows by view type. Rows of type 1 get a 1px light grey line under them, and
 * every other row gets an 8dp grey band above it. getItemOffsets reserves that space and onDraw
 * paints it, so both must use the same sizes per type.
 */
package com.galtavex.box.module.main.home;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable divider = new ColorDrawable(0xffeeeeee);
    private int dividerHeight = 1;
    private int headerHeight;
    private final Rect bounds = new Rect();

    {
        headerHeight = DimenUtils.dpToPx(AppContext.context, 8);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        c.save();
        final int childCount = parent.getChildCount();
        final int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // A negative position means the view has no adapter position, for example while it is
            // being removed, so its type cannot be looked up.
            if (pos < 0)
                continue;
            int type = parent.getAdapter().getItemViewType(pos);
            int top, bottom;
            if (type == 1) {
                // Decorated bounds include the offsets reserved in getItemOffsets, so the last
                // dividerHeight pixels at the bottom edge are exactly the reserved gap.
                parent.getDecoratedBoundsWithMargins(child, bounds);
                top = bounds.bottom - dividerHeight;
                bottom = bounds.bottom;
            } else {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                top = bounds.top;
                // At 2x density the 8dp band is 16px tall and fills the reserved space above the
                // row.
                bottom = headerHeight + top;
            }
            divider.setBounds(0, top, width, bottom);
            divider.draw(c);
        }
        c.restore();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0)
            return;
        int type = parent.getAdapter().getItemViewType(pos);
        if (parent.getChildAdapterPosition(view) == -1) {
            return;
        }
        if (type == 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, headerHeight, 0, 0);
        }
    }
}
