/*
 * Holds one bindable list entry with a name, a count, and enabled and checked flags, and it can be
 * passed in a Parcel. Data binding observes it through the Observable callbacks, which are kept in
 * a PropertyChangeRegistry. setCount and setChecked store a value and then notify those callbacks
 * under the BR id each one passes.
 */
package com.galtavex.box.module.common.appmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;

public final class ManageItem implements Parcelable, Observable {
	private String name;
	private int count;
	private boolean enabled;
	private boolean checked;

	private transient PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

	public ManageItem() {
	}

	public ManageItem(String name, boolean enabled) {
		this.name = name;
		this.count = 0;
		this.enabled = enabled;
	}

	/**
	 * Reads fields in the order writeToParcel writes them: name, count, then enabled as a byte.
	 * checked is not in the parcel, so it is false after reading.
	 */
	protected ManageItem(Parcel in) {
		name = in.readString();
		count = in.readInt();
		enabled = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(count);
		dest.writeByte((byte) (enabled ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ManageItem> CREATOR = new Creator<ManageItem>() {
		@Override
		public ManageItem createFromParcel(Parcel in) {
			return new ManageItem(in);
		}

		@Override
		public ManageItem[] newArray(int size) {
			return new ManageItem[size];
		}
	};

	@Bindable
	public String getName() {
		return name;
	}

	@Bindable
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
		notifyChange(BR.downloadCount);
	}

	@Bindable
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Synchronized with the add and remove methods so the callback set is not changed while a
	 * change is sent. The registry is rebuilt if the transient field is null.
	 */
	private synchronized void notifyChange(int brId) {
		if (changeRegistry == null) {
			changeRegistry = new PropertyChangeRegistry();
		}

		changeRegistry.notifyChange(this, brId);
	}

	@Override
	public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		if (changeRegistry == null) {
			changeRegistry = new PropertyChangeRegistry();
		}
		changeRegistry.add(callback);
	}

	@Override
	public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
		if (changeRegistry != null) {
			changeRegistry.remove(callback);
		}
	}

	@Bindable
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		notifyChange(BR.downloading);
	}
}
