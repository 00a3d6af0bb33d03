/*
 * Shows the user's rebate records as one list with paging and pull-to-refresh both turned off, and
 * opens a rebate detail screen for the tapped row. RefreshListFragment drives the list: the view
 * model's createSource supplies the Rebate items, and createAdapter binds each one from the view
 * model's items to a single row layout.
 */
package com.galtavex.box.module.mine.rebate.record;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.databinding.PtrListBinding;
import com.galtavex.box.module.common.rebate2.RebateFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class RebateRecordFragment extends RefreshListFragment<PtrListBinding,
        RebateRecordViewModel, Rebate> implements RebateRecordViewModel.RebateRecordView {

    @Override
    public int getLayoutId() {
        return R.layout.c4;
    }

    /**
     * Returning false turns off paging in the base list fragment.
     */
    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Registered after the base setup has run; the view model only stores this reference,
        // since its view interface declares no methods.
        viewModel.setView(this);

        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public ListConfig getConfig() {
        ListConfig config = super.getConfig();
        // Pull-to-refresh is disabled on the base config, so with paging also off the list offers
        // no reload gesture.
        config.disableRefresh();
        return config;
    }

    @Override
    public SimpleBindingAdapter<Rebate> createAdapter() {
        SimpleBindingAdapter<Rebate> adapter =
                new SimpleBindingAdapter<Rebate>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int itemType) {
                return R.layout.ek;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Items come from a Rebate-typed list, so the cast holds; the tapped rebate itself
                // is handed to RebateFragment.launch.
                Rebate rebate = (Rebate) item;
                RebateFragment.launch(getContext(), rebate);
            }
        });
        return adapter;
    }
}
