/*
 * Static setters that fill BaseApplication's package-visible dependency fields from outside the
 * class. Each value must be in place before onCreate registers the two lifecycle callback objects.
 */
package com.peldevia.common.base;

import android.app.Activity;

import com.peldevia.common.inte.lifecycle.ActivityLifecycleHandler;
import com.peldevia.common.inte.lifecycle.AppLifecycleManager;
import com.peldevia.common.inte.lifecycle.rx.RxLifecycleCallbacks;

import dagger.android.DispatchingAndroidInjector;

public final class BaseApplicationInjector {
    public static void setActivityInjector(BaseApplication instance,
                                           DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setLifecycleCallbacks(BaseApplication instance,
                                             ActivityLifecycleHandler lifecycleCallbacks) {
        instance.lifecycleCallbacks = lifecycleCallbacks;
    }

    public static void setAppLifecycleCallbacks(BaseApplication instance,
                                                RxLifecycleCallbacks appLifecycleCallbacks) {
        instance.appLifecycleCallbacks = appLifecycleCallbacks;
    }

    /**
     * The manager has to be set by the time setupComponent returns, because attachBaseContext
     * reads it right after that and skips filling the startup lists when it is null.
     */
    public static void setLifecycleManager(BaseApplication instance,
                                           AppLifecycleManager lifecycleManager) {
        instance.lifecycleManager = lifecycleManager;
    }
}
