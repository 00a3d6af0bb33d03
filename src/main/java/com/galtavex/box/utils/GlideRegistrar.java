package com.galtavex.box.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.lannetix.network.glide.integration.okhttp.loader.OkHttpStreamTransform;
import com.lannetix.network.glide.integration.okhttp.loader.OkHttpUrlLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Registers Glide components for handling HTTP/OkHttp image loading.
 */
public final class GlideRegistrar {

    /**
     * Registers a GlideUrl loader that uses OkHttp for downloading images.
     */
    public static void registerGlideComponents(OkHttpClient okHttpClient, Context context) {
        // The transform is an empty anonymous subclass, so it keeps every default of
        // OkHttpStreamTransform.
        OkHttpUrlLoaderFactory factory = new OkHttpUrlLoaderFactory(okHttpClient,
                new OkHttpStreamTransform() {
                });

        Glide glide = Glide.get(context);
        // After this, GlideUrl loads to an InputStream go through the given OkHttpClient via the
        // factory.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
    }
}
