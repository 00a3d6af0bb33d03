package com.peldevia.module.base.data.net.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the tasks of running file downloads by tag and tells each tag's listeners about progress.
 */
public final class DownloadManager {
    public static boolean DEBUG = false;

    private static final DownloadManager instance = new DownloadManager();

    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final Map<String, List<DownloadListener>> listeners = new HashMap<>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    /** Starts a new task for tag; a task left under the same tag is replaced. */
    public synchronized DownloadTask bind(String tag, String url) {
        DownloadTask task = new DownloadTask(tag, url);
        tasks.put(tag, task);
        return task;
    }

    public synchronized void addListener(String tag, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(tag, list);
        }
        list.add(listener);
    }

    public synchronized void removeListener(DownloadListener listener) {
        for (List<DownloadListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** Progress of the body being read for tag; unknown tags are ignored. */
    public void onProgress(String tag, long bytesRead, long contentLength) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.get(tag);
            if (task == null) {
                return;
            }
            int before = task.getProgress();
            task.update(bytesRead, contentLength);
            // Listeners hear only whole-percent steps, not every buffer read.
            if (task.getProgress() == before && bytesRead != contentLength) {
                return;
            }
            task = task.snapshot();
        }
        notifyListeners(tag, task);
    }

    /**
     * Called once the file is saved at path: marks the task finished, tells the listeners and
     * forgets the task. Returns null when no task is bound to tag.
     */
    public DownloadTask getTask(String tag, String path) {
        DownloadTask task;
        synchronized (this) {
            task = tasks.remove(tag);
            if (task == null) {
                return null;
            }
            task.finish(path);
        }
        notifyListeners(tag, task);
        synchronized (this) {
            List<DownloadListener> list = listeners.get(tag);
            if (list != null && list.isEmpty()) {
                listeners.remove(tag);
            }
        }
        return task;
    }

    private void notifyListeners(String tag, DownloadTask task) {
        List<DownloadListener> copy;
        synchronized (this) {
            List<DownloadListener> list = listeners.get(tag);
            if (list == null || list.isEmpty()) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (DownloadListener listener : copy) {
            listener.onUpdate(task);
        }
    }
}
