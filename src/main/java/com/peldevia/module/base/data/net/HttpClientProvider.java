/*
 * Lazily creates one OkHttpClient with 30-second connect, read and write timeouts and the
 * download-progress network interceptor. Callers derive their own clients from it with newBuilder,
 * which keeps both the interceptor and the timeouts.
 */
package com.peldevia.module.base.data.net;

import com.peldevia.module.base.data.net.download.DownloadProgressInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one shared OkHttpClient: API calls, file downloads and image loading build on it so they
 * share its connection pool and threads.
 */
public final class HttpClientProvider {
    private static final long TIMEOUT_SECONDS = 30;
    private static volatile HttpClientProvider instance;
    private final OkHttpClient client;

    private HttpClientProvider() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(new DownloadProgressInterceptor())
                .build();
    }

    public static HttpClientProvider getInstance() {
        if (instance == null) {
            synchronized (HttpClientProvider.class) {
                // The second check inside the lock keeps two threads that both saw null from
                // building two clients. Because instance is volatile, the finished object is
                // visible to the unlocked first check.
                if (instance == null) {
                    instance = new HttpClientProvider();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
