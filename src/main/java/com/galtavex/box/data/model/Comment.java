/*
 * Holds one user comment as Gson reads it and as data binding shows it; unlike Apk and Category it
 * is not Parcelable. Its game field holds an Apk and its user field a UserInfo, each replaced
 * through a setter that fires its BR id. Each setter stores its value before calling the private
 * notifyChange, which creates the listener registry if it is null.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment implements Observable {

    @Expose
    private String content;
    /**
     * Boxed, so a missing create_time stays null rather than 0.
     */
    @SerializedName(value = "create_time")
    private Long createTime;
    @Expose
    private int fabulous;
    /**
     * Held as a primitive long that is 0 when missing; the getter and setter use Long, boxing on
     * the way out and unboxing on the way in.
     */
    @SerializedName(value = "fabulous_num")
    private long fabulousNum;
    /**
     * Has no annotation, so Gson maps it by the field name game.
     */
    private Apk game;
    @Expose
    private Long id;
    @Expose
    private int score;
    @Expose
    private UserInfo user;

    /**
     * transient keeps the listener registry out of Gson serialization.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange(BR.content);
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
    }

    @Bindable
    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
        notifyChange(BR.fabulous);
    }

    @Bindable
    public Long getFabulousNum() {
        return fabulousNum;
    }

    public void setFabulousNum(Long fabulousNum) {
        this.fabulousNum = fabulousNum;
        notifyChange(BR.fabulousNum);
    }

    @Bindable
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        notifyChange(BR.score);
    }

    @Bindable
    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
        notifyChange(BR.user);
    }

    // propertyId is a data binding BR field id
    synchronized private void notifyChange(int propertyId) {
        // Creates the registry on demand so that setters cannot throw on a null registry.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    synchronized public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    synchronized public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public Apk getGame() {
        return game;
    }

    /**
     * Replaces the whole Apk reference and notifies BR.game; changes inside the Apk notify through
     * its own registry, not this one.
     */
    public void setGame(Apk game) {
        this.game = game;
        notifyChange(BR.game);
    }
}
