/*
 * Holds one upload task: its id, name and a pair of pending parameters that the DAO stores in the
 * urlId and pendingParamsJson columns. It is also Parcelable, with the Parcel constructor reading
 * fields in the order writeToParcel writes them.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadTaskInfo implements Parcelable {
    public String taskId;
    public String taskName;

    /**
     * Null when both stored columns are NULL; the DAO then writes NULL to both.
     */
    public UploadPair pendingParams;

    public UploadTaskInfo(String taskId, String taskName, UploadPair pendingParams) {
        this.taskId = taskId;
        this.taskName = taskName;
        this.pendingParams = pendingParams;
    }

    @Override
    public String toString() {
        return "UploadTaskInfo{" +
                "taskId='" + taskId + '\'' +
                ", taskName='" + taskName + '\'' +
                ", pendingParamsJson=" + pendingParams +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.taskName);
        // Written with its class name, so reading it needs the UploadPair class loader.
        dest.writeParcelable(this.pendingParams, flags);
    }


    protected UploadTaskInfo(Parcel in) {
        this.taskId = in.readString();
        this.taskName = in.readString();
        this.pendingParams = in.readParcelable(UploadPair.class.getClassLoader());
    }

    public static final Creator<UploadTaskInfo> CREATOR = new Creator<UploadTaskInfo>() {
        @Override
        public UploadTaskInfo createFromParcel(Parcel source) {
            return new UploadTaskInfo(source);
        }

        @Override
        public UploadTaskInfo[] newArray(int size) {
            return new UploadTaskInfo[size];
        }
    };
}
