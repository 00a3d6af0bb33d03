/*
 * Carries four Gson-exposed values, two int fields, a long integral and a list of message strings,
 * as a data-binding Observable. Each setter stores its argument and then fires the property's BR
 * id. It does so through one synchronized PropertyChangeRegistry that listener add and remove also
 * use.
 */
package com.galtavex.box.data.model.integral;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;

import java.util.List;

public class Complete implements Observable {
    /**
     * Transient keeps the registry out of Gson and Java serialization; the methods below rebuild
     * it on demand when null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Expose
    private int complete;
    @Expose
    private long integral;
    @Expose
    private List<String> message;
    @Expose
    private int success;

    @Bindable
    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
        notifyChange(BR.complete);
    }

    @Bindable
    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
        notifyChange(BR.integral);
    }

    @Bindable
    public List<String> getMessage() {
        return message;
    }

    /**
     * The list is stored by reference, so later edits made through getMessage change this object
     * without firing any notification; only a call to setMessage notifies.
     */
    public void setMessage(List<String> message) {
        this.message = message;
        notifyChange(BR.message);
    }

    @Bindable
    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
        notifyChange(BR.success);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // Lazy creation under the lock lets a setter run even when the registry field is null.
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
}
