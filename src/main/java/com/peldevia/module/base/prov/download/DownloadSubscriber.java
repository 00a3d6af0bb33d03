/*
 * Turns DownloadManager progress callbacks for one tag into an RxJava Observable. Each
 * subscription registers a listener, passes on unfinished updates with onNext, completes on the
 * first finished update, and removes the listener on completion or disposal.
 */
package com.peldevia.module.base.prov.download;

import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.net.download.DownloadListener;
import com.peldevia.module.base.data.net.download.DownloadManager;
import com.peldevia.module.base.data.net.download.DownloadTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

final class DownloadSubscriber implements ObservableOnSubscribe<DownloadTask> {
    final String tag;
    DownloadSubscriber(String tag) {
        this.tag = tag;
    }

    @Override
    public void subscribe(final ObservableEmitter<DownloadTask> emitter) throws Exception {
        if (DownloadManager.DEBUG) {
            Logger.log("DownloadMgrRx", "subscribe");
        }
        //以下监听器只是过滤，下载开始可能早于订阅时机，progress信息可能收不到
        final DownloadListener listener = new DownloadListener() {
            @Override
            public void onUpdate(DownloadTask progress) {
                // The finished update itself is not emitted. Once merged in FileDownloader, the
                // completed task reaches subscribers from the response stream instead.
                if (progress.isFinished()) {   // 下载完成
                    emitter.onComplete(); // 下载完成后移除监听
                    DownloadManager.getInstance().removeListener(this);
                } else {
                    emitter.onNext(progress);
                }
            }
        };
        DownloadManager.getInstance().addListener(tag, listener);
        // Disposing the subscription removes the listener, so DownloadManager stops calling into
        // an emitter nobody reads.
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                DownloadManager.getInstance().removeListener(listener);
            }
        });


    }
}
