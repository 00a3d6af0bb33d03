/*
 * Converts density units to pixels using a given context's display metrics. It also reads colours,
 * strings, drawables and dimensions through AppContext.context, so those look-ups need no caller
 * context but see only the application's resources and theme. Several methods are plain aliases
 * that forward to dpToPx or getDimen.
 */
package com.peldevia.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Unit conversion, screen size and resource look-ups (against the application context).
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by the screen density. E.g. 10dp at density 2.625 gives
        // 26.25, which rounds to 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Alias of dpToPx, as are the next three methods.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Not rounded, unlike dpToPx. It scales by the font scale as well, so the user's text size
     * setting changes the result.
     */
    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Current display metrics, which follow the orientation, so width and height swap on
        // rotation.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The system status bar height, or 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimen by name; an id of 0 means the system does not define it.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.context, colorRes);
    }

    public static ColorStateList getTextColor(int colorRes) {
        return ContextCompat.getColorStateList(AppContext.context, colorRes);
    }

    public static String getString(int stringRes) {
        return AppContext.context.getString(stringRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppContext.context, drawableRes);
    }

    /** The colour of a drawable resource: a colour value given as a drawable, or a one-colour image. */
    public static int getDrawableColor(int drawableRes) {
        Drawable drawable = getDrawable(drawableRes);
        // A colour drawable reports its colour directly.
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        if (drawable instanceof BitmapDrawable) {
            // For a bitmap, the top-left pixel is taken as the colour.
            return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
        }
        // Any other drawable: the id is read as a colour resource, which throws if it is not one.
        return ContextCompat.getColor(AppContext.context, drawableRes);
    }

    /** The intrinsic height of a drawable resource, in pixels (divider thickness). */
    public static int getDrawableSize(int drawableRes) {
        // Intrinsic height is -1 for drawables that have none, such as a colour drawable.
        return getDrawable(drawableRes).getIntrinsicHeight();
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1
        // pixel.
        return AppContext.context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Alias of getDimen, as are the three methods after it.
     */
    public static int getDimenPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimenPixels(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }
}
