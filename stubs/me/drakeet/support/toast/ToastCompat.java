// Stands in for me.drakeet.support:toastcompat (not served): a Toast whose show() reports a bad window token to a listener instead of crashing.
package me.drakeet.support.toast;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

public final class ToastCompat extends Toast {
    private final Toast toast;
    private BadTokenListener badTokenListener;

    private ToastCompat(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(context, Toast.makeText(context, text, duration));
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        this.badTokenListener = listener;
        return this;
    }

    @Override
    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            if (badTokenListener != null) badTokenListener.onBadTokenCaught(toast);
        }
    }
}
