/*
 * Marker annotation, kept at runtime, placed on MainApi.uploadOssFile.
 */
package com.galtavex.box.data.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RawRequest {
}
