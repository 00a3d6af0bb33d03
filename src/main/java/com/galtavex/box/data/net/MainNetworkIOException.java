/*
 * Network I/O error that keeps its cause but always reports one fixed user-facing message,
 * whatever the cause said.
 */
package com.galtavex.box.data.net;

import com.peldevia.module.base.data.exception.NetworkIOException;

/**
 * 网络异常
 */

public class MainNetworkIOException extends NetworkIOException {
    public MainNetworkIOException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getMessage() {
        return "网络连接出小差，换个网络试试。";
    }
}
