/*
 * Holds one hot-search game read by Gson from id, category_id, name and icon, plus two display
 * values that transient keeps out of Gson. index is observable: setIndex stores the place and
 * reports BR.index to the registered callbacks, so a bound row redraws its number. color is
 * neither @Bindable nor notified, so a binding is not told of later changes to it. Callbacks live
 * in a PropertyChangeRegistry that synchronized methods rebuild when it is null.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A hot-search game. index (1-based place) and color (its text colour) are not from the server;
 * SearchViewModel sets them after loading.
 */
public class HotSearchApk implements Observable {

    @Expose
    private int id;

    @SerializedName(value = "category_id")
    private int categoryId;

    @Expose
    private String name;

    @Expose
    private String icon;

    /**
     * Stays 0 until setIndex runs.
     */
    private transient int index;

    private transient int color;

    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    @Bindable
    public int getIndex() {
        return index;
    }

    /**
     * Assigns before notifying, so a callback that reads getIndex gets the new place.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyChange(BR.index);
    }

    public int getColor() {
        return color;
    }

    /**
     * Stores without notifyChange, so a colour set after binding shows only once the row binds
     * again.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Creates the registry if needed, so a notification with no callbacks yet succeeds and reaches
     * nobody.
     */
    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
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
        // A remove before any registry exists does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
