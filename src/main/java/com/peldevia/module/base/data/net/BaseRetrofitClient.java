package com.peldevia.module.base.data.net;

import com.google.gson.Gson;
import com.peldevia.module.base.data.net.interceptor.BaseHeaderInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for the API host: the shared OkHttp client plus the common-header
 * interceptor, Gson conversion and RxJava 2 call adapters. Subclasses extend the client builder
 * and the converter list; the Retrofit is built once, on first use.
 */
public class BaseRetrofitClient implements NetConfig {
    private final Map<String, String> headers;
    private final Gson gson;
    private final BaseHeaderInterceptor headerInterceptor;
    private Retrofit retrofit;

    public BaseRetrofitClient(Map<String, String> headers, Gson gson,
                              BaseHeaderInterceptor headerInterceptor) {
        this.headers = headers;
        this.gson = gson;
        this.headerInterceptor = headerInterceptor;
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        OkHttpClient.Builder builder = HttpClientProvider.getInstance().getClient().newBuilder();
        builder.addInterceptor(headerInterceptor != null ? headerInterceptor : new BaseHeaderInterceptor(headers));
        return builder;
    }

    /** A new mutable list on each call; Retrofit tries the factories in list order. */
    protected List<Converter.Factory> getConverterFactories() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(GsonConverterFactory.create(gson != null ? gson : new Gson()));
        return factories;
    }

    @Override
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (this) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder()
                            .baseUrl(ApiHosts.getApiHost())
                            .client(getOkHttpClientBuilder().build())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    for (Converter.Factory factory : getConverterFactories()) {
                        builder.addConverterFactory(factory);
                    }
                    retrofit = builder.build();
                }
            }
        }
        return retrofit;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Gson getGson() {
        return gson;
    }
}
