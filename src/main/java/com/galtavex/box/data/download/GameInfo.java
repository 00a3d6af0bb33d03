/*
 * Holds the identifying data of a game app, with JSON names for Gson. Two instances are equal when
 * their package names compare equal, so differing ids, versions, keys or names are ignored by
 * equals.
 */
package com.galtavex.box.data.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peldevia.common.util.SignatureUtils;

public final class GameInfo {
  @SerializedName("app_id")
  private int appId;
  @SerializedName("package_name")
  private String packageName;
  @SerializedName("version_name")
  private String versionName;
  @SerializedName("app_key")
  private String appKey;
  @SerializedName("app_name")
  private String appName;
  /**
   * With both flags false, Gson leaves this field out of JSON only when it is built to honour
   * Expose annotations.
   */
  @Expose(deserialize = false, serialize = false)
  private String extraInfo;

  public GameInfo(String packageName, String versionName, String appName) {
    this.packageName = packageName;
    this.versionName = versionName;
    this.appName = appName;
  }

  public GameInfo(String packageName, String versionName, int appId, String appKey, String appName) {
    this.packageName = packageName;
    this.versionName = versionName;
    this.appId = appId;
    this.appKey = appKey;
    this.appName = appName;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getVersionName() {
    return versionName;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getAppName() {
    return appName;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || getClass() != o.getClass()) return false;

    GameInfo gameInfo = (GameInfo) o;

    return SignatureUtils.isEqual(packageName, gameInfo.packageName);
  }

  @Override
  public int hashCode() {
    // A null package name hashes to zero.
    return packageName != null ? packageName.hashCode() : 0;
  }
}
