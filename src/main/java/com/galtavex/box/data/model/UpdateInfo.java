/*
 * Holds four strings, des, download, sign and version, that Gson reads under its field naming
 * policy (by default the field names). The same values can also be carried through a Parcel.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class UpdateInfo implements Parcelable {
    @Expose
    private String des;
    @Expose
    private String download;
    @Expose
    private String sign;
    @Expose
    private String version;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.des);
        dest.writeString(this.download);
        dest.writeString(this.sign);
        dest.writeString(this.version);
    }

    public UpdateInfo() {
    }

    /**
     * Reads in the same order as the writes. All four values are strings, so swapping two reads
     * would silently swap their values instead of failing.
     */
    protected UpdateInfo(Parcel in) {
        this.des = in.readString();
        this.download = in.readString();
        this.sign = in.readString();
        this.version = in.readString();
    }

    /**
     * The static CREATOR that Android uses to rebuild an UpdateInfo; newArray returns an array of
     * nulls.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
