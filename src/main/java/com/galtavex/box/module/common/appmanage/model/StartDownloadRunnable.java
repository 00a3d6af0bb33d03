/*
 * Runnable that queues the captured apk list through queueDownloads; the fragment hands it to the
 * network warning dialog.
 */
package com.galtavex.box.module.common.appmanage.model;

import java.util.List;

final class StartDownloadRunnable implements Runnable {

    final DownloadManageFragment fragment;
    final List list;

    StartDownloadRunnable(DownloadManageFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        fragment.queueDownloads(list);
    }
}
