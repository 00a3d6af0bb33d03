package com.peldevia.module.base.prov.list.loadmore;

/**
 * 加载更多接口设计
 */

public interface LoadMoreListener {

    /**
     * 加载更多
     */
    void onLoadMore();

    /**
     * 可以加载更多 时触发加载事件
     * @return 是否可以加载更多
     */
    boolean canLoadMore();
}
