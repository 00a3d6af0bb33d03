/*
 * Handles app installs by comparing the installed package with downloads waiting to be installed.
 * An exact package match goes through emitInstallCheck: false leads to onInstallSuccess, and true
 * leads to requestHijack type 1. A partial match, with more than one shared package segment, is
 * reported to the server as type 2. It becomes a hijack only if the server answers with
 * forceUpdate 1. A hijack marks the task for force update, keeps its HijackInfo, posts a
 * HijackEvent while in foreground and notifies InstallEngine. With no match, a download still
 * running for that package is cancelled. setPendingInstalls must run before onInstalled.
 */
package com.galtavex.box.module.download;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.hijack.InstallListener;
import com.galtavex.box.data.model.Hijack;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.BiReporter;
import com.galtavex.box.utils.PackageUtils;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.ForegroundDetector;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.SimpleSingleObserver;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashSet;
import java.util.Map;

/**
 * <p>
 * 下载引擎
 */

public final class DownloadEngine implements InstallListener {

    /**
     * onInstalled reads this without a null check, while addPendingInstall skips the put when it
     * is null.
     */
    private CompletedDownloadTracker pendingInstalls;

    private static DownloadEngine instance;

    private DownloadEngine() {
    }

    /**
     * Created on the first call and shared by every caller afterwards.
     */
    public static DownloadEngine getInstance() {
        if (instance == null) {
            instance = new DownloadEngine();
        }
        return instance;
    }

    public DownloadEngine setPendingInstalls(CompletedDownloadTracker pendingInstalls) {
        this.pendingInstalls = pendingInstalls;
        return this;
    }

    @Override
    public void onUnInstalled(String packageName) {

    }

    /**
     * hijackType is 1 for an exact package match, 2 for a partial match, and 0 for the plain
     * success notice sent from onInstallSuccess (with a null localApp).
     */
    public static final class HijackInfo {
        public DlApk task;
        public int hijackType;
        public GameInfo localApp;

        public HijackInfo(DlApk task, GameInfo localApp, int hijackType) {
            this.task = task;
            this.localApp = localApp;
            this.hijackType = hijackType;
        }

        public boolean dismissed;

    }

    /**
     * The latest hijack found by handleHijack; it stays until clearHijackInfo is called.
     */
    private HijackInfo hijackInfo;

    public HijackInfo getHijackInfo() {
        return hijackInfo;
    }

