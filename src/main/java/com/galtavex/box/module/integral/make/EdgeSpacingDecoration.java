/*
 * Base class for item spacing. getItemOffsets skips views without an adapter position and calls
 * applyOffset with -3 for the first item, -2 for the last and the adapter position otherwise, so
 * subclasses set offsets by role. The draw method adds nothing.
 */
package com.galtavex.box.module.integral.make;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 控制recyclerview的item间距
 */

public abstract class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int adapterPosition = parent.getChildAdapterPosition(view);

        if (adapterPosition < 0) {
            return;
        }

        final int itemViewType = parent.getAdapter().getItemViewType(adapterPosition);

        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The count comes from the layout state. Example with seven items: position 0 gives -3,
        // position 6 gives -2 and position 3 passes 3. With a single item, position 0 is checked
        // first, so it gets -3.
        final int count = state.getItemCount();
        if (position == 0) {
            applyOffset(outRect, -3);
        } else if (count > 0 && position == count - 1) {
            applyOffset(outRect, -2);
        } else {
            applyOffset(outRect, adapterPosition);
        }
    }

    /**
     * 设置RecyclerViews的offset。
     *
     * @param outRect        Rect用于设置间距。
     * @param adapterPosition adapter position，第一项为-3，最后一项为-2。
     *
     */
    protected abstract void applyOffset(Rect outRect, int adapterPosition);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
