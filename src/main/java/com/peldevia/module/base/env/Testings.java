package com.peldevia.module.base.env;

import com.peldevia.module.base.config.BaseConfig;

/**
 * Tells whether the app runs against a test environment; debug builds do.
 */
public final class Testings {
    private Testings() {
    }

    public static boolean isTestEnv() {
        return BaseConfig.isDebug();
    }
}
