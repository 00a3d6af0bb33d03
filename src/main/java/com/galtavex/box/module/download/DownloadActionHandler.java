/*
 * Turns taps on a game's download button into the action that fits its install and download state:
 * pause, start the download, install the finished file, or open the installed app. Taps pass a
 * shared one-second throttle, then a network check, the install-switch notice, the Wi-Fi-only
 * warning and a free-space check before the download starts. Silent actions skip the throttle and
 * these prompts. Before installing, a signed package's file is hashed and verified in the
 * background. A file that is missing, or that fails verification and is deleted, causes the
 * download to start again.
 */
package com.galtavex.box.module.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.module.integral.dialog.InstallSwitchDialog;
import com.galtavex.box.module.integral.dialog.ConfirmDialog;
import com.galtavex.box.utils.BiReporter;
import com.galtavex.box.utils.NetworkChecker;
import com.galtavex.box.utils.PackageUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.rx.observer.SimpleSingleObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 下载动作处理器：下载、网络检查、安装
 */
public final class DownloadActionHandler {

    /**
     * Set only by the Activity factory, while fragment is set only by the Fragment factory;
     * getContext prefers this one.
     */
    private Context context;
    private Fragment fragment;
    /**
     * Static, so the one-second throttle is shared by every handler instance, and it is updated on
     * rejected taps as well.
     */
    public static long lastActionTime;

    public static DownloadActionHandler of(Fragment fragment) {
        return new DownloadActionHandler(fragment);
    }

    public static DownloadActionHandler of(Activity activity) {
        return new DownloadActionHandler(activity);
    }


    private DownloadActionHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    private DownloadActionHandler(Context context) {
        this.context = context;
    }

    /**
     * 按钮点击：下载、安装、暂停、打开
     */
    public final void onButtonClick(DlApk dlApk) {
        dispatchAction(dlApk, true);
    }

    /**
     * 静默操作：不检查点击间隔，也不做下载前的提示与检查
     */
    public final void onSilentAction(DlApk dlApk) {
        dispatchAction(dlApk, false);
    }


    /**
     * Throttle example: taps at elapsed times 50000, 50600 and 51400 ms give deltas of 50000, 600
     * and 800 ms. Only the first tap proceeds, because each rejected tap still moves
     * lastActionTime forward.
     */
    private void dispatchAction(DlApk dlApk, boolean checkTime) {
        if (checkTime) {
            long now = SystemClock.elapsedRealtime();
            long delta = now - lastActionTime;
            lastActionTime = now;
            if (delta < 1000L) {
                ToastUtils.show4("系统正在处理中");
                return;
            }
        }

        // For an app that is not installed, a state other than downloading, complete, none, cancel
        // or error makes the tap do nothing.
        if (dlApk.isInstalled()) {
            //已经安装了这个游戏/这个版本

            if (dlApk.getDlStates() == DlStates.downloading) {
                //新版本下载中
                pauseDownload(dlApk);

            } else if (dlApk.getDlStates() == DlStates.complete) {
                if (dlApk.isUpdate()) {
                    //新版本下载完成
                    installDownloaded(dlApk);
                } else {
                    //当前版本已经下载完成
                    openApp(dlApk);
                    // After opening an app whose current version is already installed, the state
                    // is reset to none and the engine's task is cleared. The next tap then reaches
                    // the plain open branch instead of this one.
                    dlApk.setDlStates(DlStates.none);

                    int downloadId = dlApk.getDlId();
                    DownloadEngine.getInstance().clearTask(downloadId);
                }

            } else if (dlApk.isUpdate()) {
                //已安装版本，有更新的版本
                startNetworkCheck(dlApk, checkTime);

            } else {
                openApp(dlApk);
            }

        } else {
            //未安装UI：下载、安装
            if (dlApk.getDlStates() == DlStates.downloading) {
                //下载中
                pauseDownload(dlApk);
            } else if (dlApk.getDlStates() == DlStates.complete) {
                //已下载未安装、已经安装 UI：安装
                if (dlApk.isInstalled() || TextUtils.isEmpty(dlApk.getDownloadedPath())) {
                    // A complete download with no recorded file path cannot be installed, so the
                    // tap falls back to launching the app by package name.
                    openApp(dlApk);
                } else {
                    installDownloaded(dlApk);
                }
            } else if (dlApk.getDlStates() == DlStates.none || dlApk.getDlStates() == DlStates.cancel
                    || dlApk.getDlStates() == DlStates.error) {
                //未开始UI：可点击，开始下载
                startNetworkCheck(dlApk, checkTime);
            }
        }
    }

    /**
     * Pausing is done by cancelling through DownloadEngine. The pause is also recorded with
     * StatService under the game id.
     */
    private static void pauseDownload(DlApk dlApk) {
        DownloadEngine.cancelDownload(dlApk);

        StatService.onEvent(AppContext.context, "DownloadPause", String.valueOf(dlApk.getId()));
    }

    /**
     * With no network, only a toast is shown. Taps go on to the install-switch notice and the
     * later checks. Silent actions start the download at once, skipping the Wi-Fi-only and
     * free-space checks.
     */
    private void startNetworkCheck(DlApk dlApk, boolean checkTime) {
        if (!NetworkChecker.isNetworkAvailable(AppContext.context)) {
            ToastUtils.show4("网络不可用，请检查您的网络");
            return;
        }
        if (checkTime) {

            confirmCellular(dlApk);
        } else {
            DownloadEngine.startDownload(dlApk);
        }
    }

