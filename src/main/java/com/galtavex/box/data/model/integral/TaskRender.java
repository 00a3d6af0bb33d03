/*
 * Describes the render data a BoxTask holds in its render field: a maximum integral, a list of
 * CheckInOfDay entries, a toast string, an int is_today_sign value and a continuous sign-day
 * count. Each is mapped from a snake_case JSON key. Setters store their value, then notify data
 * binding with the matching BR id through a registry that listener add and remove share under the
 * object's lock. Each CheckInOfDay in the list has its own registry, so a change inside an entry
 * reaches that entry's listeners, not this object's.
 */
package com.galtavex.box.data.model.integral;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRender implements Observable {
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @SerializedName(value = "max_integral")
    private int maxIntegral;
    @SerializedName(value = "list")
    private List<CheckInOfDay> list;
    @SerializedName(value = "toast")
    private String toast;
    @SerializedName(value = "is_today_sign")
    private int isTodaySign;
    @SerializedName(value = "continuity_sign_day")
    private int continuitySignDay;

    @Bindable
    public int getMaxIntegral() {
        return maxIntegral;
    }

    public void setMaxIntegral(int maxIntegral) {
        this.maxIntegral = maxIntegral;
        notifyChange(BR.maxIntegral);
    }

    @Bindable
    public List<CheckInOfDay> getList() {
        return list;
    }

    /**
     * Notifies only for the list reference; adding or removing items in the current list fires no
     * event here, so a bound view sees such changes only after setList is called again.
     */
    public void setList(List<CheckInOfDay> list) {
        this.list = list;
        notifyChange(BR.list);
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
    public int getIsTodaySign() {
        return isTodaySign;
    }

    public void setIsTodaySign(int isTodaySign) {
        this.isTodaySign = isTodaySign;
        notifyChange(BR.isTodaySign);
    }

    @Bindable
    public int getContinuitySignDay() {
        return continuitySignDay;
    }

    public void setContinuitySignDay(int continuitySignDay) {
        this.continuitySignDay = continuitySignDay;
        notifyChange(BR.continuitySignDay);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // Created on demand under the lock, so setting a field never hits a null registry.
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
        // When no registry exists there is nothing to remove, so the call does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
