/*
 * Binds the base header interceptor to a given header map; buildRequest only delegates, so all
 * header handling stays in the base class.
 */
package com.galtavex.box.data.net;

import com.peldevia.module.base.data.net.interceptor.BaseHeaderInterceptor;

import java.util.Map;

import okhttp3.Request;

public final class HeaderInterceptor extends BaseHeaderInterceptor {

    public HeaderInterceptor(Map<String, String> headers) {
        super(headers);
    }

    @Override
    public final Request buildRequest(Request.Builder builder) {
        return super.buildRequest(builder);
    }
}
