package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One game news item (a list row and the detail page). type is "News" for news and anything else
 * for the other kind. nameLine2 is not from the server; DataBindingAdapters.bindNewsCutName fills it
 * with the part of the name that did not fit on the first line.
 */
public class GameNews implements Observable {

    @Expose
    private int id;

    @Expose
    private String name;

    @Expose
    private String type;

    @Expose
    private String icon;

    /**
     * HTML body of the detail page.
     */
    @Expose
    private String content;

    @Expose
    private String author;

    @Expose
    private String source;

    @SerializedName(value = "view_num")
    private int viewNum;

    /**
     * Boxed, null when the key is absent.
     */
    @SerializedName(value = "create_time")
    private Long createTime;

    private transient String nameLine2;

    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public int getId() {
        return id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getType() {
        return type;
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    @Bindable
    public String getAuthor() {
        return author;
    }

    @Bindable
    public String getSource() {
        return source;
    }

    @Bindable
    public int getViewNum() {
        return viewNum;
    }

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getNameLine2() {
        return nameLine2;
    }

    public void setNameLine2(String nameLine2) {
        this.nameLine2 = nameLine2;
        notifyChange(BR.nameLine2);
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
