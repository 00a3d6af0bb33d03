/*
 * Gives a plain object the same listener-pool lifecycle as the view-model base: register creates
 * the pool if needed and adds it to DownloadEngine and InstallEngine, addTask fills it, and
 * release unregisters it, calls removeApkListeners and drops it.
 */
package com.galtavex.box.base;

import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.module.download.DownloadListenerPool;

public abstract class DownloadAwareHolder implements DownloadCallback {

    protected DownloadListenerPool session;

    @Override
    public final <A extends DownloadListener> void addTask(A task) {
        ensureSession();
        session.addListener(task);
    }

    private void ensureSession() {
        if (session == null) {
            // The pool is labeled with the runtime subclass's simple name, so each concrete holder
            // type gets its own label.
            session = new DownloadListenerPool(getClass().getSimpleName());
        }
    }

    public void release() {
        if (session != null) {
            DownloadEngine.getInstance().removeListener(session);
            InstallEngine.getInstance().removeListener(session);
            session.removeApkListeners();
            session = null;
        }
    }

    public final void register() {
        ensureSession();
        DownloadEngine.getInstance().addListener(session);
        InstallEngine.getInstance().addListener(session);
    }
}
