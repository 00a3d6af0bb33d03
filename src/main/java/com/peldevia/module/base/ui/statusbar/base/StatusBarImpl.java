package com.peldevia.module.base.ui.statusbar.base;

import android.app.Activity;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.Callback;

/**
 * Device-specific notch detection and immersive (draw under the status bar) setup.
 */
public interface StatusBarImpl {
    boolean hasNotch(Window window);

    int getNotchHeight(Window window);

    void applyImmersive(Activity activity, Callback callback);
}
