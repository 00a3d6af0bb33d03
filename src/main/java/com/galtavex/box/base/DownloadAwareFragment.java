/*
 * Gives a view model a lazily created DownloadListenerPool, labeled with the inherited tag, that
 * collects download listeners through addTask and addTasks. initData registers that pool with both
 * the DownloadEngine and InstallEngine singletons. destroy unregisters it from both, calls
 * removeApkListeners and drops it. Tasks may be added before or after initData, because every
 * entry point creates the pool when it is missing.
 */
package com.galtavex.box.base;

import android.os.Bundle;

import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.module.download.DownloadListenerPool;
import com.peldevia.common.base.arch.BaseViewModel;

import java.util.List;

public abstract class DownloadAwareFragment extends BaseViewModel implements DownloadCallback {

    protected DownloadListenerPool session;

    @Override
    public final <A extends DownloadListener> void addTask(A task) {
        ensureSession();
        session.addListener(task);
    }

    public final <A extends DownloadListener> void addTasks(List<A> tasks) {
        ensureSession();
        session.addListeners(tasks);
    }

    /**
     * After destroy has cleared the pool, this builds a new one, and neither engine knows about it
     * until initData runs again.
     */
    private void ensureSession() {
        if (session == null) {
            session = new DownloadListenerPool(tag);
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

    @Override
    public void initData(Bundle bundle) {
        ensureSession();
        DownloadEngine.getInstance().addListener(session);
        InstallEngine.getInstance().addListener(session);
    }
}
