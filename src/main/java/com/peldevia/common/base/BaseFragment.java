/*
 * Dagger-injected fragment base whose onCreateView delegates to createView and whose
 * onActivityCreated hands initData a bundle that is never null. It keeps a lifecycle event subject
 * for observers and calls onFragmentVisible when the fragment becomes visible while resumed. When
 * AppFlags.enabled is set it suppresses transition animations. BaseActivity.onBackPressed consults
 * interceptBackPress.
 */
package com.peldevia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.peldevia.common.base.init.FragmentInitializer;
import com.peldevia.common.inte.lifecycle.rx.FragmentLifecycleProvider;
import com.peldevia.common.util.AppFlags;
import com.peldevia.common.util.Logger;
import com.peldevia.common.inte.lifecycle.event.FragmentLifecycleEvent;

public abstract class BaseFragment extends dagger.android.support.DaggerFragment implements FragmentInitializer,FragmentLifecycleProvider {

    /**
     * The constructor replaces this default with the runtime subclass's simple name.
     */
    public String tag = "BaseFragment";
    private final io.reactivex.subjects.BehaviorSubject<FragmentLifecycleEvent> lifecycleSubject;

    public BaseFragment() {
        this.tag = this.getClass().getSimpleName();
        lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<FragmentLifecycleEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (AppFlags.enabled) {
            // A zero-duration anonymous Animation makes fragment transitions finish immediately
            // while the flag is on.
            Animation nullAnimation = new Animation() {
            };
            nullAnimation.setDuration(0);
            return nullAnimation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs in every subclass before its own onActivityCreated body, so initData sees the
        // resolved arguments first.
        initData(resolveArguments(savedInstanceState));
    }

    /**
     * Prefers the saved state, then the fragment arguments, then an empty Bundle. For example, on
     * a first launch with arguments, the saved state is null and the arguments are returned. A
     * non-null saved state replaces the arguments entirely, which is why BaseMvvmFragment copies
     * its arguments into outState.
     */
    protected final Bundle resolveArguments(Bundle bundle) {
        if (bundle == null) {
            if (getArguments() != null){
                bundle = getArguments();
                Logger.logTag("bindingfragment",bundle);
            }
        }
        return bundle == null ? new Bundle() : bundle;
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logTag(tag, "onDestroy() called");
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // isVisible requires the fragment to be added, not hidden and showing its view, so a
        // fragment resumed while hidden does not fire the hook.
        if (isVisible()) {
            onFragmentVisible();
        }
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment while resumed fires the hook, but hiding it does not, because
        // isVisible is then false.
        if (isVisible() && isResumed()) {
            onFragmentVisible();
        }
    }

    @CallSuper
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returning true tells BaseActivity that the back press was consumed.
     */
    public boolean interceptBackPress() {
        return false;
    }

    protected void onFragmentVisible() {
    }
}
