package com.peldevia.module.base.data.model;

/**
 * Upload credentials answered by the token endpoint (GET qiniu_token): the storage key and the
 * upload token for it.
 */
public class UploadItem {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
