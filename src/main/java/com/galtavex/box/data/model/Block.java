package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A home-page block. type names its layout ("style_home_1_gridview" … "style_home_5_listview"), id
 * selects its games, background is an image URL. Parcelled into BlockListFragment's arguments.
 */
public class Block implements Parcelable {

    @Expose
    private int id;

    @Expose
    private String name;

    @Expose
    private String type;

    @Expose
    private String background;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getBackground() {
        return background;
    }

    public Block() {
    }

    /**
     * Read order must equal the write order in writeToParcel: id, name, type, background.
     */
    protected Block(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        background = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(background);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Block> CREATOR = new Creator<Block>() {
        @Override
        public Block createFromParcel(Parcel source) {
            return new Block(source);
        }

        @Override
        public Block[] newArray(int size) {
            return new Block[size];
        }
    };
}
