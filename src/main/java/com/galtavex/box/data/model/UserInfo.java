/*
 * Holds a user's profile and account values as decoded by Gson, publishes each one to data
 * binding, and can be passed between Android components through a Parcel. Every setter stores its
 * value and then calls notifyChange with the field's generated BR id, so views bound to that
 * getter refresh. notifyChange and the two callback methods share the transient listener registry
 * under this object's lock. writeToParcel and UserInfo(Parcel) must move all 23 fields in the same
 * order with matching types.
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

public class UserInfo implements Parcelable, Observable {
    /**
     * Transient, so Gson skips it by default and it is never parceled. Each object, including one
     * rebuilt from a Parcel, starts with no listeners.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    @Expose
    private String avatar;
    /**
     * A boxed Long, so a missing create_time stays null rather than 0; the parcel code uses
     * writeValue and readValue so that null survives.
     */
    @SerializedName("create_time")
    private Long createTime;
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    private String email;
    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private String nickname;
    @Expose
    private String phone;
    @Expose
    private String session;
    @Expose
    private String sex;
    @Expose
    private int status;
    @SerializedName("update_time")
    private Long updateTime;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("balance")
    private double balance;
    @SerializedName("coupon_num")
    private int couponNum;
    @SerializedName("integral")
    private long integral;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("is_set_password")
    private int isSetPassword;
    @SerializedName("first_recharge")
    private int firstRecharge;
    /**
     * The underscore name carries through to the generated id BR.login_status and to the accessors
     * getLogin_status and setLogin_status further down.
     */
    @SerializedName("login_status")
    private int login_status;
    @SerializedName("last_login_time")
    private long lastLoginTime;
    @SerializedName("invitation_num")
    private int invitationNum;
    @SerializedName("count_invitation_integral")
    private int countInvitationIntegral;

    public UserInfo() {
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    /**
     * Like every setter here, it assigns before notifying, so a callback that reads getAvatar sees
     * the new value. Listeners are notified even when the value is unchanged.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyChange(BR.avatar);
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
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyChange(BR.deviceId);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyChange(BR.email);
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
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange(BR.name);
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyChange(BR.nickname);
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
    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
        notifyChange(BR.session);
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyChange(BR.sex);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange(BR.status);
    }

    @Bindable
    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Accepts null, which is stored and notified like any other value.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
        notifyChange(BR.updateTime);
    }

    @Bindable
    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
        notifyChange(BR.isNew);
    }

    // Notifies listeners of the property with the given generated binding id
    private synchronized void notifyChange(int propertyId) {
        // Recreates a missing registry before use, so notifying never fails on a null field. It is
        // synchronized on this, the same lock as the add and remove methods.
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
        // With no registry there is nothing registered, so removal does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    @Bindable
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
        notifyChange(BR.balance);
    }

    @Bindable
    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
        notifyChange(BR.couponNum);
    }

    @Bindable
    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
        notifyChange(BR.integral);
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyChange(BR.realName);
    }

    @Bindable
    public int getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
        notifyChange(BR.isSetPassword);
    }

    @Bindable
    public int getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(int firstRecharge) {
        this.firstRecharge = firstRecharge;
        notifyChange(BR.firstRecharge);
    }

    @Bindable
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        notifyChange(BR.lastLoginTime);
    }

    @Bindable
    public int getInvitationNum() {
        return invitationNum;
    }

    public void setInvitationNum(int invitationNum) {
        this.invitationNum = invitationNum;
        notifyChange(BR.invitationNum);
    }

    @Bindable
    public int getCountInvitationIntegral() {
        return countInvitationIntegral;
    }

    public void setCountInvitationIntegral(int countInvitationIntegral) {
        this.countInvitationIntegral = countInvitationIntegral;
        notifyChange(BR.countInvitationIntegral);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty-three values are written in the order the Parcel constructor reads them.
        // Inserting or reordering one line on only one side shifts every later read; for example,
        // an int would be read from where a string was written.
        dest.writeString(this.avatar);
        // writeValue writes a type tag and then the value, or only a null tag. So a null
        // createTime survives, whereas writeLong would unbox the null and throw a
        // NullPointerException.
        dest.writeValue(this.createTime);
        dest.writeString(this.deviceId);
        dest.writeString(this.email);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.session);
        dest.writeString(this.sex);
        dest.writeInt(this.status);
        dest.writeValue(this.updateTime);
        dest.writeInt(this.isNew);
        dest.writeDouble(this.balance);
        dest.writeInt(this.couponNum);
        dest.writeLong(this.integral);
        dest.writeString(this.realName);
        dest.writeInt(this.isSetPassword);
        dest.writeInt(this.firstRecharge);
        // login_status has its own slot between firstRecharge and lastLoginTime; the reader takes
        // it at the same position.
        dest.writeInt(this.login_status);
        dest.writeLong(this.lastLoginTime);
        dest.writeInt(this.invitationNum);
        dest.writeInt(this.countInvitationIntegral);
    }

    protected UserInfo(Parcel in) {
        this.avatar = in.readString();
        // readValue returns whatever was tagged, a Long or null, and the cast keeps the value
        // boxed so null is never unboxed.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.deviceId = in.readString();
        this.email = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.session = in.readString();
        this.sex = in.readString();
        this.status = in.readInt();
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.isNew = in.readInt();
        this.balance = in.readDouble();
        this.couponNum = in.readInt();
        this.integral = in.readLong();
        this.realName = in.readString();
        this.isSetPassword = in.readInt();
        this.firstRecharge = in.readInt();
        this.login_status = in.readInt();
        this.lastLoginTime = in.readLong();
        this.invitationNum = in.readInt();
        this.countInvitationIntegral = in.readInt();
    }

    /**
     * Declared after the constructor but paired like the others: its setter notifies
     * BR.login_status.
     */
    @Bindable
    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
        notifyChange(BR.login_status);
    }

    /**
     * The static CREATOR that Android looks up to rebuild a UserInfo; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
