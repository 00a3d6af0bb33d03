/*
 * Glide model loader that fetches GlideUrl images through OkHttp. The Factory holds a call factory
 * and an optional StreamTransform and hands both to each loader it builds. Each loader then picks
 * TransformingStreamFetcher when a transform is set and OkHttpStreamFetcher otherwise. Factories
 * created without arguments share one lazily built OkHttpClient.
 */
package com.lannetix.network.okhttp;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory callFactory;
    /**
     * Only checked for null: neither fetcher receives the transform object itself, just the call
     * factory and the model.
     */
    private final StreamTransform streamTransform;

    /** When present, loads go through {@link TransformingStreamFetcher}. */
    public interface StreamTransform {
    }

    @Override
    public final LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height,
                                 Options options) {
        if (streamTransform != null)
            return new LoadData<>(model,
                    new TransformingStreamFetcher(callFactory, model));
        else
            return new LoadData<>(model,
                    new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public final boolean handles(GlideUrl model) {
        // Reports every GlideUrl as loadable, whatever its scheme or host.
        return true;
    }

    public OkHttpUrlLoader(Call.Factory callFactory,
                           StreamTransform streamTransform) {
        this.callFactory = callFactory;
        this.streamTransform = streamTransform;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory defaultCallFactory;
        private final Call.Factory callFactory;
        private final StreamTransform streamTransform;

        private static Call.Factory getDefaultCallFactory() {
            // Double-checked locking. The volatile field lets the unlocked first check see a fully
            // built client, and the second check inside the lock stops two threads from each
            // creating one.
            if (defaultCallFactory == null)
                synchronized (Factory.class) {
                    if (defaultCallFactory == null)
                        defaultCallFactory = new OkHttpClient();
                }
            return defaultCallFactory;
        }

        public Factory() {
            // A null transform means every loader from this factory uses OkHttpStreamFetcher.
            this(getDefaultCallFactory(), null);
        }

        public Factory(Call.Factory client,
                       StreamTransform transform) {
            callFactory = client;
            streamTransform = transform;
        }

        @Override
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(callFactory, streamTransform);
        }

        /**
         * Nothing is released, so the shared default client stays available to later factories.
         */
        @Override
        public void teardown() {
        }
    }
}
