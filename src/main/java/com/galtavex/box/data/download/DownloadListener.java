/*
 * Callbacks through which DownloadEngine reports start, progress, end and deletion; getDlId()
 * picks the item id to receive, and -1 receives every item.
 */
package com.galtavex.box.data.download;

import java.io.File;

/**
 * 下载监听
 */
public interface DownloadListener {


    int getDlId();

    // 下载进度
    void onDlProgress(int appId, long total, long current, long speed);

    // 下载完成
    void onDlComplete(int appId, File file);


    // 开始下载了
    void onDlStart(int appId, boolean wait);

    // 下载取消、等待或出错时调用
    void onDlCancel(int appId, DlStates states, Exception realCause);

    // 删除apk时调用
    void onDlDelete(int appId);


}
