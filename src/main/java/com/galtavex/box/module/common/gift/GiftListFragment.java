/*
 * Gift tab of a game detail screen that does no loading of its own. When it is visible and empty,
 * it copies the gift list and game from the parent GameDetailFragment's presenter into the view
 * model, then calls reload. Reload emits that list into the items. Refresh and load-more are
 * disabled, so the list only fills through that path. A click on the receive button attaches the
 * game to the gift and passes it to GiftClickHandler; any other click opens the gift's detail
 * page.
 */
package com.galtavex.box.module.common.gift;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

/**
 * 游戏的详情页-礼包tab
 */

public class GiftListFragment extends RefreshListFragment<ViewDataBinding, GiftListViewModel, Giftpackage>
        implements GiftListViewModel.GiftListView {
    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // syncGameInfo must come before reload, because createSource wraps whatever list
        // viewModel.gifts refers to at that moment.
        if (getUserVisibleHint() && viewModel != null && viewModel.items.size() == 0) {
            syncGameInfo();
            viewModel.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null && viewModel.items.size() == 0) {
            syncGameInfo();
            viewModel.reload();
        }
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel.setView(this);
    }

    private void syncGameInfo() {
        // Under any other parent, the view model keeps its own empty list and an empty game field.
        if (getParentFragment() instanceof GameDetailFragment) {
            // These assign references, so the view model shares the presenter's list and field
            // objects. Updates made by onGiftStatusChange therefore show in the presenter's list
            // too.
            viewModel.gifts = ((GameDetailFragment) getParentFragment()).getPresenter().gifts;
            viewModel.game = ((GameDetailFragment) getParentFragment()).getPresenter().game;
        }
    }

    @Override
    public final ListConfig getConfig() {
        ListConfig listConfig = super.getConfig();
        listConfig.disableRefresh();
        listConfig.disableLoadMore();
        return listConfig;
    }

    @Override
    public final SimpleBindingAdapter<Giftpackage> createAdapter() {
        // The adapter is bound to viewModel.items, and every row uses the same layout.
        SimpleBindingAdapter<Giftpackage> adapter = new SimpleBindingAdapter<Giftpackage>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int position) {
                return R.layout.ej;
            }
        };
        adapter.setOnItemClickListener((view, item, position) -> {
            Giftpackage p = (Giftpackage) item;
            if (view.getId() == R.id.receiveBtn) {
                // The current game is copied into the gift before the handler sees it.
                p.setGame(viewModel.game.get());
                GiftClickHandler.create(GiftListFragment.this).handleClick(p);
            } else {
                GiftDetailFragment.open(getContext(), p.getId(), false);
            }
        });
        return adapter;
    }
}
