/*
 * Supplies the download list, keeping only entries whose server version is newer than the
 * installed one or that are marked force-update. The first load fetches the server list, replaces
 * DownloadCache with it and normalizes it through DownloadEngine.normalizeAll; later loads use the
 * local query from queryAllDownload. The presenter listens for install and download events, and
 * nearly every event triggers refresh, which calls createSource again.
 */
package com.galtavex.box.module.common.download;

import android.os.Bundle;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.data.hijack.InstallListener;
import com.galtavex.box.module.download.DownloadEngine;
import com.galtavex.box.utils.PackageUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 下载列表
 *
 */
public final class DownloadListPresenter extends DownloadAwareListFragment<DlApk> implements InstallListener, DownloadListener {
	/**
	 * True until the first createSource call; only that call goes to the server and rebuilds the
	 * cache.
	 */
	private boolean firstLoad = true;
	private DownloadListView view;

	@Override public void initData(Bundle arguments) {
		super.initData(arguments);
		addTask(this);
	}

	@Override public Observable<List<DlApk>> createSource() {
		Observable<DlCount> longDLsObservable;
		Observable<List<DlApk>> normalizeSource;
		if (firstLoad) {
			// The flag is cleared while the source is being built, so every later refresh takes
			// the local query path, even if this server fetch fails.
			firstLoad = false;
			normalizeSource = com.galtavex.box.data.download.DownloadEngine.normalizeAll(com.galtavex.box.data.download.DownloadEngine.fetchServerList().map(new Function<List<DlApk>, List<DlApk>>() {
				@Override
				public List<DlApk> apply(List<DlApk> dlAp) throws Exception {
					// Clearing before putAll leaves the cache holding only the latest server list.
					DownloadCache.getInstance().clear();
					DownloadCache.getInstance().putAll(dlAp);
					return dlAp;
				}
			}));
		} else {
			longDLsObservable = com.galtavex.box.data.download.DownloadEngine.queryAllDownload();
			normalizeSource = longDLsObservable.map(new Function<DlCount, List<DlApk>>() {
				@Override public List<DlApk> apply(DlCount longDLs) {
					return longDLs.getList();
				}
			});
		}
		return normalizeSource.map(new Function<List<DlApk>, List<DlApk>>() {
			@Override public List<DlApk> apply(List<DlApk> items) {
				final List<DlApk> updates = new ArrayList<>();
				for (DlApk dlApk : items) {
					final String installedVersion = dlApk.getInstalledVersion();
					final String versionName = dlApk.getVersionName();
					final boolean supportUpdate = PackageUtils.compareVersion(versionName, installedVersion) == 1; // 高版本可升级
					// An entry whose compareVersion result is not 1 and whose forceUpdate is 0 is
					// dropped; one with forceUpdate 1 is kept whatever its versions.
					if (supportUpdate || dlApk.getForceUpdate() == 1) { // 可升级或强更的才显示
						updates.add(dlApk);
					}
				}
				return updates;
			}
		});
	}

	public void setView(DownloadListView view) {
		this.view = view;
	}

	interface DownloadListView {

	}

	@Override public void onHijack(boolean noPermission, DownloadEngine.HijackInfo hijackInfo) {
		this.refresh();
	}

	@Override public void onInstalled(GameInfo gameInfo) {
		refresh();
	}

	@Override public void onUnInstalled(String packageName) {
		refresh();
	}

	/**
	 * Returns -1 rather than a single download id; the callbacks below ignore the dlId they
	 * receive.
	 */
	@Override public int getDlId() {
		return -1;
	}

	@Override public void onDlStart(int dlId, boolean reset) {
		refresh();
	}

	/**
	 * Progress ticks are ignored, so the list is not reloaded on every update.
	 */
	@Override public void onDlProgress(int dlId, long fileSize, long downloaded, long speed) {

	}

	@Override public void onDlComplete(int dlId, File apk) {
		refresh();
	}

	@Override public void onDlCancel(int dlId, DlStates state, Exception e) {
		refresh();
	}

	@Override public void onDlDelete(int dlId) {
		refresh();
	}
}
