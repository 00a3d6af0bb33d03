/*
 * Keeps a DownloadListenerPool in step with the rows of a paged list view model. Each loaded page
 * adds its HomeSection items and DlApk rows to the pool as listeners. A first page calls
 * removeApkListeners before that, so the previous list's listeners are cleared. initData registers
 * the pool with DownloadEngine and InstallEngine, and destroy undoes that and discards it.
 */
package com.galtavex.box.base;

import android.os.Bundle;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.module.download.DownloadListenerPool;
import com.galtavex.box.module.main.home.HomeSection;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import java.util.List;

public abstract class DownloadAwareListFragment<T> extends BaseListViewModel<T> implements DownloadCallback {

    protected DownloadListenerPool session;

    @Override
    public void initData(Bundle bundle) {
        // super.initData runs first; notifyDataChanged then builds the pool only if onDataLoaded
        // has not already done so through addTask.
        super.initData(bundle);
        notifyDataChanged();
        DownloadEngine.getInstance().addListener(session);
        InstallEngine.getInstance().addListener(session);
    }

    @Override
    public final <A extends DownloadListener> void addTask(A task) {
        notifyDataChanged();
        session.addListener(task);
    }

    public final <A extends DownloadListener> void addTasks(List<A> tasks) {
        notifyDataChanged();
        session.addListeners(tasks);
    }

    // Creates the listener pool on first use.
    private void notifyDataChanged() {
        if (session == null) {
            session = new DownloadListenerPool(tag);
        }
    }

    @Override
    protected void onDataLoaded(List<T> data, boolean firstPage) {
        super.onDataLoaded(data, firstPage);
        // Only a first page clears; later pages append. If no pool exists yet there is nothing to
        // clear, and the loop below creates one.
        if (firstPage && session != null) {
            session.removeApkListeners();
        }
        if (data != null) {
            // Rows of any other type are skipped; a HomeSection hands over all of its items in one
            // call.
            for (T section : data) {
                if (section instanceof HomeSection) {
                    addTasks(((HomeSection) section).items);
                } else if (section instanceof DlApk) {
                    addTask((DlApk) section);
                }
            }
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (session != null) {
            DownloadEngine.getInstance().removeListener(session);
            InstallEngine.getInstance().removeListener(session);
            session.removeApkListeners();
            session = null;
        }
    }
}
