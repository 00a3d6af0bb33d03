package com.peldevia.common.util;

import android.os.Bundle;

/**
 * Ends the calling page with a result, as {@link BundleUtils#finish}.
 */
public final class LoginUtils {
    private LoginUtils() {
    }

    public static void checkLogin(boolean ok, Object host, Bundle data) {
        BundleUtils.finish(ok, host, data);
    }
}
