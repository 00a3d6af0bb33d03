package com.peldevia.common.util;

/**
 * Global switches. With {@link #enabled} set, fragment transitions run without animation.
 */
public final class AppFlags {
    public static boolean enabled = false;

    private AppFlags() {
    }
}
