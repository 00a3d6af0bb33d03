/*
 * Routes every file upload through one lazily built UploadManager: put creates it on first use
 * under the class lock and forwards its arguments unchanged.
 */
package com.peldevia.module.base.prov.multiple_upload.upload.qiniu;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

/**
 * One shared Qiniu UploadManager for all upload tasks.
 */
public final class QiniuUploader {
    private static UploadManager uploadManager;

    private QiniuUploader() {
    }

    /**
     * Synchronized so two first calls from different threads cannot build two managers.
     */
    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    public static void put(String filePath, String key, String token, UpCompletionHandler handler,
                           UploadOptions options) {
        getUploadManager().put(filePath, key, token, handler, options);
    }
}
