/*
 * Shows and hides a loading view and an error view over a host container taken from an activity or
 * fragment. Each state view is created once. If a view with its fixed id already exists under the
 * host, it is reused and rebound to its model. Otherwise it is inflated through data binding and
 * added with layout params suited to the container type. After that, calls only switch visibility
 * between VISIBLE and GONE. Each show call first checks that the host is alive and resolves the
 * container, and returns quietly if either fails. Models come from the provider when it supplies
 * them, else from fresh defaults.
 */
package com.peldevia.common.states;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lannetix.binding.layout.BindingIds;
import com.lannetix.binding.layout.LayoutIds;
import com.lannetix.binding.layout.ViewIds;
import com.peldevia.common.base.BaseActivity;
import com.peldevia.common.util.Logger;

public final class StatesViewControl {
    private final ViewHost host;
    private View progressView;
    private ViewGroup hostLayout;
    private int progressLayoutId;
    private int errorLayoutId;
    private View errorView;
    private LoadingViewModel loadingModel;
    private boolean overlay;
    private ErrorViewModel errorModel;
    private StatesViewModelProvider provider;
    /**
     * animateHide decides whether showProgress fades the view in; animateShow only adds a 100 ms
     * start delay to that fade.
     */
    private boolean animateShow;
    private boolean animateHide = false;

    private StatesViewControl(ViewHost viewHost) {
        this.host = viewHost;
    }

    StatesViewControl(ViewHost host, byte mode) {
        this(host);
    }

    public final void showProgress() {
        Log.d("StatesViewControl", "showProgress() called");
        if (!ensureHostLayout()) {
            Log.d("StatesViewControl", "mHostLayout is null");
            return;
        }
        Log.d("StatesViewControl", "mHostLayout-->" + hostLayout);
        // The first show looks for a view already under the host with the fixed id before
        // inflating, so repeated controls do not stack duplicate progress views.
        if (progressView == null) {
            progressView = host.findViewById(ViewIds.common_state_view_progress_view);
            Log.d("StatesViewControl", "showProgress|exist|" + (progressView != null));
            if (progressView == null) {
                progressView = inflateStateView(progressLayoutId, getLoadingModel());
                // The id is set before adding because the ConstraintLayout branch of addStateView
                // connects constraints by id, and later lookups find the view by it.
                progressView.setId(ViewIds.common_state_view_progress_view);
                addStateView(progressView);
            } else {
                // A found view is rebound so that it reflects this control's loading model rather
                // than whatever was bound before.
                bindModel(progressView, getLoadingModel());
                setViewVisible(progressView, true);
            }
            Log.d("StatesViewControl", "mProgressView-->" + progressView);
        } else {
            setViewVisible(progressView, true);
        }
        // The fade starts fully transparent and reaches alpha 1 over 300 ms. Without animateHide
        // the view appears at whatever alpha it already has.
        if (animateHide) {
            progressView.setAlpha(0.0F);
            progressView.animate().alpha(1.0F).setDuration(300L)
                    .setStartDelay(animateShow ? 100L : 0L);
        }
    }

