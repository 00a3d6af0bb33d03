/*
 * Shows short toasts through the application context held in AppContext. It skips calls from
 * threads without a Looper and sends API 24 and 25 through ToastCompat with a bad-token listener.
 */
package com.peldevia.module.base.ui;

import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public final class ToastUtils {

    public static void show(String toast) {
        Logger.log("toast msg-->" + toast);
        // Toast needs a Looper on the calling thread; without one the message is only logged.
        if (Looper.myLooper() == null) {
            Logger.log("toast block this toast, because myLooper() is null");
        } else if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            // On API 24 and 25 the toast is shown through the compat wrapper.
            ToastCompat.makeText(AppContext.context, toast, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
                @Override
                public final void onBadTokenCaught(Toast toast) {
                    toast.show();
                }
            }).show();
        } else {
            Toast.makeText(AppContext.context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as show; most callers use this name.
     */
    public static void show4(String toast) {
        show(toast);
    }
}
