package com.galtavex.box.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;

/**
 * List divider for a RecyclerView, set up fluently and added as the item decoration itself. By
 * default it draws the app's divider drawable (R.drawable.b2) between rows, not after the last one.
 * A size or spacing leaves that gap between items; edge spacing adds it before the first and after
 * the last item. The direction follows the list's LinearLayoutManager.
 */
public class DividerBuilder extends RecyclerView.ItemDecoration {

    private final Context context;
    private Drawable drawable;
    private int width;
    private int height;
    private int edgeSpacing;
    private boolean showLastDivider;
    // Used only when the list has no LinearLayoutManager
    private int orientation = RecyclerView.VERTICAL;

    public DividerBuilder(Context context) {
        this.context = context;
        useDefault();
    }

    /**
     * The app's divider drawable, its own height, no edge spacing, no divider after the last item.
     */
    public final DividerBuilder useDefault() {
        drawable = ContextCompat.getDrawable(context, R.drawable.b2);
        int size = drawable != null ? Math.max(drawable.getIntrinsicHeight(), 1) : 1;
        width = size;
        height = size;
        edgeSpacing = 0;
        showLastDivider = false;
        return this;
    }

    public final DividerBuilder init() {
        return this;
    }

    public final DividerBuilder config() {
        return this;
    }

    public final DividerBuilder build() {
        return this;
    }

    /**
     * Horizontal divider lines: rows stacked vertically.
     */
    public final DividerBuilder horizontal() {
        orientation = RecyclerView.VERTICAL;
        return this;
    }

    /**
     * Rows stacked vertically with spacing between them.
     */
    public final DividerBuilder vertical() {
        orientation = RecyclerView.VERTICAL;
        return this;
    }

    public final DividerBuilder showLastDivider(boolean show) {
        this.showLastDivider = show;
        return this;
    }

    /**
     * Gap between items, left empty.
     */
    public final DividerBuilder spacing(int px) {
        drawable = null;
        width = px;
        height = px;
        return this;
    }

    public final DividerBuilder edgeSpacing(int px) {
        this.edgeSpacing = px;
        return this;
    }

    /**
     * Thickness of the divider in both directions.
     */
    public final DividerBuilder size(int px) {
        width = px;
        height = px;
        return this;
    }

    /**
     * Thickness of the divider between items laid out side by side.
     */
    public final DividerBuilder width(int px) {
        width = px;
        return this;
    }

    /**
     * Thickness of the divider between rows.
     */
    public final DividerBuilder height(int px) {
        height = px;
        return this;
    }

    public final DividerBuilder setWidth(int px) {
        return width(px);
    }

    public final DividerBuilder setHeight(int px) {
        return height(px);
    }

    public final DividerBuilder color(int color) {
        drawable = new ColorDrawable(color);
        return this;
    }

    public final DividerBuilder drawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null && drawable.getIntrinsicHeight() > 0) {
            width = drawable.getIntrinsicHeight();
            height = drawable.getIntrinsicHeight();
        }
        return this;
    }

    private int orientationOf(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return orientation;
    }

    private boolean hasDividerAfter(int position, int count) {
        return position < count - 1 || showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean vertical = orientationOf(parent) == RecyclerView.VERTICAL;
        int gap = vertical ? height : width;
        int before = position == 0 ? edgeSpacing : 0;
        int after = hasDividerAfter(position, count) ? gap : 0;
        if (position == count - 1) {
            after += edgeSpacing;
        }
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        boolean vertical = orientationOf(parent) == RecyclerView.VERTICAL;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDividerAfter(position, count)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + height);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                drawable.setBounds(left, parent.getPaddingTop(),
                        left + width, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }
}
