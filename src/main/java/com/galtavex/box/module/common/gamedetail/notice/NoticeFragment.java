/*
 * Lists a game's notices inside FragmentContainActivity. launch passes the game id as an extra,
 * which NoticeListViewModel reads to build its request. Each row binds one Notice through the
 * shared row layout. A tap hands the whole Notice to the detail page, so the detail needs no
 * request of its own.
 */
package com.galtavex.box.module.common.gamedetail.notice;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.notice.detail.NoticeDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * 游戏公告list(游戏详情页-公告)
 */
public class NoticeFragment extends RefreshListFragment<ViewDataBinding, NoticeListViewModel, Notice> implements NoticeListViewModel.NoticeListView {

    /**
     * Hosts this fragment by class name in the container activity, and the game id extra becomes
     * the argument NoticeListViewModel reads.
     */
    public static void launch(Object context, int gameId) {
        ActivityLauncher.from(context).putExtra(NoticeListViewModel.INTENT_NOTICE_GAME_ID, gameId)
                .startFragment(NoticeFragment.class.getName(), FragmentContainActivity.class);
    }


    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        viewModel.setListener(this);
        // Colors the list background, so the default dividers below stand out against it.
        this.recyclerView.setBackgroundColor(DimenUtils.getColor(R.color.cb));
        this.recyclerView.addItemDecoration(new DividerBuilder(getContext()).useDefault());
        titleBar.setTitle("游戏公告");
    }

    @Override
    public final SimpleBindingAdapter<Notice> createAdapter() {
        SimpleBindingAdapter<Notice> adapter = new SimpleBindingAdapter<Notice>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.f9;
            }
        };
        // Passes the full Notice object rather than an id, so the detail page shows exactly what
        // this row held.
        adapter.setOnItemClickListener((view, item, position) -> NoticeDetailFragment.launch(getContext(), (Notice) item));
        return adapter;
    }
}
