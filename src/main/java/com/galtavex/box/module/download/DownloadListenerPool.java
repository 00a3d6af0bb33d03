/*
 * Fans download and install events out to a list of registered listeners. Download events go to
 * each listener whose getDlId equals the event's id or equals -1, the pool's own id, so a listener
 * returning -1 sees every task. Hijack events also require the listener to be an InstallListener.
 * Install and uninstall events go to every InstallListener regardless of id. All access to the
 * list is synchronized on it, and callbacks run while that lock is held.
 */
package com.galtavex.box.module.download;

import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadListener;
import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.data.hijack.InstallListener;
import com.galtavex.box.data.model.Apk;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载的监听池，用于拆分、收拢监听事件
 */
public final class DownloadListenerPool implements InstallListener, DownloadListener {

    /**
     * Callbacks run inside this list's lock, so a listener that adds or removes pool listeners
     * from within a callback modifies the list mid-iteration. ArrayList's iterator can report that
     * with a ConcurrentModificationException.
     */
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String tag;


    public DownloadListenerPool(String tag) {
        this.tag = tag;
    }


    @Override
    public final void onDlStart(int dlId, boolean in) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((dlId == listener.getDlId() || getDlId() == listener.getDlId())) {
                    listener.onDlStart(dlId, in);
                }
            }
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice receives each event twice.
     */
    public final void addListener(DownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }


    public final void addListeners(List<? extends DownloadListener> listener) {
        synchronized (listeners) {
            listeners.addAll(listener);
        }
    }

    @Override
    public final int getDlId() {
        return -1;
    }

    @Override
    public final void onDlProgress(int dlId, long done, long total, long speed) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((dlId == listener.getDlId() || getDlId() == listener.getDlId())) {
                    listener.onDlProgress(dlId, done, total, speed);
                }
            }
        }
    }

    @Override
    public final void onDlComplete(int dlId, File file) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((dlId == listener.getDlId() || getDlId() == listener.getDlId())) {
                    listener.onDlComplete(dlId, file);
                }
            }
        }
    }

    @Override
    public final void onDlCancel(int dlId, DlStates state, Exception error) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((dlId == listener.getDlId() || getDlId() == listener.getDlId())) {
                    listener.onDlCancel(dlId, state, error);
                }
            }
        }
    }

    @Override
    public final void onDlDelete(int dlId) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((dlId == listener.getDlId() || getDlId() == listener.getDlId())) {
                    listener.onDlDelete(dlId);
                }
            }
        }
    }


    @Override
    public final String toString() {
        return "DlPageListenerPool{tag='" + tag + '\'' + '}';
    }

    /**
     * 移除所有Apk监听
     */
    public final void removeApkListeners() {
        // The iterator's own remove is used so entries can be dropped while walking the list. Only
        // listeners that are Apk instances are removed.
        synchronized (listeners) {
            Iterator<DownloadListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                DownloadListener listener = iterator.next();
                if (listener instanceof Apk) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final void onHijack(boolean in, DownloadEngine.HijackInfo out) {

        // Here the id compared is out.task.getId(), and entries that are not InstallListener are
        // skipped even when the id matches.
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if ((out.task.getId() == listener.getDlId() || getDlId() == listener.getDlId())
                        && listener instanceof InstallListener) {
                    ((InstallListener) listener).onHijack(in, out);
                }
            }
        }

    }

    /**
     * game must not be null, because its package name is read before dispatch.
     */
    @Override
    public final void onInstalled(GameInfo game) {
        notifyInstallChange(game.getPackageName(), game, true);
    }

    @Override
    public final void onUnInstalled(String packageName) {
        notifyInstallChange(packageName, null, false);

    }

    /**
     * Install state is not tied to a download id, so every InstallListener is told. For an
     * uninstall, game is null and only the package name is forwarded.
     */
    private void notifyInstallChange(String packageName, GameInfo game, boolean installed) {
        synchronized (listeners) {
            for (DownloadListener listener : listeners) {
                if (listener instanceof InstallListener) {
                    if (installed) {
                        ((InstallListener) listener).onInstalled(game);
                    } else {
                        ((InstallListener) listener).onUnInstalled(packageName);
                    }
                }
            }
        }

    }
}
