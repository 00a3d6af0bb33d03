/*
 * Holds whether pull-to-refresh and load-more are on, plus the holder that RefreshListFragment
 * installs as the empty footer. Values are gathered through the chained ListConfigBuilder and
 * copied once by the package-private constructor. After that, the disable methods can only switch
 * features off; nothing switches them back on.
 */
package com.peldevia.module.base.prov.list;

import com.peldevia.module.base.prov.list.holder.BaseHolder;

public final class ListConfig {

    private boolean loadMoreEnabled;
    private boolean refreshEnabled;
    private BaseHolder decorator;

    /**
     * Package-private, so only code in this package builds a config. It reads the builder once,
     * and later builder calls do not change it.
     */
    ListConfig(final ListConfigBuilder builder) {
        loadMoreEnabled = builder.loadMore;
        refreshEnabled = builder.refresh;
        decorator = builder.decorator;
    }

    /**
     * 是否启用上拉加载更多操作
     *
     * @return
     */
    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 关闭上拉加载更多操作
     */
    public final void disableLoadMore() {
        // Does not change a helper that has already been built; RefreshListFragment reads the flag
        // only in onActivityCreated2.
        this.loadMoreEnabled = false;
    }

    /**
     * 是否启用下拉刷新操作
     *
     * @return
     */
    public final boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * 关闭下拉刷新操作
     */
    public final void disableRefresh() {
        this.refreshEnabled = false;
    }

    public final BaseHolder getDecorator() {
        return decorator;
    }

    public static final class ListConfigBuilder {

        private boolean loadMore;
        private boolean refresh;
        private BaseHolder decorator;
        private boolean extra;

        public final ListConfigBuilder enableExtra() {
            extra = true;
            return this;
        }

        /**
         * 允许加载更多
         *
         * @return
         */
        public final ListConfigBuilder enableLoadMore() {
            loadMore = true;
            return this;
        }

        /**
         * 允许下拉刷新
         *
         * @return
         */
        public final ListConfigBuilder enableRefresh() {
            refresh = true;
            return this;
        }

        /**
         * 设置列表底部样式
         *
         * @return
         */
        public final ListConfigBuilder setDecorator(BaseHolder val) {
            decorator = val;
            return this;
        }

    }
}
