/*
 * Action listener for the cancel button of the delete-download dialog; clicking it only dismisses
 * the dialog, and the stored fragment is never read.
 */
package com.galtavex.box.module.common.appmanage.model;

final class CancelDialogListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {

    final DownloadManageFragment fragment;

    CancelDialogListener(DownloadManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
