/*
 * Each onActivityStarted adds one to a count of started activities and each onActivityStopped
 * takes one away, and isForeground reads that count. One shared instance holds the count, so the
 * callbacks must be registered with the application before the first activity starts, or that
 * activity is never counted.
 */
package com.peldevia.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: at least one of its activities is started.
 * Registered as activity lifecycle callbacks.
 */
public final class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    private static final ForegroundDetector INSTANCE = new ForegroundDetector();

    private int startedCount;

    private ForegroundDetector() {
    }

    public static ForegroundDetector getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floor at zero keeps a stop whose start was never seen from pushing the count
        // negative: a count of 0 followed by a stop stays 0.
        if (startedCount > 0) startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
