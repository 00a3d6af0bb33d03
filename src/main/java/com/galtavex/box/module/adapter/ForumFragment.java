/*
 * Builds the forum home screen: a pull-to-refresh list of hot forum comments under a header that
 * holds a four-column grid of the user's forum blocks and a two-column grid of all blocks. The
 * grids and the list are bound to lists owned by ForumPresenter. Item clicks become navigation to
 * block tabs, game details, the photo viewer, replies or comment details, or become presenter
 * actions. The presenter calls back through the ForumNavigator methods here, so it must receive
 * this fragment through setView before any such call.
 */
package com.galtavex.box.module.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.databinding.BaseForumBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.module.forum.myblock.ForumBlockListFragment;
import com.galtavex.box.module.commentdetail.CommentDetailFragment;
import com.galtavex.box.module.forum.reply.ReplyFragment;
import com.galtavex.box.module.forum.block.ForumTabsFragment;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.main.Refreshable;
import com.galtavex.box.utils.ReportDialog;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ForumFragment extends
    RefreshListFragment<BaseForumBinding, ForumPresenter, ForumComment> implements
    ForumPresenter.ForumNavigator, Refreshable {

    @Override
    protected final boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected final void onPrepareLoad() {
        super.onPrepareLoad();
        // Reloads the user's blocks along with the base preparation, without the login check that
        // the presenter's initData applies.
        viewModel.loadMyBlocks();
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Allows the pull gesture only while the list's top edge sits exactly at the app bar's
        // full height; any other offset refuses it.
        return binding.recycleView.getTop() == binding.appBarLayout.getHeight();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c9;
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // Must come before any presenter call that reaches ForumNavigator, since the presenter
        // uses its view field without a null check.
        viewModel.setView(this);

        DownloadCountHelper.create(viewModel).bindTopView(binding.topView);

        // 我的论坛
        SimpleBindingAdapter<ForumBlock> myForumAdapter = new SimpleBindingAdapter<ForumBlock>(
            viewModel.myBlocks, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.ep;
            }
        };
        myForumAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override public final void onItemClick(View v, Object item, int position) {
                ForumBlock forumBlock = (ForumBlock) item;
                // Blocks whose game id is 0 open their forum tabs; any other id opens that game's
                // detail page, tagged with the source "forum".
                if (forumBlock.getGameId() == 0) {
                    ForumTabsFragment.openForumTabs(getContext(), forumBlock);
                } else {
                    GameDetailFragment.launch(getContext(), forumBlock.getGameId(), "forum");
                }
            }
        });
        binding.myForumList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.myForumList.setAdapter(myForumAdapter);

        // 全部论坛
        SimpleBindingAdapter<ForumBlock> forumBlockAdapter = new SimpleBindingAdapter<ForumBlock>(
            viewModel.allBlocks, BR.viewModel, 0) {

            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.fd;
            }
        };
        forumBlockAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override public final void onItemClick(View v, Object item, int position) {
                ForumBlock forumBlock = (ForumBlock) item;
                ForumTabsFragment.openForumTabs(getContext(), forumBlock);
            }
        });
        binding.forumPlateList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.forumPlateList.setAdapter(forumBlockAdapter);
        // The decoration works out columns from even and odd child indexes, so it only matches
        // this grid's span count of 2.
        binding.forumPlateList.addItemDecoration(new ForumDividerDecoration());
    }

    @Override
    public final SimpleBindingAdapter<ForumComment> createAdapter() {
        // Unlike the two block grids, this adapter passes BR.onItemElementClick; the listener
        // below tells clicks apart by the id of the view that was clicked.
        SimpleBindingAdapter<ForumComment> adapter = new SimpleBindingAdapter<ForumComment>(
            viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.e9;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override public final void onItemClick(View v, Object item, int position) {
                ForumComment comment = (ForumComment) item;
                // Ids not listed here fall through to the comment detail page.
                switch (v.getId()) {
                    case R.id.onePic:
                        // Expects the comment to have at least one image, with the first one a
                        // String; only that first image is opened.
                        PhotoViewerFragment
                            .startPhotoViewer(getContext(), (String) comment.getImages().get(0));
                        break;

                    case R.id.report:
                        // The login check happens inside the presenter, which opens the login page
                        // instead when the user is signed out.
                        viewModel.requestReportDialog();
                        break;

                    case R.id.block:
                        ForumTabsFragment.openForumTabs(getContext(), comment.getCommentBlock());
                        break;

                    case R.id.game:
                        GameDetailFragment.launch(getContext(), comment.getGame().getId(), "forum");
                        break;

                    case R.id.commentCount:
                        ReplyFragment.startReply(getContext(), comment);
                        break;

                    case R.id.supportCount:
                        // As with reporting, the presenter checks login first; when signed in it
                        // sends the request and flips the comment's support state after the server
                        // replies.
                        viewModel.supportComment(comment);
                        break;

                    default:
                        CommentDetailFragment.start(getContext(), comment);
                        break;
                }
            }
        });
        return adapter;
    }

    @Override public final void openReportPage() {
        ForumBlockListFragment.openForumList(getContext());
    }

    @Override public final void showReportDialog() {
        new ReportDialog(getContext()).show();
    }

    @Override public final void openLoginPage() {
        PhoneLoginFragment.start(getContext());
    }

    @Override public final void refresh() {
        // Only resets the view position: scrolls to the first comment and expands the header
        // without animation. It does not reload data, unlike the presenter's refresh.
        recyclerView.scrollToPosition(0);
        binding.appBarLayout.setExpanded(true, false);
    }
}
