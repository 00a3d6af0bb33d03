/*
 * Application base that, in the main process only, installs MultiDex, builds the Dagger component
 * through setupComponent and gathers startup callbacks from the lifecycle manager in
 * attachBaseContext. In onCreate it then registers the activity lifecycle handlers and runs each
 * AppCreateCallback. It acts as the activity injector and keeps a static reference to itself for
 * getAppContext. Its dependencies arrive through BaseApplicationInjector.
 */
package com.peldevia.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDex;

import com.peldevia.common.base.init.AppCreateCallback;
import com.peldevia.common.inte.AppComponent;
import com.peldevia.common.inte.lifecycle.ActivityLifecycleHandler;
import com.peldevia.common.inte.lifecycle.AppLifecycleManager;
import com.peldevia.common.inte.lifecycle.rx.RxLifecycleCallbacks;
import com.peldevia.common.util.AppInfo;
import com.peldevia.common.util.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseApplication extends Application implements HasAndroidInjector  {
    /**
     * Assigned in onCreate in every process, before the main-process check.
     */
    protected static BaseApplication instance;
    public static final String className = BaseApplication.class.getName();

    /**
     * Returned from androidInjector; BaseActivity uses it to inject each activity.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    protected ActivityLifecycleHandler lifecycleCallbacks;
    protected RxLifecycleCallbacks appLifecycleCallbacks;
    protected AppLifecycleManager lifecycleManager;

    private MemoryCallbacks memoryCallbacks;
    /**
     * Filled by lifecycleManager in attachBaseContext and run in list order at the end of
     * onCreate.
     */
    private List<AppCreateCallback> initializers = new ArrayList<>();
    /**
     * Also filled by lifecycleManager; onCreate registers each entry after the two built-in
     * callback objects.
     */
    private List<ActivityLifecycleCallbacks> activityCallbacks = new ArrayList<>();

    public abstract void setupComponent();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary processes skip MultiDex, the component and all the callbacks; onCreate makes
        // the same check.
        if (!AppInfo.isMainProcess(this)) return;
        MultiDex.install(base);
        // Must run before lifecycleManager is read below; if the manager is still null, both lists
        // stay empty.
        setupComponent();

        if (lifecycleManager != null) {
            lifecycleManager.injectAppCreateCallbacks(initializers);
            lifecycleManager.injectActivityLifecycleCallbacks(activityCallbacks);
        }

        for (AppCreateCallback appInitializer : initializers) {
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before the process check, so getAppContext works in secondary processes too.
        instance = this;
        if (!AppInfo.isMainProcess(this)) return;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registerActivityLifecycleCallbacks(appLifecycleCallbacks);

        for (ActivityLifecycleCallbacks callbacks : activityCallbacks)
            registerActivityLifecycleCallbacks(callbacks);

        registerComponentCallbacks(memoryCallbacks = new MemoryCallbacks(instance));
        // Initializers run last, after the lifecycle and memory callbacks are registered.
        for (AppCreateCallback appCreateCallback : initializers) {
            appCreateCallback.onAppCreate(this);
        }
    }

    @Override
    public final AndroidInjector androidInjector() {
        return activityInjector;
    }

    @CallSuper
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logTag(className, "onTrimMemory() called with: level = [" + level + "]");
    }

    @CallSuper
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logTag(className, "onLowMemory() called");
    }

    public abstract AppComponent createComponent();

    private static final class MemoryCallbacks implements ComponentCallbacks2 {
        private Application application;

        public MemoryCallbacks(Application application) {
            this.application = application;
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public final void onLowMemory() {

        }

        @Override
        public final void onTrimMemory(int level) {

        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return instance;
    }
}
