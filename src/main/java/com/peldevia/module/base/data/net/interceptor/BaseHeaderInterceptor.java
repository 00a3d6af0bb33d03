package com.peldevia.module.base.data.net.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the shared common headers to every request. The map is read on each request, so a header
 * changed in it (e.g. a new session) applies to the following requests.
 */
public class BaseHeaderInterceptor implements Interceptor {
    private final Map<String, String> headers;

    public BaseHeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(buildRequest(builder));
    }

    public Request buildRequest(Request.Builder builder) {
        return builder.build();
    }
}
