/*
 * Saves one download record for a user as an RxJava source that emits the record after it is
 * written.
 */
package com.galtavex.box.data.download;

import com.galtavex.box.data.download.db.DownloadDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class TaskSaver implements ObservableOnSubscribe<DlApk> {
  final long userId;
  final DlApk dlApk;

  TaskSaver(long userId, DlApk dlApk) {
    this.userId = userId;
    this.dlApk = dlApk;
  }

  @Override
  public void subscribe(ObservableEmitter<DlApk> e) throws Exception {
    DlApk fromDb = DownloadDao.findItem(userId, dlApk.getId());
    // Stored local states and the force-update flag are copied in first, so saving keeps them
    // rather than this object's values.
    if (fromDb != null) {
      dlApk.setLocalStates(fromDb.getLocalStates());
      dlApk.setForceUpdate(fromDb.getForceUpdate());
    }
    DownloadDao.saveItem(dlApk, userId);

    e.onNext(dlApk);
    e.onComplete();
  }
}
