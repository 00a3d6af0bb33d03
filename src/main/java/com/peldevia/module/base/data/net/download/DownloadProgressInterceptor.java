/*
 * Wraps the response body of tagged requests so that every read reports the running byte count to
 * DownloadManager under that tag. Untagged requests pass through unchanged. For tagged ones the
 * header is removed before the request goes on, and the body is replaced by a ProgressBody. That
 * body passes content type and length through from the original but counts bytes as the consumer
 * reads them.
 */
package com.peldevia.module.base.data.net.download;

import com.peldevia.module.base.data.net.MobooApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * For requests marked with a download tag, reports how much of the body has been read to
 * DownloadManager. The tag header itself is not sent to the server.
 */
public final class DownloadProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final String tag = request.header(MobooApi.HEADER_DOWNLOAD_TAG);
        if (tag == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(request.newBuilder().removeHeader(MobooApi.HEADER_DOWNLOAD_TAG).build());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(tag, response.body())).build();
    }

    private static final class ProgressBody extends ResponseBody {
        private final String tag;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(String tag, ResponseBody body) {
            this.tag = tag;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached, so repeated source() calls share one
            // byte counter instead of restarting from zero.
            if (source == null) {
                source = Okio.buffer(track(body.source()));
            }
            return source;
        }

        private Source track(Source source) {
            return new ForwardingSource(source) {
                private long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A return of -1 marks end of stream and adds nothing. contentLength may be -1
                    // when the server sends no length; DownloadTask then reports 0 percent until
                    // the task is finished.
                    if (read != -1) {
                        total += read;
                        DownloadManager.getInstance().onProgress(tag, total, body.contentLength());
                    }
                    return read;
                }
            };
        }
    }
}
