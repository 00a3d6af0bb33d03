/*
 * Shows a confirmation dialog whose content is a data-bound layout holding the title, body and
 * button texts. show2 and setCallback each inflate the shared binding only if it is absent, so
 * either may be called first and both act on the same view. Clicks reach the caller's callback
 * through a DialogActionForwarder. show2 builds and shows a new AlertDialog on every call and
 * keeps only the latest in dialog, which is the one dismiss closes.
 */
package com.galtavex.box.sight.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Dialog;
import com.galtavex.box.databinding.DialogBinding;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class ConfirmDialog {

    private DialogBinding binding;
    private Activity activity;
    private String title, content, confirmText, cancelText;
    private AlertDialog dialog;

    public ConfirmDialog(Activity activity, String title, String content, String cancelText, String confirmText) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public ConfirmDialog show2() {
        if (binding == null) {
            // The layout is inflated with the application context and no parent, so its width
            // comes from the window attributes set below.
            binding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.context), R.layout.bb, null, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialog = new AlertDialog.Builder(activity).show();
        } else {
            dialog = new AlertDialog.Builder(activity, R.style.u_).show();
        }
        final Window window = dialog.getWindow();
        window.setContentView(binding.getRoot());
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // The width is the screen width minus 50dp: for example, a 1080px screen at density 3
        // gives 1080 − 150 = 930px.
        attributes.width = DimenUtils.getScreenWidth(AppContext.context) - DimenUtils.dp2px(AppContext.context, 50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.6f);

        Dialog d = new Dialog();
        d.setTitle(title);
        d.setContent(content);
        d.setConfirm(confirmText);
        d.setCancel(cancelText);
        // The model is bound after the window is already showing; data binding writes it into the
        // views on its next frame.
        binding.setDialog(d);

        return this;
    }

    public ConfirmDialog setCallback(DialogCallback callback) {
        DialogActionForwarder forwarder = new DialogActionForwarder(callback);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(AppContext.context), R.layout.bb, null, false);
        }
        binding.setCallback(forwarder);

        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
