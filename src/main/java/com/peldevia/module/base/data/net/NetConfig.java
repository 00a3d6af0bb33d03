package com.peldevia.module.base.data.net;

import retrofit2.Retrofit;

/**
 * Supplies the configured Retrofit that API services are created from.
 */
public interface NetConfig {
    Retrofit getRetrofit();
}
