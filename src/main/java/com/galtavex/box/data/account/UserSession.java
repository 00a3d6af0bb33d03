/*
 * Holds the current user, start data and boot info in static fields. The user, start data,
 * categories and several settings are backed by one private SharedPreferences file, as JSON or
 * plain values. getUser and getStart serve the in-memory copy first and fall back to parsing
 * stored JSON. When nothing parses they return an empty object, so callers never get null from
 * them. Each user change goes through saveUser, then posts an OnUserChangeEvent so listeners can
 * refresh.
 */
package com.galtavex.box.data.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.BootInfo;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.Start;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.util.AppContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class UserSession {

    /**
     * Cached by getUser and saveUser; null until one of them sets it.
     */
    public static UserInfo user;

    public static Start start;

    public static BootInfo bootInfo;


    public static boolean hasSession() {
        // getUser never returns null, so this only tests the session value.
        return getUser().getSession() != null;
    }

    public static boolean isLoggedIn() {
        UserInfo user = getUser();
        // Logged in means a login status of exactly 1.
        return user != null && user.getLogin_status() == 1;
    }

    public static void login(UserInfo userInfo) {
        // The download cache is cleared and a server sync started before the new user is stored
        // and announced.
        DownloadCache.getInstance().clear();
        DownloadEngine.syncServer();
        saveUser(userInfo);
        EventBus.getDefault().post(new OnUserChangeEvent(userInfo, OnUserChangeEvent.CHANGE_TYPE.login));
    }

    public static void updateUser(UserInfo userInfo) {
        saveUser(userInfo);
        EventBus.getDefault().post(new OnUserChangeEvent(userInfo, OnUserChangeEvent.CHANGE_TYPE.update));
    }

    public static void updatePhone(String phone) {
        // Edits whatever getUser returns but persists the static field. The change is therefore
        // saved only when a user is already cached or stored.
        getUser().setPhone(phone);
        saveUser(UserSession.user);
        EventBus.getDefault().post(new OnUserChangeEvent(OnUserChangeEvent.CHANGE_TYPE.modify));
    }

    public static void updatePhoneAndSetPassword(String phone) {
        getUser().setPhone(phone);
        getUser().setIsSetPassword(1);
        saveUser(UserSession.user);
        EventBus.getDefault().post(new OnUserChangeEvent(OnUserChangeEvent.CHANGE_TYPE.modify));
    }

    public static void updateRealName(String name) {
        getUser().setRealName(name);
        saveUser(UserSession.user);
        EventBus.getDefault().post(new OnUserChangeEvent(OnUserChangeEvent.CHANGE_TYPE.modify));
    }

    private static void saveUser(UserInfo userInfo) {
        // A null argument clears only the in-memory copy. The stored JSON stays, so the next
        // getUser reads it back.
        UserSession.user = userInfo;
        if (userInfo != null) {
            prefs().edit().putString("SF_USER", new Gson().toJson(userInfo)).apply();
        }
    }

    public static void saveStart(Start start) {
        UserSession.start = start;
        if (start != null) {
            prefs().edit().putString("SF_START", new Gson().toJson(start)).apply();
        }
    }

    public static Start getStart() {
        // Unlike getUser, a value parsed from preferences is not cached in start, so each call
        // parses again until saveStart runs.
        if (start != null) return start;
        String json = prefs().getString("SF_START", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, Start.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Missing or unparseable data yields a new empty Start.
        return new Start();
    }

    public static void saveCategories(List<Category> categories) {
        if (categories != null) {
            prefs().edit().putString("SF_CATEGORY_LIST_KEY", new Gson().toJson(categories)).apply();
        }
    }

    public static List<Category> getCategories() {
        String json = prefs().getString("SF_CATEGORY_LIST_KEY", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new Gson().fromJson(json, new TypeToken<List<Category>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Empty list rather than null when nothing is stored or parsing fails.
        return new ArrayList<>();
    }

    public static UserInfo getUser() {
        if (user != null) return user;
        String json = prefs().getString("SF_USER", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Caches the parsed user; a parse failure returns a new UserInfo that is not
                // cached.
                return user = new Gson().fromJson(json, UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new UserInfo();
    }

    public static ArrayList<String> getSearchHistory() {
        // Stored as a string set, so order is not kept and duplicates collapse: saving
        // ["a","b","a"] reads back two entries in any order.
        HashSet<String> set = (HashSet<String>) prefs().getStringSet("SF_SEARCH_HISTORY", new HashSet<>());
        ArrayList<String> history = new ArrayList<>();
        history.addAll(set);
        return history;
    }

    public static void saveSearchHistory(ArrayList<String> searchHistory) {
        Set<String> set = new HashSet<>();
        set.addAll(searchHistory);
        // Writes a fresh set copy, never the one read from preferences.
        prefs().edit().putStringSet("SF_SEARCH_HISTORY", set).apply();
    }

    public static ArrayList<String> getHotSearch() {
        HashSet<String> set = (HashSet<String>) prefs().getStringSet("SF_HOT_SEARCH", new HashSet<>());
        ArrayList<String> history = new ArrayList<>();
        history.addAll(set);
        return history;
    }

    public static void saveHotSearch(ArrayList<String> hotSearchList) {
        Set<String> set = new HashSet<>();
        set.addAll(hotSearchList);
        prefs().edit().putStringSet("SF_HOT_SEARCH", set).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public static void setWifiDownload(boolean wifiDownload) {
        prefs().edit().putBoolean("SF_WIFI_DOWNLOAD", wifiDownload).apply();
    }

    public static boolean isWifiDownload() {
        // Defaults to true until set.
        return prefs().getBoolean("SF_WIFI_DOWNLOAD", true);
    }

    public static void setAutoInstall(boolean autoInstall) {
        prefs().edit().putBoolean("SF_AUTO_INSTALL", autoInstall).apply();
    }

    public static boolean isAutoInstall() {
        // Defaults to true until set.
        return prefs().getBoolean("SF_AUTO_INSTALL", true);
    }
}
