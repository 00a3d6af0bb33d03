/*
 * Confirm dialog with an on/off switch stored in the private preferences file install under key
 * install_switch. The switch starts from the stored value, and each tap on its row flips both the
 * value and its icon. The value is written only when submit is pressed, so closing the dialog any
 * other way drops the change. For the brands matched in setupViews, a brand-specific image is
 * shown.
 */
package com.galtavex.box.module.integral.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavex.box.R;

public final class InstallSwitchDialog extends ConfirmDialog {
    private boolean switchOn;

    /**
     * Returns false when the preference has never been written.
     */
    public static boolean isInstallSwitchOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("install", Activity.MODE_PRIVATE);
        return sp.getBoolean("install_switch", false);
    }

    public InstallSwitchDialog(Context context, SwitchBuilder builder) {
        super(context, builder);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        ImageView romIcon = this.findViewById(R.id.ivRom);
        LinearLayout switchLayout = this.findViewById(R.id.laySwitch);
        ImageView selectIcon = this.findViewById(R.id.ivSelect);
        this.switchOn = isInstallSwitchOn(this.getContext());
        this.updateSwitchIcon(selectIcon);
        switchLayout.setOnClickListener(v -> {
            this.switchOn = !this.switchOn;
            this.updateSwitchIcon(selectIcon);
        });
        String brand = Build.BRAND;
        // The brand comparison ignores case, and other brands keep the layout's default image.
        if ("honor".equalsIgnoreCase(brand) || "huawei".equalsIgnoreCase(brand)) {
            romIcon.setImageResource(R.drawable.c9);
        } else if ("xiaomi".equalsIgnoreCase(brand)) {
            romIcon.setImageResource(R.drawable.c_);
        }

    }

    private void updateSwitchIcon(ImageView icon) {
        if (this.switchOn) {
            icon.setImageResource(R.drawable.lg);
        } else {
            icon.setImageResource(R.drawable.ly);
        }

    }

    @Override
    protected final void onSubmitClicked() {
        super.onSubmitClicked();
        // Mode 0 equals MODE_PRIVATE, so this writes the same file that isInstallSwitchOn reads.
        // The write happens after the dialog is dismissed and the listener has run.
        this.getContext().getSharedPreferences("install", 0).edit().putBoolean("install_switch", this.switchOn).apply();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.ba;
    }

    public static final class SwitchBuilder extends ConfirmDialog.Builder {
        public SwitchBuilder(CharSequence message, CharSequence title, CharSequence submitText, ConfirmDialog.Listener listener) {
            // Cancel text is fixed to null, so this dialog never shows a cancel button and its
            // submit button gets rounded bottom corners.
            super(message, title, submitText, null, listener);
        }

        /**
         * Overriding build means callers holding a ConfirmDialog.Builder still get an
         * InstallSwitchDialog.
         */
        @Override
        public final ConfirmDialog build(Context context) {
            return new InstallSwitchDialog(context, this);
        }
    }
}
