package com.peldevia.module.base.prov.download;

/**
 * The file to download is not on the server (HTTP 404).
 */
public class DownloadEmptyException extends RuntimeException {
    public DownloadEmptyException() {
        super("下载文件不存在");
    }
}
