/*
 * Keeps the values for one day of a check-in list, integral, day and is_check_in, as an observable
 * data-binding model whose setters each store a value and then notify listeners with the matching
 * BR id. Registration, removal and notification share one registry guarded by the object's lock.
 * The class is not Parcelable and carries no Gson annotations.
 */
package com.galtavex.box.data.model.integral;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

public class CheckInOfDay implements Observable {
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    private int integral;
    private int day;
    private int is_check_in;

    @Bindable
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
        notifyChange(BR.integral);
    }

    @Bindable
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        notifyChange(BR.day);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // The registry is created on demand when null, so a setter never dereferences a missing
        // registry.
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
        // With no registry there is no listener to remove, so the call does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public int getIs_check_in() {
        return is_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
        notifyChange(BR.is_check_in);
    }
}
