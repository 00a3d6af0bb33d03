/*
 * Small Android helpers that reach system services through the shared AppContext.context or, for
 * the keyboard, through the given view's own context.
 */
package com.galtavex.box.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peldevia.common.util.AppContext;

public final class AndroidUtils {
    public static void copyToClipboard(String code) {
        ClipboardManager manager = (ClipboardManager) AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("code", code));
    }

    public static void showKeyboard(View editView) {
        if (editView != null) {
            InputMethodManager im = (InputMethodManager) editView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                // Focus is requested first because the input method shows only for the view
                // holding focus.
                editView.requestFocus();
                im.showSoftInput(editView, 0);
            }
        }
    }

    public static String getAppName() {
        Context ctx = AppContext.context;
        CharSequence label = ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo());
        // Null when the package manager yields no label.
        return label != null ? label.toString() : null;
    }


}
