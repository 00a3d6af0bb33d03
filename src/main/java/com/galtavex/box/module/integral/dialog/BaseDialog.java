/*
 * Base for the app's dialogs: it applies one dialog style, resizes for the soft keyboard and,
 * unless a subclass allows it, blocks back-press and outside-tap cancelling. Subclasses supply the
 * layout and wire their views in setupViews.
 */
package com.galtavex.box.module.integral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galtavex.box.R;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.p7);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null && window.getWindowManager() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (!isDismissible()) {
                this.setCancelable(false);
                this.setCanceledOnTouchOutside(false);
            }
        }
        // setupViews runs only after setContentView, so findViewById calls in subclasses see the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The default of false keeps the dialog open on back press and outside taps, and subclasses
     * return true to allow both.
     */
    protected boolean isDismissible() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews();
}
