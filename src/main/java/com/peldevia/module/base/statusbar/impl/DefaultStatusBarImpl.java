/*
 * Reports no notch and a notch height of 0, so applyImmersive applies only the shared full-screen
 * flags. StatusBarManager uses it below API 26, and on API 26-27 when no ROM check matches.
 */
package com.peldevia.module.base.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;

public final class DefaultStatusBarImpl extends BaseStatusBarImpl {
    @Override
    public final boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public final int getNotchHeight(Window window) {
        return 0;
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        super.applyImmersive(activity, callback);
    }
}
