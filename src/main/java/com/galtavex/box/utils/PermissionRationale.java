package com.galtavex.box.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.RequestExecutor;

/**
 * The dialog AndPermission 1.x showed through rationaleDialog(context, rationale).show() after a
 * permission was refused once: continue asks again, cancel gives up. AndPermission 2 leaves it to
 * the app.
 */
public final class PermissionRationale {

    private PermissionRationale() {
    }

    public static void show(Context context, final RequestExecutor executor) {
        if (context == null) {
            executor.cancel();
            return;
        }
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友好提醒")
                .setMessage("您已拒绝过我们申请授权，请您同意授权，否则功能无法正常使用！")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
