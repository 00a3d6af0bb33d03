package com.peldevia.module.base.data.exception;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.peldevia.module.base.data.model.ResponseBean;

import java.io.IOException;

/**
 * The one error type a request ends with. SERVER carries the server's envelope (a status other
 * than 200), HTTP a non-2xx HTTP answer, NETWORK an I/O failure and UNEXPECTED anything else.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** The server answered with a status other than success; see getResponseBean. */
        SERVER,
        /** An HTTP status other than 2xx. */
        HTTP,
        /** An IOException while talking to the server. */
        NETWORK,
        /** An error that was not expected, e.g. a parse failure. */
        UNEXPECTED
    }

    private final String url;
    private final retrofit2.Response<?> httpResponse;
    private final ResponseBean responseBean;
    private final Kind kind;
    private final Gson gson;

    public RetrofitException(String message, String url, retrofit2.Response<?> httpResponse,
                             ResponseBean responseBean, Kind kind, Throwable exception, Gson gson) {
        super(message, exception);
        this.url = url;
        this.httpResponse = httpResponse;
        this.responseBean = responseBean;
        this.kind = kind;
        this.gson = gson == null ? new Gson() : gson;
    }

    /** A server answer whose status is not success. */
    public static RetrofitException serverError(String url, ResponseBean bean, Gson gson) {
        return new RetrofitException(bean.getMessage(), url, null, bean, Kind.SERVER, null, gson);
    }

    public static RetrofitException httpError(String url, retrofit2.Response<?> response) {
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, url, response, null, Kind.HTTP, null, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, null, Kind.UNEXPECTED, exception, null);
    }

    public String getUrl() {
        return url;
    }

    public Kind getKind() {
        return kind;
    }

    /** The server's envelope, or null when the error did not come from one. */
    public ResponseBean getResponseBean() {
        return responseBean;
    }

    /** Same as getResponseBean: the server's answer for a SERVER error. */
    public ResponseBean getResponse() {
        return responseBean;
    }

    /** The HTTP response for an HTTP error, else null. */
    public retrofit2.Response<?> getHttpResponse() {
        return httpResponse;
    }

    /**
     * Reads the envelope's data as the given type (e.g. status 1101 carries an Update). Throws
     * IOException when there is no envelope or its data cannot be read as that type.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        if (responseBean == null) {
            throw new IOException("no server response for " + kind + " error");
        }
        JsonElement data = responseBean.getData();
        if (data == null || data.isJsonNull()) {
            return null;
        }
        try {
            return gson.fromJson(data, type);
        } catch (RuntimeException e) {
            throw new IOException("cannot read error body as " + type.getName(), e);
        }
    }
}
