/*
 * Dagger factory that constructs a fresh MainRetrofitClient on each get() from the header map,
 * Gson and header interceptor its providers supply. The client creates its RequestLock in its
 * constructor, so each instance has its own lock and requests wait only for a refresh started
 * through the same client. Whether clients share a header map depends on what headersProvider
 * returns.
 */
package com.galtavex.box.data.net;

import com.google.gson.Gson;
import com.peldevia.module.base.data.net.interceptor.BaseHeaderInterceptor;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MainRetrofitClientFactory implements Factory {
    private final Provider<Map<String, String>> headersProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<BaseHeaderInterceptor> headerInterceptorProvider;

    public MainRetrofitClientFactory(Provider<Map<String, String>> headersProvider,
                                     Provider<Gson> gsonProvider,
                                     Provider<BaseHeaderInterceptor> headerInterceptorProvider) {
        this.headersProvider = headersProvider;
        this.gsonProvider = gsonProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    @Override
    public final Object get() {
        return new MainRetrofitClient(
                headersProvider.get(),
                gsonProvider.get(),
                headerInterceptorProvider.get());
    }
}
