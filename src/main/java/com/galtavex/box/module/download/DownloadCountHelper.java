/*
 * Keeps a download-count view in step with the download list. Once bound, the helper registers for
 * download events. On start, completion, cancel and delete, and on every eleventh progress event,
 * it reloads the summary of all downloads and copies it into the view.
 */
package com.galtavex.box.module.download;

import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.module.common.topview.CommonTopView;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

import java.io.File;

/**
 * 管理下载数量的更新，在下载状态变化时自动更新
 */
public final class DownloadCountHelper implements DownloadListener {

    private com.galtavex.box.base.DownloadCallback registry;
    private DlCount countView;
    private short progressTicks;

    private DownloadCountHelper(com.galtavex.box.base.DownloadCallback registry) {
        this.registry = registry;
    }

    public static DownloadCountHelper create(com.galtavex.box.base.DownloadCallback registry) {
        return new DownloadCountHelper(registry);
    }

    /**
     * countView is set before registering because any event arriving after addTask calls
     * refreshCount, which writes into countView.
     */
    public final void bind(DlCount countView) {
        this.countView = countView;
        registry.addTask(this);
        refreshCount();
    }

    public final void bindTopView(CommonTopView topView) {
        bind(topView.getDlCount());
    }

    /**
     * Each call starts a new query, and the result is copied field by field into whichever view is
     * bound when it arrives.
     */
    private void refreshCount() {
        com.galtavex.box.data.download.DownloadEngine.queryAllDownload()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<DlCount>() {
                    @Override
                    public void onNext(DlCount dlCount) {
                        countView.setAllProgress(dlCount.getAllProgress());
                        countView.setCount(dlCount.getCount());
                        countView.setDownloading(dlCount.isDownloading());
                        countView.setList(dlCount.getList());
                        Logger.log("DlCountHelper", "refresh dlCount = [" + countView + "]");
                    }
                });
    }


    @Override
    public void onDlStart(int id, boolean in) {
        refreshCount();
    }

    /**
     * When added to a DownloadListenerPool, -1 makes the helper receive events for every task.
     */
    @Override
    public int getDlId() {
        return -1;
    }

    /**
     * 进度回调较频繁，每隔若干次才刷新一次
     */
    @Override
    public void onDlProgress(int id, long total, long done, long speed) {
        // The counter runs from 0 to 10. A refresh happens at 0, values 1 to 9 just count up, and
        // 10 resets to 0. So of calls 1 to 12, only calls 1 and 12 refresh: one refresh per eleven
        // progress events.
        if (progressTicks == 0) {
            refreshCount();
            this.progressTicks++;
        }else if (progressTicks == 10) {
            this.progressTicks = 0;
        } else {
            this.progressTicks++;
        }
    }

    @Override
    public void onDlComplete(int id, File file) {
        refreshCount();
    }

    @Override
    public void onDlCancel(int dlId, DlStates in, Exception out) {
        refreshCount();
    }

    @Override
    public void onDlDelete(int id) {
        refreshCount();
    }
}
