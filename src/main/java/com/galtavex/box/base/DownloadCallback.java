/*
 * Declares the single hook through which callers hand a download listener to its owner.
 */
package com.galtavex.box.base;

import com.galtavex.box.data.download.DownloadListener;

public interface DownloadCallback {

    <A extends DownloadListener> void addTask(A task);
}
