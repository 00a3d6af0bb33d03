/*
 * Configurable confirm dialog: a Builder carries the title, message, submit and cancel texts and a
 * Listener, and setupViews shows only the parts whose text is non-empty. Clicking submit or cancel
 * dismisses the dialog and then calls onConfirm or onCancel. Unlike the base default, it can be
 * closed by back press or an outside tap, which calls neither listener method. InstallSwitchDialog
 * extends it and reuses the same flow.
 */
package com.galtavex.box.module.integral.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galtavex.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public class ConfirmDialog extends BaseDialog {
    private Builder builder;

    public ConfirmDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_;
    }

    @Override
    protected final boolean isDismissible() {
        return true;
    }

    @Override
    protected void setupViews() {
        TextView tvTitle = this.findViewById(R.id.tvTitle);
        View layTitle = this.findViewById(R.id.layTitle);
        TextView tvMessage = this.findViewById(R.id.tvMessage);
        TextView cancelTextView = this.findViewById(R.id.btnCancel);
        TextView submitText = this.findViewById(R.id.btnSubmit);
        // Each part is hidden with GONE when its text is null or empty, so it takes no space.
        boolean hasTitle = !TextUtils.isEmpty(builder.title);
        layTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            tvTitle.setText(builder.title);
        }
        boolean hasMessage = !TextUtils.isEmpty(builder.message);
        tvMessage.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        if (hasMessage) {
            tvMessage.setText(builder.message);
        }
        boolean hasCancelText = !TextUtils.isEmpty(builder.cancelText);
        cancelTextView.setVisibility(hasCancelText ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button, so a lone submit button has no divider beside it.
        this.findViewById(R.id.vDivider).setVisibility(hasCancelText ? View.VISIBLE : View.GONE);
        if(hasCancelText){
            cancelTextView.setText(builder.cancelText);
            cancelTextView.setOnClickListener(v -> {
                this.onCancelClicked();
            });
        }
        boolean hasSubmit = !TextUtils.isEmpty(builder.submitText);
        submitText.setVisibility(hasSubmit ? View.VISIBLE : View.GONE);
        if (hasSubmit) {
            if(!hasCancelText){
                // Without a cancel button the submit button alone rounds both bottom corners
                QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) submitText.getBackground();
                float radius = DimenUtils.dpToPx(AppContext.context, 4.0F);
                background.setCornerRadius(radius);
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left.
                // The zeros keep the top corners square, and radius, 4dp converted to pixels,
                // rounds the two bottom corners.
                background.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            }
            submitText.setText(builder.submitText);
            submitText.setOnClickListener(v -> {
                this.onSubmitClicked();
            });
        }
    }

    /**
     * This is overridable so subclasses can act after the dialog is dismissed and the listener has
     * run.
     */
    protected void onSubmitClicked() {
        this.dismiss();
        builder.listener.onConfirm();
    }

    protected final void onCancelClicked() {
        this.dismiss();
        builder.listener.onCancel();
    }

    public interface Listener {
        void onConfirm();
        void onCancel();
    }

    /**
     * The constructor takes message before title and submitText before cancelText; passing null
     * for any part hides it.
     */
    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence cancelText;
        private CharSequence submitText;
        private Listener listener;

        public Builder(CharSequence message, CharSequence title, CharSequence submitText, CharSequence cancelText, Listener listener) {
            this.message = message;
            this.title = title;
            this.submitText = submitText;
            this.cancelText = cancelText;
            this.listener = listener;
        }

        public ConfirmDialog build(Context context) {
            return new ConfirmDialog(context, this);
        }
    }
}
