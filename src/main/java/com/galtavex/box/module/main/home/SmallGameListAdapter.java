/*
 * Binds apps for the fourth-style card rows with one fixed layout. Unlike the other two item
 * adapters, it keeps the base class's view type. Before each base bind, it writes the view model's
 * current category id into binding variable 178 for the item layout.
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
 * 首页游戏列表
 */
final class SmallGameListAdapter extends SimpleBindingAdapter {
    final HomeFragment fragment;

    SmallGameListAdapter(HomeFragment fragment, ObservableList<DlApk> observableList) {
        super(observableList, BR.viewModel, BR.onItemElementClick);
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.dl;
    }

    @Override
    public void bind(@NonNull BindingViewHolder holder, int position) {
        holder.getBinding().setVariable(178, ((HomeViewModel) fragment.viewModel).categoryId);
        super.bind(holder, position);
    }
}
