/*
 * Listens for downloads finishing. Each completed download is looked up in DownloadCache,
 * remembered in completedDownloads, reported to BI, and then either installed automatically or
 * announced with a toast. When the package carries a signature, the auto-install path first hashes
 * the file with MD5 off the main thread and installs only if the hash verifies. The other download
 * callbacks are left empty.
 */
package com.galtavex.box.module.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.utils.BiReporter;
import com.galtavex.box.utils.PackageUtils;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.rx.observer.SimpleSingleObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

/**
 * 收集所有下载完成的游戏
 */
public final class CompletedDownloadTracker implements DownloadListener {

    /**
     * Keyed by download id, so a second completion of the same id replaces the earlier entry.
     */
    public SparseArrayCompat<DlApk> completedDownloads = new SparseArrayCompat<>();
    private Context context;

    public CompletedDownloadTracker(Context context) {
        this.context = context;
    }

    /**
     * Returning -1 matches the id that DownloadListenerPool treats as all downloads, so a tracker
     * added to a pool receives events for every task.
     */
    @Override
    public final int getDlId() {
        return -1;
    }

    @Override
    public final void onDlStart(int dlId, boolean in) {

    }

    @Override
    public final void onDlProgress(int dlId, long total, long done, long speed) {

    }

    @Override
    public final void onDlComplete(int dlId, File file) {
        // This can be null when the cache does not hold this id. The BI report still runs, and
        // with auto install on, the file is still installed.
        DlApk dlApk = DownloadCache.getInstance().get(dlId);

        if (dlApk != null) {
            completedDownloads.put(dlId, dlApk);
        }
        //BI分析
        BiReporter.reportAction(dlId, "Downloaded");


        //无感安装
        if (UserSession.isAutoInstall()) {
            if (dlApk != null && !TextUtils.isEmpty(dlApk.getSign())) {
                verifyAndInstall(dlApk, file);
            } else {
                // Unsigned packages, and downloads not found in the cache, are installed without
                // any check.
                PackageUtils.installApk(context, file.getAbsolutePath());
            }

        } else if (dlApk != null) {
            ToastUtils.show4(dlApk.getName() + "已下载完成");
        }

    }

    /**
     * If verification fails, or hashing throws, the method ends silently with no install and no
     * message.
     */
    private void verifyAndInstall(DlApk dlApk, File file) {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                String md5 = FileUtils.md5Of(file);
                emitter.onSuccess(SignatureUtils.verify(md5, dlApk.getSign()));
            }
        }).compose(RxTransformers.applyIoToMain())
                .subscribe(new SimpleSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean pass) {
                        if (pass) {
                            PackageUtils.installApk(context, file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public final void onDlCancel(int dlId, DlStates in, Exception out) {

    }

    @Override
    public final void onDlDelete(int dlId) {

    }
}
