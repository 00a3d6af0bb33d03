/*
 * Drives a paged list for data binding. Each loadPage call subscribes to a new source from
 * createSource, adds the results to the observable items list, and updates the refreshFinished,
 * loadMoreEnd and loadMoreError flags that the view watches. refresh resets the counters and flags
 * and then reloads with refresh=true, so the list is cleared before new rows go in. loadMore
 * records the current size and page and loads without clearing. The loading flag is set on
 * subscribe and cleared on the first result or on error; isLoading exposes it so callers can
 * refuse overlapping loads.
 */
package com.peldevia.module.base.prov.list;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.data.model.ResponseBean;
import com.peldevia.module.base.data.exception.ExceptionHelper;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 包含数据列表交互类
 */
public abstract class BaseListViewModel<T> extends BaseViewModel {
    /**
     * Number of non-empty pages received since the last refresh or destroy; onDataLoaded
     * increments it and refresh and destroy set it back to 0.
     */
    private int pageIndex;
    /**
     * 保存加载更多前的页数
     */
    private int lastPage;
    /**
     * 当前是否刷新操作
     */
    private boolean refreshing;

    /**
     * 下拉刷新是否完成
     */
    public ObservableBoolean refreshFinished = new ObservableBoolean(false);
    /**
     * Set true when a page comes back null or empty and false when a page has rows; refresh also
     * clears it.
     */
    public ObservableBoolean loadMoreEnd = new ObservableBoolean(false);
    /**
     * Set true only when a load fails while items already holds rows; loadMore and refresh clear
     * it before loading.
     */
    public ObservableBoolean loadMoreError = new ObservableBoolean(false);
    /**
     * Uses NotifyAllObservableArrayList so that notifyDataChanged can send one whole-list change
     * instead of one change per row.
     */
    public ObservableList<T> items = new NotifyAllObservableArrayList<>();

    /**
     * 记录加载更多前items数量
     */
    private int lastSize;

    /**
     * Called again on every loadPage, so each refresh or load-more subscribes to a new source; no
     * page number is passed in.
     */
    public abstract Observable<List<T>> createSource();

    /**
     * True from subscription until onNext or onError; RefreshListFragment reads it through
     * isLoading to refuse load-more while a request is running.
     */
    private boolean loading;

    public final boolean isLoading() {
        return loading;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (autoLoad()) {
            loadPage(true, true);
        }
    }

    /**
     * Whether the first page loads as soon as the data is initialised; lists do by default.
     */
    protected boolean autoLoad() {
        return true;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // A click reloads the list as a refresh with the loading display shown.
        loadPage(true, true);
    }

    /**
     * 数据加载方法
     *
     * @param refresh
     * @param showLoading 为false时加载失败会弹出错误提示
     */
    public final void loadPage(final boolean refresh, final boolean showLoading) {
        refreshing = refresh;
        // The source goes through the RxTransformers.ioToMain and lifecycle transformers before
        // subscription; the observer's overrides send results to onDataLoaded and failures to
        // onLoadError.
        createSource().compose(RxTransformers.ioToMain()).compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<List<T>>(showContent(),
                        i -> resolveFlag(showLoading, i)) {
                    @Override
                    protected boolean isRefresh() {
                        return refresh;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Set after super.onSubscribe so that isLoading reports true for the whole
                        // request.
                        BaseListViewModel.this.loading = true;
                    }

                    @Override
                    public boolean handleResponse(ResponseBean response) {
                        // Turns off the loading state of pageStates before the inherited response
                        // check runs.
                        pageStates.setLoading(false);
                        return super.handleResponse(response);
                    }

                    @Override
                    public void onNext(List<T> results) {
                        // Cleared before onDataLoaded, so an override of onDataLoaded already sees
                        // isLoading as false.
                        loading = false;
                        onDataLoaded(results, refresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The inherited error handling runs first; only then is loading cleared
                        // and the local error handling applied.
                        super.onError(e);
                        loading = false;
                        onLoadError(e, refresh, showLoading);
                    }
                });
    }

