/*
 * Lists the user's forum blocks in a two-column grid, reachable only after a login check in
 * openForumList. The adapter renders the view model's items. A tap opens the block's tab screen
 * when the block has no game, and that game's detail screen otherwise.
 */
package com.galtavex.box.module.forum.myblock;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.forum.block.ForumTabsFragment;
import com.galtavex.box.module.mycomment.MyCommentFragment;
import com.galtavex.box.utils.GridSpacingItemDecoration;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class ForumBlockListFragment extends RefreshListFragment
        <ViewDataBinding, ForumBlockListViewModel, ForumBlock> implements ForumBlockListViewModel.ForumBlockListView {

    public static void openForumList(Object host) {
        // A logged-out user is sent to phone login, and the list is not opened.
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(host);
            return;
        }
        ActivityLauncher.from(host)
                .startFragment(ForumBlockListFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        viewModel.setListView(this);

        titleBar.setTitle("我的讨论区");
        // The right-hand title button opens the user's own comments.
        titleBar.addRightTextButton("我的评论", View.generateViewId()).setOnClickListener(v -> MyCommentFragment.start(getContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 1).setIncludeEdge());
    }

    @Override
    public final SimpleBindingAdapter<ForumBlock> createAdapter() {
        // Shares the view model's items list; every view type uses the same layout.
        SimpleBindingAdapter<ForumBlock> adapter = new SimpleBindingAdapter<ForumBlock>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.f7;
            }
        };
        adapter.setOnItemClickListener((view, data, position) -> {
            ForumBlock block = (ForumBlock) data;
            // gameId 0 means no linked game, so the block's tabs open; any other id, e.g. 42,
            // opens that game's detail with the "forum" source.
            if (block.getGameId() == 0) {
                ForumTabsFragment.openForumTabs(getContext(), block);
            } else {
                GameDetailFragment.launch(getContext(), block.getGameId(), "forum");
            }
        });
        return adapter;
    }

    @Override
    public final RecyclerView.LayoutManager getDefaultLayoutManager() {
        // Two columns, the same grid the item spacing decoration is set up for.
        return new GridLayoutManager(getContext(), 2);
    }
}
