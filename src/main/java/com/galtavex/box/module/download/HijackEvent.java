/*
 * Carries the HijackInfo that DownloadEngine.handleHijack posts on EventBus while the app is in
 * the foreground.
 */
package com.galtavex.box.module.download;

/**
 * 劫持事件
 * <p>
 */

public final class HijackEvent {

    public DownloadEngine.HijackInfo info;

    public HijackEvent(DownloadEngine.HijackInfo info) {
        this.info = info;
    }

}
