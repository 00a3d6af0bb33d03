/*
 * Spaces RecyclerView grid items by column and paints the gaps with a divider drawable.
 * getItemOffsets reserves space from each item's adapter position, splitting horizontal spacing so
 * each column keeps equal width. onDraw fills strips to the right of and below attached children.
 * The vertical flag decides whether outer edges get spacing; setIncludeEdge only affects drawing.
 */
package com.galtavex.box.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingHorizontal;
    private int spacingVertical;

    private boolean includeEdge;
    private boolean vertical;

    private int spanCount;

    private Drawable divider = new ColorDrawable(0xffeeeeee);

    public GridSpacingItemDecoration(int spanCount, int spacingHorizontal, int spacingVertical, boolean vertical) {
        this.spanCount = spanCount;
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
        this.vertical = vertical;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, spacing, false);
    }

    public GridSpacingItemDecoration setDividerColor(int color) {
        divider = new ColorDrawable(color);
        return this;
    }

    public GridSpacingItemDecoration setIncludeEdge() {
        includeEdge = true;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // With spanCount 3, position 7 is column 1.
        int column = position % spanCount; // item column

        if (vertical) {
            // This branch pads the outer edges too: with spanCount 3 and spacing 30, columns 0, 1,
            // 2 get left/right 30/10, 20/20 and 10/30, each summing to 40.
            outRect.left = spacingHorizontal - column * spacingHorizontal / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacingHorizontal / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacingVertical;
            }
            outRect.bottom = spacingVertical; // item bottom
        } else {
            // No outer padding here: with spanCount 3 and spacing 30, columns get left/right 0/20,
            // 10/10 and 20/0, each summing to 20.
            outRect.left = column * spacingHorizontal / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacingHorizontal - (column + 1) * spacingHorizontal / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacingVertical; // item top
            }
        }


    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left;
        int right;
        int top;
        int bottom;
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Columns come from the child's index among attached views, so children at index
            // spanCount-1, 2·spanCount-1 and so on get no right strip.
            if ((i + 1) % spanCount != 0) {//不是最后一列
                left = childView.getRight();
                right = left + spacingHorizontal;
                top = childView.getTop();
                bottom = childView.getBottom();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // With 7 children and spanCount 3, childCount % spanCount is 1, so children 0 to 5 get
            // a strip below and child 6 does not; with 6 children each child qualifies.
            if (i + childCount % spanCount < childCount) {
                // With includeEdge the loop stops at the last child, leaving it without a bottom
                // strip.
                if (includeEdge && i == childCount - 1) {
                    return;
                }
                top = childView.getBottom();
                bottom = top + spacingVertical;
                left = childView.getLeft();
                right = childView.getRight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
