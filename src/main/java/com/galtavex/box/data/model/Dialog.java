/*
 * Holds the four texts of a confirm dialog as bindable properties. Each setter stores its value
 * and then notifies its own BR id, so a bound dialog updates the moment a text is set.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

/**
 * Texts of the data-bound confirm dialog (sight.dialog.ConfirmDialog): built in code, never parsed
 * from JSON.
 */
public class Dialog implements Observable {

    private String title;
    private String content;
    private String confirm;
    private String cancel;

    /**
     * Created lazily again by notifyChange and addOnPropertyChangedCallback whenever it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // The notification goes out after the field is written, so a callback reading getTitle()
        // sees the new value.
        notifyChange(BR.title);
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange(BR.content);
    }

    @Bindable
    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        notifyChange(BR.confirm);
    }

    @Bindable
    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        notifyChange(BR.cancel);
    }

    /**
     * Synchronized with add and remove, so a callback is never added or removed while a change is
     * being sent.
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
        // With no registry there is nothing to remove, so nothing is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
