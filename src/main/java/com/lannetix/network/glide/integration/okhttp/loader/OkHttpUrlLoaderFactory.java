package com.lannetix.network.glide.integration.okhttp.loader;

import com.lannetix.network.okhttp.OkHttpUrlLoader;

import okhttp3.OkHttpClient;

/**
 * Builds {@link OkHttpUrlLoader}s for GlideUrl models on the given client and stream transform.
 */
public class OkHttpUrlLoaderFactory extends OkHttpUrlLoader.Factory {

    public OkHttpUrlLoaderFactory(OkHttpClient client, OkHttpStreamTransform transform) {
        super(client, transform);
    }
}
