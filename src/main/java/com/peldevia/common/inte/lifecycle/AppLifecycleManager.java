/*
 * Spreads two kinds of registration over a list of config modules. Each inject method walks the
 * modules in list order and lets each one append its entries to the caller's list, so the entries
 * end up grouped by module in that order.
 */
package com.peldevia.common.inte.lifecycle;

import android.app.Application;

import com.peldevia.common.base.init.AppCreateCallback;

import java.util.List;

/**
 * Collects the create callbacks and activity lifecycle callbacks of all config modules, in module
 * order.
 */
public final class AppLifecycleManager {
    private final List<ConfigModule> modules;

    public AppLifecycleManager(List<ConfigModule> modules) {
        this.modules = modules;
    }

    public void injectAppCreateCallbacks(List<AppCreateCallback> list) {
        for (ConfigModule module : modules) {
            module.addInitializers(list);
        }
    }

    public void injectActivityLifecycleCallbacks(List<Application.ActivityLifecycleCallbacks> list) {
        for (ConfigModule module : modules) {
            module.addLifecycleCallbacks(list);
        }
    }
}
