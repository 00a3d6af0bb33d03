/*
 * Holds a notice's name, description, id and creation time, read by Gson from snake_case JSON
 * keys, and exposes them to Android data binding and Parcel transfer. Each setter stores its value
 * and then reports the matching BR property id through a shared PropertyChangeRegistry, so bound
 * views can refresh. Listeners join and leave that registry through the Observable methods.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order.
 */
package com.galtavex.box.data.model.detail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.SerializedName;

public class Notice implements Parcelable, Observable {
    @SerializedName(value = "create_time")
    private Long createTime;
    @SerializedName(value = "des")
    private String des;
    @SerializedName(value = "id")
    private Long id;
    @SerializedName(value = "name")
    private String name;

    @Bindable
    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyChange(BR.des);
    }

    @Bindable
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Long fields go through writeValue so a null createTime or id survives the trip. A Notice
     * with no time is rebuilt with null rather than 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.createTime);
        parcel.writeString(this.des);
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
    }

    public Notice() {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
    }

    /**
     * Reads createTime, des, id and name in exactly the order writeToParcel wrote them. Reordering
     * either side shifts every later field onto the wrong value.
     */
    protected Notice(Parcel parcel) {
        this.propertyChangeRegistry = new PropertyChangeRegistry();
        this.createTime = (Long) parcel.readValue(Long.class.getClassLoader());
        this.des = parcel.readString();
        this.id = (Long) parcel.readValue(Long.class.getClassLoader());
        this.name = parcel.readString();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        public Notice createFromParcel(Parcel parcel) {
            return new Notice(parcel);
        }

        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * transient keeps the registry out of Gson's JSON. The null checks below rebuild it lazily if
     * an instance ever holds none.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;

    /**
     * Runs the callbacks while holding this object's lock, which is the same lock the add and
     * remove methods take.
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

    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
