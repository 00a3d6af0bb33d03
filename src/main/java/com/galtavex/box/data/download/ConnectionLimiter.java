package com.galtavex.box.data.download;

public final class ConnectionLimiter extends com.liulishuo.okdownload.core.b.g {
  @Override
  public int a(com.liulishuo.okdownload.c task, long speed) {
    // Never more than 2 connections per task; smaller inherited values pass through unchanged.
    int connection = super.a(task, speed);
    return Math.min(connection, 2);
  }
}
