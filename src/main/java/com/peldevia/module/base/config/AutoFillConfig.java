package com.peldevia.module.base.config;

/**
 * Whether SMS codes returned by the server may be filled in automatically; only in debug builds.
 */
public final class AutoFillConfig {
    private AutoFillConfig() {
    }

    public static boolean isEnabled() {
        return BaseConfig.isDebug();
    }
}
