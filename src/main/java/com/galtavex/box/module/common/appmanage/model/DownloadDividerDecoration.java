/*
 * Draws a one-pixel light grey line across the full list width under each row of view type 2,
 * which the manage fragment's adapter gives to every non-header row. getItemOffsets reserves
 * dividerHeight pixels at the bottom of each such row, and onDraw paints the drawable into exactly
 * that reserved strip, measured from bounds that include decorations and margins.
 */
package com.galtavex.box.module.common.appmanage.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class DownloadDividerDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable dividerDrawable = new ColorDrawable(0xFFEEEEEE);
    private final Rect dividerBounds = new Rect();
    private int dividerHeight = 1;
    private int spacing = DimenUtils.dp2px(AppContext.context, 8.0F);

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The canvas is saved once and restored on both exit paths, so drawing leaves its state as
        // it was.
        c.save();

        final int childCount = parent.getChildCount();
        final int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(child);
            final int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);

            // getItemViewType is called before this check and can receive -1; the fragment's
            // adapter maps -1 to type 2. A child with no adapter position ends the whole pass,
            // skipping later children.
            if (adapterPosition < 0) {
                c.restore();
                return;
            }
            parent.getDecoratedBoundsWithMargins(child, dividerBounds);
            if (itemViewType == 2) {
                // Example: a decorated bottom of 300 with height 1 gives a strip from 299 to 300,
                // the pixel row reserved by getItemOffsets.
                int top = dividerBounds.bottom - dividerHeight;
                int bottom = dividerBounds.bottom;
                int left = 0;
                int right = width;

                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition < 0) {
            return;
        }
        int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (itemViewType == 2) {
            // Only the bottom offset is set, matching the strip onDraw fills.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
