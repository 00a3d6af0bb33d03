/*
 * Logs every activity lifecycle step except the instance-state save under one tag, each line being
 * the callback name followed by the activity's toString. It keeps no state, so one registered
 * object can serve every activity.
 */
package com.peldevia.common.inte.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.peldevia.common.util.Logger;

/**
 * The application's own activity lifecycle callbacks: writes each activity's lifecycle steps to
 * the log.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared tag, so all these lines can be filtered together.
     */
    private static final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.logTag(TAG, "onActivityCreated: " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.logTag(TAG, "onActivityStarted: " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.logTag(TAG, "onActivityResumed: " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.logTag(TAG, "onActivityPaused: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.logTag(TAG, "onActivityStopped: " + activity);
    }

    /**
     * Left empty, so instance-state saves are not logged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logTag(TAG, "onActivityDestroyed: " + activity);
    }
}
