/*
 * Holds one rebate record that Gson decodes from JSON, using the key given in each
 * @SerializedName. It also exposes each field to data binding as an observable property and can be
 * passed between Android components as a Parcelable. Each setter stores its value and then calls
 * notifyChange with the matching generated BR id, so views bound to that getter refresh.
 * notifyChange and the add and remove callback methods share one listener registry under this
 * object's lock. writeToParcel and the Parcel constructor must move the twelve fields in the same
 * order and with the same types.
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

public class Rebate implements Parcelable, Observable {
    /**
     * Transient, so Gson skips it by default and it never enters the parcel. The initializer runs
     * in both constructors, so each instance, including one rebuilt from a Parcel, starts with its
     * own empty listener set.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();
    @SerializedName("direct_category")
    private List<Object> directCategory;
    @SerializedName("game_gift_num")
    private int gameGiftNum;
    @SerializedName("game_icon")
    private String gameIcon;
    @SerializedName("game_id")
    private int gameId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_recharge_ratio")
    private int gameRechargeRatio;
    @Expose
    private int id;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("server_name")
    private String serverName;
    @SerializedName("update_time")
    private long updateTime;
    /**
     * The JSON key is original_price, while the field, accessors and BR id are spelled
     * originPrice; keep the annotation if the field is renamed.
     */
    @SerializedName("original_price")
    private long originPrice;
    @Expose
    private String progress;

    @Bindable
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        // Assigns before notifying, so a callback that reads getUpdateTime sees the new value.
        // Listeners are told even when the value did not change.
        this.updateTime = updateTime;
        notifyChange(BR.updateTime);
    }

    @Bindable
    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
        notifyChange(BR.originPrice);
    }

    @Bindable
    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
        notifyChange(BR.progress);
    }

    @Bindable
    public List<Object> getDirectCategory() {
        return directCategory;
    }

    public void setDirectCategory(List<Object> directCategory) {
        this.directCategory = directCategory;
        notifyChange(BR.directCategory);
    }

    @Bindable
    public int getGameGiftNum() {
        return gameGiftNum;
    }

    public void setGameGiftNum(int gameGiftNum) {
        this.gameGiftNum = gameGiftNum;
        notifyChange(BR.gameGiftNum);
    }

    @Bindable
    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
        notifyChange(BR.gameIcon);
    }

    @Bindable
    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
        notifyChange(BR.gameId);
    }

    @Bindable
    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
        notifyChange(BR.gameName);
    }

    @Bindable
    public int getGameRechargeRatio() {
        return gameRechargeRatio;
    }

    public void setGameRechargeRatio(int gameRechargeRatio) {
        this.gameRechargeRatio = gameRechargeRatio;
        notifyChange(BR.gameRechargeRatio);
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
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
        notifyChange(BR.roleName);
    }

    @Bindable
    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
        notifyChange(BR.serverName);
    }

    // Notifies listeners of the property with the given generated binding id
    private synchronized void notifyChange(int propertyId) {
        // Recreates the registry if the field is null, so notification never dereferences null.
        // Being synchronized on this, it cannot interleave with adding or removing a callback.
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
        // If no registry exists there are no callbacks, so removal does nothing.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    public Rebate() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in Rebate(Parcel): the list, then ints, strings and
        // longs as listed. A field added here must be read at the same position, or every later
        // read takes the wrong bytes.
        dest.writeList(this.directCategory);
        dest.writeInt(this.gameGiftNum);
        dest.writeString(this.gameIcon);
        dest.writeInt(this.gameId);
        dest.writeString(this.gameName);
        dest.writeInt(this.gameRechargeRatio);
        dest.writeInt(this.id);
        dest.writeString(this.roleName);
        dest.writeString(this.serverName);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.originPrice);
        dest.writeString(this.progress);
    }

    protected Rebate(Parcel in) {
        // readList only appends into an existing list, so one is created first. A null list
        // written by writeList stores a negative count, and the read loop then adds nothing, so it
        // comes back empty rather than null.
        this.directCategory = new ArrayList<Object>();
        in.readList(this.directCategory, Object.class.getClassLoader());
        this.gameGiftNum = in.readInt();
        this.gameIcon = in.readString();
        this.gameId = in.readInt();
        this.gameName = in.readString();
        this.gameRechargeRatio = in.readInt();
        this.id = in.readInt();
        this.roleName = in.readString();
        this.serverName = in.readString();
        this.updateTime = in.readLong();
        this.originPrice = in.readLong();
        this.progress = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild a Rebate from a Parcel; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Rebate> CREATOR = new Creator<Rebate>() {
        @Override
        public Rebate createFromParcel(Parcel source) {
            return new Rebate(source);
        }

        @Override
        public Rebate[] newArray(int size) {
            return new Rebate[size];
        }
    };
}
