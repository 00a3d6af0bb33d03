/*
 * Window helpers for the status-bar implementations. One reads the system status bar height in
 * pixels and caches it for the whole process; the other makes a window full screen and hides the
 * system bars in sticky immersive mode. The cache is a plain static field, filled on the first
 * successful lookup.
 */
package com.peldevia.module.base.statusbar.util;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {
    private static int cachedStatusBarHeight = -1;

    public static int getStatusBarHeight(Context context) {
        int cached = cachedStatusBarHeight;
        // -1 means not yet known; once a height is stored, later calls return it without touching
        // the context.
        if (cached != -1) {
            return cached;
        }
        if (cached <= 0) {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is absent; the cache then stays -1, -1 is
            // returned, and the next call tries the lookup again.
            if (identifier > 0) {
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(identifier);
            }
        }
        return cachedStatusBarHeight;
    }

    // 1024 is FLAG_FULLSCREEN; 1542 hides the status and navigation bars with a full-screen layout;
    // 4096 makes the immersive mode sticky.
    public static void setImmersiveFlags(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags |= 1024;
        window.setAttributes(attributes);
        int visibility = 0;
        // Below API 16 visibility stays 0, so only the window flag takes effect.
        if (Build.VERSION.SDK_INT >= 16) {
            visibility = 1542;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            visibility |= 4096;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }
}
