/*
 * Picks the user-facing text for a failed request. A RetrofitException is resolved by its kind, a
 * plain IOException is treated as a network failure, and anything else gets a fixed data-error
 * text. NETWORK errors and plain IOExceptions both go through networkMessage, so a
 * NetworkIOException's own message wins on either path.
 */
package com.peldevia.module.base.data.exception;

import android.text.TextUtils;

import java.io.IOException;

/**
 * Turns a request error into a message for the user.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static String getMessage(Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            switch (exception.getKind()) {
                case SERVER:
                    if (exception.getResponseBean() != null
                            && !TextUtils.isEmpty(exception.getResponseBean().getMessage())) {
                        return exception.getResponseBean().getMessage();
                    }
                    return "服务器异常";
                case NETWORK:
                    return networkMessage(exception.getCause());
                case HTTP:
                    return "服务器异常";
                default:
                    break;
            }
            // UNEXPECTED falls out of the switch and recurses on the cause. For example, an
            // unexpected error that wraps an IOException ends up with the network text.
            if (exception.getCause() != null) {
                return getMessage(exception.getCause());
            }
        }
        if (e instanceof IOException) {
            return networkMessage(e);
        }
        return "数据异常";
    }

    private static String networkMessage(Throwable cause) {
        // A NetworkIOException carries its own user text.
        if (cause instanceof NetworkIOException && !TextUtils.isEmpty(cause.getMessage())) {
            return cause.getMessage();
        }
        return "网络异常，请检查网络";
    }
}
