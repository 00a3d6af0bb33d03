// Stands in for Baidu Mobile Statistics' StatService (Baidu mobstat SDK not served): keeps the set-up values and writes events to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public final class StatService {
    private static final String TAG = "StatService";

    private static String appKey;
    private static String appChannel;
    private static int exceptionLogFlags;
    private static boolean debugOn;
    private static boolean started;

    private StatService() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(String channel) {
        appChannel = channel;
    }

    public static void setOn(Context context, int flags) {
        exceptionLogFlags = flags;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void start(Context context) {
        started = true;
        if (debugOn) {
            Log.d(TAG, "start: key=" + appKey + " channel=" + appChannel + " flags=" + exceptionLogFlags);
        }
    }

    public static void onResume(Context context) {
        if (debugOn) {
            Log.d(TAG, "onResume: " + context.getClass().getName());
        }
    }

    public static void onPause(Context context) {
        if (debugOn) {
            Log.d(TAG, "onPause: " + context.getClass().getName());
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (debugOn) {
            Log.d(TAG, "onEvent: " + eventId + " / " + label + (started ? "" : " (not started)"));
        }
    }
}
