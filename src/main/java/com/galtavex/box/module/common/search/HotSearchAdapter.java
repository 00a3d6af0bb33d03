/*
 * Binds the view model's hot-search list to grid rows that all use one layout, passing each item
 * and the click callback to the row through the generated binding variables.
 */
package com.galtavex.box.module.common.search;

import androidx.databinding.ObservableList;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.HotSearchApk;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;

final class HotSearchAdapter extends SimpleBindingAdapter<HotSearchApk> {
    final SearchFragment holder;

    HotSearchAdapter(SearchFragment holder, ObservableList<HotSearchApk> data) {
        super(data, BR.viewModel, BR.onItemElementClick);
        this.holder = holder;
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.fl;
    }
}
