/*
 * Dagger factory that builds a new HeaderInterceptor on every get(), reading the header map from
 * its provider at that moment.
 */
package com.galtavex.box.data.net;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HeaderInterceptorFactory implements Factory {
    private final Provider<Map<String, String>> headersProvider;

    public HeaderInterceptorFactory(Provider<Map<String, String>> headersProvider) {
        this.headersProvider = headersProvider;
    }

    @Override
    public final Object get() {
        return new HeaderInterceptor(headersProvider.get());
    }
}
