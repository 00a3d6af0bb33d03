package com.peldevia.module.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lannetix.binding.layout.ViewIds;
import com.peldevia.common.base.arch.BaseMvvmFragment;
import com.peldevia.common.base.arch.BaseViewModel;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: a data-bound page driven by a view model, by default under a title
 * bar with a back button.
 * <ul>
 * <li>{@link #createContentView} makes the page's own view; {@link #shouldUseDefaultTitle} decides
 * whether {@link #titleBar} is put above it.</li>
 * <li>After the view model is initialised, {@link #initView} (and its other names) runs once per
 * view, then {@link #onActivityCreated2}; a lazy page ({@link #isLazy}) runs onActivityCreated2
 * only when it first becomes visible.</li>
 * </ul>
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment<B, VM> {

    public final String TAG = getClass().getSimpleName();

    /**
     * The default title bar; null when {@link #shouldUseDefaultTitle} is false.
     */
    protected QMUITopBar titleBar;

    private boolean viewReady;
    private boolean contentLoaded;
    private Bundle pendingState;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = createContentView(inflater, container, savedInstanceState);
        if (!shouldUseDefaultTitle()) {
            titleBar = null;
            return hostOf(content);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar = new QMUITopBar(inflater.getContext());
        titleBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onBackPress()) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(hostOf(content), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    /**
     * The page's content in a frame with the id appContent: ViewHost takes it as the host of the
     * loading and error views, which a LinearLayout can't be.
     */
    private static View hostOf(View content) {
        FrameLayout host = new FrameLayout(content.getContext());
        host.setId(ViewIds.appContent);
        if (content.getLayoutParams() != null) {
            host.setLayoutParams(content.getLayoutParams());
        }
        host.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return host;
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoSwipe();
    }

    /**
     * Called each time the page resumes; a page with an auto-swiping banner starts it here.
     */
    protected void startAutoSwipe() {
    }

    /**
     * The page's own view, without the title bar: the data-bound layout of {@link #getLayoutId}.
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createView(inflater, container, savedInstanceState);
    }

    /**
     * Whether the page sits under the default title bar.
     */
    protected boolean shouldUseDefaultTitle() {
        return true;
    }

    /**
     * Whether the page offers pull-to-refresh (list pages build their default config from it).
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Whether the page loads further pages (load more) at the end of its list.
     */
    protected boolean isPagingEnabled() {
        return true;
    }

    /**
     * Same as isPagingEnabled; list pages read this one.
     */
    protected boolean isLoadMoreEnabled() {
        return isPagingEnabled();
    }

    /**
     * Whether onActivityCreated2 waits until the page is first shown (e.g. a pager's page).
     */
    protected boolean isLazy() {
        return false;
    }

    /**
     * Same as isLazy.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Whether the page shares its view model with the host activity; pages keep their own by
     * default.
     */
    protected boolean isSharedViewModel() {
        return false;
    }

    /**
     * Whether the page reloads by itself when shown; none does by default, loading is left to the
     * view model.
     */
    protected boolean isAutoRefresh() {
        return false;
    }

    /**
     * Whether the page itself subscribes to EventBus; it is registered while its view exists. None
     * does by default (view models register themselves).
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Sets the default title bar's text once the view model is initialised; only called when the
     * page has the default title bar.
     */
    protected void updateTitle() {
    }

    /**
     * Nothing by default; pages read their arguments through the view model.
     */
    @Override
    public void initData(Bundle args) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Before the view model's initialize: screens hand it their view callback here, and its
        // initData may call back at once (e.g. filling in a saved account).
        onCreated(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (titleBar != null) {
            updateTitle();
        }
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onInitView(savedInstanceState);
        setupViews(savedInstanceState);
        setupViews();
        pendingState = savedInstanceState;
        if (isLazy() || isLazyLoad()) {
            if (getUserVisibleHint() && !isHidden()) {
                loadContent();
            }
        } else {
            loadContent();
        }
    }

    private void loadContent() {
        if (!viewReady || contentLoaded) {
            return;
        }
        contentLoaded = true;
        Bundle state = pendingState;
        pendingState = null;
        onActivityCreated2(state);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && (isLazy() || isLazyLoad())) {
            loadContent();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (isLazy() || isLazyLoad()) {
            loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewReady = false;
        contentLoaded = false;
    }

    /**
     * Sets up the views once the view model is initialised; the argument is the saved state, or
     * null.
     */
    public void initView(Bundle savedInstanceState) {
    }

    /** Same moment as initView. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Same moment as initView. */
    public void onInitView(Bundle savedInstanceState) {
    }

    /** Before the view model is initialised, with the view already made. */
    public void onCreated(Bundle savedInstanceState) {
    }

    /** Same moment as initView. */
    public void setupViews(Bundle savedInstanceState) {
    }

    /** Same moment as initView. */
    protected void setupViews() {
    }

    /**
     * Runs after initView, at once or, for a lazy page, when it is first shown; the argument is
     * the saved state, or null.
     */
    public void onActivityCreated2(Bundle savedInstanceState) {
    }

    /**
     * Return true to consume the title bar's back button; by default the activity goes back.
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * The back key in the hosting activity asks the page first.
     */
    @Override
    public boolean interceptBackPress() {
        return onBackPress();
    }
}
