/*
 * Describes a payment plugin entry from JSON, with url, version, sign, des and package_name, and
 * carries it across components as a Parcelable. All five fields are written and read back in
 * declaration order. toString shows only url, version and sign.
 */
package com.galtavex.box.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayPluginInfo implements Parcelable {
    /**
     * Omits des and package_name, so two instances that differ only in those fields print
     * identically.
     */
    @Override
    public String toString() {
        return "PayPluginInfo{" +
                "url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    @SerializedName("url")
    private String url;
    @SerializedName("version")
    private String version;
    @SerializedName("sign")
    private String sign;
    @SerializedName("des")
    private String des;
    @SerializedName("package_name")
    private String package_name;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public PayPluginInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below must read these five strings in this same order. Because all of
        // them are strings, a mismatch would not throw; it would place values in the wrong fields,
        // for example version landing in url.
        dest.writeString(this.url);
        dest.writeString(this.version);
        dest.writeString(this.sign);
        dest.writeString(this.des);
        dest.writeString(this.package_name);
    }

    protected PayPluginInfo(Parcel in) {
        this.url = in.readString();
        this.version = in.readString();
        this.sign = in.readString();
        this.des = in.readString();
        this.package_name = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray serves typed arrays.
     */
    public static final Creator<PayPluginInfo> CREATOR = new Creator<PayPluginInfo>() {
        @Override
        public PayPluginInfo createFromParcel(Parcel source) {
            return new PayPluginInfo(source);
        }

        @Override
        public PayPluginInfo[] newArray(int size) {
            return new PayPluginInfo[size];
        }
    };
}
