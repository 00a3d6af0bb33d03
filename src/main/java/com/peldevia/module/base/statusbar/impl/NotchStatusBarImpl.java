/*
 * Uses the platform DisplayCutout read from the decor view's root window insets; StatusBarManager
 * chooses it from API 28 up. hasNotch and getNotchHeight run the same null checks, and the height
 * is the cutout's top safe inset. applyImmersive sets the shared flags first and then changes the
 * window's cutout layout mode, but only when a cutout is found.
 */
package com.peldevia.module.base.statusbar.impl;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.peldevia.module.base.statusbar.base.BaseStatusBarImpl;
import com.peldevia.module.base.statusbar.base.Callback;

public final class NotchStatusBarImpl extends BaseStatusBarImpl {
    @Override
    public final boolean hasNotch(Window window) {
        // getRootWindowInsets is null while the decor view is not attached, so a call made before
        // attachment reports no notch.
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        // A non-null list of bounding rects counts as a notch, even if the list is empty.
        return true;
    }

    @Override
    public final int getNotchHeight(Window window) {
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            return 0;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return 0;
        }
        // E.g. a cutout with a 90 px top safe inset returns 90; a cutout only on a side edge has a
        // top inset of 0.
        return displayCutout.getSafeInsetTop();
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        // hasNotch is checked after the base flags, so the cutout mode is set only on windows
        // whose insets already show a cutout; setAttributes pushes the changed attributes to the
        // window.
        super.applyImmersive(activity, callback);
        if (hasNotch(activity.getWindow())) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            attributes.layoutInDisplayCutoutMode = 1;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
