/*
 * Starts a file download and exposes it as a single Observable of DownloadTask. The tag is bound
 * to the URL in DownloadManager before the Retrofit request is built. DownloadMapper saves the
 * response to a file, and a progress stream from DownloadSubscriber is merged ahead of it. The
 * application context must be a BaseApplication; otherwise the call throws at once.
 */
package com.peldevia.module.base.prov.download;

import android.text.TextUtils;

import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.module.base.data.net.MobooApi;
import com.peldevia.module.base.data.net.download.DownloadManager;
import com.peldevia.module.base.data.net.download.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.InvalidParameterException;

/**
 * 下载器
 */
public final class FileDownloader {


    /**
     * 完成返回下载任务对象
     *
     * @param folder   存储文件夹
     * @param fileName 修改文件名字，自定义
     * @param tag      下载任务标记，为空时自动生成
     * @param url      需要下载的网络路径
     * @return 任务状态观测
     */
    public static Observable<DownloadTask> download(final String folder, final String fileName,
                                             String tag, final String url) {
        // A missing tag is generated from the URL hash and the current time, so two tagless
        // downloads of one URL get different tags.
        if (tag == null) {
            tag = "NO_PROGRESS" + url.hashCode() + System.currentTimeMillis(); // add random avoid tag repeat
        }
        if (AppContext.context instanceof BaseApplication) {
            // Binding happens before the request is created so that DownloadMapper can later find
            // the task by this tag.
            DownloadManager.getInstance().bind(tag, url);

            Observable<DownloadTask> responseObservable =
                    ((BaseApplication) AppContext.context).createComponent()
                            .create(MobooApi.class)
                            .downloadFile(url, tag)
                            .map(new DownloadMapper(fileName, folder, tag));
            // The tag cannot be null here, so merging is skipped only when the caller passed an
            // empty string.
            if (!TextUtils.isEmpty(tag)) {
                // 进度回调必须放在下载之前，否则可能错过前面的进度回调
                Observable<DownloadTask> progressObservable =
                        Observable.create(new DownloadSubscriber(tag)).subscribeOn(AndroidSchedulers.mainThread());
                // Progress items and the final saved task arrive on one stream. The progress side
                // completes on the finished update, and the response side emits the task returned
                // by DownloadMapper.
                responseObservable = progressObservable.mergeWith(responseObservable);
            }
            return responseObservable;
        } else {
            throw new InvalidParameterException("download 非BaseApplication");
        }
    }

}
