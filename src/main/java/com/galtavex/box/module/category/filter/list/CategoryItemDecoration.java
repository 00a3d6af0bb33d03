/*
 * Indents a horizontal row by putting a 10dp left offset on its first item and zero offset on
 * every other item.
 */
package com.galtavex.box.module.category.filter.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class CategoryItemDecoration extends RecyclerView.ItemDecoration {

    private int leftPadding;

    public CategoryItemDecoration() {
        this.leftPadding = DimenUtils.dpToPx(AppContext.context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used, so the offset follows the current layout even when adapter
        // changes are still pending.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (pos == 0) {
            outRect.set(leftPadding, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
