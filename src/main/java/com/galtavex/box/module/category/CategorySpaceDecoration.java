/*
 * Separates the rows of a RecyclerView with a strip of one fixed colour. getItemOffsets reserves
 * dividerHeight pixels under every item, and onDraw paints the strip into exactly that space for
 * each attached child.
 */
package com.galtavex.box.module.category;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategorySpaceDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight;

    public CategorySpaceDecoration(int dividerHeight) {
        divider = new ColorDrawable(0xFFEEEEEE);
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item also gets a gap below it.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the child's bottom edge, where the reserved offset begins. With
            // dividerHeight 8 and a child ending at y=120, the strip covers 120 to 128 across the
            // parent's full width.
            int top = child.getBottom();
            int bottom = top + dividerHeight;
            divider.setBounds(0, top, parent.getWidth(), bottom);
            divider.draw(canvas);
        }
    }
}
