/*
 * Lists gift package search results for a keyword. setKeyword stores the keyword on
 * SearchGiftProvider and refreshes it. The receive button goes through GiftClickHandler, and a tap
 * anywhere else on the row opens the gift detail page.
 */
package com.galtavex.box.module.common.search2;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class SearchGiftFragment extends RefreshListFragment<ViewDataBinding, SearchGiftProvider, Giftpackage> {


    public final void setKeyword(String keyword) {

        // There is no null check here, so viewModel must exist before this is called.
        viewModel.keyword = keyword;
        viewModel.refresh();
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<Giftpackage> createAdapter() {
        SimpleBindingAdapter<Giftpackage> adapter = new SimpleBindingAdapter<Giftpackage>(
                viewModel.items, BR.viewModel, BR.onItemElementClick
        ) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.ej;
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> {
            Giftpackage giftpackage = (Giftpackage) item;
            // The id of the clicked view tells the receive button apart from the rest of the row.
            if (view.getId() == R.id.receiveBtn) {
                GiftClickHandler.create(SearchGiftFragment.this)
                        .handleClick(giftpackage);
            } else {
                GiftDetailFragment.open(getContext(), giftpackage.getId(),false);
            }
        });
        return adapter;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        // Only one page of results is shown, with no loading more on scroll.
        return false;
    }
}
