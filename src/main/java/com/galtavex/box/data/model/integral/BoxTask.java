/*
 * Holds one task record read from JSON through Gson field annotations and exposes each field to
 * Android data binding: every setter stores its value, then fires a property-change event for the
 * matching generated BR id. The class also moves between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, the Parcel constructor reads them back in exactly that
 * order, and CREATOR calls that constructor. Listener registration, removal and notification all
 * go through one PropertyChangeRegistry under the object's lock. The render reference and the
 * registry are not written to the parcel, so a copy rebuilt from a parcel has a null render and a
 * fresh registry.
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

public class BoxTask implements Parcelable, Observable {
    /**
     * Marked transient so neither Gson nor Java serialization writes or reads it; the add and
     * notify methods recreate it when it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    @Expose
    private int complete;
    @Expose
    private String cycle;
    @Expose
    private String des;
    @Expose
    private String icon;
    @Expose
    private Long id;
    @Expose
    private Long integral;
    @Expose
    private String key;
    /**
     * SerializedName maps the JSON key max_integral onto this camel-case field; min_integral and
     * current_times below work the same way.
     */
    @SerializedName(value = "max_integral")
    private int maxIntegral;
    @SerializedName(value = "min_integral")
    private int minIntegral;
    @Expose
    private String name;
    @Expose
    private int times;
    @SerializedName(value = "current_times")
    private int currentTimes;
    @Expose
    private String type;
    @Expose
    private String toast;
    /**
     * This field and the two after it have no Gson annotation and are set separately; render is
     * also left out of the parcel.
     */
    private TaskRender render;
    private String categoryName;
    private boolean firstCategory;


    @Bindable
    public int getComplete() {
        return complete;
    }

    /**
     * Like every setter here, it assigns first and notifies second, so a bound view reading
     * getComplete inside its callback sees the new value.
     */
    public void setComplete(int complete) {
        this.complete = complete;
        notifyChange(BR.complete);
    }

    @Bindable
    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
        notifyChange(BR.cycle);
    }

    @Bindable
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
        notifyChange(BR.des);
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
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        notifyChange(BR.key);
    }

    @Bindable
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
        notifyChange(BR.times);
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
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyChange(BR.categoryName);
    }

    @Bindable
    public boolean isFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(boolean firstCategory) {
        this.firstCategory = firstCategory;
        notifyChange(BR.firstCategory);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // Synchronized with add and remove, so the null check, the lazy creation and the dispatch
        // cannot interleave with a listener change on another thread; creating the registry here
        // keeps a setter from failing with a null pointer when the field initializer did not run.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // The registry calls each registered callback with this object and the id, for example
        // BR.times after setTimes(3).
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creating the registry on registration keeps a listener added before any setter call.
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
    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
        notifyChange(BR.toast);
    }

    @Bindable
    public int getMaxIntegral() {
        return maxIntegral;
    }

    public void setMaxIntegral(int maxIntegral) {
        this.maxIntegral = maxIntegral;
        notifyChange(BR.maxIntegral);
    }

    @Bindable
    public int getMinIntegral() {
        return minIntegral;
    }

    public void setMinIntegral(int minIntegral) {
        this.minIntegral = minIntegral;
        notifyChange(BR.minIntegral);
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
    public int getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(int currentTimes) {
        this.currentTimes = currentTimes;
        notifyChange(BR.currentTimes);
    }

    public BoxTask() {
    }

    protected BoxTask(Parcel in) {
        // Reads must follow the write order in writeToParcel field for field, because a Parcel is
        // a flat sequence without names; swapping two lines would, for instance, put maxIntegral's
        // int into minIntegral.
        complete = in.readInt();
        cycle = in.readString();
        des = in.readString();
        icon = in.readString();
        // readValue pairs with writeValue, which stores a type tag ahead of the number, so a null
        // id or integral comes back as null rather than zero.
        id = (Long) in.readValue(Long.class.getClassLoader());
        integral = (Long) in.readValue(Long.class.getClassLoader());
        key = in.readString();
        maxIntegral = in.readInt();
        minIntegral = in.readInt();
        name = in.readString();
        times = in.readInt();
        currentTimes = in.readInt();
        type = in.readString();
        toast = in.readString();
        categoryName = in.readString();
        // Any nonzero byte decodes to true; writeToParcel writes only 1 or 0.
        firstCategory = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(complete);
        dest.writeString(cycle);
        dest.writeString(des);
        dest.writeString(icon);
        dest.writeValue(id);
        dest.writeValue(integral);
        dest.writeString(key);
        dest.writeInt(maxIntegral);
        dest.writeInt(minIntegral);
        dest.writeString(name);
        dest.writeInt(times);
        dest.writeInt(currentTimes);
        dest.writeString(type);
        dest.writeString(toast);
        dest.writeString(categoryName);
        // The boolean is written as one byte, 1 for true and 0 for false, matching the readByte
        // test in the constructor.
        dest.writeByte((byte) (firstCategory ? 1 : 0));
    }

    @Bindable
    public TaskRender getRender() {
        return render;
    }

    public void setRender(TaskRender render) {
        this.render = render;
        notifyChange(BR.render);
    }

    /**
     * The Android framework finds this static field by name to rebuild BoxTask instances and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<BoxTask> CREATOR = new Creator<BoxTask>() {
        @Override
        public BoxTask createFromParcel(Parcel source) {
            return new BoxTask(source);
        }

        @Override
        public BoxTask[] newArray(int size) {
            return new BoxTask[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
