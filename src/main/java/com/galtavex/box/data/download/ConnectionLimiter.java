/*
 * Caps the block count chosen by the okdownload default strategy at two, so a task splits into at
 * most two blocks.
 */
package com.galtavex.box.data.download;

public final class ConnectionLimiter extends com.liulishuo.okdownload.core.download.DownloadStrategy {
  @Override
  public int determineBlockCount(com.liulishuo.okdownload.DownloadTask task, long speed) {
    int connection = super.determineBlockCount(task, speed);
    return Math.min(connection, 2);
  }
}
