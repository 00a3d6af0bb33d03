/*
 * Keeps an app-wide map from package name to GameInfo of installed apps and passes install,
 * uninstall and hijack events to registered InstallListener objects. The map is filled from
 * PackageUtils.getInstalledApps, either on demand when queryInstall2 finds it empty or through a
 * Completable in loadInstalledAsync. The nested PackageReceiver keeps it current from package
 * added and removed broadcasts. queryInstall2 compares a DlApk against the map to set its
 * installed, installedVersion and update fields. Map access is guarded by locking the map itself.
 */
package com.galtavex.box.data.hijack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.module.download.DownloadEngine;
import com.galtavex.box.utils.PackageUtils;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InstallEngine {
    private static InstallEngine instance;
    /**
     * 所有已经安装的apk app scope
     */
    private final Map<String, GameInfo> installedApks = new HashMap<>();

    /**
     * A set, so the same listener added twice is held once; every event reaches every listener
     * regardless of package, and each listener filters.
     */
    private Set<InstallListener> listeners = new HashSet<>();

    private InstallEngine() {
    }

    /**
     * Returns the live map itself; the lock is held only for the return, not while the caller uses
     * it.
     */
    public final Map<String, GameInfo> getInstalledApks() {
        synchronized (installedApks) {
            return installedApks;
        }
    }

    public final void addListener(InstallListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(InstallListener listener) {
        listeners.remove(listener);
    }

    public static InstallEngine getInstance() {
        if (instance == null) instance = new InstallEngine();
        return instance;
    }

    public final DlApk queryInstall2(DlApk apk) {
        // An empty map triggers a full package scan on the calling thread before the lookup.
        if (installedApks.isEmpty()) {
            if (Logger.isEnabled())
                Logger.log("InstallEngine", "mInstalledApk is is empty " + Thread.currentThread());
            loadInstalledApks();
        }
        GameInfo appInfo;
        synchronized (installedApks) {
            appInfo = installedApks.get(apk.getPackageName());
        }
        // A forceUpdate of 1, set by a matching hijack, makes update true whatever the versions.
        boolean update = apk.getForceUpdate() == 1;

        //有包名 证明被安装过
        if (appInfo != null) {
            // Otherwise update becomes true only when compareVersion returns 1 for the offered
            // version against the installed one; an app not installed gets update only when
            // forced.
            if (update || PackageUtils.compareVersion(apk.getVersionName(), appInfo.getVersionName()) == 1) {
                update = true;
            }
            apk.setInstalled(true);
            apk.setInstalledVersion(appInfo.getVersionName());
        } else {
            apk.setInstalled(false);
            apk.setInstalledVersion(null);
        }

        apk.setUpdate(update);

        if (update && Logger.isEnabled()) {
            Logger.log("InstallEngine","queryInstall() scan update " + apk + "]");
        }
        return apk;
    }

    public final void loadInstalledApks() {
        // Entries are only added or overwritten, never cleared, so a package removed without a
        // broadcast stays cached.
        synchronized (installedApks) {
            List<GameInfo> list = PackageUtils.getInstalledApps(AppContext.context);
            for (GameInfo apk : list) {
                installedApks.put(apk.getPackageName(), apk);
            }
        }
    }

    public final void loadInstalledAsync() {
        //异步通过Completable
        Completable.fromAction(() -> {
            loadInstalledApks();
        }).compose(RxTransformers.applySchedulers()).subscribe();

    }

    public final void notifyHijack(boolean isHijack, DownloadEngine.HijackInfo hijackInfo) {
        // Listeners run while the map's lock is held; a listener calling queryInstall2 re-enters
        // the same lock, which Java allows.
        synchronized (installedApks) {
            for (InstallListener l :listeners) {
                l.onHijack(isHijack, hijackInfo);
            }
        }
    }

    public final boolean isInstalled(String packageName) {
        synchronized (installedApks) {
            GameInfo appInfo = installedApks.get(packageName);
            return appInfo != null;
        }
    }

    public final class PackageReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are dropped before any parsing.
            if (intent.getAction() == null) return;
            if (Logger.isEnabled())
                Logger.log("InstallEngine", "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            String packageName = null;
            String dataString = intent.getDataString();
            String[] split;
            // Data arrives as a package URI such as package:com.example.app; the second
            // colon-separated part becomes the package name, and a null or colon-less string
            // leaves it null.
            if (dataString != null && (split = dataString.split(":")).length >= 2) {
                packageName = split[1];
            }
            // PACKAGE_REPLACED is ignored here
            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_ADDED:

                    if (!TextUtils.isEmpty(packageName)) {
                        GameInfo game = PackageUtils.getAppInfo(context, packageName);
                        // If the lookup fails, handling ends, so listeners hear nothing for a
                        // package PackageUtils cannot resolve.
                        if (game == null) return;
                        if (game != null) {
                            Logger.log("InstallEngine", "save to all installed cache " + game.getPackageName() + " " + game.getVersionName());
                            //添加已经安装记录
                            synchronized (installedApks) {
                                installedApks.put(game.getPackageName(), game);
                            }
                        }

                        // Unlike notifyHijack, listeners are called here outside the map lock.
                        for (InstallListener l :listeners) {
                            l.onInstalled(game);
                        }
                    }
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    if (!TextUtils.isEmpty(packageName)) {
                        Logger.log("InstallEngine", "remove from install cache " + packageName);

                        // Removing a name with no cached entry is harmless, and listeners are
                        // still told.
                        synchronized (installedApks) {
                            installedApks.remove(packageName);
                        }

                        for (InstallListener l :listeners) {
                            l.onUnInstalled(packageName);
                        }
                    }
                    break;
            }
        }
    }
}
