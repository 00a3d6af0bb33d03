/*
 * Keeps one process-wide set of list and page widget settings. Callers chain the enable and set
 * methods, each of which changes one field and returns the same instance, and widgets read the
 * values back through the getters.
 */
package com.peldevia.common.base;

/**
 * App-wide settings for the list and page widgets, set once at start-up. A colour or layout id of
 * 0 means "keep the widget's default"; a null no-more text keeps the footer's own.
 */
public final class AppConfig {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares this one object.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * The four flags start false; each enable method only turns its flag on, and no method here
     * turns one back off.
     */
    private boolean loadMoreEnabled;
    private boolean pullRefreshEnabled;
    private boolean autoLoadMoreEnabled;
    private boolean emptyViewEnabled;
    private String noMoreText;
    /**
     * These ints have no setter here, so they keep Java's default of 0.
     */
    private int errorLayoutId;
    private int emptyLayoutRes;
    private int placeholderRes;
    private int footerBackgroundColor;
    private int recyclerColor;
    private int refreshLayoutColor;

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public AppConfig enableLoadMore() {
        loadMoreEnabled = true;
        return this;
    }

    public AppConfig enablePullRefresh() {
        pullRefreshEnabled = true;
        return this;
    }

    public AppConfig enableAutoLoadMore() {
        autoLoadMoreEnabled = true;
        return this;
    }

    public AppConfig enableEmptyView() {
        emptyViewEnabled = true;
        return this;
    }

    public String getNoMoreText() {
        return noMoreText;
    }

    /**
     * Returns this so calls can be chained, e.g.
     * getInstance().enableLoadMore().setNoMoreText(text).
     */
    public AppConfig setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
        return this;
    }

    public int getErrorLayoutId() {
        return errorLayoutId;
    }

    public int getEmptyLayoutRes() {
        return emptyLayoutRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getFooterBackgroundColor() {
        return footerBackgroundColor;
    }

    public int getRecyclerColor() {
        return recyclerColor;
    }

    public int getRefreshLayoutColor() {
        return refreshLayoutColor;
    }
}
