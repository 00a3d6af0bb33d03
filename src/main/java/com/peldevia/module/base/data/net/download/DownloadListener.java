package com.peldevia.module.base.data.net.download;

/**
 * Receives every progress change of the download it was added for, and its end.
 */
public interface DownloadListener {
    void onUpdate(DownloadTask progress);
}
