/*
 * Looks up HwNotchSizeUtil by reflection through the window's class loader on each call, so no
 * Huawei library is needed at build time. getNotchHeight asks hasNotch first and then reads the
 * second element of getNotchSize, and immersive setup is left to the base class.
 */
package com.peldevia.module.base.ui.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;

import java.lang.reflect.Method;

/**
 * Chosen on API 26–27 Huawei devices: the notch is read through com.huawei.android.util.HwNotchSizeUtil.
 */
public class HuaweiStatusBarImpl extends BaseStatusBarImpl {

    @Override
    public final boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        // Any failure, including a missing class, counts as no notch.
        try {
            Class<?> util = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            // Invoked as a static method on the Class object; a null result makes the unboxing
            // throw, which the catch turns into false.
            return (Boolean) method.invoke(util);
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public final int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        // getNotchSize answers {width, height} in pixels.
        try {
            Class<?> util = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            int[] size = (int[]) method.invoke(util);
            // Example: {120, 80} gives 80; a null or one-element array gives 0.
            return size != null && size.length > 1 ? size[1] : 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        super.applyImmersive(activity, callback);
    }
}
