/*
 * Gives Retrofit a response converter for calls marked with RawRequest. The response body is
 * closed unread and a placeholder object is returned, so those calls succeed without parsing any
 * payload.
 */
package com.galtavex.box.data.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retrofit2转换器，注解不同，转换器也不同
 */
public final class AnnotatedConverterFactory extends Converter.Factory {


    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {

        for (Annotation annotation : annotations) {
            if (annotation instanceof RawRequest) {
                return new Converter<ResponseBody, Object>() {
                    @Override
                    public Object convert(ResponseBody body) throws IOException {
                        body.close();
                        return new Object();
                    }
                };
            }
        }

        // Returning null tells Retrofit this factory cannot handle the call, so Retrofit tries the
        // next registered converter factory.
        return null;

    }


}