    /**
     * When the install switch is off, the user must confirm the notice before the checked download
     * starts; cancelling leaves the download unstarted. With the switch on, the checked start runs
     * directly.
     */
    private void confirmCellular(DlApk dlApk) {
        if (!InstallSwitchDialog.isInstallSwitchOn(getContext())) {
            new InstallSwitchDialog.SwitchBuilder("该游戏在安装时可能被应用市场替换为与所下载的游戏不一致，选择其他安装方式，" +
                    "出现游戏账号丢失、泄露、资金安全风险平台概不负责", "下载提示", "我知道了", new ConfirmDialog.Listener() {
                @Override
                public void onConfirm() {
                    startDownloadChecked(dlApk);
                }

                @Override
                public void onCancel() {

                }
            }).build(getContext()).show();
        } else {
            startDownloadChecked(dlApk);
        }
    }

    /**
     * Returns null when the handler was built from a fragment that has no context at that moment.
     * showWifiWarning, showStorageFullDialog, installDownloaded, installApp and openApp check for
     * this and do nothing.
     */
    private Context getContext() {
        if (context != null) {
            return context;
        }
        if (fragment != null) {
            return fragment.getContext();
        }
        return null;
    }

    /**
     * The Wi-Fi-only rule is checked first, and continuing through its dialog starts the download
     * without the free-space check. A size of zero or less also skips the space check.
     */
    private void startDownloadChecked(DlApk dlApk) {

        if (!DownloadEngine.isNetworkAllowed()) {
            //网络不允许
            showWifiWarning(new Runnable() {
                @Override
                public void run() {
                    DownloadEngine.startDownload(dlApk);
                }
            });
            return;
        }

        if (dlApk.getSize() > 0) {
            if (!DownloadEngine.hasEnoughSpace(dlApk.getSize())) {
                //空间不足
                showStorageFullDialog();
                return;
            }
        }
        DownloadEngine.startDownload(dlApk);
    }

    /**
     * 显示网络提示
     */
    public final void showWifiWarning(Runnable onContinue) {
        // Does nothing without a context. Cancel only closes the dialog. Continue closes it, sets
        // DownloadEngine.logEnabled, then runs onContinue if one was given.
        if (getContext() != null)
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle("提示")
                    .setMessage("您已设置仅在WiFi下载，若继续下载将会耗费流量，是否继续下载？")
                    .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "继续", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            DownloadEngine.logEnabled = true;
                            if (onContinue != null) onContinue.run();
                        }
                    })
                    .create(R.style.ha).show();

    }

    /**
     * 显示空间不足的提示
     */
    public final void showStorageFullDialog() {
        // Does nothing without a context. The second action opens the system's internal storage
        // settings, calling getContext again at that moment.
        if (getContext() != null)
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setTitle("提示")
                    .setMessage("可用储存空间不足，无法下载游戏，您可以\n在设置中管理储存空间。")
                    .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "清理储存空间", 0, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            getContext().startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                        }
                    })
                    .create(R.style.ha).show();
    }

    /**
     * Nothing happens unless a context and a downloaded path both exist. A present, signed file is
     * hashed on an I/O thread and verified before installing, with checkSignIng set while this
     * runs. An unsigned file installs directly. A missing file triggers a new download through
     * confirmCellular.
     */
    private void installDownloaded(DlApk dlApk) {
        if (getContext() != null && dlApk.getDownloadedPath() != null) {
            File file = new File(dlApk.getDownloadedPath());
            if (file.exists()) {
                if (!TextUtils.isEmpty(dlApk.getSign())) {
                    //校验
                    Single.create(new SingleOnSubscribe<Boolean>() {
                        @Override
                        public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                            String md5 = FileUtils.md5Of(file);
                            boolean pass = SignatureUtils.verify(md5, dlApk.getSign());
                            emitter.onSuccess(pass);
                        }
                    }).compose(RxTransformers.applyIoToMain())
                            .subscribe(new SimpleSingleObserver<Boolean>() {
                                @Override
                                public void onSuccess(Boolean pass) {
                                    dlApk.setCheckSignIng(false);
                                    if (pass) {
                                        installApp(dlApk);
                                    } else {
                                        //校验失败，应该删除文件重新下载
                                        file.delete();
                                        // After the failed file is deleted, the download is
                                        // started again through the same notice and checks as a
                                        // tap.
                                        confirmCellular(dlApk);
                                        ToastUtils.show4("安装文件有误，已重新开始下载");
                                    }
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    super.onSubscribe(disposable);
                                    dlApk.setCheckSignIng(true);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // A hashing error only clears the flag; nothing is installed
                                    // and no message is shown.
                                    dlApk.setCheckSignIng(false);
                                }
                            });

                } else {

                    installApp(dlApk);
                }
            } else {
                confirmCellular(dlApk);
                ToastUtils.show4("安装文件不存在，已重新开始下载");

            }
        }
    }

    /**
     * The pending install is recorded with this package's DownloadEngine, not the data-layer one
     * imported above, before the system installer is launched.
     */
    private void installApp(DlApk dlApk) {
        if (getContext() != null) {
            com.galtavex.box.module.download.DownloadEngine.getInstance().addPendingInstall(dlApk);
            PackageUtils.installApk(getContext(), dlApk.getDownloadedPath());
        }
    }


    private void openApp(DlApk dlApk) {
        if (getContext() != null) {
            BiReporter.reportAction(dlApk.getId(), "Open");
            PackageUtils.launchApp(dlApk.getPackageName(), getContext());
        }
    }

}
