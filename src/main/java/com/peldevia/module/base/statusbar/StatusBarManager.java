/*
 * Sends status-bar and notch queries for a window to one StatusBarImpl that is chosen on first
 * use, and keeps it in a single process-wide instance. Each public method calls selectImpl when no
 * implementation is held, then delegates to it. The three API ranges in selectImpl cover every
 * level, so an implementation is held after the first call. The held implementation and the notch
 * flags are plain fields with no locking; only getInstance takes a lock.
 */
package com.peldevia.module.base.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import com.peldevia.module.base.statusbar.base.Callback;
import com.peldevia.module.base.ui.statusbar.base.StatusBarImpl;
import com.peldevia.module.base.statusbar.impl.DefaultStatusBarImpl;
import com.peldevia.module.base.statusbar.impl.FtStatusBarImpl;
import com.peldevia.module.base.ui.statusbar.impl.HuaweiStatusBarImpl;
import com.peldevia.module.base.ui.statusbar.impl.MiuiStatusBarImpl;
import com.peldevia.module.base.statusbar.impl.NotchStatusBarImpl;
import com.peldevia.module.base.statusbar.impl.OppoStatusBarImpl;
import com.peldevia.module.base.statusbar.util.DeviceRomUtils;

public class StatusBarManager implements StatusBarImpl {
    /**
     * Created once by getInstance and returned on every later call.
     */
    private static StatusBarManager instance;
    /**
     * Once set, hasNotch stops consulting any implementation and keeps returning the cached
     * notchSupported.
     */
    private boolean implMissing;
    /**
     * Holds the last answer from the implementation's hasNotch and is overwritten on each hasNotch
     * call while an implementation exists.
     */
    private boolean notchSupported;
    private static final int SDK_INT = Build.VERSION.SDK_INT;
    private StatusBarImpl impl = null;
    public final StatusBarImpl getImpl() {
        return this.impl;
    }

    /**
     * The outer null check skips the lock after the first creation; the inner check stops two
     * threads that both saw null from each building an instance.
     */
    public static StatusBarManager getInstance() {
        if (instance == null) {
            synchronized (StatusBarManager.class) {
                if (instance == null) {
                    instance = new StatusBarManager();
                }
            }
        }
        return instance;
    }

    private StatusBarManager() {
    }

    @Override
    public final boolean hasNotch(Window window) {
        // The implementation is asked again on every call rather than once, because the answer
        // depends on the window passed in.
        if (!this.implMissing) {
            if (this.impl == null) {
                selectImpl();
            }
            if (this.impl == null) {
                this.implMissing = true;
                this.notchSupported = false;
            } else {
                this.notchSupported = this.impl.hasNotch(window);
            }
        }
        return this.notchSupported;
    }

    @Override
    public final int getNotchHeight(Window window) {
        // 0 stands for "no notch height" when no implementation could be chosen.
        if (this.impl == null) {
            selectImpl();
        }
        if (this.impl == null) {
            return 0;
        }
        return this.impl.getNotchHeight(window);
    }

    public final void applyImmersive(Activity activity) {
        // Passes a null callback, so BaseStatusBarImpl skips building StatusBarParams and only
        // sets the immersive flags.
        applyImmersive(activity, null);
    }

    @Override
    public final void applyImmersive(Activity activity, Callback callback) {
        if (this.impl == null) {
            activity.getWindow();
            selectImpl();
        }
        if (this.impl != null) {
            this.impl.applyImmersive(activity, callback);
        }
    }

    // Picks the implementation by API level and, on API 26-27, by device ROM.
    private void selectImpl() {
        // Repeated calls keep the first choice instead of re-running the ROM checks.
        if (this.impl == null) {
            if (SDK_INT < 26) {
                this.impl = new DefaultStatusBarImpl();
            } else if (SDK_INT < 28) {
                DeviceRomUtils.getInstance();
                // The ROM checks run in a fixed order and the first match wins, so a device that
                // passes several checks gets the earliest matching class.
                if (DeviceRomUtils.isHuawei()) {
                    this.impl = new HuaweiStatusBarImpl();
                } else {
                    if (DeviceRomUtils.isMiui()) {
                        this.impl = new MiuiStatusBarImpl();
                    } else {
                        if (DeviceRomUtils.isVivo()) {
                            this.impl = new FtStatusBarImpl();
                        } else {
                            // Any device with a non-empty product brand property gets
                            // OppoStatusBarImpl here; DefaultStatusBarImpl is used only when that
                            // property reads empty or cannot be read.
                            if (DeviceRomUtils.hasProductBrand()) {
                                this.impl = new OppoStatusBarImpl();
                            } else {
                                this.impl = new DefaultStatusBarImpl();
                            }
                        }
                    }
                }
            } else if (SDK_INT >= 28) {
                this.impl = new NotchStatusBarImpl();
            }
        }
    }
}