    /**
     * Sets the model as the viewModel variable and executes it at once, so the view shows the
     * model's values before it is drawn.
     */
    private static void bindModel(View view, BaseObservable obj) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setVariable(BindingIds.viewModel, obj);
            binding.executePendingBindings();
        }
    }

    public final void showError() {
        Log.d("StatesViewControl", "showError() called");
        if (!ensureHostLayout()) {
            Log.d("StatesViewControl", "mHostLayout is null");
            return;
        }
        Log.d("StatesViewControl", "mHostLayout-->" + hostLayout);
        // The error model is settled only on a show that has no cached view: the provider's model
        // if it returns one, otherwise a new default ErrorViewModel.
        if (errorView == null) {
            errorView = host.findViewById(ViewIds.common_state_view_error_view);
            if (errorModel == null) {
                if (provider != null) errorModel = provider.getErrorModel();
                if (errorModel == null) errorModel = new ErrorViewModel();
            }
            if (errorView == null) {
                errorView = inflateStateView(errorLayoutId, errorModel);
                errorView.setId(ViewIds.common_state_view_error_view);
                addStateView(errorView);
            } else {
                bindModel(errorView, errorModel);
                setViewVisible(errorView, true);
            }
            Log.d("StatesViewControl", "mErrorView-->" + errorView);
        } else {
            setViewVisible(errorView, true);
        }
    }

    public final boolean isErrorShowing() {
        return isViewVisible(errorView);
    }

    public final boolean isProgressShowing() {
        return isViewVisible(progressView);
    }

    private static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Fails when the host is gone or no usable container exists. A found container stays cached in
     * hostLayout, and one supplied through the builder skips the lookup entirely.
     */
    private boolean ensureHostLayout() {
        if (!host.isHostAvailable()) {
            return false;
        } else {
            hostLayout = getHostLayout();
            if (hostLayout == null) {
                Logger.error("StatesViewControl", new Object[]{"不合法的状态"});
                return false;
            } else {
                return true;
            }
        }
    }

    public final void hideProgress() {
        Log.d("StatesViewControl", "hideProgress() called");
        // GONE removes the view from layout but keeps it in the container, so the next
        // showProgress reuses it.
        if (progressView != null) {
            if (progressView.getVisibility() == View.VISIBLE) {
                setViewVisible(progressView, false);
            }
            progressView.clearAnimation();
        }
    }

    public final void hideError() {
        Log.d("StatesViewControl", "hideError() called");
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            setViewVisible(errorView, false);
        }
    }

    /**
     * Fills the parent (-1 is MATCH_PARENT) and centers the view: gravity for FrameLayout, rule 13
     * (CENTER_IN_PARENT) for RelativeLayout, and constraints to all four parent edges for
     * ConstraintLayout. Other containers get their default params. Children added last draw on
     * top, so the state view covers the existing content.
     */
    private void addStateView(View view) {
        if (hostLayout instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER;
            hostLayout.addView(view, params);
        } else if (hostLayout instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.addRule(13);
            hostLayout.addView(view, params);
        } else if (hostLayout instanceof ConstraintLayout) {
            // The view is added before the set is applied so that applyTo finds it among the
            // children.
            hostLayout.addView(view);
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) hostLayout);
            set.connect(view.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(view.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo((ConstraintLayout) hostLayout);
        } else {
            hostLayout.addView(view);
        }
    }

    private static void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflating against the container gives the root params of that container's type without
     * attaching it; addStateView attaches it with its own params.
     */
    private View inflateStateView(int layoutId, BaseObservable obj) {
        ViewDataBinding binding = DataBindingUtil.inflate(host.getLayoutInflater(), layoutId,
                this.getHostLayout(), false);
        binding.setVariable(BindingIds.viewModel, obj);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Resolves the container from the host once and caches it; later calls return the cached group
     * even if the host's views change.
     */
    private ViewGroup getHostLayout() {
        if (hostLayout == null) hostLayout = host.findHostView();
        return hostLayout;
    }

    private LoadingViewModel getLoadingModel() {
        if (loadingModel == null) {
            if (provider != null) loadingModel = provider.getLoadingModel();
            if (loadingModel == null) loadingModel = new LoadingViewModel();
        }
        return loadingModel;
    }

    /**
     * Besides reporting readiness, this resolves and caches the container, so the observer's check
     * also prepares the following show calls.
     */
    public final boolean isHostReady() {
        return ensureHostLayout();
    }

    /**
     * Passing true turns both flags off and false turns them on. For example, the observer passes
     * true when flag bit 8 is set, so showProgress then skips its fade.
     */
    public final void setAnimationEnabled(boolean show) {
        animateHide = !show;
        animateShow = !show;
    }

    /**
     * Collects the host, provider, layout ids and animation defaults. Loading and error layouts
     * default to the common ones, and the fade is off until setAnimationEnabled turns it on.
     */
    public static final class StatesViewControlBuilder {
        private ViewHost host;
        private StatesViewModelProvider provider;
        private int loadingLayoutId = LayoutIds.common_loading_view;
        private int errorLayoutId = LayoutIds.common_error_view;
        private boolean animateShow = true;
        private boolean overlay = false;
        private boolean animateHide = false;
        private ViewGroup hostLayout = null;

        /**
         * The activity is used whenever it is given; the fragment is used only when the activity
         * is null.
         */
        public StatesViewControlBuilder(BaseActivity activity, Fragment fragment,
                                        StatesViewModelProvider provider) {
            this.provider = provider;
            if (activity != null) {
                host = new ViewHost(activity);
            } else if (fragment != null) {
                host = new ViewHost(fragment);
            }
        }

        public final StatesViewControlBuilder setHostLayout(ViewGroup layout) {
            hostLayout = layout;
            return this;
        }

        public final StatesViewControlBuilder setErrorLayoutId(int view) {
            errorLayoutId = view;
            return this;
        }

        /**
         * Each call returns a new control with no cached views or models, sharing this builder's
         * host and provider.
         */
        public final StatesViewControl build() {
            StatesViewControl viewC = new StatesViewControl(host, (byte) 0);
            viewC.hostLayout = hostLayout;
            viewC.overlay = overlay;
            viewC.progressLayoutId = loadingLayoutId;
            viewC.errorLayoutId = errorLayoutId;
            viewC.provider = provider;
            viewC.animateShow = animateShow;
            viewC.animateHide = animateHide;
            return viewC;
        }
    }
}
