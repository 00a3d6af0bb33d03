/*
 * Shows a pull-to-refresh list of forum comments for one block, sorted by a sort type the host can
 * change, with load-more turned off. The fragment pairs with CommentListViewModel: in onCreated it
 * registers itself as the view model's CommentActions callback, it builds the row adapter over the
 * view model's items, and it routes taps on row elements to view model calls or to other screens.
 * Loading is lazy, because the first fetch only happens once the fragment is user-visible and has
 * a view model whose list is empty. A host can plug in a RefreshChecker to gate pull-to-refresh
 * and a ScrollListener to follow the first visible row.
 */
package com.galtavex.box.module.comment.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.module.commentdetail.CommentDetailFragment;
import com.galtavex.box.module.forum.reply.ReplyFragment;
import com.galtavex.box.utils.ReportDialog;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentListFragment extends RefreshListFragment<ViewDataBinding, CommentListViewModel, ForumComment> implements CommentListViewModel.CommentActions {

    private RefreshChecker refreshChecker;
    private ScrollListener scrollListener;

    /**
     * Each argument is stored only when non-null, so the view model then reads a missing block id
     * as 0 and a missing type code as null, through the Bundle defaults.
     */
    public static CommentListFragment newInstance(Context context, String sortType, Integer blockId) {
        Bundle arguments = new Bundle();
        if (sortType != null) {
            arguments.putString("intent_comment_list_type_code", sortType);
        }
        if (blockId != null) {
            arguments.putInt("intent_comment_list_forum_block_id", blockId);
        }
        return (CommentListFragment) Fragment.instantiate(context, CommentListFragment.class.getName(), arguments);
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public final void onCreated(@Nullable Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Must happen before any row tap, because the view model calls this callback when a
        // support or report tap needs login or a dialog.
        viewModel.setViewCallback(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    // Reports on every scroll step, even when the position has not changed, and
                    // assumes the list uses a LinearLayoutManager; with no listener set, nothing
                    // is reported.
                    scrollListener.onFirstVisibleChanged(((LinearLayoutManager) CommentListFragment.this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public interface RefreshChecker {
        boolean canRefresh();
    }

    public interface ScrollListener {
        void onFirstVisibleChanged(int position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Together with setUserVisibleHint this covers both call orders: whichever comes last,
        // view creation or becoming visible, triggers the first load, and a non-empty list is
        // never reloaded from either place.
        if (getUserVisibleHint()) {
            if (viewModel != null && viewModel.items.size() == 0) {
                viewModel.reload();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewModel != null && viewModel.items.size() == 0) {
                viewModel.reload();
            }
        }
    }

    public final CommentListFragment setRefreshChecker(RefreshChecker refreshChecker) {
        this.refreshChecker = refreshChecker;
        return this;
    }

    public final CommentListFragment setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // A checker, when set, fully replaces the default pull-down test rather than adding to it.
        return refreshChecker == null ? super.canRefresh(frame, content, header) : refreshChecker.canRefresh();
    }

    public final void setSortType(String sortType) {
        // The new sort is stored before refresh so that the next createSource call sends it.
        viewModel.sortType = sortType;
        viewModel.refresh();
    }

    @NonNull
    @Override
    public final SimpleBindingAdapter<ForumComment> createAdapter() {
        SimpleBindingAdapter<ForumComment> adapter = new SimpleBindingAdapter<ForumComment>(viewModel.items, BR.viewModel, BR.onItemElementClick) {

            @Override
            protected int getLayoutRes(int type) {
                return R.layout.ee;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                ForumComment model = (ForumComment) item;
                // Dispatch goes by the id of the tapped child view, and a tap anywhere else in the
                // row opens the comment detail.
                if (view.getId() == R.id.supportCount) {
                    viewModel.toggleSupport(model);
                } else if (view.getId() == R.id.commentCount) {
                    ReplyFragment.startReply(getContext(), model);
                } else if (view.getId() == R.id.report) {
                    // Checks login first; a logged-in user then gets the report dialog through
                    // showReplyDialog.
                    viewModel.notifyDataChanged();
                } else if (view.getId() == R.id.onePic) {
                    // Only the first image of the comment is opened.
                    PhotoViewerFragment.startPhotoViewer(getContext(), (String) model.getImages().get(0));
                } else {
                    CommentDetailFragment.start(getContext(), model);
                }
            }
        });
        return adapter;
    }

    @Override
    public final void showReplyDialog() {
        ReportDialog dialog = new ReportDialog(getContext());
        dialog.show();
    }

    @Override
    public final void navigateToLogin() {
        PhoneLoginFragment.start(getContext());
    }

    public final int getFirstVisiblePosition() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public final void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}
