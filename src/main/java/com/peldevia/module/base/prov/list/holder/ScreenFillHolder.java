/*
 * Provides a list row that stretches from the top of the RecyclerView to the bottom of the screen.
 * It uses the same configurable empty layout as EmptyHolder, with min_height_empty as its
 * fallback.
 */
package com.peldevia.module.base.prov.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.common.base.AppConfig;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.R;

public final class ScreenFillHolder extends BaseHolder {

    private RecyclerView recyclerView;

    public ScreenFillHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    protected final void initView(View view) {
        int[] pos = new int[2];
        if (recyclerView != null) {
            // pos[1] is the list's top edge on screen. A screen height of 2000 with the list at y
            // 300 gives a minimum height of 1700; with no RecyclerView the layout keeps its own
            // height.
            recyclerView.getLocationOnScreen(pos);
            view.setMinimumHeight(DimenUtils.getScreenHeight(view.getContext()) - pos[1]);
        }
    }

    @Override
    protected final int getLayoutRes() {
        int repalceLayout = AppConfig.getInstance().getEmptyLayoutRes();
        return repalceLayout > 0 ? repalceLayout : R.layout.min_height_empty;
    }
}
