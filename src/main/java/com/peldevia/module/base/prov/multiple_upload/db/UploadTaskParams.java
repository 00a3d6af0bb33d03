/*
 * Pairs a task with its list of files, as returned by the DAO's getTaskWithFiles, and carries both
 * through a Parcel in the same order they are written.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class UploadTaskParams implements Parcelable {

    public UploadTaskInfo uploadTaskInfo;

    /**
     * Filled by the DAO with an ArrayList that is empty, never null, when the task has no files.
     */
    public List<UploadFileInfo> updateFiles;


    public UploadTaskParams() {
    }

    @Override
    public String toString() {
        return "UploadTaskParams{" +
                "uploadTaskInfo=" + uploadTaskInfo +
                ", updateFile=" + updateFiles +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uploadTaskInfo, flags);
        dest.writeTypedList(this.updateFiles);
    }

    protected UploadTaskParams(Parcel in) {
        this.uploadTaskInfo = in.readParcelable(UploadTaskInfo.class.getClassLoader());
        // Needs UploadFileInfo.CREATOR to rebuild each file; a list written as null comes back
        // null.
        this.updateFiles = in.createTypedArrayList(UploadFileInfo.CREATOR);
    }

    public static final Creator<UploadTaskParams> CREATOR = new Creator<UploadTaskParams>() {
        @Override
        public UploadTaskParams createFromParcel(Parcel source) {
            return new UploadTaskParams(source);
        }

        @Override
        public UploadTaskParams[] newArray(int size) {
            return new UploadTaskParams[size];
        }
    };
}
