/*
 * Observable, parcelable model for one downloadable app, adding download progress and install
 * status on top of Apk. Download callbacks move it through DlStates and set size, offset, speed
 * and path. Install callbacks from InstallEngine update installed, installedVersion and update.
 * Each setter fires a data-binding notification through a PropertyChangeRegistry that is recreated
 * on demand. onDlDelete and onHijack hand the object back to InstallEngine.queryInstall2, which
 * recomputes the install fields from the cached installed-package map. Parcel fields are written
 * and read in one fixed order after the Apk fields.
 */
package com.galtavex.box.data.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.galtavex.box.BR;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.hijack.InstallListener;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.module.download.DownloadEngine;
import com.peldevia.common.util.Logger;

import java.io.File;

public class DlApk extends Apk implements Observable, InstallListener,DownloadListener {
    private DlStates dlStates = DlStates.none;

    private int localStates;

    private String downloadedPath;
    /**
     * Not parceled, so a copy rebuilt from a Parcel starts with false.
     */
    private boolean isCheckSignIng;

    private long totalSize;
    private long currentOffset;
    private long speed;
    private boolean installed;

    /**
     * 是否有更新
     */
    private boolean update;
    /**
     * 安装版本
     */
    private String installedVersion;

    private int signCheckStates;

    /**
     * Transient, so it is null after Java deserialization; notifyChange and
     * addOnPropertyChangedCallback recreate it before use.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public DlApk() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field.
     */
    protected DlApk(Parcel in) {
        super(in);
        int tmpDlStates = in.readInt();
        // -1 stands for a null state; any other value indexes DlStates by ordinal, so reordering
        // or inserting constants changes how stored parcels decode.
        this.dlStates = tmpDlStates == -1 ? null : DlStates.values()[tmpDlStates];
        this.downloadedPath = in.readString();
        this.totalSize = in.readLong();
        this.currentOffset = in.readLong();
        this.speed = in.readLong();
        this.installed = in.readByte() != 0;
        this.update = in.readByte() != 0;
        this.installedVersion = in.readString();
        this.signCheckStates = in.readInt();
        this.localStates = in.readInt();
    }

    public boolean isCheckSignIng() {
        return isCheckSignIng;
    }

    public void setCheckSignIng(boolean checkSignIng) {
        isCheckSignIng = checkSignIng;
        // Notifies BR._all, so every bound property is refreshed, not only this flag.
        notifyChange(BR._all);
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

    @Override
    public void onDlStart(int dlId, boolean isDlError) {
        // A start flagged as following an error maps to wait; a fresh start maps to fetch.
        setDlStates(isDlError ? DlStates.wait : DlStates.fetch);
    }

    @Override
    public void onDlProgress(int dlId, long totalSize, long currentOffset, long speed) {
        // The state notification fires only on the first progress tick, e.g. fetch to downloading;
        // later ticks only refresh the three numbers.
        if (dlStates != DlStates.downloading) {
            setDlStates(DlStates.downloading);
        }
        setTotalSize(totalSize);
        setCurrentOffset(currentOffset);
        setSpeed(speed);
    }

    @Override
    public void onDlComplete(int dlId, File file) {
        // State is set before the path, so an observer of dlStates sees complete while
        // downloadedPath still holds its old value.
        setDlStates(DlStates.complete);
        setDownloadedPath(file.getAbsolutePath());
    }

    @Override
    public void onDlCancel(int dlId, DlStates states, Exception e) {
        // The engine supplies the resulting state, such as cancel or error.
        setDlStates(states);
    }

    @Override
    public void onDlDelete(int dlId) {
        setDlStates(DlStates.none);
        // Clearing the forced-update flag first means queryInstall2 then computes update from
        // versions alone.
        setForceUpdate(0);
        InstallEngine.getInstance().queryInstall2(this);
    }

    @Bindable
    public DlStates getDlStates() {
        return dlStates;
    }

    public void setDlStates(DlStates dlStates) {
        this.dlStates = dlStates;
        notifyChange(BR.dlStates);

    }

    @Bindable
    public String getDownloadedPath() {
        return downloadedPath;
    }

    public void setDownloadedPath(String downloadedPath) {
        this.downloadedPath = downloadedPath;
        notifyChange(BR.downloadedPath);
    }

    @Bindable
    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        notifyChange(BR.totalSize);
    }

