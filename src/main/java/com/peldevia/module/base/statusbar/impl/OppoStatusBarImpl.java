/*
 * Reports a notch when the package manager declares a vendor screen feature, and then uses the
 * system status bar height as the notch height. StatusBarManager chooses it on API 26-27 for a
 * device with a non-empty product brand property that failed the earlier ROM checks.
 */
package com.peldevia.module.base.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;
import com.peldevia.module.base.statusbar.util.WindowUtils;

public class OppoStatusBarImpl extends BaseStatusBarImpl {
    private static final String TAG = OppoStatusBarImpl.class.getSimpleName();

    @Override
    public final boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public final int getNotchHeight(Window window) {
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
