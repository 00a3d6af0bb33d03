/*
 * Extends the DlApk download record with observable fields for a game in play: a show-role flag, a
 * playing time from playing_time, and a GameRole list from game_role. It overrides DlApk's
 * notifyChange and the Observable callback methods, so every call to notifyChange on this object,
 * including any made by DlApk code, goes to this class's own registry. Setters store a value and
 * then fire its BR id there.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.SerializedName;
import com.galtavex.box.data.download.DlApk;

import java.util.List;

/**
 * 正在游戏
 */
public class PlayingGame extends DlApk implements Observable {

    private boolean showRole;

    /**
     * Transient, so serialization skips it. It is rebuilt when null, which also covers a call to
     * the overridden notifyChange made before this subclass's field initializers have run.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public boolean getShowRole() {
        return showRole;
    }

    public void setShowRole(boolean showRole) {
        this.showRole = showRole;
        notifyChange(BR.showRole);
    }

    @Bindable
    public Long getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(Long playingTime) {
        this.playingTime = playingTime;
        notifyChange(BR.playingTime);
    }

    @SerializedName(value = "playing_time")
    private Long playingTime;

    @Bindable
    public List<GameRole> getGameRole() {
        return gameRole;
    }

    public void setGameRole(List<GameRole> gameRole) {
        this.gameRole = gameRole;
        notifyChange(BR.gameRole);
    }

    @SerializedName(value = "game_role")
    private List<GameRole> gameRole;


    @Override
    public synchronized void notifyChange(int propertyId) {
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
