package com.galtavex.box.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts shown in lists: a point in time and how long ago it was, both given in seconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * A time given in seconds since the epoch, e.g. "2019-05-01 14:30".
     */
    public static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * How long ago a time given in seconds since the epoch was, as list rows show the age of a
     * post or comment: "刚刚", "5分钟前", "3小时前", "2天前", and the date from 30 days on.
     */
    public static String formatDuration(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < 60) return "刚刚";
        if (ago < 3600) return ago / 60 + "分钟前";
        if (ago < 86400) return ago / 3600 + "小时前";
        if (ago < 30 * 86400L) return ago / 86400 + "天前";
        return format(seconds);
    }
}
