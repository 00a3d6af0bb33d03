package com.galtavex.box.utils;

import com.galtavex.box.data.account.UserSession;
import com.peldevia.common.util.FileUtils;
import com.peldevia.module.base.data.net.ApiHosts;

/**
 * Resolves relative paths to absolute URLs based on the current session's URL prefix configuration.
 */
public final class UrlResolver {

    /**
     * Resolves an image URL path to a full URL.
     */
    public static String resolveImageUrl(String url) {
        // Null gives an empty string, never null.
        if (url == null) {
            return "";
        }
        // Anything starting with "http", including "https", is returned unchanged.
        if (url.startsWith("http")) {
            return url;
        }
        // A prefix from the session's start data takes priority over the static host.
        if (hasUrlPrefix()) {
            return FileUtils.joinUrl(UserSession.getStart().getUrlPreFix().getImagePrefix(), url);
        }
        return FileUtils.joinUrl(ApiHosts.getStaticHost(), url);
    }

    /**
     * Resolves a video URL path to a full URL.
     */
    public static String resolveVideoUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (hasUrlPrefix()) {
            return FileUtils.joinUrl(UserSession.getStart().getUrlPreFix().getVideoPrefix(), url);
        }
        // With no session prefix, videos fall back to the static host, the same as images.
        return FileUtils.joinUrl(ApiHosts.getStaticHost(), url);
    }

    private static boolean hasUrlPrefix() {
        return UserSession.getStart() != null && UserSession.getStart().getUrlPreFix() != null;
    }

    /**
     * Resolves a download URL path to a full URL.
     */
    public static String resolveDownloadUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (hasUrlPrefix()) {
            return FileUtils.joinUrl(UserSession.getStart().getUrlPreFix().getDownloadPrefix(), url);
        }
        // Downloads fall back to the download host, not the static host.
        return FileUtils.joinUrl(ApiHosts.getDownloadHost(), url);
    }

    /**
     * Resolves an API URL path to a full URL.
     */
    public static String resolveApiUrl(String subPath) {
        // API paths never use the session prefix and always join onto the API host.
        if (subPath == null) {
            return "";
        }
        if (subPath.startsWith("http")) {
            return subPath;
        }
        return FileUtils.joinUrl(ApiHosts.getApiHost(), subPath);
    }
}