    @Bindable
    public int getLocalStates() {
        return localStates;
    }

    public void setLocalStates(int localStates) {
        this.localStates = localStates;
        notifyChange(BR.localStates);
    }

    @Bindable
    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
        notifyChange(BR.currentOffset);
    }

    @Bindable
    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
        notifyChange(BR.speed);
    }

    @Override
    public void onHijack(boolean isMatchDesc,DownloadEngine.HijackInfo info) {
        // A matching hijack sets forceUpdate to 1, which queryInstall2 treats as an update even
        // when the versions are equal.
        setForceUpdate(isMatchDesc ? 1 : 0);
        InstallEngine.getInstance().queryInstall2(this);

    }

    /**
     * Like onInstalled, but it leaves the download state and downloaded path untouched.
     */
    public void onReplaced(GameInfo apk) {
        if (apk.getPackageName().equals(getPackageName())) {
            setInstalled(true);
            setInstalledVersion(apk.getVersionName());
        }
    }

    @Override
    public void onInstalled(GameInfo apk) {
        // InstallEngine sends every install to every listener, so events for other packages are
        // ignored here.
        if (apk.getPackageName().equals(getPackageName())) {
            setInstalled(true);
            setInstalledVersion(apk.getVersionName());
            setDlStates(DlStates.none);

            setDownloadedPath(null);
        }
    }

    @Override
    public void onUnInstalled(String packageName) {
        if (Logger.isEnabled())
            Logger.log("dlapk", "onUnInstalled() called with: packageName = [" + packageName + "]");
        // Empty or non-matching package names are ignored; only the matching app drops its
        // installed, update and version data and resets its download state.
        if (!TextUtils.isEmpty(packageName) && packageName.equals(getPackageName())) {
            setInstalled(false);
            setUpdate(false);

            setInstalledVersion(null);
            setDlStates(DlStates.none);
        }
    }

    @Bindable
    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
        notifyChange(BR.installed);
    }

    @Bindable
    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
        notifyChange(BR.update);
    }

    @Bindable
    public String getInstalledVersion() {
        return installedVersion;
    }

    public void setInstalledVersion(String installedVersion) {
        this.installedVersion = installedVersion;
        notifyChange(BR.installedVersion);
    }

    @Bindable
    public int getSignCheckStates() {
        return signCheckStates;
    }

    public void setSignCheckStates(int signCheckStates) {
        this.signCheckStates = signCheckStates;
        notifyChange(BR.signCheckStates);
    }


    public static final Parcelable.Creator<DlApk> CREATOR = new Parcelable.Creator<DlApk>() {
        @Override
        public DlApk createFromParcel(Parcel in) {
            return new DlApk(in);
        }

        @Override
        public DlApk[] newArray(int size) {
            return new DlApk[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must mirror the read order in the Parcel constructor; the state goes out as its ordinal
        // or -1 for null.
        dest.writeInt(this.dlStates == null ? -1 : this.dlStates.ordinal());
        dest.writeString(this.downloadedPath);
        dest.writeLong(this.totalSize);
        dest.writeLong(this.currentOffset);
        dest.writeLong(this.speed);
        dest.writeByte(this.installed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.installedVersion);
        dest.writeInt(this.signCheckStates);
        dest.writeInt(this.localStates);
    }

    @Override
    public int getDlId() {
        return getId();
    }

    @Bindable
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyChange(BR.index);
    }

    /**
     * Not parceled, so a copy rebuilt from a Parcel starts at 0.
     */
    private int index;

    @Override
    public synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public String toString() {
        // Leading and trailing newlines make a logged list print one entry per line; hashCode
        // tells apart copies of the same app.
        return "\n" +
                "DlApk{" +
                "dlStates=" + dlStates +
                " name=" + getName() +
                " packageName=" + getPackageName() +
                " id=" + getId() +
                " update=" + isUpdate() +
                " forceUpdate=" + getForceUpdate() +
                "} " + hashCode() + "\n"
                ;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
