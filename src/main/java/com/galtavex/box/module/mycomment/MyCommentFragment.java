/*
 * Lists the signed-in user's own forum comments in a paged list. start() sends a signed-out user
 * to the login screen instead of opening the list. In each row, clicks on the forum block or game
 * open those screens. Rows are loaded by MyCommentViewModel and formatted by its static binding
 * helper.
 */
package com.galtavex.box.module.mycomment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.forum.block.ForumTabsFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class MyCommentFragment extends RefreshListFragment<ViewDataBinding, MyCommentViewModel, ForumComment> implements MyCommentViewModel.MyCommentView {

    /**
     * This login check means the list is opened only for a signed-in user; the view model does not
     * check again.
     */
    public static void start(Object from) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(from);
        } else {
            ActivityLauncher.from(from).startFragment(MyCommentFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        viewModel.setView(this);
        titleBar.setTitle("我的评论");
        // Adds a divider between rows.
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<ForumComment> createAdapter() {
        // Every row uses the same layout, bound with the view model and an element click callback.
        SimpleBindingAdapter<ForumComment> adapter = new SimpleBindingAdapter<ForumComment>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int itemViewType) {
                return R.layout.f5;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, Object item, int position) {
                ForumComment comment = (ForumComment) item;
                // Only the block and game views react; clicks on any other view in the row are
                // ignored.
                switch (view.getId()) {
                    case R.id.block:
                        ForumTabsFragment.openForumTabs(getContext(), comment.getCommentBlock());
                        break;
                    case R.id.game:
                        // Opens the detail screen of the game the comment belongs to, passing
                        // "forum" as the source.
                        GameDetailFragment.launch(getContext(), comment.getGame().getId(), "forum");
                        break;
                }
            }
        });
        return adapter;
    }
}
