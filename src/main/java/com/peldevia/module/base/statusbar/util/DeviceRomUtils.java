/*
 * Classifies the device ROM for StatusBarManager with static checks. One check looks for a fixed
 * brand string in Build.MANUFACTURER; the others count a system property as present when
 * SystemPropertyReader returns it non-empty. Nothing is cached, so each call reads the property
 * again.
 */
package com.peldevia.module.base.statusbar.util;

import android.os.Build;
import android.text.TextUtils;

public class DeviceRomUtils {
    private static DeviceRomUtils instance;

    public static DeviceRomUtils getInstance() {
        if (instance == null) {
            synchronized (DeviceRomUtils.class) {
                if (instance == null) {
                    instance = new DeviceRomUtils();
                }
            }
        }
        return instance;
    }

    public static boolean isHuawei() {
        String str = Build.MANUFACTURER;
        // contains is case-sensitive, so a manufacturer string that differs only in letter case
        // does not match.
        return !TextUtils.isEmpty(str) && str.contains("HUAWEI");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean hasProductBrand() {
        return !TextUtils.isEmpty(getSystemProperty("ro.product.brand"));
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.name"));
    }

    private static String getSystemProperty(String str) {
        // Builds the reader first, because its constructor looks up the reflective getter that
        // getProperty needs.
        SystemPropertyReader.getInstance();
        return SystemPropertyReader.getProperty(str);
    }
}
