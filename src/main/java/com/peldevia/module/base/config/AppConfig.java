package com.peldevia.module.base.config;

/**
 * Build-level facts of this app sent to the server or used to pick environments.
 */
public final class AppConfig {
    /** The id the server knows this app package by (header package_id). */
    private static final String PACKAGE_ID = "1";
    /** Whether the server is asked to encrypt its answers (header encrypt); the client reads plain JSON. */
    private static final boolean ENCRYPT = false;

    private AppConfig() {
    }

    public static boolean isDebug() {
        return BaseConfig.isDebug();
    }

    /** A development build: same as debug. */
    public static boolean isDev() {
        return BaseConfig.isDebug();
    }

    public static String getPackageId() {
        return PACKAGE_ID;
    }

    public static boolean isEncrypt() {
        return ENCRYPT;
    }
}
