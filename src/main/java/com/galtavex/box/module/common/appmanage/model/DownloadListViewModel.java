/*
 * Builds the game-management list and keeps it current. createSource maps the engine's full
 * download query into one flat list: a "downloading" header followed by each apk whose state is
 * not none, then an "installed" header followed by installed apks with no pending or forced
 * update. A section is left out when it is empty. initData passes this object to addTask. Start,
 * complete, cancel, hijack, install and uninstall events each trigger a refresh. The static bind
 * helpers format a row's info and status text.
 */
package com.galtavex.box.module.common.appmanage.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.data.hijack.InstallListener;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.download.DownloadEngine;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.FileUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadListViewModel extends DownloadAwareListFragment<Object> implements
        InstallListener, DownloadListener {

    /**
     * Interface with no methods; the fragment implements it and passes itself in through
     * setDataListener.
     */
    interface DataChangeListener {
    }

    private DataChangeListener dataListener;

    /**
     * Public so the fragment can read its checked flag, which createSource sets when any apk in
     * the downloading section is actively downloading.
     */
    public ManageItem downloadingHeader = new ManageItem("下载中", false);
    private ManageItem installedHeader = new ManageItem("已安装", true);

    /**
     * Rebuilt on every createSource mapping; the long-press handler uses membership in
     * downloadingList to decide whether deletion is offered.
     */
    List<DlApk> downloadingList = new ArrayList<>();
    List<DlApk> installedList = new ArrayList<>();

    @Override
    public final int getDlId() {
        return -1;
    }

    @Override
    public final void initData(Bundle state) {
        super.initData(state);
        addTask(this);
    }

    @Override
    public final Observable<List<Object>> createSource() {
        return com.galtavex.box.data.download.DownloadEngine.queryAllDownload()
                .map(new Function<DlCount, List<Object>>() {
                    @Override
                    public final List<Object> apply(DlCount dlCount) throws Exception {
                        List list = new ArrayList();

                        List<DlApk> myApp = dlCount.getList();
                        Log.d(tag, "myApp: " + myApp);

                        // Cleared before refilling, so repeated refreshes do not accumulate
                        // duplicate entries.
                        downloadingList.clear();
                        installedList.clear();
                        boolean anyDownloading = false;

                        for (DlApk a : myApp) {
                            // Any non-none state places the apk in the downloading section
                            // whatever its install status; only apks in state none can reach the
                            // installed section.
                            if (a.getDlStates() != DlStates.none) {
                                downloadingList.add(a);
                                if (!anyDownloading && a.getDlStates() == DlStates.downloading) {
                                    anyDownloading = true;
                                }
                            } else if (a.isInstalled() && !a.isUpdate() && a.getForceUpdate() != 1) {
                                installedList.add(a);
                            }
                        }
                        if (!CollectionUtils.isEmpty(downloadingList)) {
                            downloadingHeader.setCount(downloadingList.size());
                            list.add(downloadingHeader);
                            list.addAll(downloadingList);
                            // The checked flag records whether anything is downloading; the
                            // fragment reads it to choose between pausing all and starting all.
                            downloadingHeader.setChecked(anyDownloading);
                        }

                        if (!CollectionUtils.isEmpty(installedList)) {
                            installedHeader.setCount(installedList.size());
                            list.add(installedHeader);
                            list.addAll(installedList);
                        }
                        return list;
                    }
                });
    }

    /**
     * Linear search of the session's categories by id; returns an empty string when the list is
     * null or no id matches.
     */
    private static String getCategoryName(long categoryId) {
        List<Category> categories = UserSession.getCategories();
        if (categories != null) {
            for (Category c : categories) {
                if (categoryId == c.getId()) {
                    return c.getName();
                }
            }
        }
        return "";
    }

    /**
     * Fills the info line: speed per second while downloading, a paused label for cancel, and for
     * complete (or when anyDownloading is set) the category name and play type. A dot joins them
     * only when both are non-empty: category "RPG" with play type "Online" gives "RPG.Online",
     * while an empty category gives just the play type. Other states leave the text unchanged.
     */
    public static void bindDownloadInfo(TextView tv, DlStates state,
                                        boolean anyDownloading, long speed
            , long categoryId, String playType) {
        if (state == DlStates.downloading) {
            tv.setText(FileUtils.formatSize(speed) + "/S");
        } else if (state == DlStates.cancel) {
            tv.setText("已暂停");
        } else if (state == DlStates.complete || anyDownloading) {
            StringBuilder sb = new StringBuilder();
            sb.append(getCategoryName(categoryId));
            if (sb.length() > 0 && !TextUtils.isEmpty(playType))
                sb.append(".");
            sb.append(playType);
            tv.setText(sb.toString());
        }
    }

    /**
     * Shows a download-complete label, else the current speed when anyDownloading is true, else
     * the total length; both sizes are formatted by FileUtils.formatSize.
     */
    public static void bindDownloadStatus(TextView tv, DlStates states,
                                          boolean anyDownloading, long speed, long length) {
        if (states == DlStates.complete) {
            tv.setText("下载完成");
        } else if (anyDownloading) {
            tv.setText(FileUtils.formatSize(speed));
        } else {
            tv.setText(FileUtils.formatSize(length));
        }
    }

    @Override
    public final void onDlDelete(int dlId) {
    }

    public final void setDataListener(DataChangeListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public final void onDlStart(int dlId, boolean isNew) {
        refresh();
    }

    /**
     * Progress ticks are ignored, so a full refresh happens only on state changes.
     */
    @Override
    public final void onDlProgress(int dlId, long cur, long total, long speed) {
    }

    @Override
    public final void onDlComplete(int dlId, File file) {
        refresh();
    }

    @Override
    public final void onDlCancel(int dlId, DlStates state, Exception e) {
        refresh();
    }

    @Override
    public final void onHijack(boolean success, DownloadEngine.HijackInfo info) {
        refresh();
    }

    @Override
    public final void onInstalled(GameInfo app) {
        refresh();
    }

    @Override
    public final void onUnInstalled(String pkgName) {
        refresh();
    }
}
