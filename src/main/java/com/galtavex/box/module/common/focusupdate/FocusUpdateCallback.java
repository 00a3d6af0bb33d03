/*
 * Lets the update view model ask to install an APK or open the main screen.
 */
package com.galtavex.box.module.common.focusupdate;

public interface FocusUpdateCallback {
    void installApk(String apkPath);

    void openMain();
}
