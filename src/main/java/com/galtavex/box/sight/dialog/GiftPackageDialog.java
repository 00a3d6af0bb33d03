/*
 * Shows a dialog that data-binds one Giftpackage into its layout, sized to the screen width less
 * 50dp over a dimmed background. As in the confirm dialog, show3 and setCallback each inflate the
 * binding only if it is absent, so either order works and both bind to the same view. Unlike that
 * dialog, this one uses the AndroidX AlertDialog and inflates with the activity, so the layout
 * takes the activity's theme.
 */
package com.galtavex.box.sight.dialog;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.databinding.GiftPackageBinding2;
import com.peldevia.common.util.DimenUtils;

public final class GiftPackageDialog {

    private GiftPackageBinding2 binding;
    private Activity activity;
    private AlertDialog dialog;
    private Giftpackage giftPackage;

    public GiftPackageDialog(Activity activity, Giftpackage giftPackage) {
        this.activity = activity;
        this.giftPackage = giftPackage;
    }

    public GiftPackageDialog show3() {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bd, null, false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each call builds and shows a new dialog. An earlier dialog stays open, and only the
            // newest one is kept for dismiss.
            dialog = new AlertDialog.Builder(activity).show();
        } else {
            dialog = new AlertDialog.Builder(activity, R.style.u_).show();
        }
        final Window window = dialog.getWindow();
        window.setContentView(binding.getRoot());
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.width = DimenUtils.getScreenWidth(activity) - DimenUtils.dp2px(activity, 50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.6f);

        // Binding the model after the dialog is shown is enough, because the binding refreshes the
        // bound views on its next frame.
        binding.setGiftPackage(giftPackage);

        return this;
    }

    public GiftPackageDialog setCallback(DialogCallback callback) {
        DialogActionForwarder forwarder = new DialogActionForwarder(callback);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bd, null, false);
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
