/*
 * Data-binding observable for one section of the home list, holding its items, a title and a style
 * value. Only setTitle notifies listeners, always with the same fixed property id, so direct
 * writes to the public fields do not update bound views. The registry is recreated on demand
 * whenever it is null.
 */
package com.galtavex.box.module.main.home;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.data.download.DlApk;

import java.util.List;

public class HomeSection implements Observable {

    public String title;
    public int style;
    public List<DlApk> items;

    private transient PropertyChangeRegistry registry = new PropertyChangeRegistry();

    public HomeSection(List<DlApk> items, int style) {
        this.items = items;
        this.style = style;
    }

    private synchronized void notifyChange() {
        if (registry == null) {
            registry = new PropertyChangeRegistry();
        }
        registry.notifyChange(this, 113);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (registry == null) {
            registry = new PropertyChangeRegistry();
        }
        registry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (registry != null) {
            registry.remove(callback);
        }
    }

    public final void setTitle(String title) {
        this.title = title;
        notifyChange();
    }


}
