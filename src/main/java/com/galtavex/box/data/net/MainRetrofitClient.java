/*
 * Builds the main Retrofit stack on the base client and coordinates session refreshes across
 * concurrent calls. The header map and the RequestLock are shared with
 * MainRxErrorHandlingCallAdapterFactory. While StartRetryRecovery holds the lock set, the OkHttp
 * interceptor added here parks every request except start() on the lock's monitor. Once notified,
 * it rebuilds the request's headers from the map, which by then holds the refreshed session.
 * getRetrofit and getConverterFactories adjust the base Retrofit's call adapters and converters.
 */
package com.galtavex.box.data.net;

import com.google.gson.Gson;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.net.BaseRetrofitClient;
import com.peldevia.module.base.data.net.interceptor.BaseHeaderInterceptor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MainRetrofitClient extends BaseRetrofitClient {
    private static final String TAG = "MainRxErrorHandlingCall";
    /**
     * The same map instance is handed to the base client; StartRetryRecovery writes the new
     * session into it, so later header rebuilds pick it up.
     */
    private final Map<String, String> headers;
    private final RequestLock requestLock;

    public MainRetrofitClient(Map<String, String> headers,
                              Gson gson,
                              BaseHeaderInterceptor headerInterceptor) {
        super(headers, gson, headerInterceptor);
        this.headers = headers;
        requestLock = new RequestLock();
    }

    @Override
    public final OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder builder = super.getOkHttpClientBuilder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                    Logger.d(TAG, "intercept: " + Thread.currentThread().getName());

                Request request = chain.request();

                // start 接口本身不等待
                if (!request.url().toString().contains("/start")) {
                    //请求其他接口，须在请求锁内重新构建请求头
                    synchronized (requestLock) {
                        // Reading the flag under the lock's monitor keeps the check and the wait
                        // atomic with respect to setLocked and notifyAll in StartRetryRecovery;
                        // when unlocked, the original request proceeds unchanged at the end.
                        if (requestLock.isLocked()) {
                            try {
                                if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                                    Logger.d(TAG, "intercept: enter wait");
                                requestLock.wait();
                                if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                                    Logger.d(TAG, "intercept: finish");
                                // After waking, the headers are re-applied from the current map
                                // instead of sending the request built before the refresh; this
                                // runs with the monitor still held, so woken requests are sent one
                                // after another.
                                return new BaseHeaderInterceptor(headers).intercept(chain);
                            } catch (InterruptedException e) {
                                // On interrupt the request is abandoned rather than sent with the
                                // headers it already had.
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                                throw new InterruptedIOException("interrupted while waiting for session");
                            }
                        }
                    }
                }
                return chain.proceed(request);
            }
        });
        return builder;
    }

    @Override
    public final Retrofit getRetrofit() {
        Retrofit.Builder builder = super.getRetrofit().newBuilder();
        // Retrofit uses the first factory that accepts a return type, so the base factories are
        // removed to make MainRxErrorHandlingCallAdapterFactory the one consulted.
        builder.callAdapterFactories().clear();
        return builder
                .addCallAdapterFactory(MainRxErrorHandlingCallAdapterFactory.create(headers, requestLock))
                .build();
    }

    @Override
    protected final List<Converter.Factory> getConverterFactories() {
        List<Converter.Factory> factories = super.getConverterFactories();
        // Appended last, so Retrofit consults it only for types the base converter factories
        // decline.
        factories.add(new AnnotatedConverterFactory());
        return factories;
    }

    /**
     * Non-static inner class; the shown code reads and writes its flag only inside blocks
     * synchronized on the instance, whose monitor also serves for wait and notifyAll.
     */
    final class RequestLock {
        private boolean locked;

        final boolean isLocked() {
            if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                Logger.d(TAG, "isLock() called with: lock = [" + locked + "] "
                        + Thread.currentThread().getName());

            return locked;
        }

        final void setLocked(boolean locked) {
            if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                Logger.d(TAG, "setLock() called with: lock = [" + locked + "] "
                        + Thread.currentThread().getName());

            this.locked = locked;
        }
    }
}
