package com.peldevia.module.base.prov.multiple_upload.upload.qiniu;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Outcome of one Qiniu file upload: the key, the response info and the JSON body.
 */
public final class UploadResult {
    private final String key;
    private final ResponseInfo responseInfo;
    private final JSONObject response;

    public UploadResult(String key, ResponseInfo responseInfo, JSONObject response) {
        this.key = key;
        this.responseInfo = responseInfo;
        this.response = response;
    }

    public String getKey() {
        return key;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public JSONObject getResponse() {
        return response;
    }
}
