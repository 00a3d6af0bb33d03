/*
 * Callbacks that InstallEngine sends to every registered listener for installs, uninstalls and
 * hijack results.
 */
package com.galtavex.box.data.hijack;

import com.galtavex.box.data.download.GameInfo;
import com.galtavex.box.module.download.DownloadEngine;

public interface InstallListener {
    void onInstalled(GameInfo apk);

    void onUnInstalled(String packageName);

    void onHijack(boolean hijack, DownloadEngine.HijackInfo downloadInfo);
}
