package com.galtavex.box.data.model.forum;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;

/**
 * A comment type (forum tab and the type tags of the publish page). code is sent with a comment,
 * message is the label. select marks the chosen tag and is not from the server.
 */
public class CommentType implements Observable {

    @Expose
    private String code;

    @Expose
    private String message;

    private transient boolean select;

    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public String getCode() {
        return code;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyChange(BR.select);
    }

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
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
