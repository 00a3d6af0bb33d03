/*
 * Holds three string prefixes, image, download and video, that Gson fills from the keys
 * image_prefix, download_prefix and video_prefix. It has only plain getters and setters, with no
 * parcel or binding support.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.SerializedName;

public class UrlPrefix {
    @SerializedName("image_prefix")
    private String imagePrefix;
    @SerializedName("download_prefix")
    private String downloadPrefix;
    @SerializedName("video_prefix")
    private String videoPrefix;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getDownloadPrefix() {
        return downloadPrefix;
    }

    public void setDownloadPrefix(String downloadPrefix) {
        this.downloadPrefix = downloadPrefix;
    }

    public String getVideoPrefix() {
        return videoPrefix;
    }

    public void setVideoPrefix(String videoPrefix) {
        this.videoPrefix = videoPrefix;
    }
}
