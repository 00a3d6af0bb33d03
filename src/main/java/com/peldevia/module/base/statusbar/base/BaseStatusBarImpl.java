/*
 * Gives the concrete status-bar implementations a shared applyImmersive. It asks the subclass's
 * getNotchHeight and hasNotch about the activity's window, then makes the window full screen
 * through WindowUtils.
 */
package com.peldevia.module.base.statusbar.base;

import android.app.Activity;

import com.peldevia.module.base.statusbar.util.WindowUtils;
import com.peldevia.module.base.ui.statusbar.base.StatusBarImpl;

public abstract class BaseStatusBarImpl implements StatusBarImpl {
    @Override
    public void applyImmersive(Activity activity, Callback callback) {
        int notchHeight = getNotchHeight(activity.getWindow());
        if (callback != null) {
            StatusBarParams params = new StatusBarParams();
            params.setNotchHeight(getNotchHeight(activity.getWindow()));
            params.setFullScreen(hasNotch(activity.getWindow()));
            params.setStatusBarHeight(notchHeight);
        }
        // Runs whether or not a callback was given.
        WindowUtils.setImmersiveFlags(activity.getWindow());
    }
}
