package com.peldevia.common.widg;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The spinning loading indicator of the common loading view; QMUI's loading view under this
 * package's name.
 */
public class QMUILoadingView extends com.qmuiteam.qmui.widget.QMUILoadingView {
    public QMUILoadingView(Context context) {
        super(context);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
