package com.lannetix.network.glide.integration.okhttp.loader;

import com.lannetix.network.okhttp.OkHttpUrlLoader;

/**
 * The stream transform handed to {@link OkHttpUrlLoaderFactory}: with one set, image bodies are
 * read through {@code TransformingStreamFetcher}.
 */
public abstract class OkHttpStreamTransform implements OkHttpUrlLoader.StreamTransform {
}
