/*
 * Wraps a caller's RecyclerView adapter so the list gains extra rows (an optional header and
 * footer, an empty-data row and a trailing load-more state row) and runs the load-more state
 * machine behind them. setAdapter wraps the adapter and registers an observer whose data-change
 * callbacks recompute the empty flag, move the state between hidden and idle, and clear the
 * in-flight loading flag. setOnLoadMoreListener adds a scroll listener that, when scrolling stops
 * with the last row visible, asks LoadMoreTrigger to start a load; the trigger switches to loading
 * and then calls the caller's listener. Every state change goes through setLoadingState2, which
 * updates the shared LoadMoreHolder and refreshes the list. setAdapter must come before the other
 * calls, since state changes are dropped while the RecyclerView has no adapter.
 */
package com.peldevia.module.base.prov.list.loadmore;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peldevia.module.base.prov.list.holder.BaseHolder;
import com.peldevia.module.base.prov.list.holder.EmptyHolder;
import com.peldevia.module.base.prov.list.holder.LoadMoreHolder;

/**
 * @descriptor 加载更多 的助手
 * <p>
 */

public class LoadMoreHelper {

    /**
     * Log tag shared by all debug output of the helper and its inner classes.
     */
    static final String TAG = LoadMoreHelper.class.getSimpleName();
    /**
     * Global switch for the Log.d tracing of state changes, data callbacks and scroll events; it
     * is static, so it affects every instance at once.
     */
    public static boolean debugEnabled = true;

    /// 加载状态 ----text
    int loadingState = 0X04;
    /// 是否空数据
     boolean empty;
    /**
     * The list the helper drives: state changes check its adapter and refresh through it, and the
     * scroll listener is attached to it.
     */
    private RecyclerView recyclerView;
    /// 是否启用加载更多
    boolean enableLoadMore = true;
    /// adapter 实例
    private
    WrapperAdapter wrapperAdapter;
    /**
     * Kept so the next setAdapter call can unregister it from the old wrapper and, through the
     * wrapper's override, from the old inner adapter as well.
     */
    private RecyclerView.AdapterDataObserver dataObserver;
    /// 加载更多 触发器
    private LoadMoreTrigger loadMoreTriggerHolder ;

    /// 重试监听
    @Nullable
    private View.OnClickListener retryListener;
    /// 是否正在加载数据
    boolean loadingData;

    /// 头部view holder
    private BaseHolder header;
    /// footerholder
    private BaseHolder footer;
    /// emptyfooter holder
    private BaseHolder emptyFooter;
    /// 错误view的 holder
    private LoadMoreHolder errorFooter;


    /**
     * Optional span lookup for the caller's own items in a GridLayoutManager; it receives
     * positions with the header offset removed, and while it is null each such item takes one
     * span.
     */
    @Nullable private GridLayoutManager.SpanSizeLookup spanSizeLookup;



    /**
     * 创建实例
     *
     * @param recyclerView recyclerview
     * @return LoadMoreHelper  实例
     */
    public static LoadMoreHelper create(RecyclerView recyclerView) {
        // The constructor only stores the list, so state changes have no effect until setAdapter
        // has been called.
        return new LoadMoreHelper(recyclerView);
    }

    private LoadMoreHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    /**
     * @param adapter 设置adapter
     * @return LoadMoreHelper  ---this----
     */
    @SuppressWarnings("ALL")
    public final LoadMoreHelper setAdapter(RecyclerView.Adapter adapter) {


        // Each call builds a new wrapper; the observer on the previous one is removed first.
        if (wrapperAdapter != null) {
            wrapperAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        wrapperAdapter = new WrapperAdapter(adapter);

        // The wrapper's override registers this observer on both the wrapper and the inner
        // adapter, so it hears the caller's changes as well as the wrapper's own refreshes.
        wrapperAdapter.registerAdapterDataObserver(dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public final void onChanged() {
                super.onChanged();
                // A full refresh issued by setLoadingState2 also lands here; the nested
                // setLoadingState2 calls end because a request for the current state returns
                // early.
                reset2("onChanged");
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount) {
                // No reset here: the library delivers item-changed events through the payload
                // overload below, with a null payload when none is given, and its super call
                // reaches this method, so reset2 runs once per change.
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                reset2("onItemRangeChanged1");
            }

            @Override
            public final void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                reset2("onItemRangeInserted");
            }

            @Override
            public final void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                reset2("onItemRangeRemoved");
            }

            @Override
            public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                reset2("onItemRangeMoved");
            }


