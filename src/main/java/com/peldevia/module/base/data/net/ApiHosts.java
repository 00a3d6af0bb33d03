package com.peldevia.module.base.data.net;

import java.util.HashSet;
import java.util.Set;

/**
 * Server addresses and the server status codes that are handled app-wide rather than by the
 * screen that made the request.
 */
public final class ApiHosts {

    /** Statuses whose RetrofitException is posted on EventBus for global handling. */
    public static final Set<Integer> globalErrorCodes = new HashSet<>();

    private static String apiHost;
    private static String backupHost;
    private static String staticHost;

    private ApiHosts() {
    }

    /**
     * @param main   API host
     * @param backup API host used when main is not set
     * @param third  host for static files (images, videos, downloads)
     */
    public static void setHosts(String main, String backup, String third) {
        apiHost = main;
        backupHost = backup;
        staticHost = third;
    }

    public static String getApiHost() {
        return apiHost != null ? apiHost : backupHost;
    }

    public static String getBackupHost() {
        return backupHost;
    }

    public static String getStaticHost() {
        return staticHost;
    }

    /** Downloads are served from the static host. */
    public static String getDownloadHost() {
        return staticHost;
    }
}
