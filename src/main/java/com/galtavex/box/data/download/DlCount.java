/*
 * Observable holder for aggregate download status: a count, an overall progress value, a list of
 * DlApk items and a downloading flag. Each setter stores its value and then notifies its own
 * data-binding property through a PropertyChangeRegistry that is recreated when null. The
 * four-argument constructor assigns fields directly and sends no notification.
 */
package com.galtavex.box.data.download;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

import java.util.List;

public final class DlCount implements Observable {
    public DlCount() {
    }

    /**
     * No callback can be registered yet, so assigning fields directly loses no notification.
     */
    public DlCount(int count, float allProgress, List<DlApk> list, boolean isDownloading) {
        this.count = count;
        this.allProgress = allProgress;
        this.downloading = isDownloading;
        this.list = list;
    }

    @Bindable
    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        this.count = value;
        notifyChange(BR.count);
    }


    @Bindable
    public final float getAllProgress() {
        return allProgress;
    }

    public final void setAllProgress(float value) {
        this.allProgress = value;
        notifyChange(BR.allProgress);
    }

    @Bindable
    public final List<DlApk> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself; later changes made to that list show up here but send no
     * notification.
     */
    public final void setList(List<DlApk> list) {
        this.list = list;
        notifyChange(BR.list);
    }

    @Bindable
    public final boolean isDownloading() {
        return downloading;
    }

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
        notifyChange(BR.downloading);
    }

    private int count;

    private float allProgress;

    private List<DlApk> list;

    private boolean downloading;


    /**
     * Transient, so it is null after Java deserialization; notifyChange and add recreate it, while
     * remove simply skips.
     */
    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();

    /**
     * Private, so only this class's setters can fire notifications.
     */
    private synchronized void notifyChange(int propertyId) {
        if (registry == null) {
            registry = new PropertyChangeRegistry();
        }
        registry.notifyChange(this, propertyId);
    }

    @Override
    public final synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (registry == null) {
            registry = new PropertyChangeRegistry();
        }
        registry.add(callback);
    }

    @Override
    public final synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        if (registry != null) {
            registry.remove(callback);
        }
    }

    @Override
    public final String toString() {
        // The list prints through each DlApk's toString, which wraps every entry in newlines.
        return "DlCount{" +
                "count=" + count +
                ", allProgress=" + allProgress +
                ", isDownloading=" + downloading +
                ", mList=" + list +
                '}';
    }
}
