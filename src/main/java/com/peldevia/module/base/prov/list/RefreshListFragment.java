/*
 * Base fragment for a list screen that binds a BaseListViewModel to a RecyclerView inside a
 * PtrFrameLayout. createContentView finds the views. onActivityCreated2 reads getConfig, installs
 * the pull header and its PtrHandler, builds a LoadMoreHelper with layout manager, listener and
 * empty footer, and binds the adapter. It also subscribes to the view model's refreshFinished,
 * loadMoreEnd and loadMoreError flags. A pull calls onPrepareLoad and then refresh, and reaching
 * the end calls loadMore unless a load is running. onDestroy removes the callbacks and the scroll
 * listener and drops the config.
 */
package com.peldevia.module.base.prov.list;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldevia.common.base.AppConfig;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.BaseResources;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.prov.list.loadmore.LoadMoreHelper;
import com.peldevia.module.base.prov.list.loadmore.LoadMoreListener;
import com.peldevia.module.base.prov.list.holder.BaseHolder;
import com.peldevia.module.base.prov.list.holder.ScreenFillHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 列表界面(BaseFragment)基类
 * <ul>
 * <li>可重写{@link #canRefresh}控制是否允许下拉刷新</li>
 * <li>{@link #createAdapter()}在{@link #adapter}为空时调用</li>
 * </ul>
 */
public abstract class RefreshListFragment<B extends ViewDataBinding, VM extends BaseListViewModel, T> extends BaseFragment<B, VM> {
    /**
     * 对外提供
     */
    public RecyclerView recyclerView;

    /**
     * Pull-to-refresh container; code that uses it checks for null first.
     */
    protected PtrFrameLayout refreshLayout;

    /**
     * Built lazily by getConfig and set back to null in onDestroy, so the next getConfig builds a
     * new one.
     */
    private ListConfig config;
    /**
     * 列表适配器
     */
    protected SimpleBindingAdapter<T> adapter;
    /**
     * 使用Helper模式处理外界对{@link #recyclerView}操作
     */
    protected LoadMoreHelper helper;

    /**
     * createContentView sets this to null, so a new view gets a new layout manager and
     * onActivityCreated2 rebuilds the helper.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * 下拉刷新完成状态回调
     */
    private Observable.OnPropertyChangedCallback refreshFinishCallback;
    /**
     * 加载更多结束状态回调
     */
    private Observable.OnPropertyChangedCallback loadMoreEndCallback;
    /**
     * Each of these three callbacks is created once per fragment instance and reused when the view
     * is recreated.
     */
    private Observable.OnPropertyChangedCallback loadMoreErrorCallback;

    /**
     * 创建{@link #adapter}方法
     *
     * @return
     */
    public abstract SimpleBindingAdapter<T> createAdapter();

    @Override
    public int getLayoutId() {
        return BaseResources.LayoutIds.base_list_refresh_layout;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        refreshLayout = ((PtrFrameLayout) view.findViewById(BaseResources.ViewIds.pullToRefreshLayout));
        // A colour value of 0 means none is configured, and the background is left as it is.
        if (AppConfig.getInstance().getRefreshLayoutColor() != 0)
            refreshLayout.setBackgroundColor(AppConfig.getInstance().getRefreshLayoutColor());

        recyclerView = ((RecyclerView) view.findViewById(BaseResources.ViewIds.recycleView));
        layoutManager = null;
        if (AppConfig.getInstance().getRecyclerColor() != 0) {
            recyclerView.setBackgroundColor(AppConfig.getInstance().getRecyclerColor());


        }
        // If the list already has a layout manager, its child views are removed.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().removeAllViews();
        }
        return view;
    }


    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        ListConfig config = getConfig();
        // Both are required; an override of getConfig may return null, and the list view must have
        // been found in createContentView.
        if (config == null || recyclerView == null) {
            throw new IllegalStateException("参数异常");
        }
        final boolean refreshEnabled = config.isRefreshEnabled();
        final boolean loadMoreEnabled = config.isLoadMoreEnabled();

        if (refreshLayout != null) {
            if (refreshEnabled) {
                final MaterialHeader refreshHeaderView = new MaterialHeader(getContext());
                refreshHeaderView.setColorSchemeColors(getResources().getIntArray(BaseResources.ArrayIds.google_colors));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the header
                // content.
                final PtrFrameLayout.LayoutParams layoutParams = new PtrFrameLayout.LayoutParams(-1, -2);
                refreshHeaderView.setLayoutParams(layoutParams);
                refreshHeaderView.setPadding(0, DimenUtils.getPixelSize(BaseResources.DimenIds.base_listview_refresh_header_padding_top),
                        0, DimenUtils.getPixelSize(BaseResources.DimenIds.base_listview_refresh_header_padding_bottom));
                refreshHeaderView.setPtrFrameLayout(refreshLayout);
                // The refresh animation stays visible for at least 1000 ms, even when the load
                // finishes sooner.
                refreshLayout.setLoadingMinTime(1000);
                refreshLayout.addPtrUIHandler(refreshHeaderView);
                refreshLayout.setHeaderView(refreshHeaderView);
                refreshLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public final void onRefreshBegin(PtrFrameLayout frame) {
                        onPrepareLoad();
                        ((BaseListViewModel) viewModel).refresh();
                    }

                    @Override
                    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                        // The default pull check is run on recyclerView rather than the frame's
                        // content view, and canRefresh can then veto the pull.
                        return super.checkCanDoRefresh(frame, recyclerView, header) && canRefresh(frame, content, header);
                    }
                });
            } else {
                refreshLayout.setPullToRefresh(false);
            }
            Logger.log(TAG, "init mRefreshLayout");
        }
        // The helper is built on first use and rebuilt for a new list view or whenever saved
        // state is non-empty. The adapter survives a rebuild and is created only while it is null.
        if (helper == null || layoutManager == null || savedInstanceState != null && savedInstanceState.size() > 0) {
            BaseHolder decorator = config.getDecorator();
            LoadMoreHelper loadMoreHelper = LoadMoreHelper.create(recyclerView);
            loadMoreHelper.setLayoutManager(getDefaultLayoutManager());
            if (loadMoreEnabled) {
                loadMoreHelper.setEnableLoadMore(true);
                loadMoreHelper.setOnLoadMoreListener(new LoadMoreListener() {
                    @Override
                    public final void onLoadMore() {
                        ((BaseListViewModel) viewModel).loadMore();
                    }

                    @Override
                    public final boolean canLoadMore() {
                        BaseListViewModel listViewModel = ((BaseListViewModel) viewModel);
                        Logger.log(listViewModel.tag, "prevent load more");
                        // Refuses load-more while the view model still has a request running.
                        return !listViewModel.isLoading();
                    }
                });
            } else {
                loadMoreHelper.setEnableLoadMore(false);
            }
            if (decorator != null) {
                loadMoreHelper.setEmptyFooter(decorator);
            }
            this.helper = loadMoreHelper;
            Logger.log(TAG, "init mRecycleViewHelper");

            if (adapter == null) {
                adapter = createAdapter();
                Logger.log(TAG, "init mCommonAdapter");
            }

        }
        // Runs on every call, so a helper that was kept is still bound to the adapter.
        helper.setAdapter(adapter);
        Logger.log(TAG, "wrapAdapter");

        if (refreshEnabled) {
            if (refreshFinishCallback == null) {
                refreshFinishCallback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public final void onPropertyChanged(Observable observable, int i) {
                        Log.d(TAG, "onLoadMore:" + "mRefreshFinishCallback-->" + ((BaseListViewModel) viewModel).refreshFinished.get());
                        // Only a change to true ends the pull animation; the change to false made
                        // by refresh() is ignored.
                        if (((BaseListViewModel) viewModel).refreshFinished.get()) {
                            if (refreshLayout != null)
                                refreshLayout.refreshComplete();
                        }
                    }
                };
            }
            ((BaseListViewModel) viewModel).refreshFinished.addOnPropertyChangedCallback(refreshFinishCallback);
        }
        if (loadMoreEnabled) {
            if (loadMoreEndCallback == null) {
                loadMoreEndCallback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public final void onPropertyChanged(Observable observable, int i) {
                        Log.d(TAG, "onLoadMore:" + "mLoadMoreEndCallback-->" + ((BaseListViewModel) viewModel).loadMoreEnd.get());
                        if (((BaseListViewModel) viewModel).loadMoreEnd.get()) {
                            // A change of loadMoreEnd to true is passed to helper.setForceEnd; a
                            // change to false does nothing.
                            helper.setForceEnd();
                        }
                    }
                };
            }
            ((BaseListViewModel) viewModel).loadMoreEnd.addOnPropertyChangedCallback(loadMoreEndCallback);
            if (loadMoreErrorCallback == null) {
                loadMoreErrorCallback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public final void onPropertyChanged(Observable observable, int i) {
                        Log.d(TAG, "onLoadMore:" + "mValueErrorLoadMore-->" + ((BaseListViewModel) viewModel).loadMoreError.get());
                        if (((BaseListViewModel) viewModel).loadMoreError.get()) {
                            // A change of loadMoreError to true is passed to helper.setForceError.
                            helper.setForceError();
                        }
                    }
                };
            }
            ((BaseListViewModel) viewModel).loadMoreError.addOnPropertyChangedCallback(loadMoreErrorCallback);
        }
        // Stays 0 below API 16, which is under the 3 GB limit, so the scroll listener is added
        // there.
        int totalRam = 0;
        Context context = AppContext.appContext;
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            Log.d("totalRam", ":avail--> " + (((double) memoryInfo.availMem) / 0x100000L));
            // Bytes divided by 0x100000 give MiB; for example, 4 GiB of RAM gives 4096, which is
            // not below 3 * 1024, so no listener is added.
            totalRam = (int) (((double) memoryInfo.totalMem) / 0x100000L);

        }
        // 总内存小于3G时,惯性滑动期间暂停图片请求
        if (totalRam < 3 * 1024) {
            recyclerView.addOnScrollListener(scrollListener);

        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Nothing happens once the fragment is detached or its activity is finishing.
            if (getActivity() == null) return;
            if (!getActivity().isFinishing()) {
                // Image requests pause only while the list is settling after a fling and resume
                // when it is idle; dragging leaves them as they are.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (Glide.with(getActivity()).isPaused()) {
                        Glide.with(getActivity()).resumeRequests();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!Glide.with(getActivity()).isPaused()) {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            }

        }
    };

    /**
     * Runs when a pull starts a refresh, before the view model reloads the list.
     */
    protected void onPrepareLoad() {
    }

    /**
     * Allows a pull only when the helper is not loading; subclasses may replace this rule.
     */
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        return !helper.isLoading();
    }

    /**
     * 获取默认配置
     *
     * @return
     */
    public ListConfig getConfig() {
        // The default is built lazily, refresh and load more as isRefreshEnabled and
        // isLoadMoreEnabled say. It reads recyclerView at that moment, so it needs
        // createContentView to have run first.
        if (config == null) {
            ListConfig.ListConfigBuilder builder = new ListConfig.ListConfigBuilder()
                    .enableExtra()
                    .setDecorator(new ScreenFillHolder(recyclerView));
            if (isRefreshEnabled()) {
                builder.enableRefresh();
            }
            if (isLoadMoreEnabled()) {
                builder.enableLoadMore();
            }
            config = new ListConfig(builder);
        }
        return config;
    }

    /**
     * {@link LoadMoreHelper#setLayoutManager(RecyclerView.LayoutManager)}
     *
     * @return
     */
    public RecyclerView.LayoutManager getDefaultLayoutManager() {
        // Cached for the current list view; createContentView clears it for a new one.
        if (layoutManager == null) {
            // A LinearLayoutManager built with the fragment's context, which lays rows out
            // vertically by default.
            layoutManager = new LinearLayoutManager(getContext());
        }
        return layoutManager;
    }

    //============================================================================================//

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks means the view model's flags no longer reach this fragment after
        // it is destroyed.
        if (refreshFinishCallback != null) {
            ((BaseListViewModel) viewModel).refreshFinished.removeOnPropertyChangedCallback(refreshFinishCallback);
        }
        if (loadMoreEndCallback != null) {
            ((BaseListViewModel) viewModel).loadMoreEnd.removeOnPropertyChangedCallback(loadMoreEndCallback);
        }
        if (loadMoreErrorCallback != null) {
            ((BaseListViewModel) viewModel).loadMoreError.removeOnPropertyChangedCallback(loadMoreErrorCallback);
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // Set to null so a recreated fragment view builds its config again.
        config = null;
    }

}
