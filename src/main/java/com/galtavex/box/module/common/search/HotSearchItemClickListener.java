/*
 * Handles taps in the hot-search grid by opening a game detail screen for the tapped item's id,
 * choosing between two detail fragments by the item's category.
 */
package com.galtavex.box.module.common.search;

import android.view.View;

import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.peldevia.common.widg.adapter.BindingAdapter;

final class HotSearchItemClickListener implements BindingAdapter.OnItemClickListener {
    final SearchFragment fragment;

    HotSearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, Object object, int index) {
        HotSearchApk item = (HotSearchApk) object;
        // Category id 4 goes to the gamedetail2 screen's start method; every other id goes to
        // GameDetailFragment.launch.
        if (item.getCategoryId() == 4) {
            com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(fragment.getContext(), item.getId());
        } else {
            GameDetailFragment.launch(fragment.getContext(), item.getId());
        }
    }
}
