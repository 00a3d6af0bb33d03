/*
 * Represents a coupon read from JSON, with two text fields, an end time, two double amounts, an id
 * and int status and enable values. Each value is exposed to data binding through a Bindable
 * getter and a setter that notifies with the matching BR id. It is also Parcelable: writeToParcel
 * and the Parcel constructor move the eight data fields in the same fixed order, and the listener
 * registry is never parcelled. Listener add, remove and notify share one registry under the
 * object's lock.
 */
package com.galtavex.box.data.model.integral;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon implements Parcelable, Observable {
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Expose
    private String des;
    /**
     * Gson fills this from the JSON key end_time; the value is a plain long, and nothing here
     * converts it or checks its unit.
     */
    @SerializedName(value = "end_time")
    private long endTime;
    @Expose
    private double exceed;
    /**
     * The id here is a primitive long, unlike the boxed id in BoxTask, so a missing JSON key
     * leaves 0 and the parcel uses writeLong instead of writeValue.
     */
    @Expose
    private long id;
    @Expose
    private double money;
    @Expose
    private String name;
    @Expose
    private int status;
    @Expose
    private int enable;

    @Bindable
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyChange(BR.des);
    }

    @Bindable
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        notifyChange(BR.endTime);
    }

    @Bindable
    public double getExceed() {
        return exceed;
    }

    public void setExceed(double exceed) {
        this.exceed = exceed;
        notifyChange(BR.exceed);
    }

    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
        notifyChange(BR.money);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // Created on demand so a setter does not fail when the transient registry field is null.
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
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange(BR.status);
    }

    @Bindable
    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
        notifyChange(BR.enable);
    }

    public Coupon() {
    }

    protected Coupon(Parcel in) {
        // Read order must match writeToParcel exactly: String, long, double, long, double, String,
        // int, int. Reordering either side shifts every later value.
        des = in.readString();
        endTime = in.readLong();
        exceed = in.readDouble();
        id = in.readLong();
        money = in.readDouble();
        name = in.readString();
        status = in.readInt();
        enable = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null des or name is written as a null string and comes back as null from readString.
        dest.writeString(des);
        dest.writeLong(endTime);
        dest.writeDouble(exceed);
        dest.writeLong(id);
        dest.writeDouble(money);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(enable);
    }

    /**
     * The framework looks up this field to rebuild Coupon objects and arrays from a parcel.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }
}
