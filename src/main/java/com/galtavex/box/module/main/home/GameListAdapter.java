/*
 * Adapter for the big-card section's horizontal list, bound to that section's subItems. It uses
 * one fixed layout and returns the same layout id as the view type everywhere. On every bind it
 * first pushes the view model's current category id into the item binding, then lets the base
 * class bind the app.
 */
package com.galtavex.box.module.main.home;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;

/**
 * 游戏列表适配器
 */
final class GameListAdapter extends SimpleBindingAdapter {
    final HomeFragment fragment;

    GameListAdapter(HomeFragment fragment, ObservableList<DlApk> observableList) {
        super(observableList, BR.viewModel, BR.onItemElementClick);
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.dk;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.dk;
    }

    @Override
    public void bind(@NonNull BindingViewHolder holder, int position) {
        // The category id is read fresh on each bind, so rows rebound after a category change show
        // the new value.
        holder.getBinding().setVariable(178, ((HomeViewModel) fragment.viewModel).categoryId);
        super.bind(holder, position);
    }
}
