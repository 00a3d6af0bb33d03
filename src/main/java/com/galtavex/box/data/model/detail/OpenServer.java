/*
 * Holds one server opening read by Gson from name and open_time, plus two display values that
 * transient keeps out of Gson and that callers fill. setLight and setTime store their value and
 * then report BR.light or BR.time through a PropertyChangeRegistry to each callback that data
 * binding added, so a bound row restyles or relabels without a rebind. The registry is rebuilt on
 * demand when null, and every access to it goes through a synchronized method.
 */
package com.galtavex.box.data.model.detail;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One server opening of a game (OpenServerResp.open_server). light and time are not from the
 * server: the callers light the servers that open after the server's current time and set time to
 * the formatted opening time.
 */
public class OpenServer implements Observable {

    @Expose
    private String name;

    /**
     * Opening time in milliseconds.
     */
    @SerializedName(value = "open_time")
    private long openTime;

    /**
     * False until a caller sets it, so a freshly parsed opening shows unlit.
     */
    private transient boolean light;

    /**
     * Null until setTime; the raw milliseconds stay available through getOpenTime.
     */
    private transient String time;

    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * Returned exactly as parsed; turning it into text is left to the callers, who store the
     * result with setTime.
     */
    @Bindable
    public long getOpenTime() {
        return openTime;
    }

    @Bindable
    public boolean isLight() {
        return light;
    }

    /**
     * Assigns before notifying, so a callback that reads isLight gets the new flag.
     */
    public void setLight(boolean light) {
        this.light = light;
        notifyChange(BR.light);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyChange(BR.time);
    }

    /**
     * Creates the registry if needed, so a setter called before any callback is added still
     * succeeds.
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
