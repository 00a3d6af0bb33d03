package com.peldevia.module.base.data.net.download;

import java.io.File;

/**
 * State of one file download: bytes read so far, the total when known, and the saved path once it
 * has finished.
 */
public class DownloadTask {
    private final String tag;
    private final String url;
    private long bytesRead;
    private long contentLength = -1;
    private String path;
    private boolean finished;

    public DownloadTask(String tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** Percent done, 0 to 100; 0 while the total is unknown. */
    public int getProgress() {
        if (finished) {
            return 100;
        }
        if (contentLength <= 0) {
            return 0;
        }
        return (int) (bytesRead * 100 / contentLength);
    }

    public boolean isFinished() {
        return finished;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return path == null ? null : new File(path);
    }

    void update(long bytesRead, long contentLength) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    /** This task's state as it is now, for listeners on other threads: a later finish leaves it as it was. */
    DownloadTask snapshot() {
        DownloadTask copy = new DownloadTask(tag, url);
        copy.update(bytesRead, contentLength);
        copy.path = path;
        copy.finished = finished;
        return copy;
    }

    void finish(String path) {
        this.path = path;
        this.finished = true;
    }

    @Override
    public String toString() {
        return "DownloadTask{tag='" + tag + "', progress=" + getProgress() + ", finished=" + finished
                + ", path='" + path + "'}";
    }
}
