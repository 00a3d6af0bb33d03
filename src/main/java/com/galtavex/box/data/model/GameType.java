/*
 * Holds one game type read by Gson from the id and name keys and lets data binding watch its name:
 * setName stores the value and reports BR.name to every callback added through
 * addOnPropertyChangedCallback. The same two fields also travel as a Parcel: writeToParcel writes
 * them, and CREATOR rebuilds an instance through the Parcel constructor. The change registry is
 * transient, so neither Gson nor the Parcel carries it, and it is rebuilt on first use whenever it
 * is null.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;

/**
 * A game type (Apk.types; the type row of the filter2 page). Parcelled with Apk through CREATOR.
 * The "全部" entry the view models add has only a name, so its id stays 0.
 */
public class GameType implements Parcelable, Observable {

    @Expose
    private int id;

    @Expose
    private String name;

    /**
     * Field initializers run in both constructors, so the registry is normally present; the null
     * checks below still rebuild it rather than fail.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public int getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    /**
     * The value is assigned before the notification, so a callback that reads getName sees the new
     * name.
     */
    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    /**
     * Synchronized like add and remove, so a notification and a registration on different threads
     * do not both create a registry.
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

    /**
     * Leaves id at 0 and name null until Gson fills the fields after construction.
     */
    public GameType() {
    }

    /**
     * Read order must equal the write order in writeToParcel: id, name.
     */
    protected GameType(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The transient registry is not written, so a copy read back from the Parcel starts with
        // no callbacks.
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<GameType> CREATOR = new Creator<GameType>() {
        @Override
        public GameType createFromParcel(Parcel source) {
            return new GameType(source);
        }

        @Override
        public GameType[] newArray(int size) {
            // Returns an array of nulls of the asked size, for the Parcel to fill when it reads a
            // typed array.
            return new GameType[size];
        }
    };
}
