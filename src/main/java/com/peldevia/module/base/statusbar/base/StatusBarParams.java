/*
 * Mutable holder for a notch height, a status bar height and a full-screen flag, filled in by
 * BaseStatusBarImpl.applyImmersive through its setters.
 */
package com.peldevia.module.base.statusbar.base;

public final class StatusBarParams {
    private boolean fullScreen;
    private int notchHeight;
    private int statusBarHeight;

    public final void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public final void setFullScreen(boolean z) {
        this.fullScreen = z;
    }

    public final void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
