/*
 * Holds an address that Gson fills from JSON, that moves between Android components as a
 * Parcelable, and that data-binding layouts observe. Each setter assigns its field and then calls
 * notifyChange with the matching generated BR id, which passes the change through a lazily
 * recreated PropertyChangeRegistry to callbacks registered via addOnPropertyChangedCallback.
 * writeToParcel and the Parcel constructor move the same twelve fields in the same order,
 * including the two format strings that have no Gson annotation.
 */
package com.galtavex.box.data.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable, Observable {

    @Expose
    private String address;
    @Expose
    private String city;
    /**
     * SerializedName maps the snake_case JSON key onto the camelCase field; districtCode and
     * provinceCode follow the same pattern.
     */
    @SerializedName(value = "city_code")
    private String cityCode;
    @Expose
    private String contact;
    @Expose
    private String district;
    @SerializedName(value = "district_code")
    private String districtCode;
    /**
     * A primitive long, so an address whose JSON lacks an id reads as 0 rather than null.
     */
    @SerializedName(value = "id")
    private long id;
    @Expose
    private String phone;
    @Expose
    private String province;
    @SerializedName(value = "province_code")
    private String provinceCode;
    /**
     * Nothing in this class computes these two strings from the other fields, so code that changes
     * the address parts must set them too.
     */
    private String format, formatWithOutAddress;

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange(BR.address);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyChange(BR.city);
    }

    @Bindable
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyChange(BR.cityCode);
    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyChange(BR.contact);
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
        notifyChange(BR.district);
    }

    @Bindable
    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        notifyChange(BR.districtCode);
    }

    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        notifyChange(BR.id);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyChange(BR.phone);
    }

    @Bindable
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        notifyChange(BR.province);
    }

    @Bindable
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        notifyChange(BR.provinceCode);
    }

    /**
     * transient keeps the registry out of Gson and Java serialization; it is not parcelled either,
     * so an Address rebuilt from a Parcel starts with no callbacks.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Bindable
    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
        notifyChange(BR.format);
    }

    // propertyId is a data-binding generated property id
    private synchronized void notifyChange(int propertyId) {
        // Recreating a missing registry here means a setter never fails for want of one.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Because this method is synchronized, callbacks run on the calling thread while this
        // object's monitor is held.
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
        // With no registry there are no callbacks to remove, so none is created here.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public String getFormatWithOutAddress() {
        return formatWithOutAddress;
    }

    public void setFormatWithOutAddress(String formatWithOutAddress) {
        this.formatWithOutAddress = formatWithOutAddress;
        notifyChange(BR.formatWithOutAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.contact);
        dest.writeString(this.district);
        dest.writeString(this.districtCode);
        dest.writeLong(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.provinceCode);
        dest.writeString(this.format);
        dest.writeString(this.formatWithOutAddress);
    }

    public Address() {
    }

    protected Address(Parcel in) {
        this.address = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.contact = in.readString();
        this.district = in.readString();
        this.districtCode = in.readString();
        this.id = in.readLong();
        this.phone = in.readString();
        this.province = in.readString();
        this.provinceCode = in.readString();
        this.format = in.readString();
        this.formatWithOutAddress = in.readString();
    }

    /**
     * Android uses this to rebuild Addresses from a Parcel; newArray only allocates an array whose
     * slots are null.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
