/*
 * Every method writes through android.util.Log under the single globalTag, and the enabled flag
 * gates all of them, so calls made before init are dropped. The many debug-level names (log with a
 * tag, d, debug, logTag, logWithTag) all reach write at DEBUG priority and error reaches it at
 * ERROR. The one-argument log writes its message without a bracketed tag.
 */
package com.peldevia.common.util;

import android.util.Log;

/**
 * Log output behind one switch. Set up by {@link #init}; until then nothing is written.
 * Messages with a tag are written as "[tag] message" under the global tag.
 */
public final class Logger {
    private static boolean enabled = false;
    private static String globalTag = "Logger";

    private Logger() {
    }

    public static void init(boolean enable, String tag) {
        enabled = enable;
        // A null tag keeps the previous global tag instead of clearing it, so it stays "Logger" if
        // no tag is ever given.
        if (tag != null) globalTag = tag;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static void log(Object message) {
        if (enabled) Log.d(globalTag, String.valueOf(message));
    }

    public static void log(String tag, Object... messages) {
        write(Log.DEBUG, tag, messages);
    }

    public static void d(String tag, Object... messages) {
        write(Log.DEBUG, tag, messages);
    }

    public static void debug(String tag, Object... messages) {
        write(Log.DEBUG, tag, messages);
    }

    public static void logTag(String tag, Object... messages) {
        write(Log.DEBUG, tag, messages);
    }

    public static void logWithTag(String tag, Object... messages) {
        write(Log.DEBUG, tag, messages);
    }

    public static void error(String tag, Object... messages) {
        write(Log.ERROR, tag, messages);
    }

    private static void write(int priority, String tag, Object... messages) {
        if (!enabled) return;
        // For tag "Net" with messages 200 and "ok" the text is "[Net] 200 ok"; a null tag or
        // message shows as "null".
        StringBuilder text = new StringBuilder("[").append(tag).append("]");
        // A null varargs array, passed explicitly, writes just the bracketed tag.
        if (messages != null) {
            for (Object message : messages) {
                text.append(' ').append(message);
            }
        }
        Log.println(priority, globalTag, text.toString());
    }
}
