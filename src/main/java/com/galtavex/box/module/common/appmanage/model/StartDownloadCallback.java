/*
 * Confirm-dialog listener for the install-switch notice; on confirm it queues the captured list
 * through the fragment's queueDownloads, and on cancel it does nothing.
 */
package com.galtavex.box.module.common.appmanage.model;

import com.galtavex.box.module.integral.dialog.ConfirmDialog;

import java.util.List;

final class StartDownloadCallback implements ConfirmDialog.Listener {

    final DownloadManageFragment fragment;
    final List list;

    StartDownloadCallback(DownloadManageFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void onConfirm() {
        fragment.queueDownloads(list);
    }

    @Override
    public final void onCancel() {
    }
}