    /**
     * With showLoading false (refresh and loadMore both pass false), the error text is shown as a
     * toast. An empty list gets a whole-list change; a list that has rows gets the load-more error
     * flag instead. refreshFinished is set only for refresh calls.
     */
    protected final void onLoadError(Throwable e, boolean refresh, boolean showLoading) {
        if (!showLoading) {
            ToastUtils.show4(ExceptionHelper.getMessage(e));
        }
        if (items.size() == 0) {
            notifyDataChanged();
        } else {
            setLoadMoreError(true);
        }

        setRefreshFinished(refresh);

    }

    /**
     * @param results
     * @param refresh
     */
    protected void onDataLoaded(List<T> results, boolean refresh) {
        // A refresh empties items first and sends a whole-list change, so the new page replaces
        // the old rows instead of being appended after them.
        if (refresh) {
            items.clear();
            notifyDataChanged();
        }

        // For example, after two pages of 20 rows, a third page with 0 rows sets loadMoreEnd and
        // leaves pageIndex at 2.
        if (results == null || results.size() == 0) {
            setLoadingVisible(true);
        } else {
            items.addAll(results);
            ++pageIndex;
            setLoadingVisible(false);
        }
        // refresh() sets the flag to false first, so this set(true) produces a change that the
        // fragment receives.
        if (refresh) {
            setRefreshFinished(true);
        }
    }

    private static boolean resolveFlag(boolean showLoading, int imageLoading) {
        return showLoading;
    }

    /**
     * 设置加载更多结束状态
     *
     * @param isVisible
     */
    private void setLoadingVisible(boolean isVisible) {
        loadMoreEnd.set(isVisible);
    }

    private void setLoadMoreError(boolean isError) {
        loadMoreError.set(isError);
    }

    /**
     * 设置刷新完成事件相关状态
     *
     * @param isRefresh 是否刷新事件
     */
    private void setRefreshFinished(boolean isRefresh) {
        // Only ever switches the flag on; switching it off is left to refresh.
        if (isRefresh) {
            refreshFinished.set(true);
        }
    }

    /**
     * Setting refreshFinished to false before loading means the later set(true) fires a change
     * callback again.
     */
    public void refresh() {
        lastPage = 0;
        pageIndex = 0;
        refreshFinished.set(false);
        loadMoreEnd.set(false);
        loadMoreError.set(false);
        lastSize = 0;
        loadPage(true, false);
    }

    /**
     * Records the row count and page reached so far, then appends the next page without clearing;
     * an earlier load-more error is reset first.
     */
    public void loadMore() {
        lastSize = items.size();
        lastPage = pageIndex;
        setLoadMoreError(false);
        loadPage(false, false);
    }

    /**
     * Row count recorded by the last loadMore; 0 after a refresh.
     */
    public int getLastSize() {
        return lastSize;
    }

    /**
     * Setting an element to itself is what makes the observable list report a change at that
     * index.
     */
    private void refreshItem(int index) {
        if (index < items.size()) {
            T item = items.get(index);
            items.set(index, item);
        }
    }

    private void notifyDataChanged() {
        // One whole-list change when the list supports it; otherwise each index is set to itself,
        // which sends one change per row.
        if (items instanceof NotifyAllObservableArrayList) {
            ((NotifyAllObservableArrayList) items).notifyAllChanged();
        } else {
            for (int index = 0; index < items.size(); ++index) {
                refreshItem(index);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        lastPage = 0;
        pageIndex = 0;

        // Removing the bound callbacks leaves the list without references to the views bound to
        // it.
        if (items instanceof NotifyAllObservableArrayList) {
            //断开所有绑定
            ((NotifyAllObservableArrayList) items).clearCallbacks();
        }
    }
}
