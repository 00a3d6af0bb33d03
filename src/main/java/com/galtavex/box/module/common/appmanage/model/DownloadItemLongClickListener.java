/*
 * Long-press handler for a download row that opens a confirmation dialog to delete it. The row is
 * looked up in the view model's items by the position captured at bind time. The dialog's cancel
 * action only dismisses it, while its delete action goes to DeleteConfirmListener for the same
 * position. Every path returns true, consuming the long press.
 */
package com.galtavex.box.module.common.appmanage.model;

import android.view.View;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;

final class DownloadItemLongClickListener implements View.OnLongClickListener {

    final DownloadManageFragment fragment;
    final int position;

    DownloadItemLongClickListener(DownloadManageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object bean = fragment.viewModel.items.get(position);
        // Only entries of the downloading section offer deletion
        if (fragment.viewModel.downloadingList.indexOf(bean) < 0) {
            if (fragment.viewModel.downloadingList.indexOf(bean) < 0 || !(bean instanceof DlApk)) {
                return true;
            }
            DlApk apk = (DlApk) bean;
            if (apk.isInstalled() && !apk.isUpdate()) {
                return true;
            }
        }
        // Without a context no dialog is shown, but the press is still consumed. The dialog asks
        // whether to delete the current download and offers cancel and delete buttons.
        if (fragment.getContext() != null)
            new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(fragment.getContext())
                    .setTitle("提示")
                    .setMessage("删除当前下载？")
                    .addAction(0, "取消", 2, new CancelDialogListener(fragment))
                    .addAction(0, "删除", 0, new DeleteConfirmListener(fragment, position))
                    .create(R.style.ha)
                    .show();
        return true;
    }
}
