package com.peldevia.module.base.data.exception;

import java.io.IOException;

/**
 * An I/O failure of a request; subclasses give the text shown to the user.
 */
public class NetworkIOException extends IOException {
    public NetworkIOException(Throwable throwable) {
        super(throwable);
    }
}
