/*
 * Holds two nullable strings and carries them across a Parcel. writeToParcel writes first and then
 * second, and the Parcel constructor reads them back in the same order, so the two methods must
 * change together. CREATOR is what Android uses to rebuild instances and arrays.
 */
package com.peldevia.module.base.prov.multiple_upload.db;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadPair implements Parcelable {

    public String first;
    public String second;

    public UploadPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<UploadPair> CREATOR = new Creator<UploadPair>() {
        @Override
        public UploadPair createFromParcel(Parcel in) {
            return new UploadPair(in);
        }

        @Override
        public UploadPair[] newArray(int size) {
            return new UploadPair[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    protected UploadPair(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
    }
}
