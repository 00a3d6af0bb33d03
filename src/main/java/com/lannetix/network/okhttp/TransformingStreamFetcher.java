package com.lannetix.network.okhttp;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.model.GlideUrl;
import com.lannetix.XorInputStream;

import java.io.InputStream;

import okhttp3.Call;

/**
 * Fetches like {@link OkHttpStreamFetcher}, then hands the body on through {@link XorInputStream},
 * which turns the stored image bytes back into plain ones.
 */
public class TransformingStreamFetcher extends OkHttpStreamFetcher {

    public TransformingStreamFetcher(Call.Factory client, GlideUrl url) {
        super(client, url);
    }

    @Override
    public void loadData(@NonNull Priority priority,
                         @NonNull final DataCallback<? super InputStream> callback) {
        super.loadData(priority, new DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                callback.onDataReady(new XorInputStream(data));
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
