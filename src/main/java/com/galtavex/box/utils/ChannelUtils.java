/*
 * Each value is read from the manifest meta-data on first use and kept in a static field; null
 * there means not read yet. A missing key, missing meta-data or failed package lookup gives "",
 * which is not null. That empty result is cached like any other value, so it is not read again.
 */
package com.galtavex.box.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel of this build (header "src", statistics) and its sub-channel (header
 * "subpackage_id"), read once from the application's manifest meta-data. Empty when not set.
 */
public final class ChannelUtils {
    private static final String KEY_CHANNEL = "CHANNEL";
    private static final String KEY_SUB_CHANNEL = "SUB_CHANNEL";

    private static String channel;
    private static String subChannel;

    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        if (channel == null) {
            channel = readMetaData(context, KEY_CHANNEL);
        }
        return channel;
    }

    public static String getSubChannel(Context context) {
        if (subChannel == null) {
            subChannel = readMetaData(context, KEY_SUB_CHANNEL);
        }
        return subChannel;
    }

    private static String readMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // get returns an Object, and String.valueOf turns a non-string value, such as an
            // integer, into its text.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
