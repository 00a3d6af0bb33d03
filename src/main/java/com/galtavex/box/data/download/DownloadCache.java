/*
 * Keeps a process-wide, in-memory map of DlApk records keyed by their download id, shared through
 * a lazily created singleton. Every access to the map locks on the map itself. Readers get a
 * copied list, and putting a record whose id is already present replaces the earlier one.
 */
package com.galtavex.box.data.download;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

public final class DownloadCache {
  private static DownloadCache instance;
  private final SparseArrayCompat<DlApk> tasks = new SparseArrayCompat<>();

  private DownloadCache() {
  }

  public static synchronized DownloadCache getInstance() {
    if (instance == null) {
      instance = new DownloadCache();
    }
    return instance;
  }

  public List<DlApk> getAll() {
    synchronized (tasks) {
      SparseArrayCompat<DlApk> apkSparseArray = tasks;
      if (apkSparseArray == null) return null;
      ArrayList<DlApk> dlApks = new ArrayList<>(apkSparseArray.size());
      for (int i = 0; i < apkSparseArray.size(); i++) {
        dlApks.add(apkSparseArray.valueAt(i));
      }
      return dlApks;
    }
  }

  public void put(DlApk dlApk) {
    synchronized (tasks) {
      tasks.put(dlApk.getDlId(), dlApk);
    }
  }

  /**
   * Each item is added under its own lock, so another thread can see the list partly added, and a
   * null list throws.
   */
  public void putAll(List<DlApk> tasks) {
    for (DlApk task : tasks) {
      put(task);
    }
  }

  public DlApk get(int id) {
    synchronized (tasks) {
      return tasks.get(id);
    }
  }

  public void remove(int id) {
    synchronized (tasks) {
      tasks.remove(id);
    }
  }

  public DlApk findByPackageName(String packageName) {
    // A null or empty name returns null without taking the lock; otherwise the first match in
    // ascending id order is returned.
    if (TextUtils.isEmpty(packageName)) return null;
    synchronized (tasks) {
      for (int i = 0; i < tasks.size(); i++) {
        DlApk dlApk = tasks.valueAt(i);
        if (packageName.equals(dlApk.getPackageName())) {
          return dlApk;
        }
      }
    }
    return null;
  }

  public void clear() {
    synchronized (tasks) {
      tasks.clear();
    }
  }

}
