package com.galtavex.box;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Registered in META-INF/services: runs in each test's sandbox before its application starts. */
public final class StaticsReset implements TestEnvironmentLifecyclePlugin {

    /**
     * Robolectric keeps statics from one test to the next, but builds a new application for each
     * test: before it does, drops what the earlier application left behind (subscribers on the
     * default EventBus, the signed-in user, singletons holding its context).
     */
    @Override
    public void onSetupApplicationState() {
        String[][] statics = {
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.liulishuo.okdownload.OkDownload", "singleton"},
            {"com.galtavex.box.data.account.UserSession", "user"},
            {"com.galtavex.box.data.account.UserSession", "start"},
            {"com.galtavex.box.data.account.UserSession", "bootInfo"},
            {"com.galtavex.box.data.account.AccountStore", "instance"},
            {"com.galtavex.box.data.download.db.DownloadDao", "helper"},
            {"com.galtavex.box.data.download.DownloadCache", "instance"},
            {"com.galtavex.box.data.download.DownloadEngine", "instance"},
            {"com.galtavex.box.data.hijack.InstallEngine", "instance"},
            {"com.galtavex.box.module.download.DownloadEngine", "instance"},
            {"com.galtavex.box.utils.TagRegistry", "instance"},
        };
        for (String[] s : statics) {
            try {
                java.lang.reflect.Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(s[0] + "." + s[1], e);
            }
        }
        try {
            // the download button's one-second guard against double taps counts from the last test's tap
            Class.forName("com.galtavex.box.module.download.DownloadActionHandler").getField("lastActionTime").setLong(null, 0);
            // FileProvider keeps the first application's directories in a static map
            java.lang.reflect.Field f = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
