/*
 * Lays out a grid of filter entries grouped under header rows and draws a thin grey rule above
 * every header except the one at position 0. getItemOffsets finds the nearest header (type 1) at
 * or before each item, works out the item's column inside that header's group, and splits the
 * spacing across the columns. Header items also get a top gap, and onDraw draws its line inside
 * that gap. The headerIndex field is shared between calls and is overwritten on each one.
 */
package com.galtavex.box.module.category.filter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.FilterItemWrap;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

import java.util.List;

public final class FilterItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * If no header is found at or before a position, the value from the previous call (0 at first)
     * is reused.
     */
    private int headerIndex; // 当前position的头部的下标
    private Drawable divider = new ColorDrawable(0xffeeeeee);
    private List<FilterItemWrap> items;
    private int spacing;

    public FilterItemDecoration(List<FilterItemWrap> items) {
        this.items = items;
        spacing = DimenUtils.dpToPx(AppContext.context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos >= 0 && pos <= items.size() - 1) {
            // Span is a share of 20, so a span of 5 gives 4 columns.
            int spanCount = 20 / items.get(pos).getSpan();
            for (int i = pos; i >= 0; i--) {
                if (items.get(i).getType() == 1) {
                    headerIndex = i;
                    break;
                }
            }
            int col = (pos - headerIndex - 1) % spanCount; // 当前position在当前标题下是第几列
            // With spacing 8 and 4 columns, columns 0..3 get left 8,6,4,2 and right 2,4,6,8. Each
            // adjacent pair then sums to 8, and both outer edges stay at 8.
            outRect.left = spacing - col * spacing / spanCount;
            outRect.right = (col + 1) * spacing / spanCount;
            if (items.get(pos).getType() == 1) {
                //分割线之间添加间隙
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager().getChildCount() == 0) return;
        int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            // A child whose position is outside items is skipped.
            if (pos < 0 || pos > items.size() - 1) continue;
            //绘制标题上方的装饰视图
            if (pos != 0 && items.get(pos).getType() == 1) {
                // The line sits at the top of the gap that getItemOffsets adds above a header, and
                // it is 1px tall across the full width.
                int top = view.getTop() - spacing;
                divider.setBounds(0, top, parent.getWidth(), top + 1);
                divider.draw(c);
            }
        }
    }
}
