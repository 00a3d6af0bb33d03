/*
 * Wraps the database lookup of a user's pending downloads as an RxJava source: each subscription
 * runs the query, logs the result count and emits the list once before completing.
 */
package com.galtavex.box.data.download;

import com.galtavex.box.data.download.db.DownloadDao;
import com.peldevia.common.util.Logger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

final class LocalQuerySource implements ObservableOnSubscribe<List<DlApk>> {
  final long userId;

  LocalQuerySource(long userId) {
    this.userId = userId;
  }

  @Override
  public void subscribe(ObservableEmitter<List<DlApk>> e) throws Exception {
    ArrayList<DlApk> items = DownloadDao.findPendingItems(userId);
    Logger.log("DownloadEngine", "local|query|size|" + items.size());
    e.onNext((List<DlApk>)items);
    e.onComplete();
  }
}
