/*
 * Shows one game's news as a pull-to-refresh list with paging turned off, and loads it only when
 * the page is visible and holds no items yet. newInstance puts the game id and an optional news
 * type into the arguments that GameNewsListViewModel reads. onActivityCreated and
 * setUserVisibleHint both try the load, so it starts whichever of the two comes last with the view
 * model ready. An optional RefreshChecker decides whether the pull gesture may start, and tapping
 * a row opens the news detail.
 */
package com.galtavex.box.module.common.gamedetail.news.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.module.comment.list.CommentListFragment.RefreshChecker;
import com.galtavex.box.module.common.game.news.detail.GameNewsDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 游戏专区列表fragment(公共页面)
 */
public class GameNewsFragment extends RefreshListFragment<ViewDataBinding, GameNewsListViewModel, GameNews> implements GameNewsListViewModel.GameNewsListView {

    private RefreshChecker pullListener;

    /**
     * Keeps the inherited state settings and swaps only the error layout.
     */
    @Override
    public final StatesViewControl.StatesViewControlBuilder getBuilder() {
        StatesViewControl.StatesViewControlBuilder builder = super.getBuilder();
        builder.setErrorLayoutId(R.layout.fy);
        return builder;
    }

    /**
     * The type is stored only when non-null, so without one the view model's getString yields null
     * and the request goes out with no type.
     */
    public static GameNewsFragment newInstance(Context context, int gameId, String newsType) {
        Bundle bundle = new Bundle();
        bundle.putInt(GameNewsListViewModel.INTENT_NEWS_GAME_ID, gameId);
        if (newsType != null) {
            bundle.putString(GameNewsListViewModel.INTENT_NEWS_TYPE, newsType);
        }
        // Fragment.instantiate creates the fragment through its no-arg constructor and attaches
        // the bundle as its arguments.
        return (GameNewsFragment) Fragment.instantiate(context, GameNewsFragment.class.getName(), bundle);
    }

    /**
     * Returns this so it can be chained onto newInstance.
     */
    public final GameNewsFragment setPullListener(RefreshChecker pullListener) {
        this.pullListener = pullListener;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the list once the page is visible and still empty
        if (getUserVisibleHint() && viewModel != null) {
            // The size check keeps a list that already has rows from being fetched again.
            if (viewModel.items.size() == 0)
                viewModel.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view model exists; the null check skips that case, and
        // onActivityCreated then does the load.
        if (isVisibleToUser && viewModel != null) {
            if (viewModel.items.size() == 0)
                viewModel.reload();
        }
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Without a checker the base class decides; with one, the checker's answer replaces that
        // rule entirely.
        if (pullListener == null)
            return super.canRefresh(frame, content, header);
        return pullListener.canRefresh();
    }

    @Override
    protected final boolean isPagingEnabled() {
        // With paging off only the first request runs, so at most 20 items show.
        return false;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        viewModel.setListener(this);
        // Converts 15 dp to pixels for both the divider's width and its height.
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).useDefault()
                .setWidth(DimenUtils.toPx(getContext(), 15.0F))
                .setHeight(DimenUtils.toPx(getContext(), 15.0F)));
    }

    @Override
    public final SimpleBindingAdapter<GameNews> createAdapter() {
        SimpleBindingAdapter<GameNews> adapter = new SimpleBindingAdapter<GameNews>(
                viewModel.items, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.es;
            }
        };
        // The row item is cast to GameNews, and its id is opened together with the game id this
        // list was built for.
        adapter.setOnItemClickListener((view, item, position) -> GameNewsDetailFragment.open(getContext(), ((GameNews) item).getId(), viewModel.gameId));
        return adapter;
    }
}
