package com.galtavex.box.data.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.BiReporter;
import com.galtavex.box.utils.NetworkChecker;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadEngine2 {

  /**
   * Flattens each emitted list, refreshes every item, and gathers them into one list that is
   * emitted only when the source completes. An empty source list yields an empty list.
   */
  public static <T extends DlApk> Observable<List<DlApk>> normalizeAll(Observable<List<T>> normalize) {
    return normalize.flatMapIterable(new Function<List<T>, Iterable<T>>() {
      @Override
      public Iterable<T> apply(List<T> apkList) throws Exception {
        return apkList;
      }
    }).map(new Function<T, DlApk>() {
      @Override
      public DlApk apply(T t) throws Exception {
        return refreshItem(t);
      }
    }).toList().toObservable();
  }

  /**
   * Refreshes each item as it passes, giving one output per input.
   */
  public static Observable<DlApk> normalize(Observable<DlApk> normalize) {
    return normalize.map(new Function<DlApk, DlApk>() {
      @Override
      public DlApk apply(DlApk dlApk) throws Exception {
        return refreshItem(dlApk);
      }
    });
  }

  /**
   * Counts items in fetch, wait or downloading state and their combined progress. The memory cache
   * is used when it is non-empty, otherwise the current user's database rows.
   */
  public static Observable<DlCount> queryAllDownload() {
    List<DlApk> pending = DownloadCache.getInstance().getAll();
    boolean cache = pending.isEmpty();
    Observable<List<DlApk>> zip;
    // an empty memory cache is filled from the local database
    if (cache) {
      zip = Observable.create(new LocalQuerySource(currentUserId()));
    } else {
      zip = Observable.just(pending);
    }
    return normalizeAll(zip)
        .compose(RxTransformers.applySchedulers())
        .map(list -> cacheList(cache, false, list))
        .observeOn(Schedulers.io())
        .map(new Function<List<DlApk>, DlCount>() {
          @Override
          public DlCount apply(List<DlApk> list) throws Exception {
            long allSize = 0;
            long allOffset = 0;
            boolean hasDownloading = false;
            int count = 0;
            for (DlApk dlApk : list) {
              if (dlApk.getDlStates() == DlStates.fetch
                  || dlApk.getDlStates() == DlStates.wait
                  || dlApk.getDlStates() == DlStates.downloading) {
                ++count;
                allSize += dlApk.getTotalSize();
                allOffset += dlApk.getCurrentOffset();
              }
            }
            // Progress stays 0 unless offset is below size, which also avoids dividing by zero;
            // e.g. 30 of 120 bytes gives 0.25.
            float allProgress = 0;
            if (allSize > allOffset) {
              allProgress = allOffset * 1.0f / allSize;
            }
            Logger.log("queryAllDownload calculation ", count + " allOffset " + allOffset + " allSize " + allSize
                + " allProgress " + allProgress);
            if (count > 0) {
              hasDownloading = true;
            }
            return new DlCount(count, allProgress, list, hasDownloading);
          }
        });
  }

  /**
   * Puts the list into the cache when either flag is set; the list is returned unchanged either
   * way.
   */
  private static List<DlApk> cacheList(boolean cache, boolean isBoolean, List<DlApk> list) throws Exception {
    if (cache || isBoolean) {
      DownloadCache.getInstance().putAll(list);
    }
    return list;
  }

  /**
   * Returns false with no network or when the task is held back. True means the task was enqueued,
   * or will be once the item is saved.
   */
  public static boolean startDownload(DlApk apk) {
    if (!NetworkChecker.isNetworkAvailable(AppContext.application)) {
      ToastUtils.show4("当前网络异常");
      return false;
    }

    final String downloadUrl = UrlResolver.resolveDownloadUrl(apk.getDownloadUrl());
    final String apkPackageName = apk.getPackageName();
    final int dlId = apk.getId();
    com.liulishuo.okdownload.DownloadTask task = DownloadEngine.getInstance().getOrCreateTask(downloadUrl, apkPackageName, dlId);
    boolean cancelled = false;
    // When this check on the task holds, the item and its cached copy are set to wait and nothing
    // is enqueued.
    if (com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().isPending(task)) {
      apk.setDlStates(DlStates.wait);
      DlApk cacheApk = DownloadCache.getInstance().get(dlId);
      if (cacheApk != null) {
        cacheApk.setDlStates(DlStates.wait);
      }
      Logger.log("DownloadEngine", "task | download | cancel not add to ");
      cancelled = true;
    }
    if (cancelled) return false;
    // An item already cached skips the database write and is enqueued at once.
    if (DownloadCache.getInstance().get(apk.getId()) != null) {
      return enqueueTask(apk, task);
    }

    long userId = currentUserId();
    // Saving finishes before caching and enqueueing, so the stored row exists before the task is
    // queued.
    Observable.create(new TaskSaver(userId, apk))
        .compose(RxTransformers.applySchedulers())
        .subscribe(new DataObserver<DlApk>() {
          @Override
          public void onNext(DlApk dlApk) {
            DownloadCache.getInstance().put(dlApk);
            enqueueTask(dlApk, task);
          }
        });
    return true;
  }

  private static boolean enqueueTask(DlApk apk, com.liulishuo.okdownload.DownloadTask task) {
    boolean result = DownloadEngine.getInstance().enqueueTask(task);
    // The action is reported whatever the enqueue result.
    BiReporter.reportAction(apk.getId(), "Downloading");
    return result;
  }

  public static void cancelDownload(DlApk dlApk) {
    // URL, package and id must be derived as in startDownload so the same task is found.
    final String downloadUrl = UrlResolver.resolveDownloadUrl(dlApk.getDownloadUrl());
    final String apkPackageName = dlApk.getPackageName();
    final int dlId = dlApk.getId();
    DownloadEngine.getInstance().removeTask(downloadUrl, apkPackageName, dlId);
  }

  private static MainApi api() {
    return ((BaseApplication) AppContext.application).createComponent().create(MainApi.class);
  }

  public static boolean hasEnoughSpace(int size) {
    // Converts bytes to whole megabytes by integer division: 5,767,168 gives 5, and anything under
    // 1,048,576 gives 0.
    return FileUtils.hasFreeSpace(size / 1024 / 1024);
  }

  /**
   * Wi-Fi always allows downloads. Any other connection, or none, is allowed unless the Wi-Fi-only
   * setting is on, in which case DownloadEngine.logEnabled decides.
   */
  public static boolean isNetworkAllowed() {
    ConnectivityManager manager = (ConnectivityManager) AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // 0: none or other, 1: slow mobile, 2: fast mobile, 3: Wi-Fi
    int networkType = 0;
    if (info != null && info.isConnected()) {
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        networkType = 3;
      } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
        boolean isFast = false;
        if (info != null) {
          // The listed subtypes count as fast; every other one, including unknown, counts as slow.
          // Both mobile values are treated alike below.
          switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_LTE:
              isFast = true;
              break;
            default:
              isFast = false;
              break;
          }
        }
        networkType = isFast ? 2 : 1;
      }
    }
    // without Wi-Fi the Wi-Fi-only download setting decides
    if (networkType != 3 && UserSession.isWifiDownload()) {
      return DownloadEngine.logEnabled;
    }
    return true;
  }

  private static DlApk refreshItem(DlApk apk) {
    // Download status is applied before install status, and the item returned by each call is used
    // from then on.
    apk = DownloadEngine.getInstance().applyDownloadStatus(apk);
    apk = InstallEngine.getInstance().queryInstall2(apk);
    DlApk apkCache = DownloadCache.getInstance().get(apk.getId());
    if (apkCache != null) {
      apk.setForceUpdate(apkCache.getForceUpdate());
      apk.setLocalStates(apkCache.getLocalStates());
    }
    return apk;
  }

  private static long currentUserId() {
    // Without a session the id is 0, so database reads and writes go under user 0.
    long userId = 0;
    if (UserSession.hasSession()) {
      userId = UserSession.getUser().getId();
    }
    return userId;
  }

  // 同步服务器数据
  public static void syncServer() {
    fetchServerList()
        .compose(RxTransformers.applySchedulers())
        .subscribe(new DataObserver<List<DlApk>>() {
          @Override
          public void onNext(List<DlApk> dlApks) {
            // On success the cache is replaced wholesale, even by an empty list; on error it is
            // left as it was.
            DownloadCache.getInstance().clear();
            DownloadCache.getInstance().putAll(dlApks);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            Logger.log("DownloadEngine", "syncServer: error|" + e.getMessage());
          }
        });
  }

  public static Observable<List<DlApk>> fetchServerList() {
    Logger.log("DownloadEngine", "syncServer: fetch:start");
    // With no installed-app map, an empty list is sent.
    ArrayList<GameInfo> games = new ArrayList<>();
    Map<String, GameInfo> installedApks = InstallEngine.getInstance().getInstalledApks();
    if (installedApks != null) games = new ArrayList<>(installedApks.values());
    return api().getMyAccountGame(games)
        .map(new Function<List<DlApk>, List<DlApk>>() {
          @Override
          public List<DlApk> apply(List<DlApk> dlApks) throws Exception {
            Logger.log("DownloadEngine", "syncServer: fetch|success|updatedb|" + dlApks.size());
            // An empty response skips the database write but is still emitted.
            if (dlApks.size() > 0) {
              DownloadDao.saveItems(dlApks, currentUserId());
            }
            return dlApks;
          }
        });
  }

  public static Observable<Object> removeLocal(final DlApk dlApk) {
    return Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        try {
          // currentUserId() is read at subscription, not when this observable is built.
          DownloadDao.markStateDone(dlApk.getId(), currentUserId());
        } catch (Exception e) {
          emitter.onError(e);
        }
        emitter.onNext(new Object());
        emitter.onComplete();
      }
    });
  }

  public static Observable<Object> updateStatus(final long id, final int status) {
    return Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        try {
          // The status value is stored as the force-update field of the current user's row.
          DownloadDao.setForceUpdate(currentUserId(), id, status);
        } catch (Exception e) {
          emitter.onError(e);
        }
        emitter.onNext(new Object());
        emitter.onComplete();
      }
    });
  }
}
