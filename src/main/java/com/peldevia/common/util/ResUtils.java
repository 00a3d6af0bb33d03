/*
 * Each look-up passes straight through to the DimenUtils method of the same name, so defaults and
 * behaviour on a missing resource id come from there.
 */
package com.peldevia.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource look-ups against the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(int colorRes) {
        return DimenUtils.getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return DimenUtils.getDrawable(drawableRes);
    }

    public static int getStatusBarHeight(Context context) {
        return DimenUtils.getStatusBarHeight(context);
    }
}
