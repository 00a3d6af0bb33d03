/*
 * Carries a forum block's total and daily publish counts, game id, gift count, icon, id, name and
 * hot flag, as filled by Gson and shown through Android data binding. Each setter writes its field
 * and then fires the matching BR id on a PropertyChangeRegistry, which callbacks join through the
 * Observable methods. The same object travels between components as a Parcelable, with
 * writeToParcel and the Parcel constructor walking the eight fields in one fixed order.
 * ForumComment carries one of these as its commentBlock.
 */
package com.galtavex.box.data.model.forum;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumBlock implements Parcelable, Observable {

    /**
     * The int fields stay 0 when their JSON key is absent, because Gson leaves unmatched fields at
     * the values the no-argument constructor gives them.
     */
    @SerializedName(value = "count_publish_num")
    private int countPublishNum;
    @SerializedName(value = "game_id")
    private int gameId;
    @SerializedName(value = "gift_num")
    private int giftNum;
    @Expose
    private String icon;
    @Expose
    private int id;
    /**
     * is_hot arrives as an int rather than a boolean, and whatever number is sent is stored
     * unchanged.
     */
    @SerializedName(value = "is_hot")
    private int isHot;
    @Expose
    private String name;
    @SerializedName(value = "today_publish_num")
    private int todayPublishNum;

    @Bindable
    public int getCountPublishNum() {
        return this.countPublishNum;
    }

    public void setCountPublishNum(int countPublishNum) {
        this.countPublishNum = countPublishNum;
        notifyChange(BR.countPublishNum);
    }

    @Bindable
    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
        notifyChange(BR.gameId);
    }

    @Bindable
    public int getGiftNum() {
        return this.giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
        notifyChange(BR.giftNum);
    }

    @Bindable
    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyChange(BR.icon);
    }

    @Bindable
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public int getIsHot() {
        return this.isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
        notifyChange(BR.isHot);
    }

    @Bindable
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public int getTodayPublishNum() {
        return this.todayPublishNum;
    }

    public void setTodayPublishNum(int todayPublishNum) {
        this.todayPublishNum = todayPublishNum;
        notifyChange(BR.todayPublishNum);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ints are written with writeInt and the two Strings with writeString, which accepts null.
     * This sequence is the contract the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.countPublishNum);
        parcel.writeInt(this.gameId);
        parcel.writeInt(this.giftNum);
        parcel.writeString(this.icon);
        parcel.writeInt(this.id);
        parcel.writeInt(this.isHot);
        parcel.writeString(this.name);
        parcel.writeInt(this.todayPublishNum);
    }

    public ForumBlock() {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
    }

    /**
     * Mirrors writeToParcel field by field. Inserting a field on only one side would make every
     * following read take the wrong value.
     */
    protected ForumBlock(Parcel parcel) {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
        this.countPublishNum = parcel.readInt();
        this.gameId = parcel.readInt();
        this.giftNum = parcel.readInt();
        this.icon = parcel.readString();
        this.id = parcel.readInt();
        this.isHot = parcel.readInt();
        this.name = parcel.readString();
        this.todayPublishNum = parcel.readInt();
    }

    /**
     * Android's Parcel machinery looks up this static field named CREATOR to rebuild single blocks
     * and arrays of them.
     */
    public static final Creator<ForumBlock> CREATOR = new Creator<ForumBlock>() {
        public ForumBlock createFromParcel(Parcel parcel) {
            return new ForumBlock(parcel);
        }

        public ForumBlock[] newArray(int size) {
            return new ForumBlock[size];
        }
    };

    /**
     * transient keeps this out of JSON, and the lazy null checks below recreate it whenever it is
     * missing.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;

    /**
     * Callbacks fire under this object's lock, the same lock that add and remove hold. This means
     * another thread cannot change the registry in the middle of a notification.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * Removing before any add does nothing, because no registry is created on this path.
     */
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
