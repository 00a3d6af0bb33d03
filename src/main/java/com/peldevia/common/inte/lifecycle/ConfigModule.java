package com.peldevia.common.inte.lifecycle;

import android.app.Application;

import com.peldevia.common.base.init.AppCreateCallback;

import java.util.List;

import retrofit2.Retrofit;

/**
 * A module's contribution to the application set-up: its Retrofit, its create callbacks and its
 * activity lifecycle callbacks.
 */
public interface ConfigModule {
    Retrofit getRetrofit();

    void addInitializers(List<AppCreateCallback> list);

    void addLifecycleCallbacks(List<Application.ActivityLifecycleCallbacks> list);
}
