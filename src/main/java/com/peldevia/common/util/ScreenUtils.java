package com.peldevia.common.util;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The height taken at the top of the screen by the system status bar. */
    public static int getTopInset(Context context) {
        return DimenUtils.getStatusBarHeight(context);
    }
}
