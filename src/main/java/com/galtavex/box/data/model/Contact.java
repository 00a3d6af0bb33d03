/*
 * Holds one contact as Gson parses it and exposes each channel to data binding. There are no
 * setters and nothing notifies, so registered callbacks are kept but never called.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.Expose;

/**
 * One contact card on the contact page. Each channel that is null or empty hides its section.
 */
public class Contact implements Observable {

    @Expose
    private String name;

    @Expose
    private String phone;

    @Expose
    private String qq;

    @Expose
    private String wechat;

    @Expose
    private String email;

    /**
     * transient keeps it out of JSON; addOnPropertyChangedCallback creates it again when it is
     * null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getQq() {
        return qq;
    }

    @Bindable
    public String getWechat() {
        return wechat;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so nothing is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
