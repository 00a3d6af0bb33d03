/*
 * Describes one entry of a filter list as an observable data-binding model. Static factories build
 * a title, size, sort, top-category or child entry by setting its type code, only the fields that
 * type uses, and a span. A child links to its top category through pid. Every setter stores its
 * value and then notifies listeners through one lazily rebuilt registry. select starts false and
 * changes only through setSelect, which fires BR.select so bound views redraw.
 */
package com.galtavex.box.data.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

public class FilterItemWrap implements Observable {

    /**
     * Type codes stored in type. Each factory sets exactly one of them, so code reading an entry
     * can branch on getType() to know which of name, value, id and pid are filled.
     */
    public final static int TYPE_TITLE = 1;
    public final static int TYPE_TOP_CATEGORY = 2;
    public final static int TYPE_SIZE = 3;
    public final static int TYPE_SORT = 4;
    public final static int TYPE_CHILD = 5;

    /**
     * 名称
     */
    private String name;
    /**
     * 值
     */
    private String value;
    /**
     * id
     */
    private int id;
    /**
     * 父id
     */
    private int pid;
    /**
     * span
     */
    private int span;
    /**
     * 是否选中
     */
    private boolean select;
    /**
     * 类型
     */
    private int type;

    /**
     * Title entries carry only a name. value stays null, id and pid stay 0, and span is 20, twice
     * the span of a size or sort entry.
     */
    public static FilterItemWrap getTitle(String name) {
        // The setters called here fire notifyChange, but a freshly built wrap has no callbacks
        // registered yet, so those notifications reach no listener.
        FilterItemWrap wrap = new FilterItemWrap();
        wrap.setType(TYPE_TITLE);
        wrap.setName(name);
        wrap.setSpan(20);
        return wrap;
    }

    /**
     * Size and sort entries differ only in their type code. Both keep a name and a value, leave id
     * and pid at 0, and use span 10.
     */
    public static FilterItemWrap getSize(String name, String value) {
        FilterItemWrap wrap = new FilterItemWrap();
        wrap.setType(TYPE_SIZE);
        wrap.setName(name);
        wrap.setValue(value);
        wrap.setSpan(10);
        return wrap;
    }

    public static FilterItemWrap getSort(String name, String value) {
        FilterItemWrap wrap = new FilterItemWrap();
        wrap.setType(TYPE_SORT);
        wrap.setName(name);
        wrap.setValue(value);
        wrap.setSpan(10);
        return wrap;
    }

    /**
     * Top-category entries are keyed by id rather than value and use span 4. Child entries built
     * by getChild add the parent's id in pid and use span 5.
     */
    public static FilterItemWrap getTopCategory(String name, int id) {
        FilterItemWrap wrap = new FilterItemWrap();
        wrap.setType(TYPE_TOP_CATEGORY);
        wrap.setName(name);
        wrap.setId(id);
        wrap.setSpan(4);
        return wrap;
    }

    public static FilterItemWrap getChild(String name, int id, int pid) {
        FilterItemWrap wrap = new FilterItemWrap();
        wrap.setType(TYPE_CHILD);
        wrap.setName(name);
        wrap.setId(id);
        wrap.setPid(pid);
        wrap.setSpan(5);
        return wrap;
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
    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
        notifyChange(BR.span);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyChange(BR.type);
    }

    @Bindable
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyChange(BR.value);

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
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
        notifyChange(BR.pid);
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyChange(BR.select);
    }

    /**
     * Transient, so serialization leaves it out. notifyChange and addOnPropertyChangedCallback
     * recreate it whenever it is null, which covers instances made without this initializer
     * running.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    /**
     * notifyChange, add and remove are all synchronized on this object, so creating the registry,
     * adding, removing and notifying never interleave across threads.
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
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
