package com.galtavex.box.module.common.appmanage.model;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;

/**
 * The delete dialog's confirm button. It removes the local download and leaves the rest of the
 * cleanup to DeleteTaskObserver.
 */
final class DeleteConfirmListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {

    final DownloadManageFragment fragment;
    final int position;
    private final Object item;

    DeleteConfirmListener(DownloadManageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
        this.item = fragment.viewModel.items.get(position);
    }

    @Override
    public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
        // Uses the item that was at the stored position when the dialog was opened. Rows that
        // are not DlApk are ignored.
        Object b = item;
        if (b instanceof DlApk) {
            DownloadEngine.removeLocal((DlApk)b).subscribe(new DeleteTaskObserver(fragment, (DlApk) b));
        }
    }
}
