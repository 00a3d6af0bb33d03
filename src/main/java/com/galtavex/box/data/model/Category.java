/*
 * Represents one node of a category tree whose children are Category objects too, shared by JSON
 * parsing, data binding and Parcel transfer. Each setter stores a value and fires the private
 * notifyChange with its BR id, so only these setters notify. Equality and hash code use id alone,
 * so lists, sets and maps treat two instances with the same id as one category. The Parcel
 * constructor reads fields in the order writeToParcel writes them, recursing through children.
 */
package com.galtavex.box.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable, Observable {

    /**
     * Each child is a full Category, so a tree of any depth can arrive from JSON.
     */
    @Expose
    private List<Category> children;
    @Expose
    private String cid;
    @Expose
    private int direct;
    @Expose
    private String icon;
    @Expose
    private int id;
    @SerializedName(value = "is_top")
    private int isTop;
    @SerializedName(value = "is_hot")
    private int isHot;
    @Expose
    private String name;
    @Expose
    private int pid;
    @Expose(serialize = false, deserialize = false)
    private boolean select;

    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public Category() {
    }

    /**
     * readList rebuilds every child through Category.CREATOR, so the whole subtree is restored,
     * one call per level of depth.
     */
    protected Category(Parcel in) {
        children = new ArrayList<>();
        in.readList(children, Category.class.getClassLoader());
        cid = in.readString();
        direct = in.readInt();
        icon = in.readString();
        id = in.readInt();
        isTop = in.readInt();
        isHot = in.readInt();
        name = in.readString();
        pid = in.readInt();
        // Any non-zero byte reads as true, matching the 1 for true and 0 for false that
        // writeToParcel writes.
        select = in.readByte() != 0;
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyChange(BR.select);
    }

    @Bindable
    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
        notifyChange(BR.isHot);
    }

    @Bindable
    public List<Category> getChildren() {
        return children;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
        notifyChange(BR.children);
    }

    @Bindable
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
        notifyChange(BR.cid);
    }

    @Bindable
    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
        notifyChange(BR.direct);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyChange(BR.icon);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
        notifyChange(BR.isTop);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
        notifyChange(BR.pid);
    }

    /**
     * Compares id only; two categories that both have id 7 but different names are equal, so
     * List.contains or remove finds either one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Category) {
            return ((Category) obj).getId() == getId();
        }
        return false;
    }

    /**
     * Returns id itself so it agrees with equals, e.g. id 7 hashes to 7; changing id while the
     * object is a HashSet element or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        int hashCode = id;
        return hashCode;
    }

    // propertyId is a data binding BR field id
    synchronized private void notifyChange(int propertyId) {
        // Lazily recreates the registry, so a notification on an instance with a null registry
        // still works.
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

    /**
     * The framework finds this field by name when a Parcel holds a Category, including each child
     * inside children.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Children go first, each through its own writeToParcel, so the tree is written
        // depth-first before the parent's other fields.
        dest.writeList(children);
        dest.writeString(cid);
        dest.writeInt(direct);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeInt(isTop);
        dest.writeInt(isHot);
        dest.writeString(name);
        dest.writeInt(pid);
        dest.writeByte((byte) (select ? 1 : 0));
    }

}
