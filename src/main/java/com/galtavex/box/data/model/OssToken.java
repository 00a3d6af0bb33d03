package com.galtavex.box.data.model;

/**
 * Answer of MainApi.getOssToken: a server-signed upload of one file. The file is PUT to url with
 * the given Authorization and Date headers; path is where it is stored, the value later requests
 * refer to it by. Read by ImageUploader.
 */
public class OssToken {
    private String url;
    private String authorization;
    private String date;
    private String path;

    public String getUrl() {
        return url;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }
}
