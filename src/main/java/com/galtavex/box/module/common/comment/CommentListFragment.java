/*
 * Shows a game's score header followed by its comments, with pull-to-refresh turned off. Loading
 * starts only when the fragment is visible and its list is still empty. The adapter picks a layout
 * per item type. Clicks on comment rows open a report dialog or toggle a like, while clicks on the
 * score header switch between hot and new ordering or open the comment editor. The view model
 * forwards the go-to-top and edit-comment button clicks back here through onViewClick.
 */
package com.galtavex.box.module.common.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.GameScore;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.databinding.RefreshListBaseBinding;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ToastUtils;

public class CommentListFragment extends RefreshListFragment<RefreshListBaseBinding, CommentListViewModel, Object> implements CommentListViewModel.CommentListContract {

    @Override
    public final ListConfig getConfig() {
        // The base config may be null, so refresh is disabled only when one exists.
        ListConfig listConfig = super.getConfig();
        if (listConfig != null) {
            listConfig.disableRefresh();
        }
        return listConfig;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    protected final boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        viewModel.setView(this);
        DividerBuilder dividerItemDecoration = new DividerBuilder(getContext());
        // No divider is drawn after the last row, and the divider thickness comes from a
        // drawable's size.
        dividerItemDecoration.config().showLastDivider(false).size(DimenUtils.getDrawableSize(R.drawable.b2));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // This assumes a LinearLayoutManager. Both go-to-top flags turn on once the first
                // visible row is past index 10: position 11 shows them, while 10 hides them.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                viewModel.backToTopVisible.set(position > 10);
                viewModel.goTopVisible.set(position > 10);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers a fragment that is already visible when it is created, whereas
        // setUserVisibleHint covers one that becomes visible later. The empty-items check stops a
        // reload when the fragment comes back into view.
        if (getUserVisibleHint() && viewModel != null && viewModel.items.size() == 0) {
            viewModel.refresh3();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view model exists, hence the null check.
        if (isVisibleToUser && viewModel != null && viewModel.items.size() == 0) {
            viewModel.refresh3();
        }
    }

    @Override
    public final SimpleBindingAdapter<Object> createAdapter() {
        SimpleBindingAdapter<Object> adapter = new SimpleBindingAdapter<Object>(viewModel.items, BR.viewModel, BR.onItemElementClick) {

            @Override
            public int getItemViewType(int position) {
                // Comment rows are type 2 and everything else (the GameScore header) is type 1.
                // getLayoutRes maps each type to its layout.
                return viewModel.items.get(position) instanceof Comment ? 2 : 1;
            }

            @Override
            protected final int getLayoutRes(int viewType) {
                return viewType == 1 ? R.layout.eb : R.layout.e_;// 1 game score  2 comment
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The item is looked up again in viewModel.items by position, and its class
                // decides which set of view ids applies.
                Object object = viewModel.items.get(position);
                if (object instanceof Comment) {
                    switch (view.getId()) {
                        case R.id.feedback:
                            // The dialog is shown first so that its window exists, then its
                            // content is replaced. Width is the screen width minus 76dp: on a
                            // 1080px screen at density 3 that is 1080 - 228 = 852px.
                            final AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
                            Window window = dialog.getWindow();
                            View report = LayoutInflater.from(getContext()).inflate(R.layout.be, null, false);
                            window.setContentView(report);
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.width = DimenUtils.getScreenWidth(AppContext.context) - DimenUtils.dp2px(AppContext.context, 76.0f);
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(lp);
                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            window.setDimAmount(0.6f);
                            // Any click on the report layout dismisses the dialog and shows a
                            // toast 1.5 seconds later, posted on the list view.
                            report.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show4("举报成功");
                                        }
                                    }, 1500);
                                }
                            });
                            break;
                        case R.id.clickStar:
                            final Comment comment = (Comment) viewModel.items.get(position);
                            // The like state changes only inside onNext, that is, after the star
                            // request emits. The subscription is also tied to the view model's
                            // lifecycle.
                            viewModel.createApi(MainApi.class).star(MainApiPostJsonBuilder.star(String.valueOf(comment.getId())))
                                    .compose(viewModel.getLifecycleTransformer()).compose(CommentListViewModel.ioMainTransformer())
                                    .subscribe(new DataObserver() {
                                        @Override
                                        public final void onNext(Object o) {
                                            // toggle the like state and adjust the like count
                                            if (comment.getFabulous() == 0) {
                                                comment.setFabulous(1);
                                                comment.setFabulousNum(comment.getFabulousNum() + 1L);
                                                return;
                                            }
                                            comment.setFabulous(0);
                                            comment.setFabulousNum(comment.getFabulousNum() - 1L);
                                        }
                                    });
                            break;
                    }
                } else if (object instanceof GameScore) {
                    GameScore gameScore = (GameScore) object;
                    switch (view.getId()) {
                        case R.id.hotButton:
                            // The header flag is updated for display. setLoadingVisible(true)
                            // selects "Hot" and marks the list to be cleared, so the refresh
                            // replaces the rows instead of appending to them.
                            gameScore.setHotPattern(true);
                            viewModel.setLoadingVisible(true);
                            viewModel.refresh();
                            break;
                        case R.id.newButton:
                            // This mirrors the hot case with false, which requests the "New"
                            // ordering.
                            gameScore.setHotPattern(false);
                            viewModel.setLoadingVisible(false);
                            viewModel.refresh();
                            break;
                        case R.id.commentBg:
                            // Opens the editor for the same game id the list was loaded with.
                            CommentEditFragment.start(CommentListFragment.this, viewModel.getGameId());
                            break;
                    }
                }
            }
        });
        return adapter;
    }

    /**
     * Reached through the view model's onCommentClick and onHeaderClick.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.goToTop:
                recyclerView.scrollToPosition(0);
                // Both flags are hidden directly because the scroll listener reacts only to scroll
                // state changes, which a jump to position 0 need not produce.
                viewModel.goTopVisible.set(false);
                viewModel.backToTopVisible.set(false);
                break;
            case R.id.edit_comment:
                CommentEditFragment.start(this, viewModel.getGameId());
                break;
        }
    }
}
