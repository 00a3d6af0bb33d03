/*
 * Holds a shop goods item that Gson decodes from JSON, that moves through Parcels, and that
 * layouts bind to through the Observable interface. Numeric fields are boxed Longs, so a value
 * absent from the JSON stays null, and the parcel code uses writeValue and readValue to carry
 * those nulls across. Every setter stores its value and calls notifyChange with a generated BR id.
 * notifyChange forwards to a PropertyChangeRegistry that the add and remove callback methods
 * share, and all three lock on the object.
 */
package com.galtavex.box.data.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Goods implements Parcelable, Observable {

    @SerializedName(value = "coupon_id")
    private Long couponId;
    @SerializedName(value = "create_account")
    private Long createAccount;
    @SerializedName(value = "create_time")
    private Long createTime;
    @Expose
    private String details;
    /**
     * The JSON key "usable_num" fills goodsNum, so the field name differs from the server's name.
     */
    @SerializedName(value = "usable_num")
    private Long goodsNum;
    @Expose
    private String icon;
    @Expose
    private Long id;
    @Expose
    private Long integral;
    @Expose
    private String name;
    @Expose
    private String remark;
    @Expose
    private Long sort;
    @Expose
    private Long status;
    /**
     * Gson fills this as a list of strings; an absent key leaves it null.
     */
    @SerializedName(value = "thumbs")
    private List<String> thumbs;
    @Expose
    private String type;
    @SerializedName(value = "update_time")
    private Long updateTime;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fifteen writes below must match the Parcel constructor one to one in order and type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each boxed Long, so a null is written as such and
        // readValue returns null; writeLong would unbox and throw on null.
        dest.writeValue(this.couponId);
        dest.writeValue(this.createAccount);
        dest.writeValue(this.createTime);
        dest.writeString(this.details);
        dest.writeValue(this.goodsNum);
        dest.writeString(this.icon);
        dest.writeValue(this.id);
        dest.writeValue(this.integral);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeValue(this.sort);
        dest.writeValue(this.status);
        // writeStringList writes a -1 length for a null list, which createStringArrayList turns
        // back into null; a non-null list comes back as an ArrayList whatever its original type.
        dest.writeStringList(this.thumbs);
        dest.writeString(this.type);
        dest.writeValue(this.updateTime);
    }

    @Bindable
    public Long getCouponId() {
        return couponId;
    }

    /**
     * Setters notify even when the new value equals the old one, so bound views refresh on every
     * call.
     */
    public void setCouponId(Long couponId) {
        this.couponId = couponId;
        notifyChange(BR.couponId);
    }

    @Bindable
    public Long getCreateAccount() {
        return createAccount;
    }

    public void setCreateAccount(Long createAccount) {
        this.createAccount = createAccount;
        notifyChange(BR.createAccount);
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
        notifyChange(BR.details);
    }

    @Bindable
    public Long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Long goodsNum) {
        this.goodsNum = goodsNum;
        notifyChange(BR.goodsNum);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyChange(BR.icon);
    }

    @Bindable
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
        notifyChange(BR.integral);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyChange(BR.remark);
    }

    @Bindable
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
        notifyChange(BR.sort);
    }

    @Bindable
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
        notifyChange(BR.status);
    }

    @Bindable
    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
        notifyChange(BR.thumbs);
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyChange(BR.type);
    }

    @Bindable
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
        notifyChange(BR.updateTime);
    }

    public Goods() {
    }

    protected Goods(Parcel in) {
        // readValue returns Object; the cast to Long holds because writeToParcel wrote a Long or
        // null in this slot.
        this.couponId = (Long) in.readValue(Long.class.getClassLoader());
        this.createAccount = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.details = in.readString();
        this.goodsNum = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.integral = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.remark = in.readString();
        this.sort = (Long) in.readValue(Long.class.getClassLoader());
        this.status = (Long) in.readValue(Long.class.getClassLoader());
        this.thumbs = in.createStringArrayList();
        this.type = in.readString();
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * Although declared after CREATOR, this initializer runs before any constructor body;
     * transient keeps it out of Gson output and it is never parcelled.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    // propertyId is a data-binding generated property id
    private synchronized void notifyChange(int propertyId) {
        // The registry is recreated whenever it is null, so setters work on any instance.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing a callback when there is no registry does nothing and does not allocate one.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
