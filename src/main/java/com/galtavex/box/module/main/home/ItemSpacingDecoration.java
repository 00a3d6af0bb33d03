/*
 * Adds spacing between RecyclerView items along the given orientation: headSpacing before the
 * first item, spacing after each item but the last, and tailSpacing after the last. Any
 * orientation other than vertical is treated as horizontal, using left and right instead of top
 * and bottom.
 */
package com.galtavex.box.module.main.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.util.Logger;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = ItemSpacingDecoration.class.getSimpleName();
    private int headSpacing;
    private  int tailSpacing;
    private int spacing;
    private int orientation;

    public ItemSpacingDecoration(int headSpacing,int spacing,int tailSpacing,int orientation){
        this.spacing=spacing;
        this.headSpacing=headSpacing;
        this.tailSpacing=tailSpacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childPosition = parent.getChildLayoutPosition(view);
        int sum = state.getItemCount();
        if (Logger.isDebug())
        Logger.d(TAG, "sum = " + sum);
        boolean isVertical = orientation == LinearLayoutManager.VERTICAL;
        if (childPosition == 0) {    //第一个元素上边间距为 headSpacing，并不处理底部间距
            if (isVertical) {
                outRect.top = headSpacing;
            } else {
                outRect.left = headSpacing;
            }
        }
        // With three vertical items, head 10, spacing 4 and tail 20, the offsets are top 10 and
        // bottom 4, then bottom 4, then bottom 20. A single item gets both the head and the tail
        // spacing.
        if (childPosition == sum - 1) { //最后一个元素底部间距为 tailSpacing, 并不处理顶部间距
            setOffset(outRect, isVertical, tailSpacing);
        } else { // 其他元素间距为 spacing
            setOffset(outRect, isVertical, spacing);
        }
    }

    /**
     * Sets the trailing edge: bottom when vertical, right otherwise.
     */
    private static void setOffset(Rect outRect, boolean isVertical, int bottom) {
        if (isVertical) {
            outRect.bottom = bottom;
        } else {
            outRect.right = bottom;
        }
    }
}
