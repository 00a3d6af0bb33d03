/*
 * Holds one integral record read from JSON: a creation time, an id, an integral amount, a name and
 * a type. Each setter stores its value and notifies data-binding listeners with the property's BR
 * id. It uses one synchronized registry that listener add and remove share. The class is not
 * Parcelable.
 */
package com.galtavex.box.data.model.integral;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntegralRecord implements Observable {
    /**
     * Transient, so serializers skip it; the methods below recreate it when null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * The JSON key create_time maps here. The boxed Long fields stay null when their key is
     * absent, so callers that unbox getCreateTime, getId or getIntegral must handle null.
     */
    @SerializedName(value = "create_time")
    private Long createTime;
    @Expose
    private Long id;
    @Expose
    private Long integral;
    @Expose
    private String name;
    @Expose
    private String type;

    @Bindable
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
        notifyChange(BR.createTime);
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
    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
        notifyChange(BR.integral);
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
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyChange(BR.type);
    }

    // propertyId is a generated data-binding BR field id
    private synchronized void notifyChange(int propertyId) {
        // Null-checked under the lock so notification works even when the registry was never
        // initialized.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }
}