    /**
     * @param app 安装完成的应用
     */
    @Override
    public void onInstalled(GameInfo app) {
        final String packageName = app.getPackageName();

        if (Logger.isEnabled()) Logger.log("DownloadEngine", "installComplete|receiver|packageName|" + packageName);

        // Keyed by the DlApk id, as addPendingInstall puts it.
        final SparseArrayCompat<DlApk> pendingInstalls = this.pendingInstalls.completedDownloads;
        final int size = pendingInstalls.size();
        if (size == 0) {
            if (Logger.isEnabled())
                Logger.log("DownloadEngine", "installComplete|pendingInstall|empty");
            return;
        }


        DlApk matchEqualsPackageApk = null;
        DlApk matchLikePackageApk = null;

        // 找到安装包名是全等的
        // 如果没有full 则找like的
        DlApk ap;
        // Walks from the highest key down and stops at the first exact match. A partial match does
        // not stop the loop, so a later partial match overwrites an earlier one: with partial
        // matches at keys 3 and 7, key 3 wins.
        for (int i = size - 1; i >= 0; i--) {
            ap = pendingInstalls.get(pendingInstalls.keyAt(i));
            if (ap == null) {
                continue;
            }
            int matchPackageOK = DownloadEngine.matchPackage(ap.getPackageName(), packageName);

            if (matchPackageOK == 1) {
                matchEqualsPackageApk = ap;
                break;
            } else if (matchPackageOK == 2) {
                matchLikePackageApk = ap;
            }
        }

        // If the installed app's info cannot be read, nothing is removed from the pending list.
        GameInfo localApp = PackageUtils.getAppInfo(AppContext.application, packageName);

        if (localApp == null) {
            if (Logger.isEnabled())
                Logger.log("DownloadEngine", "installComplete|localapp|null|return");
            return;
        }

        if (matchEqualsPackageApk != null) {
            // 从待安装列表移除
            pendingInstalls.remove(matchEqualsPackageApk.getId());
            final DlApk apk = matchEqualsPackageApk;
            // 检查结果为 true 时请求劫持检测，否则按安装成功处理
            Single.<Boolean>create(emitter -> emitInstallCheck(apk, localApp, emitter))
                    .compose(RxTransformers.applyResultSchedulers()).subscribe(new SimpleSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    if ((boolean) o) {
                        requestHijack(apk, 1, localApp);
                    } else {
                        onInstallSuccess(apk);
                    }
                }

                // Errors are ignored, and the task has already left the pending list.
                @Override
                public void onError(Throwable e) {
                }
            });

        } else if (matchLikePackageApk != null) {
            // 从待安装列表移除
            pendingInstalls.remove(matchLikePackageApk.getId());

            DlApk apk = matchLikePackageApk;
            // Partial matches always go to the server as type 2. Whether they become a hijack
            // depends on its answer.
            requestHijack(apk, 2, localApp);
        } else {

            // 待安装列表中没有匹配项
            // 若该包的任务仍在下载，则取消下载
            DlApk dlApk = DownloadCache.getInstance().findByPackageName(packageName);
            if (dlApk != null) {
                // The status is refreshed before the switch, so only tasks that are still waiting,
                // fetching or downloading are cancelled.
                dlApk = com.galtavex.box.data.download.DownloadEngine.getInstance().applyDownloadStatus(dlApk);
                switch (dlApk.getDlStates()) {
                    case wait:
                    case fetch:
                    case downloading:
                        com.galtavex.box.data.download.DownloadEngine.cancelDownload(dlApk);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Emits false, which sends the exact match to onInstallSuccess.
     */
    private void emitInstallCheck(DlApk matchEqualsPackageApk, GameInfo localApp, SingleEmitter<Boolean> e) throws Exception {
        TextUtils.isEmpty(localApp.getAppKey());
        e.onSuccess(false);
    }


    public void clearHijackInfo() {
        hijackInfo = null;
    }

    /**
     * request hijack
     *
     * @param apk 匹配到的下载任务
     */
    private void requestHijack(final DlApk apk, final int hijackType, final GameInfo localApp) {
        Logger.log("DownloadEngine", "requestHijack|apk = [" + apk + "], hijackType = [" + hijackType + "], localApp = [" + localApp + "]");
        // Type 1 is sent as "Equals" and any other type as "Like".
        final String matchType = hijackType == 1 ? "Equals" : "Like";
        final Map<String, Object> params = MainApiPostJsonBuilder.biHijack(apk.getId(), matchType, localApp.getPackageName(), localApp.getAppName());
        getMainApi().biHijack(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<Hijack>() {

                    @Override
                    public void onNext(Hijack result) {
                        Logger.log("DownloadEngine", "requestHijack|request|result|" + result);

                        // Type 1 is always handled as a hijack. Type 2 is handled only when the
                        // server returns forceUpdate 1.
                        if (hijackType == 1 || result.getForceUpdate() == 1)
                            handleHijack(apk, localApp, hijackType);
                    }
                });
    }

    /**
     * Saves the force-update flag for this task id through the data-layer engine; the result is
     * only logged.
     */
    private void updateForceUpdate(long id, int forceUpdate) {
        Logger.log("DownloadEngine", "updateForceUpdate|start|" + forceUpdate);
        com.galtavex.box.data.download.DownloadEngine.updateStatus(id, forceUpdate)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        Logger.log("DownloadEngine", "updateForceUpdate|end|" + id + "|" + forceUpdate);
                    }
                });
    }

    private static MainApi getMainApi() {
        return ((BaseApplication) AppContext.application).createComponent().create(MainApi.class);
    }

    /**
     * 1: 包名相同；2: 有多于一段包名相同；0: 不匹配
     */
    private static int matchPackage(String buildPackage, String installPackage) {
        if (!TextUtils.isEmpty(buildPackage) && !TextUtils.isEmpty(installPackage)) {
            if (buildPackage.equals(installPackage)) {
                return 1;
            } else {
                int matchCount = 0;
                String[] buildArr = buildPackage.split("\\.");
                String[] installArr = installPackage.split("\\.");
                HashSet<String> matched = new HashSet<>(Math.max(buildArr.length, installArr.length));
                String[] mainList = buildArr;
                int mainListLength = buildArr.length;
                String main;
                int i;
                String sub;
                int subLength;
                for (i = 0; i < mainListLength; i++) {
                    main = mainList[i];
                    String[] subList = installArr;
                    subLength = installArr.length;
                    for (int j = 0; j < subLength; ++j) {
                        sub = subList[j];
                        if (main.equals(sub) && !matched.contains(main)) {
                            matched.add(main);
                            ++matchCount;
                        }
                    }
                }

                if (matchCount > 1) {
                    return 2;
                }
            }
        }

        return 0;
    }

    /**
     * Adding the same id again replaces the stored task. Nothing is stored until
     * setPendingInstalls has been called.
     */
    public void addPendingInstall(DlApk apk) {
        if (pendingInstalls != null) {
            pendingInstalls.completedDownloads.put(apk.getId(), apk);
        }
    }

    private void onInstallSuccess(DlApk apk) {

        Logger.log("DownloadEngine", "onInstallSuccess|" + apk);
        apk.setInstalled(true);
        // The force-update flag is cleared and saved only when it was 1 on this task.
        boolean motivated = apk.getForceUpdate() == 1;

        if (motivated) {
            apk.setForceUpdate(0);
            updateForceUpdate(apk.getId(), 0);
        }

        // The cached copy is updated as well, because the matched task may be a different object
        // from the cache entry.
        DlApk cacheApk = DownloadCache.getInstance().get(apk.getId());

        if (cacheApk != null) {
            cacheApk.setForceUpdate(0);
            cacheApk.setInstalled(true);
        }

        // 清理下载任务
        int dlId = apk.getDlId();

        com.galtavex.box.data.download.DownloadEngine.getInstance()
                .clearTask(dlId);

        // 统计已安装情况
        BiReporter.reportAction(apk.getId(), "Installed");

        // InstallEngine is told this install was not a hijack.
        InstallEngine.getInstance().notifyHijack(false, new HijackInfo(apk, null, 0));
    }

    private void handleHijack(DlApk apk, GameInfo localApp, int hijackType) {
        Logger.log("DownloadEngine", "onHijack|apk = [" + apk + "], localApp = [" + localApp + "], hijackType = [" + hijackType + "]");
        // The flag is set on the task, saved to storage, and copied to the cache before anyone is
        // notified, so listeners see the force update already applied.
        apk.setForceUpdate(1);
        hijackInfo = new HijackInfo(apk, localApp, hijackType);

        updateForceUpdate(apk.getId(), 1);
        // 同步缓存中的任务
        DlApk cacheApk = DownloadCache.getInstance().get(apk.getId());
        if (cacheApk != null) {
            cacheApk.setForceUpdate(1);
        }

        // The EventBus post happens only while the app is in the foreground. InstallEngine is
        // notified either way.
        if (ForegroundDetector.getInstance().isForeground()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new HijackEvent(hijackInfo));
        }

        InstallEngine.getInstance().notifyHijack(true, hijackInfo);
    }

    @Override
    public void onHijack(boolean isHijack, HijackInfo hijackInfo) {
    }

}
