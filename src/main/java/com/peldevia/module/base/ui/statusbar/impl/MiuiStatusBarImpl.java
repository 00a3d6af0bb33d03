package com.peldevia.module.base.ui.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;
import com.peldevia.module.base.statusbar.util.SystemPropertyReader;
import com.peldevia.module.base.statusbar.util.WindowUtils;

/**
 * Chosen on API 26–27 MIUI devices: the system property ro.miui.notch is "1" on notched screens.
 */
public class MiuiStatusBarImpl extends BaseStatusBarImpl {

    @Override
    public final boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        return "1".equals(SystemPropertyReader.getProperty("ro.miui.notch"));
    }

    @Override
    public final int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        // MIUI gives the notch height as the dimen "notch_height"; without it the status bar
        // height stands in.
        int resourceId = window.getContext().getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return window.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return WindowUtils.getStatusBarHeight(window.getContext());
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        super.applyImmersive(activity, callback);
    }
}
