/*
 * Shows a modal loading dialog with a themed layout and one text label. The label is looked up in
 * onCreate, and show() catches any exception thrown while the window is being shown and prints it
 * instead of passing it on.
 */
package com.peldevia.module.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.peldevia.module.base.BaseResources;

/**
 * 通用加载框
 */
public final class ProgressDialog2 extends Dialog {
    private TextView loadingText;

    public ProgressDialog2(Context context) {
        super(context, BaseResources.Styles.baseDialogTheme);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BaseResources.LayoutIds.base_progress_dialog_layout);
        loadingText = findViewById(BaseResources.ViewIds.loading_txt);
    }

    /**
     * Until onCreate has run, loadingText is null and the message is dropped rather than kept for
     * later, so call this after show().
     */
    public final void setMessage(String text) {
        TextView txt = loadingText;
        if (txt != null) {
            txt.setText(text);
        }
    }


    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
