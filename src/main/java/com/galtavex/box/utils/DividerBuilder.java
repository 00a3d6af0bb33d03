package com.galtavex.box.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a vertical list: by default a 1px light grey line under every
 * row, the last one included. It is itself the decoration; build() hands it over.
 */
public class DividerBuilder extends RecyclerView.ItemDecoration {

    private Drawable drawable = new ColorDrawable(0xffeeeeee);
    private boolean showLastDivider = true;

    /**
     * The context is not needed for the default line.
     */
    public DividerBuilder(Context context) {
    }

    /**
     * Lines run horizontally, under each row (the default).
     */
    public DividerBuilder horizontal() {
        return this;
    }

    public DividerBuilder showLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
        return this;
    }

    /**
     * The line; its intrinsic height is the line's thickness (1px when it has none).
     */
    public DividerBuilder drawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return this;
    }

    private int thickness() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return showLastDivider || position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int thickness = thickness();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            drawable.setBounds(left, top, right, top + thickness);
            drawable.draw(c);
        }
    }
}
