/*
 * Wraps PackageManager and Intent calls for checking, launching, installing and uninstalling apps,
 * and for turning installed packages into GameInfo records. getInstalledApps and getAppInfo both
 * go through toAppInfo, which drops system apps and reads the optional appkey and appid metadata
 * to pick a GameInfo constructor. compareVersion compares dotted version strings one numeric
 * segment at a time.
 */
package com.galtavex.box.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.galtavex.box.data.download.GameInfo;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.ui.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PackageUtils {
    public static boolean isInstalled(String packageName) {
        PackageManager manager = AppContext.context.getPackageManager();
        try {
            // Only NameNotFoundException maps to false; any package found counts as installed.
            manager.getPackageInfo(packageName, 16384);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 启动一个app
     */
    public static boolean launchApp(String packageName, Context context) {
        Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch intent means the package is absent or has no launchable activity; the user
        // gets a toast and false.
        if (appIntent == null) {
            ToastUtils.show4("未安装此App");
            return false;
        }
        try {
            context.startActivity(appIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True once an intent exists, even if startActivity threw above.
        return true;
    }

    /**
     * 安装apk
     *
     * @param apkPath 下载完后apk的下载路径
     */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(apkPath);
        // From API 24 the APK is shared through FileProvider under the authority packageName +
        // ".dlapk", which must match a provider the app declares, and the installer gets read
        // permission on it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".dlapk", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // addFlags after setFlags keeps the read grant; NEW_TASK lets a non-Activity context start
        // the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // An Activity starts the installer with request code 999 so it can receive the result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 999);
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * 获取已安装的app信息
     */
    public static List<GameInfo> getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        List<GameInfo> list = new ArrayList<>();
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);

            // Packages without a versionName are skipped, and a null from toAppInfo removes system
            // apps.
            if (packageInfo.versionName != null) {

                GameInfo game = toAppInfo(packageInfo, pm);

                if (game != null) {
                    list.add(game);
                }

            }
        }
        return list;
    }

    public static GameInfo getAppInfo(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // Null for a package that is not installed; toAppInfo also yields null for a system app.
        if (packageInfo == null) {
            return null;
        }
        return toAppInfo(packageInfo, pm);
    }

    private static GameInfo toAppInfo(PackageInfo packageInfo, PackageManager pm) {
        GameInfo gameInfo = null;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Apps with the lowest flags bit set, the branch marked as system, return null.
        if (0 < (applicationInfo.flags & 1)) {
            // System application
        } else {
            //  只保留非系统app
            String appkey = null;
            int appId = 0;
            String appName = null;
            try {

                // 获取程序在AndroidManifest.xml里的meta信息
                applicationInfo = pm.getApplicationInfo(applicationInfo.packageName, PackageManager.GET_META_DATA);
                // Metadata needs the second lookup with GET_META_DATA; getInt yields 0 when the
                // appid key is missing.
                if (applicationInfo.metaData != null) {
                    appkey = applicationInfo.metaData.getString("com.dmchannel.appkey");
                    appId = applicationInfo.metaData.getInt("com.dmchannel.appid");
                }

                // String.valueOf turns a null label into the text "null", so appName stays null
                // only when the lookup threw.
                appName = String.valueOf(pm.getApplicationLabel(applicationInfo));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A non-empty appkey selects the constructor carrying appId and appkey; otherwise only
            // package, version and name are kept.
            if (!TextUtils.isEmpty(appkey)) {
                gameInfo = new GameInfo(packageInfo.packageName, packageInfo.versionName, appId, appkey, appName);
            } else {
                gameInfo = new GameInfo(packageInfo.packageName, packageInfo.versionName, appName);
            }
            // If the metadata lookup threw, applicationInfo is still the one from packageInfo, so
            // sourceDir is set either way.
            gameInfo.setExtraInfo(applicationInfo.sourceDir);
        }
        return gameInfo;
    }


    public static void uninstallApp(Context context, String packageName) {
        try {
            Logger.log("uninstall", "uninstall: " + packageName);
            Uri packageUri = Uri.parse("package:" + packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
            context.startActivity(uninstallIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show4("卸载失败");
        }
    }

    public static int compareVersion(String fullVersion1, String fullVersion2) {
        // A null or empty version on either side counts as equal.
        if (TextUtils.isEmpty(fullVersion1) || TextUtils.isEmpty(fullVersion2)) {
            return 0;
        }

        int n1 = 0, n2 = 0;

        int i1 = 0, i2 = 0, len1 = fullVersion1.length(), len2 = fullVersion2.length();
        char c1, c2;
        // Each pass reads one segment from both strings, skipping characters other than digits and
        // dots, so 1.2b reads as 1 then 2.
        while (i1 < len1 || i2 < len2) {
            // 取出两个版本号当前段的数字
            while (i1 < len1) {
                c1 = fullVersion1.charAt(i1++);
                if (c1 >= '0' && c1 <= '9')
                    n1 = n1 * 10 + (c1 - '0');
                else if (c1 == '.')
                    break;
            }

            while (i2 < len2) {
                c2 = fullVersion2.charAt(i2++);
                if (c2 >= '0' && c2 <= '9')
                    n2 = n2 * 10 + (c2 - '0');
                else if (c2 == '.')
                    break;
            }
            // The first unequal segment decides: 1.10 against 1.9 compares 10 with 9 and returns
            // 1.
            if (n1 < n2)
                return -1;
            if (n1 > n2)
                return 1;
            // A string already used up contributes 0 to later segments, so 1.0 and 1 compare
            // equal.
            if (i1 >= len1 && i2 >= len2) {
                return 0;
            } else {
                n1 = 0;
                n2 = 0;
            }
        }
        return 0;

    }
}
