/*
 * Region is a Parcelable node of a code and name tree that Gson fills from JSON, where each node
 * may carry child regions under "children". Only code and name are parcelled, so a Region rebuilt
 * from a Parcel always has null children.
 */
package com.galtavex.box.module.integral.addressselect.region;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Region implements Parcelable {

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("children")
    private List<Region> childRegions;

    /**
     * Returns the list Gson filled in; it is null when the JSON had no "children" key or after a
     * Parcel round trip.
     */
    public List<Region> getChildRegions() {
        return childRegions;
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // 子区域不写入 Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, code then name, must match the read order in the Parcel constructor
        // below.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public Region() {
    }

    protected Region(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }
}
