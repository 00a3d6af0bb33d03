/*
 * Shows the signed-in user's own comments as a pull-to-refresh list, one bound row per Comment,
 * and opens a comment's game when its row is tapped. CommentViewModel supplies the items and their
 * data source. This fragment sets the title, the gaps between rows and the adapter.
 */
package com.galtavex.box.module.profile.comment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

/**
 * 我的评论
 */
public class CommentFragment extends RefreshListFragment<ViewDataBinding, CommentViewModel, Comment> implements CommentViewModel.CommentView {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base list setup runs first, and only then are titleBar and recyclerView used.
        super.initView(savedInstanceState);
        titleBar.setTitle("我的评论");
        viewModel.setView(this);
        DividerBuilder dividerBuilder = new DividerBuilder(getContext());
        // Gaps are 15 dp wide and 15 dp high and are drawn after the last row too. They are filled
        // with the colour taken from the b2 drawable.
        dividerBuilder.init()
                .showLastDivider(true)
                .width(DimenUtils.dp(AppContext.instance, 15.0F))
                .height(DimenUtils.dp(AppContext.instance, 15.0F))
                .color(DimenUtils.getDrawableColor(R.drawable.b2));

        recyclerView.addItemDecoration(dividerBuilder);
    }

    @Override
    public SimpleBindingAdapter<Comment> createAdapter() {
        // The adapter is built over viewModel.items, the list the view model fills. Every row uses
        // one layout and binds its Comment to the layout's viewModel variable.
        SimpleBindingAdapter<Comment> adapter = new SimpleBindingAdapter<Comment>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.f6;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                Comment comment = (Comment) object;
                // Needs each Comment to carry a game, because the detail page is opened by that
                // game's id.
                GameDetailFragment.launch(getContext(), comment.getGame().getId());
            }
        });
        return adapter;
    }

    @Override
    protected boolean shouldUseDefaultTitle() {
        return true;
    }
}
