/*
 * Wraps an update reply. update is a boxed Long, so a missing key leaves it null instead of 0, and
 * updateInfo, read from update_info, holds the details.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {
    @Expose
    private Long update;
    @SerializedName("update_info")
    private UpdateInfo updateInfo;

    public Long getUpdate() {
        return update;
    }

    public void setUpdate(Long update) {
        this.update = update;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
