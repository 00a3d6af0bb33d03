package com.lannetix.network.okhttp;

import com.bumptech.glide.load.b.g;
import com.bumptech.glide.load.b.n;
import com.bumptech.glide.load.b.o;
import com.bumptech.glide.load.b.r;
import com.bumptech.glide.load.f;

import java.io.InputStream;

import okhttp3.e;
import okhttp3.x;

/**
 * Glide model loader that fetches a URL model over OkHttp and yields the body as an InputStream.
 */
public final class OkHttpUrlLoader implements n<g, InputStream> {
    private final e.a_2 callFactory;
    private final StreamTransform streamTransform;

    /** When present, loads go through {@link TransformingStreamFetcher}. */
    public interface StreamTransform {
    }

    @Override
    public final a_2<InputStream> a(g model, int width, int height,
                                 f options) {
        // Only whether a transform is set matters here; the transform object itself is not passed
        // to the fetcher.
        if (streamTransform != null)
            return new a_2<>(model,
                    new TransformingStreamFetcher(callFactory, model));
        else
            return new a_2<>(model,
                    new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public final boolean a(g model) {
        return true;
    }

    public OkHttpUrlLoader(e.a_2 callFactory,
                           StreamTransform streamTransform) {
        this.callFactory = callFactory;
        this.streamTransform = streamTransform;
    }

    public static class Factory implements o<g, InputStream> {
        private static volatile e.a_2 defaultCallFactory;
        private final e.a_2 callFactory;
        private final StreamTransform streamTransform;

        /**
         * Double-checked lazy creation; the volatile field makes the client built inside the lock
         * visible to other threads.
         */
        private static e.a_2 getDefaultCallFactory() {
            if (defaultCallFactory == null)
                synchronized (Factory.class) {
                    if (defaultCallFactory == null)
                        defaultCallFactory = new x();
                }
            return defaultCallFactory;
        }

        public Factory() {
            // The no-argument factory shares one client across all loaders and never transforms
            // streams.
            this(getDefaultCallFactory(), null);
        }

        public Factory(e.a_2 client,
                       StreamTransform transform) {
            callFactory = client;
            streamTransform = transform;
        }

        @Override
        public final n<g, InputStream> a(r multiFactory) {
            // Each loader gets this factory's client and transform.
            return new OkHttpUrlLoader(callFactory, streamTransform);
        }
    }
}
