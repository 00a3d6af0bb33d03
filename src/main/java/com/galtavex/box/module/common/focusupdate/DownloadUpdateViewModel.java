/*
 * Runs the forced-update download: it reads the UpdateInfo passed in the arguments, reuses an
 * earlier downloaded APK if its MD5 passes the check, and otherwise downloads the APK with
 * automatic retries. Progress, status text and a retry flag are observable fields for data
 * binding. Results go out through FocusUpdateCallback: installApk when a file passes the check,
 * and openMain when no update info was given. The same updateInfo object is shared by every step
 * and is changed in place when its download URL is resolved.
 */
package com.galtavex.box.module.common.focusupdate;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.data.net.download.DownloadTask;
import com.peldevia.module.base.prov.download.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public final class DownloadUpdateViewModel extends BaseViewModel {

    public ObservableField<UpdateInfo> observableUpdateInfo = new ObservableField<>();
    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableBoolean canRetry = new ObservableBoolean();
    private UpdateInfo updateInfo;
    private FocusUpdateCallback listener;

    @Override
    protected final void onInitialize(Bundle arguments) {
        super.onInitialize(arguments);
        // This is the "key_update" extra that FocusUpdateActivity.start writes. It may be null,
        // and initData treats null as having nothing to update.
        updateInfo = arguments.getParcelable("key_update");
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        if (updateInfo != null) {
            observableUpdateInfo.set(updateInfo);
            checkAndDownload();
        }else{
            // The listener is called without a null check, so setListener must already have run.
            listener.openMain();
        }
    }

    private void checkAndDownload() {
        String version = (updateInfo.getVersion());

        boolean isOuter = FileUtils.isExternalStorage();
        // The directory type depends on whether storage is external. The APK is stored under
        // "dlapk" and named by its version, so a later run for the same version finds the same
        // file.
        int type = isOuter ? 2 : 4;
        String fileDir = FileUtils.getDirPath(type, "dlapk", true);
        String filePath = FileUtils.getFilePath(fileDir, version);

        File file = new File(filePath);

        // The URL is resolved before the branch, so both the cached-file path and a fresh download
        // use the resolved address.
        updateInfo.setDownload(UrlResolver.resolveDownloadUrl(updateInfo.getDownload()));
        // A zero-length file counts as absent and is downloaded again instead of checked. A cached
        // file that fails the check is deleted and then downloaded fresh.
        if (file.exists() && file.length() > 0) {
            verifyThenInstall(filePath, () -> startDownload(fileDir, version));
        } else {
            downloadApk(fileDir,version, updateInfo.getDownload());
        }
    }

    private void startDownload(String fileDir, String version) {
        downloadApk(fileDir,version, updateInfo.getDownload());
    }

    /**
     * 校验文件，通过则安装，否则删除文件并执行 onMismatch
     */
    private void verifyThenInstall(final String path, final Runnable onMismatch) {
        // The file's MD5 is checked against updateInfo's sign, and onNext receives the result only
        // through the lifecycle and scheduler transformers.
        Observable.just(path)
                .map((upstream) -> {
                    File file = new File(path);
                    return FileUtils.md5Of(file);
                })
                .map(this::verifySignature)
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<Boolean>() {
                    @Override
                    public final void onNext(Boolean pass) {
                        if (pass) {
                            listener.installApk(path);
                        } else {
                            // The file is deleted so the next attempt does not take it for a valid
                            // cached copy.
                            FileUtils.deleteRecursively(new File(path));
                            if (onMismatch != null) {
                                onMismatch.run();
                            }
                        }
                    }
                });
    }

    private Boolean verifySignature(String actualMd5) throws Exception {
        return SignatureUtils.verify(actualMd5, updateInfo.getSign());
    }

    public final void setListener(FocusUpdateCallback listener) {
        this.listener = listener;
    }

    private int retryCount;

    private void downloadApk(String fileDir,String version, String downloadUrl) {
        // The key is the URL's hashCode as a decimal string, which may start with a minus sign.
        FileDownloader.download(
                fileDir,
                version,
                String.valueOf(downloadUrl.hashCode()),
                downloadUrl
        )
                .doOnError((throwable) -> {
                    // This runs on every error. Each download gets a new RetryWithDelay, so errors
                    // 1 to 9 each wait 5 seconds and resubscribe, and the tenth error reaches
                    // onError, which replaces the "attempt 10" text.
                    retryCount++;
                    statusText.set("下载失败，正在重试第" + retryCount + "次");
                })
                .retryWhen(new RetryWithDelay())
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<DownloadTask>() {

                    @Override
                    public final void onNext(DownloadTask downloadProgress) {
                        if (Logger.isEnabled()) {
                            Logger.d(tag, "onNext() called with: downloadProgress = [" + downloadProgress + "]");
                        }
                        if (downloadProgress.isFinished()) {
                            String path = downloadProgress.getPath();
                            // A finished download that fails the check is deleted and a manual
                            // retry is offered, with no automatic re-download.
                            verifyThenInstall(path, () -> showDownloadFailed());
                        } else {
                            progress.set(downloadProgress.getProgress());

                            statusText.set("正在更新"+downloadProgress.getProgress()+"%...");
                        }
                    }

                    @Override
                    public final void onSubscribe(Disposable subscription) {
                        super.onSubscribe(subscription);
                        // retryWhen only resubscribes upstream, so this runs once per downloadApk
                        // call and not once per retry.
                        retryCount = 0;
                        canRetry.set(false);
                        statusText.set("正在更新0%...");
                    }

                    private void showDownloadFailed() {
                        canRetry.set(true);
                        statusText.set("下载失败，请过十分钟后点击屏幕重试...");
                    }

                    @Override
                    public final void onError(Throwable e) {
                        super.onError(e);
                        canRetry.set(true);
                        statusText.set("下载失败，请过十分钟后点击屏幕重试...");
                        if (Logger.isEnabled()) {
                            Logger.d(tag, "onError() called with: e = [" + e + "]");
                        }
                    }
                });

    }

    public final void retryDownload() {
        // canRetry is cleared before the restart, so repeated taps start only one new check.
        if (canRetry.get()) {
            canRetry.set(false);
            checkAndDownload();
        }
    }
}
