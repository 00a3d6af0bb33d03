/*
 * Shows one forum comment with a paged list of its replies, opened through start() with the
 * comment passed as a Parcelable argument. The fragment wires scroll, image and row clicks to
 * CommentDetailViewModel, and the view model calls back through the CommentDetailView interface to
 * open the reply screen, the report dialog or the login screen. The view model must have its view
 * set before any row click reaches it, since report and toggleSupport call the view directly.
 */
package com.galtavex.box.module.commentdetail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.databinding.SelectedGroupBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.module.forum.reply.ReplyFragment;
import com.galtavex.box.utils.ReportDialog;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class CommentDetailFragment extends RefreshListFragment<SelectedGroupBinding, CommentDetailViewModel, ForumComment> implements CommentDetailViewModel.CommentDetailView {

    /**
     * Stores the comment under the same key that CommentDetailViewModel.onInitialize reads back,
     * then hosts this fragment inside FragmentContainActivity.
     */
    public static void start(Object src, ForumComment comment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_comment_detail_comment", comment);
        ActivityLauncher.from(src).setBundle(bundle).startFragment(CommentDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // Must run before any click handler below can fire, because the view model's report and
        // toggleSupport dereference the view without a null check.
        viewModel.setView(this);
        titleBar.setTitle("讨论详情");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes the list keeps a LinearLayoutManager; any other layout manager
                // would throw here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // Show the back-to-top button once the list is scrolled past the first items
                viewModel.showBackToTop.set(position > 14);
            }
        });
        // Tapping the head comment's single picture opens the photo viewer on its first image; the
        // null check covers a comment that was never set.
        binding.onePicImage.setOnClickListener(v -> {
            if (viewModel.comment.get() == null) return;
            PhotoViewerFragment.startPhotoViewer(getContext(), viewModel.comment.get().getImages().get(0));
        });
        // Scrolls smoothly back to the first row; this is the button that showBackToTop makes
        // visible.
        binding.backImage.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

    }

    @Override
    public final ListConfig getConfig() {
        ListConfig config = super.getConfig();
        // Switches off refresh in the inherited list config; the view model still calls refresh()
        // itself after reply and login events.
        config.disableRefresh();
        return config;
    }

    @Override
    public final SimpleBindingAdapter<ForumComment> createAdapter() {
        // Every row uses the same layout and is bound with the view model plus an element click
        // callback, so one listener handles all clicks inside a row.
        SimpleBindingAdapter<ForumComment> adapter = new SimpleBindingAdapter<ForumComment>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int itemViewType) {
                return R.layout.fk;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, Object item, int position) {
                ForumComment comment = (ForumComment) item;
                // Dispatches by the clicked view's id: the like count toggles support, the report
                // view goes through the login check, and any other view opens a reply addressed to
                // that reply under the head comment.
                if (view.getId() == R.id.supportCount) {
                    viewModel.toggleSupport(comment);
                } else if (view.getId() == R.id.report) {
                    viewModel.report();
                } else {
                    ReplyFragment.startReplyTo(getContext(), viewModel.comment.get(), comment);
                }
            }
        });
        return adapter;
    }

    @Override
    public final void openPost() {
        ReplyFragment.startReply(getContext(), viewModel.comment.get());
    }

    @Override
    public final void showReportDialog() {
        new ReportDialog(getContext()).show();
    }

    @Override
    public final void navigateToLogin() {
        PhoneLoginFragment.start(getContext());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bx;
    }
}
