/*
 * Base activity that injects itself through the application's Dagger injector, then builds its
 * content from getLayoutId and setupViews and turns swipe-back on or off. It also acts as the
 * injector for its fragments and exposes a lifecycle event subject to observers. Back presses go
 * first to the current fragment, and subclasses may override isSwipeBackEnabled and
 * getCurrentFragment to change this behaviour.
 */
package com.peldevia.common.base;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.lannetix.common.R;
import com.peldevia.common.base.init.ActivityInitializer;
import com.peldevia.common.inte.lifecycle.rx.ActivityLifecycleDispatcher;
import com.peldevia.common.util.Logger;
import com.peldevia.common.inte.lifecycle.event.ActivityLifecycleEvent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import javax.inject.Inject;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base class for most app activities, provides basic layout and fragment injection feature,
 * also support swipe back and kinds of lifecycle event observer stuffs.
 */
public abstract class BaseActivity extends SwipeBackActivity
        implements ActivityInitializer,ActivityLifecycleDispatcher,HasAndroidInjector {

    /**
     * Filled by the inject call in onCreate; androidInjector hands it to fragments that inject
     * themselves through this activity.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * A BehaviorSubject replays its most recent event to each new subscriber, so late observers
     * still get the current lifecycle state.
     */
    protected final io.reactivex.subjects.BehaviorSubject<ActivityLifecycleEvent> lifecycleSubject =
            io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Simple name of the runtime subclass, used as the log tag.
     */
    public String tag = this.getClass().getSimpleName();

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inject this activity through the application's injector
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // The application must itself be a HasAndroidInjector; otherwise creation fails with a
        // RuntimeException naming the application class.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector injectorOwner = (HasAndroidInjector) application;
        AndroidInjector<Object> activityInjector = injectorOwner.androidInjector();
        Preconditions.checkNotNull(activityInjector, "%s.androidInjector() returned null", injectorOwner.getClass());
        // Runs before super.onCreate, so fragmentInjector is already set when fragments restored
        // there ask this activity for their injector.
        activityInjector.inject(this);
        super.onCreate(savedInstanceState);
        // Layout and views are set up only after super.onCreate, and the swipe-back flag is read
        // once here.
        setupLayout(savedInstanceState);
        setupViews();
        boolean enableSwipeBack = isSwipeBackEnabled();
        Log.d(tag, "onCreate: enableSwipeBack-->"+enableSwipeBack);
        setSwipeBackEnable(enableSwipeBack);
    }

    /**
     * Defaults to true; finish reads the same flag to choose the exit animation.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Whether the page keeps the theme's status bar. Pages that set the status bar themselves
     * return false; the base leaves the status bar to the theme either way.
     */
    protected boolean isDefaultStatusBar() {
        return true;
    }

    /**
     * A layout id of 0 leaves the content view unset, for subclasses that set it some other way.
     */
    protected void setupLayout(Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<ActivityLifecycleEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public final AndroidInjector androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override comes after super.finish and applies only while swipe-back is
        // enabled.
        if (isSwipeBackEnabled())
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Only a BaseFragment gets the chance to take the press; when interceptBackPress returns
        // true, the default back handling is skipped.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof BaseFragment) {
            BaseFragment f = (BaseFragment) currentFragment;
            boolean fHandleBack = f.interceptBackPress();
            if (fHandleBack){
                Logger.log("back handle with-->"+currentFragment);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Returns null by default, so back presses go straight to the default handling unless a
     * subclass names its fragment.
     */
    protected Fragment getCurrentFragment(){
        return null;
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy() called");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
