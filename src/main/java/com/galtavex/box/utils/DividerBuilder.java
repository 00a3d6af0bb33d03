package com.galtavex.box.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider set up by chained calls and added to a RecyclerView as its own item decoration.
 * horizontal() (the default) puts a line of {@code height} under each row of a vertical list;
 * vertical() puts a line of {@code width} right of each item of a horizontal list. Spacing leaves
 * the gap empty; edge spacing adds a gap before the first and after the last item.
 */
public final class DividerBuilder extends RecyclerView.ItemDecoration {

    private boolean horizontal;
    private boolean showLastDivider;
    private int width;
    private int height;
    private int edgeSpacing;
    private Drawable drawable;

    public DividerBuilder(Context context) {
        init();
    }

    /**
     * Back to the defaults: horizontal 1 px light grey lines, none under the last item.
     */
    public DividerBuilder init() {
        horizontal = true;
        showLastDivider = false;
        width = 1;
        height = 1;
        edgeSpacing = 0;
        drawable = new ColorDrawable(0xFFEEEEEE);
        return this;
    }

    public DividerBuilder useDefault() {
        return init();
    }

    public DividerBuilder config() {
        return this;
    }

    public DividerBuilder build() {
        return this;
    }

    public DividerBuilder horizontal() {
        horizontal = true;
        return this;
    }

    public DividerBuilder vertical() {
        horizontal = false;
        return this;
    }

    public DividerBuilder showLastDivider(boolean show) {
        showLastDivider = show;
        return this;
    }

    public DividerBuilder width(int width) {
        this.width = width;
        return this;
    }

    public DividerBuilder setWidth(int width) {
        return width(width);
    }

    public DividerBuilder height(int height) {
        this.height = height;
        return this;
    }

    public DividerBuilder setHeight(int height) {
        return height(height);
    }

    /**
     * The thickness of the line in either orientation.
     */
    public DividerBuilder size(int size) {
        width = size;
        height = size;
        return this;
    }

    public DividerBuilder color(int color) {
        drawable = new ColorDrawable(color);
        return this;
    }

    /**
     * Draws this drawable in the gap; a drawable with its own size sets the thickness.
     */
    public DividerBuilder drawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            if (drawable.getIntrinsicHeight() > 0) {
                height = drawable.getIntrinsicHeight();
            }
            if (drawable.getIntrinsicWidth() > 0) {
                width = drawable.getIntrinsicWidth();
            }
        }
        return this;
    }

    /**
     * An empty gap of this size between items.
     */
    public DividerBuilder spacing(int spacing) {
        drawable = null;
        return size(spacing);
    }

    public DividerBuilder edgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean last = position == count - 1;
        int gap = last && !showLastDivider ? 0 : (horizontal ? height : width);
        if (last && edgeSpacing > 0) {
            gap = edgeSpacing;
        }
        int start = position == 0 ? edgeSpacing : 0;
        if (horizontal) {
            outRect.set(0, start, 0, gap);
        } else {
            outRect.set(start, 0, gap, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (position == count - 1 && !showLastDivider)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                int top = child.getBottom() + params.bottomMargin;
                drawable.setBounds(child.getLeft(), top, child.getRight(), top + height);
            } else {
                int left = child.getRight() + params.rightMargin;
                drawable.setBounds(left, child.getTop(), left + width, child.getBottom());
            }
            drawable.draw(c);
        }
    }
}
