package com.peldevia.module.base.app;

import com.peldevia.module.base.config.AppConfig;

/**
 * Facts about this app for display and sharing.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getPackageId() {
        return AppConfig.getPackageId();
    }
}