            // Runs after every inner or wrapper change. Example: state 0X04 and the inner adapter
            // goes from 0 to 20 items; empty turns false, the list is fully refreshed, and the
            // state moves to idle 0x08, which adds the state row at position 20.
            private void reset2(String debugResource) {

                if (LoadMoreHelper.debugEnabled) {

                    Log.d(TAG, "reset() called with: debugResource = [" + debugResource + "]");
                }

                //判断是否为空数据
                final boolean wasEmpty = empty;
                // empty starts as false and is only recomputed here, so an adapter that is already
                // empty when set shows no empty row until its first notification.
                empty = adapter.getItemCount() == 0;
                if (wasEmpty != empty) {
                    // The empty row appears or disappears, so the whole list is refreshed.
                    wrapperAdapter.notifyDataSetChanged();
                }

                //未启用加载更多时
                if(!enableLoadMore){

                    if (LoadMoreHelper.debugEnabled) {
                        Log.d(TAG, "reset() called with ! mEnableLoadMore");
                    }
                    //如果是空的 直接 显示 none
                    if (empty) {
                        // With load more disabled, a non-empty list keeps whatever state it has,
                        // and the early return also leaves loadingData untouched.
                        setLoadingState2(0X04, "reset empty set load none");
                    }
                    return;
                }

                // A state already past 0X04 (idle, loading, end or error) is kept when data
                // arrives; only the hidden state is promoted to idle.
                if (empty) {
                    //空 直接显示none
                    setLoadingState2(0X04, "reset empty set load none");

                } else if (loadingState == 0X04) {

                    //不为空 且状态为 not show 则 切换为空闲状态
                    setLoadingState2(0X08, "reset not empty  set load idle");
                }

                //重置加载中标记
                loadingData = false;
            }

        });

        // RecyclerView.setAdapter registers its own observer through the wrapper's override, so
        // the list also receives the inner adapter's notifications directly, with inner positions.
        recyclerView.setAdapter(wrapperAdapter);
        return this;
    }

    /**
     * @param emptyFooter 设置空布局
     */
    public final void setEmptyFooter(BaseHolder emptyFooter) {
        // Used for the empty row; when this is null, an EmptyHolder is created the first time that
        // row is created or bound.
        this.emptyFooter = emptyFooter;

    }

    /**
     * end state
     */
    public final void setForceEnd() {
        // While the state is 0x20, LoadMoreTrigger.onLoadMore refuses to start a load until
        // another state replaces it.
        setLoadingState2(0X20, "set force end");
    }

    /**
     * error state
     */
    public final void setForceError() {
        // 0X40 keeps the state row visible, and a tap on that row can retry the load.
        setLoadingState2(0X40, "set force error");
    }

    /**
     * @param enable 设置加载更多
     */
    public final void setEnableLoadMore(boolean enable) {
        // Both enabling and disabling reset the state to 0X04, which removes the state row; after
        // enabling, the next data change moves a non-empty list to idle.
        if (enable != enableLoadMore) {
            this.enableLoadMore = enable;
            setLoadingState2(0X04, "setEnableLoadMore--" + enable);

        }
    }


    /**
     * Central state switch; the debug string only feeds the log. The order matters: the adapter
     * check, then the no-change check, then storing the new state before the holder and the
     * refresh read it.
     */
    final void setLoadingState2(int loadingState, String debugResource) { //for debug


        if (LoadMoreHelper.debugEnabled) {

            Log.d(TAG, "setLoadingState: curr--> " + stateName(this.loadingState)
                    + "--to--> " + stateName(loadingState) + "  "
                    + "--from--> " + debugResource);
        }

        //判断rv是否设置了 adapter 没有进行值得设置的操作

        if (recyclerView.getAdapter() == null) {
            // Changes made before setAdapter are dropped rather than deferred, and loadingState
            // keeps its old value.
            return;
        }

        //状态未变化 则不处理

        if (loadingState == this.loadingState) {
            // This check also ends the recursion when the refresh below calls back into reset2 and
            // reset2 asks for the same state.
            return;
        }

        //更新状态
        final boolean wasHidden = this.loadingState == 0X04;
        // wasHidden is read before the overwrite, so a move from 0X04 into a visible state is
        // recognised as adding a row.
        this.loadingState = loadingState;
        //然后再进行该状态 对应的view holder的 处理
        final LoadMoreHolder errorFooter = getErrorFooter();
        // One lazily created LoadMoreHolder renders every visible state, so it is updated before
        // any rebind.
        errorFooter.setState(this.loadingState);

        //设置 ui的状态
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {

            //none 状态使用 整个刷新
            if (this.loadingState == 0X04 || wasHidden) {
                // Entering or leaving 0X04 removes or adds the state row and changes the item
                // count, so only a full refresh keeps positions consistent.
                adapter.notifyDataSetChanged();

            } else {
                //局部刷新
                notifyStateItemsChanged(adapter);
            }

        }
    }

    /**
     * Refreshes only the wrapper's own trailing rows by walking back from the last position while
     * getItemId is below -400, which matches the state row (-401), empty row (-402), footer (-403)
     * and header (-404). Example: 3 inner items plus the idle state row, no header or footer;
     * position 3 has id -401 and is notified, then position 2 returns the inner adapter's id (-1
     * by default) and stops the loop.
     */
    private static void notifyStateItemsChanged(@NonNull RecyclerView.Adapter adapter) {

        int itemCount = adapter.getItemCount();
        int position = itemCount;
        // The pre-decrement starts at itemCount - 1, so an empty adapter runs no iterations.
        while (--position >= 0 && adapter.getItemId(position) < -400) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Used only for log text; 0X40 and any other value fall through to "null".
     */
    private static String stateName(final int state) {
        String stateName = "null";

        switch (state) {
            case 0X04:
                stateName = "not show";
                break;
            case 0x08:
                stateName = "idle";
                break;
            case 0x10:
                stateName = "loading";
                break;
            case 0x20:
                stateName = "end page";
                break;
        }

        return stateName;
    }

    /**
     * @param loadMoreListener 设置 加载更多事件
     * <p>RecyclerView addOnScrollListener for load more Callback</p>
     */
    public final void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        // Each call replaces the trigger but adds another scroll listener, and all added listeners
        // use the latest trigger. The listener passed in must be non-null.
        this.loadMoreTriggerHolder = new LoadMoreTrigger(loadMoreListener);



        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public final void onScrollStateChanged(
                            RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (LoadMoreHelper.debugEnabled) {

                            Log.d(TAG, "setLoadingState() called with: "
                                    + "onScrollStateChanged" + " newState = [" + newState + "]");
                        }
                        if (!enableLoadMore) {
                            return;
                        }
                        // 0 is RecyclerView.SCROLL_STATE_IDLE, so loading is checked once per
                        // scroll stop rather than on every frame.
                        if (newState == 0) {//滚动停止的状态
//判断滚动布局容器的类型， 是linearlayout or grid 处理方式不一样
                            final RecyclerView.LayoutManager layoutManager;

                            // GridLayoutManager extends LinearLayoutManager, so grids take this
                            // branch too.
                            if ((layoutManager = recyclerView.getLayoutManager())
                                    instanceof LinearLayoutManager) {

                                //最后显示的item
                                final int lastVisibleItemPosition;
                                // The test passes once the last row, which is the state row
                                // whenever it is shown, becomes visible. With no items,
                                // findLastVisibleItemPosition gives -1 and the count minus one is
                                // also -1, so the test passes and onLoadMore's own guards decide.
                                if ((lastVisibleItemPosition =
                                        ((LinearLayoutManager)
                                                layoutManager).findLastVisibleItemPosition())
                                        >= recyclerView.getAdapter().
                                        getItemCount() - 1) {
                                    // canLoadMore is the caller's gate, and onLoadMore then
                                    // applies the helper's own checks. The adapter must already be
                                    // set, because its item count is read above.
                                    if(  loadMoreTriggerHolder.canLoadMore()){
                                loadMoreTriggerHolder.onLoadMore();
                                    }
                                }

                            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                // One entry per span, so several spans reaching the end may each
                                // call onLoadMore; once one call has started a load, loadingData
                                // blocks the rest.
                                final int[] lastPositions = new int[((StaggeredGridLayoutManager)
                                        layoutManager).getSpanCount()];
                                ((StaggeredGridLayoutManager) layoutManager)
                                        .findLastVisibleItemPositions(lastPositions);
                                for (int lastPosition : lastPositions) {
                                    if (lastPosition
                                            >= recyclerView.getAdapter().getItemCount() - 1) {
                                        if(  loadMoreTriggerHolder.canLoadMore()){
                                            loadMoreTriggerHolder.onLoadMore();
                                        }
                                    }
                                }
                            }
                        }
                    }

                });



    }

    /**
     * True only while the state is 0x10; new non-empty data does not leave that state, so this can
     * stay true after a page arrives until the caller sets another state.
     */
    public final boolean isLoading() {
        return loadingState == 0X10;
    }


    @NonNull
    public final LoadMoreHolder getErrorFooter() {
        // Created once and reused by every state change and by onCreateViewHolder for view type
        // -401.
        if (this.errorFooter == null) {
            this.errorFooter = new LoadMoreHolder(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A retry listener, when set, takes the place of the default retry. Otherwise
                    // the tap goes through the caller's canLoadMore and then the same guarded
                    // onLoadMore as scrolling, and it does nothing before setOnLoadMoreListener.
                    if (retryListener !=  null) {
                        retryListener.onClick(v);
                    } else {

                            //                        如果可以执行
                            if(    loadMoreTriggerHolder != null && loadMoreTriggerHolder.canLoadMore()){
                                //                        否则如果错误footer点击重新加载
                                loadMoreTriggerHolder.onLoadMore();
                            }

                    }
                }
            });
        }
        return this.errorFooter;
    }


    /**
     * @param layoutManager 设置 layoutmanager
     */
    public final void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Only grids get a lookup. It reads wrapperAdapter each time the grid asks for sizes, so
        // setAdapter must have run before layout.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.
                    setSpanSizeLookup(new GridLayoutManager.
                            SpanSizeLookup() {
                        public final int getSpanSize(int position) {
                            // The wrapper's rows have negative view types and take the full span
                            // count; negative types from the inner adapter would be treated the
                            // same way.
                            if (wrapperAdapter.getItemViewType(position) < 0) {
                                return gridLayoutManager.getSpanCount();
                            } else {
                                // Example: with a header, wrapper position 5 is passed to
                                // spanSizeLookup as inner position 4.
                                return spanSizeLookup != null ? spanSizeLookup.getSpanSize(header == null ? position : position - 1) : 1;
                            }
                        }
                    });
        }

        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 加载更多 触发器 类继承加载更多接口
     */
    private final class LoadMoreTrigger implements LoadMoreListener {

        /**
         * The caller's listener; the trigger puts the helper's guards in front of its onLoadMore.
         */
        private LoadMoreListener loadMoreListener;



        /**
         * @param loadMoreListener 初始化构造器
         */
        public LoadMoreTrigger(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        @Override
        public final void onLoadMore() {
            if (debugEnabled) {
                Log.d(TAG, "onLoadMore: mIsGetDataForNet-->" + loadingData
                        + "--mLoadingStates-->" + loadingState
                        + "--mEmptyFlag-->" + empty);
            }
            if (enableLoadMore) {
                // Guards: no load in flight, not at the end state 0x20, and data not empty. Both
                // error 0X40 and idle pass, so a retry can start from either.
                if (!loadingData && (loadingState != 0X20) && !empty) {
                    // The state is set before the caller runs, so a caller that synchronously sets
                    // end or error keeps that state. loadingData stays true until a data change
                    // runs reset2 with load more enabled; if the state is still 0x10 on the next
                    // load, this call is a no-op and only the lock matters.
                    setLoadingState2(0X10, "onLoad more set ing");
                    loadingData = true;
                    loadMoreListener.onLoadMore();
                }
            }


        }

        @Override
        public  boolean canLoadMore() {
            // Passed straight through; the helper adds no checks here.
            return   loadMoreListener.canLoadMore();
        }
    }


    /**
     * 头尾插入  实现 adapter 类
     */
    public final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The caller's adapter; every position passed to it has the header offset removed.
         */
        public RecyclerView.Adapter innerAdapter;

        //构造器
        public WrapperAdapter(RecyclerView.Adapter adapter) {
            this.innerAdapter = adapter;
        }


        /**
         * RecyclerView also registers its observer through this method, so each observer
         * registered here listens to both the wrapper and the inner adapter.
         */
        @Override
        public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            innerAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Mirrors the registration, so a replaced wrapper leaves no observer behind on its
            // inner adapter.
            super.unregisterAdapterDataObserver(observer);
            innerAdapter.unregisterAdapterDataObserver(observer);
        }

        //item的id
        @Override
        public final long getItemId(int position) {

            // The checks run in a fixed order (header, footer, state row, empty row, then the
            // inner adapter). getItemViewType and onBindViewHolder use the same order, so a
            // position maps to the same kind of row in all three.
            if (isHeader(position)) {
                return -404;
            } else {
                if (isFooter(position)) {
                    return -403;
                } else {
                    if (isErrorFooter(position)) {
                        return -401;
                    } else {
                        if (isEmptyView(position)) {
                            return -402;
                        } else {
                        return    innerAdapter.getItemId(header == null
                                    ? position :  position - 1);
                        }
                    }
                }
            }
        }





        //create typeitem
        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // View types -404 to -401 are reserved for the wrapper's rows; inner types with those
            // values would be created by the wrapper instead of the inner adapter.
            if (viewType == -404) {
                return header.createHolder(parent);
            } else {
                if (viewType==-403) {
                    return footer.createHolder(parent);
                } else {
                    if (viewType == -402) {
                        if (emptyFooter == null) {
                            emptyFooter = new EmptyHolder();
                        }
                        return emptyFooter.createHolder(parent);
                    } else {
                        if (viewType==-401) {
                            return getErrorFooter().createHolder(parent);
                        } else {
                            return  innerAdapter.onCreateViewHolder(parent, viewType);
                        }
                    }
                }
            }
        }

        //bindViewHolder

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // isBindView marks the wrapper's own rows; their BaseHolder objects bind themselves
            // through onBind rather than through the holder passed in.
            boolean isBindView = true;
            if (isHeader(position)) {
                header.onBind();
            } else {
                if (isFooter(position)) {
                    footer.onBind();
                } else {
                    if (isErrorFooter(position)) {
                        getErrorFooter().onBind();
                    } else {
                        if (isEmptyView(position)) {
                            if (emptyFooter == null) {
                                emptyFooter = new EmptyHolder();
                            }
                            emptyFooter.onBind();
                        } else {
                            isBindView = false;
                            innerAdapter.onBindViewHolder(holder, header == null ? position : position - 1);
                        }
                    }
                }
            }
            if (isBindView) {
                // In a staggered grid, the wrapper's rows are forced to span every column.
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                    }
                } else {
                    recyclerView.getLayoutManager();
                }
            }
        }

        //附到rv 生命周期

        @Override
        public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Forwarded unchanged, so the inner adapter sees the same RecyclerView the wrapper is
            // attached to.
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }


        //状态 holder 交给自身 其余交给内部 adapter
        @Override
        public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            // The holder's type decides who handles it: BindingHolder instances get the default
            // adapter handling, and every other holder goes to the inner adapter, so inner holders
            // of that type would not reach the inner adapter.
            if (!(holder instanceof BaseHolder.BindingHolder)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            } else {
                super.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (!(holder instanceof BaseHolder.BindingHolder)) {
                innerAdapter.onViewAttachedToWindow(holder);
            } else {
                super.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            if (!(holder instanceof BaseHolder.BindingHolder)) {
                innerAdapter.onViewRecycled(holder);
            } else {
                super.onViewRecycled(holder);
            }
        }

        @Override
        public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return !(holder instanceof BaseHolder.BindingHolder) ? innerAdapter.onFailedToRecycleView(holder) : super.onFailedToRecycleView(holder);
        }

        //itemtypeid
        @Override
        public final int getItemViewType(int position) {
            if (isHeader(position)) {
                return -404;
            } else if (isFooter(position)) {
                return -403;
            } else if (isErrorFooter(position)) {
                return -401;
            } else {
                return (isEmptyView(position)) ? -402 : innerAdapter.getItemViewType(header == null ? position : position - 1);
            }
        }

        //itemcount
        @Override
        public final int getItemCount() {
            // Example: 10 inner items, idle state, header and footer set, not empty gives 10 + 1
            // state row + 1 footer + 1 header = 13, with the header at 0, items at 1 to 10, the
            // footer at 11 and the state row at 12.
            int count = innerAdapter.getItemCount();
            if (loadingState != 0X04) {
                count++;
            }
            if (empty) {
                count++;
            }
            if (footer != null) {
                count++;
            }
            return (header != null) ? count + 1 : count;
        }

        //is foot view
        private boolean isFooter(int position) {
            if (footer != null) {
                if (loadingState!= 0X04) {
                    // When the state row is shown, the footer sits just above it; otherwise the
                    // footer is the last position.
                    return position == (getItemCount() - 2);
                }
                return position == getItemCount() - 1;
            }
            return false;
        }
        //is header view
        private boolean isHeader(int position) {
            return header != null && position == 0;
        }

        //is errorview
        private boolean isErrorFooter(int position) {
            // Whenever the state is not 0X04, the state row is the last position.
            return (loadingState != 0X04) && (position == getItemCount() - 1);
        }
        //is emptyview

        private boolean isEmptyView(int position) {
            // The empty row directly follows the header, or is first when there is no header;
            // since empty was set from a zero inner count, no inner item competes for that slot.
            if (empty) {
                if (header == null) {
                    if (position == 0) {
                        return true;
                    }
                } else if (position == 1) {
                    return true;
                }
            }
            return false;
        }
    }
}
