/*
 * Supplies the recent-APK list behind RecentApkFragment: createSource asks MainApi for the list,
 * and the base class drives loading. The fragment registers itself through setView, which this
 * class only stores.
 */
package com.galtavex.box.module.download2;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.Observable;

import java.util.List;

public final class RecentApkPresenter extends DownloadAwareListFragment<DlApk> {
    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public final Observable<List<DlApk>> createSource() {
        // Pages with the value of getLastSize(), and every response passes through
        // DownloadEngine.normalizeAll before the list receives it.
        return DownloadEngine.normalizeAll(createApi(MainApi.class).getRecentApkList(getLastSize()));
    }

    interface RecentApkView {
    }

    private RecentApkView view;

    public final void setView(RecentApkView view) {
        this.view = view;
    }
}
