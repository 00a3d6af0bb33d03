/*
 * A check-in success dialog that shows how many days have been checked in and the daily points
 * ceiling, with a close icon.
 */
package com.galtavex.box.module.integral.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galtavex.box.R;

import java.util.Locale;

public final class CheckInSuccessDialog extends BaseDialog {
    private final int days;
    private final int maxPoints;

    public CheckInSuccessDialog(Context context, int days, int maxPoints) {
        super(context);
        this.days = days;
        this.maxPoints = maxPoints;
    }

    @Override
    protected final void setupViews() {
        TextView tvCheckInSuccess = findViewById(R.id.tvCheckInSuccess);
        // The two %d placeholders take days first and maxPoints second, formatted with the default
        // locale.
        tvCheckInSuccess.setText(String.format(Locale.getDefault(),
                "\u5df2\u7b7e\u5230%d\u5929\uff0c\u7ee7\u7eed\u52a0\u6cb9\uff0c\u8fde\u7eed\u7b7e\u5230\uff0c\u6bcf\u65e5\u6700\u9ad8\u53ef\u5f97%d\u79ef\u5206",
                this.days, this.maxPoints));
        // Back press and outside taps don't close this dialog, so the close icon is the way out.
        findViewById(R.id.ivClose).setOnClickListener(v -> this.dismiss());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.b9;
    }
}
