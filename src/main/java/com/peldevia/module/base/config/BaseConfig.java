package com.peldevia.module.base.config;

/**
 * Start-up switches of the base module, set once from the application's onCreate.
 */
public final class BaseConfig {
    private static boolean debug;
    private static boolean logEnabled;
    private static boolean minAmountLimited = true;
    private static String token = "";
    private static boolean baseReady;
    private static boolean networkReady;
    private static boolean hostsReady;
    private static boolean routerReady;

    private BaseConfig() {
    }

    public static void initBase() {
        baseReady = true;
    }

    public static void initNetwork() {
        networkReady = true;
    }

    /** The hosts themselves are set through ApiHosts.setHosts. */
    public static void initHosts() {
        hostsReady = true;
    }

    public static void initRouter() {
        routerReady = true;
    }

    public static boolean isInitialized() {
        return baseReady && networkReady && hostsReady && routerReady;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setToken(String value) {
        token = value;
    }

    public static String getToken() {
        return token;
    }

    /** Whether recharges below the minimum amount are refused; on unless debugging. */
    public static boolean isMinAmountLimited() {
        return minAmountLimited && !debug;
    }
}
