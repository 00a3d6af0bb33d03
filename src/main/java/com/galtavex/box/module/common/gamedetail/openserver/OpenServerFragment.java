/*
 * Lists a game's server openings in FragmentContainActivity with its own page layout. launch
 * passes the game id as an extra, which OpenServerListViewModel uses for its request and for
 * formatting each row's time label. Rows bind each OpenServer through one row layout and have no
 * click action.
 */
package com.galtavex.box.module.common.gamedetail.openserver;

import android.os.Bundle;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.OpenServer;
import com.galtavex.box.databinding.PtrRecyclerBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * openServer list(游戏详情页-开服)
 */
public class OpenServerFragment extends RefreshListFragment<PtrRecyclerBinding, OpenServerListViewModel, OpenServer> implements OpenServerListViewModel.OpenServerListView {

    /**
     * The game id extra here is the argument OpenServerListViewModel reads in onInitialize.
     */
    public static void launch(Object context, int gameId) {
        ActivityLauncher.from(context).putExtra(OpenServerListViewModel.INTENT_OPEN_SERVER_GAME_ID, gameId)
                .startFragment(OpenServerFragment.class.getName(), FragmentContainActivity.class);
    }


    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setTitle("开服");
        viewModel.setListener(this);
    }

    @Override
    public final SimpleBindingAdapter<OpenServer> createAdapter() {
        return new SimpleBindingAdapter<OpenServer>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.f_;
            }
        };
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cu;
    }
}
