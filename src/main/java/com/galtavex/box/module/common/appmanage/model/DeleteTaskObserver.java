/*
 * Receives the result of DownloadEngine.removeLocal for one DlApk after the user confirms
 * deletion. On each emitted value it first drops the apk from the fragment's item list. After a
 * one-second delay posted on the fragment's root view, it clears the download cache entry and the
 * engine task by download id, announces the deletion, reports a "Deleted" action and refreshes the
 * view model.
 */
package com.galtavex.box.module.common.appmanage.model;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.utils.BiReporter;
import com.peldevia.module.base.rx.observer.DataObserver;

final class DeleteTaskObserver extends DataObserver<Object> {

    final DownloadManageFragment fragment;
    final DlApk apk;

    DeleteTaskObserver(DownloadManageFragment fragment, DlApk apk) {
        this.fragment = fragment;
        this.apk = apk;
    }

    @Override
    public final void onNext(Object o) {
        // Removing the entry right away takes the row out of the shared item list before the
        // delayed cleanup and refresh run.
        fragment.viewModel.items.remove(apk);
        fragment.binding.getRoot().postDelayed(() -> {
            int id = apk.getDlId();
            DownloadCache.getInstance().remove(id);
            DownloadEngine.getInstance().clearTask(id);
            DownloadEngine.getInstance().notifyDelete(apk);
            BiReporter.reportAction(id, "Deleted");
            // The refresh rebuilds both sections from the engine's query, so the list reflects the
            // cleared task.
            fragment.viewModel.refresh();
        }, 1000L);
    }
}
