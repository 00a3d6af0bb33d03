/*
 * Plain Gson holder for a response that pairs an open_server list with a current_time value.
 * Unlike the other models here, it is neither Parcelable nor Observable, so its setters notify
 * nothing.
 */
package com.galtavex.box.data.model.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenServerResp {

    @SerializedName(value = "open_server")
    private List<OpenServer> openServer;
    @SerializedName(value = "current_time")
    private Long currentTime;

    public List<OpenServer> getOpenServer() {
        return openServer;
    }

    public void setOpenServer(List<OpenServer> openServer) {
        this.openServer = openServer;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
}
