/*
 * Detects a notch by reflection: it loads android.util.FtFeature through the window context's
 * class loader and calls its isFeatureSupport(int). When that reports support, the system status
 * bar height serves as the notch height. StatusBarManager chooses this class on API 26-27 when
 * isVivo passes and the earlier checks fail.
 */
package com.peldevia.module.base.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;
import com.peldevia.module.base.statusbar.util.WindowUtils;

import java.lang.reflect.Method;

public class FtStatusBarImpl extends BaseStatusBarImpl {
    private static final String TAG = FtStatusBarImpl.class.getSimpleName();
    /**
     * Reassigned on every hasNotch call; nothing reuses the lookup between calls.
     */
    private Class featureClass;
    private Method isFeatureSupportMethod;

    // Checks notch support through android.util.FtFeature by reflection.
    @Override
    public final boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        ClassLoader classLoader = window.getContext().getClassLoader();
        try {
            this.featureClass = classLoader.loadClass("android.util.FtFeature");
            this.isFeatureSupportMethod = this.featureClass.getMethod("isFeatureSupport", new Class[]{Integer.TYPE});
            // The Class object is passed as the receiver, which reflection ignores if
            // isFeatureSupport is static; any failure, such as a missing class or method, a wrong
            // receiver or a null or non-Boolean result, lands in the catch and means no notch.
            return ((Boolean) this.isFeatureSupportMethod.invoke(this.featureClass, new Object[]{Integer.valueOf(32)})).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public final int getNotchHeight(Window window) {
        // A null window fails hasNotch and returns 0 before window is dereferenced; otherwise the
        // result is the status bar height, e.g. 24dp at density 3 gives 72 px.
        if (!hasNotch(window)) {
            return 0;
        }
        return WindowUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        super.applyImmersive(activity, callback);
    }
}
