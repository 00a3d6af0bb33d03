/*
 * Lists rebate applications as one list with paging and pull-to-refresh both turned off. It keeps
 * the base fragment's layout and binds each Rebate row from RebateApplyViewModel, whose
 * createSource supplies the data.
 */
package com.galtavex.box.module.rebate.apply;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class RebateApplyFragment extends RefreshListFragment<ViewDataBinding,
        RebateApplyViewModel, Rebate> implements RebateApplyViewModel.RebateApplyView {

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Set after the base setup has run; the view model only stores this reference.
        viewModel.setView(this);

        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public ListConfig getConfig() {
        ListConfig config = super.getConfig();
        config.disableRefresh();
        return config;
    }

    @Override
    public SimpleBindingAdapter<Rebate> createAdapter() {
        SimpleBindingAdapter<Rebate> adapter =
                new SimpleBindingAdapter<Rebate>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int itemType) {
                return R.layout.du;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
            }
        });
        return adapter;
    }
}
