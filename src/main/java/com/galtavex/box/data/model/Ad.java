/*
 * Holds one ad entry that Gson decodes from the JSON keys named in the annotations, with an
 * optional nested game, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (game, id,
 * name, skipType, thumb, url), or values land in the wrong fields.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ad implements Parcelable {

    /**
     * Written with writeParcelable, so Apk must itself be Parcelable; it is read back with Apk's
     * class loader.
     */
    @SerializedName("game")
    private Apk game;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("skip_type")
    private String skipType;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("url")
    private String url;

    public Apk getGame() {
        return game;
    }

    public void setGame(Apk game) {
        this.game = game;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Ad() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.game, flags);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.skipType);
        dest.writeString(this.thumb);
        dest.writeString(this.url);
    }

    protected Ad(Parcel in) {
        this.game = in.readParcelable(Apk.class.getClassLoader());
        this.id = in.readInt();
        this.name = in.readString();
        this.skipType = in.readString();
        this.thumb = in.readString();
        this.url = in.readString();
    }

    /**
     * The static factory the Parcelable framework uses to rebuild Ad instances and arrays from a
     * parcel.
     */
    public static final Creator<Ad> CREATOR = new Creator<Ad>() {
        @Override
        public Ad createFromParcel(Parcel source) {
            return new Ad(source);
        }

        @Override
        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
