/*
 * One file of an upload task: its task, path, stage marker, status and the result returned for it.
 * The DAO stores it as a row of UploadFileInfo, and Parcelable lets it travel between components;
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.peldevia.module.base.prov.multiple_upload.upload.BroadcastData;

public final class UploadFileInfo implements Parcelable {
    /**
     * 0 until the row is stored; the DAO's insert turns 0 into NULL so the database supplies the
     * id.
     */
    public int id;
    /**
     * 任务标识
     */
    public String taskId;
    public String fileId;
    /**
     * 文件路径
     */
    public String path;
    /**
     * 分阶段标识
     */
    public String action;

    /**
     * 上传状态
     */
    public BroadcastData.Status uploadStatus = BroadcastData.Status.IDLE;

    /**
     * 接口返回资源结果集
     */
    public String uploadResult;

    /**
     * Leaves every field at its default, uploadStatus at IDLE.
     */
    public UploadFileInfo() {
    }

    /**
     * Used by the DAO when reading rows; it sets id, fileId, status and result afterwards.
     */
    public UploadFileInfo(String taskId, String path, String action) {
        this.taskId = taskId;
        this.path = path;
        this.action = action;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{" +
                "id=" + id +
                ", taskId='" + taskId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", path='" + path + '\'' +
                ", aciton='" + action + '\'' +
                ", uploadStatus=" + uploadStatus +
                ", uploadResult='" + uploadResult + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.taskId);
        dest.writeString(this.fileId);
        dest.writeString(this.path);
        dest.writeString(this.action);
        // A null status is written as -1 so the reader can tell it from ordinal 0.
        dest.writeInt(this.uploadStatus == null ? -1 : this.uploadStatus.ordinal());
        dest.writeString(this.uploadResult);
    }

    protected UploadFileInfo(Parcel in) {
        this.id = in.readInt();
        this.taskId = in.readString();
        this.fileId = in.readString();
        this.path = in.readString();
        this.action = in.readString();
        int tmpUploadStatus = in.readInt();
        // -1 restores null; any other value indexes Status.values(), so the enum order must match
        // on both sides.
        this.uploadStatus = tmpUploadStatus == -1 ? null : BroadcastData.Status.values()[tmpUploadStatus];
        this.uploadResult = in.readString();
    }

    public static final Creator<UploadFileInfo> CREATOR = new Creator<UploadFileInfo>() {
        @Override
        public UploadFileInfo createFromParcel(Parcel source) {
            return new UploadFileInfo(source);
        }

        @Override
        public UploadFileInfo[] newArray(int size) {
            return new UploadFileInfo[size];
        }
    };
}
