/*
 * Binds a list of apps with one fixed layout, whose id it also returns as the view type for every
 * position. Before each bind it copies the category id from the hosting fragment's view model into
 * the item binding, so the view model must already be a HomeViewModel.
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
 * 首页卡片列表
 */
final class CardListAdapter extends SimpleBindingAdapter {
    final HomeFragment fragment;

    CardListAdapter(HomeFragment fragment, ObservableList<DlApk> observableList) {
        super(observableList, BR.viewModel, BR.onItemElementClick);
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.dj;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.dj;
    }

    @Override
    public void bind(@NonNull BindingViewHolder holder, int position) {
        // The category id goes into binding variable 178 before the base bind sets the item, so
        // both values are in place in the same binding pass.
        holder.getBinding().setVariable(178, ((HomeViewModel) fragment.viewModel).categoryId);
        super.bind(holder, position);
    }
}
