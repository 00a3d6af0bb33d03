package com.peldevia.module.base.data.model;

import com.google.gson.JsonElement;

/**
 * The server's answer envelope: {"status": int, "message": String, "data": payload}. Status 200
 * is success; any other status is a server error. The payload is kept as parsed JSON so it can be
 * read as whatever type the caller needs.
 */
public class ResponseBean {
    public static final int STATUS_SUCCESS = 200;

    public int status;
    public String message;
    public JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    @Override
    public String toString() {
        return "ResponseBean{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}
