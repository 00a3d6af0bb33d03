// Stands in for Baidu Mobile Statistics (com.baidu.mobstat, not served): events are written to the log, nothing is sent.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Unlike the Baidu SDK, this collects and sends nothing: it only keeps the key, channel and debug
 * flag, and writes log lines when debug is on.
 */
public final class StatService {
    private static final String TAG = "StatService";
    private static String appKey;
    private static String appChannel;
    private static boolean debugOn;
    private static boolean started;

    private StatService() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setOn(Context context, int flags) {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppChannel(String channel) {
        appChannel = channel;
    }

    public static void start(Context context) {
        started = true;
        if (debugOn) Log.d(TAG, "start key=" + appKey + " channel=" + appChannel);
    }

    public static void onResume(Context context) {
        if (debugOn) Log.d(TAG, "page start " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        if (debugOn) Log.d(TAG, "page end " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (debugOn) Log.d(TAG, "event " + eventId + " [" + label + "]" + (started ? "" : " (not started)"));
    }
}
