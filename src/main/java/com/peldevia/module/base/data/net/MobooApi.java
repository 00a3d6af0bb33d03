package com.peldevia.module.base.data.net;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Requests of the base module itself.
 */
public interface MobooApi {
    /** Header naming the download a response body belongs to, for progress reports. */
    String HEADER_DOWNLOAD_TAG = "Download-Tag";

    /**
     * Streams a file; the tag header lets DownloadProgressInterceptor report its progress.
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url, @Header(HEADER_DOWNLOAD_TAG) String tag);
}
