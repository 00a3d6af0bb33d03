package com.galtavex.box.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtavex.box.data.account.UserSession;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.AppInfo;
import com.peldevia.common.util.DeviceUtils;
import com.peldevia.module.base.config.AppConfig;
import com.peldevia.module.base.data.net.ApiHosts;

import java.util.Map;

/**
 * Manages common parameters and preferences for the application.
 */
public final class CommonParams {

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final Map<String, String> params;

    public CommonParams(SharedPreferences prefs, Map<String, String> params) {
        this.prefs = prefs;
        this.params = params;
    }

    /**
     * Sets the API hosts and adds common HTTP parameters including session, device, version, and channel info.
     */
    public final void putCommonParams(Context context) {
        // The same address is passed as both of the first two hosts, so requests use it whichever
        // of those two hosts is chosen.
        // The system property box.api.host, when set, points all three hosts at that base URL
        // (a stand-in server on this machine).
        String backupServer = System.getProperty("box.api.host", "https://sapi.service.example/box/v1/");
        ApiHosts.setHosts(
                backupServer,
                backupServer,
                System.getProperty("box.api.host", "https://oss.service.example/")
        );

        // Put never removes a key, so without a session any "session" value left in the map by an
        // earlier call stays in place.
        if (UserSession.hasSession()) {
            params.put("session", UserSession.getUser().getSession());
        }
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("version", "2.0.846");
        params.put("src", ChannelUtils.getChannel(AppContext.context));
        params.put("os", "android");
        params.put("package_name", context.getPackageName());
        params.put("package_id", AppConfig.getPackageId());
        // The flag is sent as the string "1" or "0", never as a boolean.
        params.put("encrypt", AppConfig.isEncrypt() ? "1" : "0");
        params.put("subpackage_id", ChannelUtils.getSubChannel(AppContext.context));
    }

    /**
     * One editor is created lazily and reused until saveVersionCode clears it.
     */
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public final void saveVersionCode(Context context) {
        int version = AppInfo.getVersionCode(context);
        getEditor().putInt("SF_VERSION_CODE", version);
        getEditor().apply();
        // Dropping the editor makes the next write start a new edit from prefs.
        editor = null;
    }

    /**
     * First run means no version code was ever saved; -1 is the sentinel, so a stored -1 would
     * also read as a first run.
     */
    public final boolean isFirstRun() {
        int version = prefs.getInt("SF_VERSION_CODE", -1);
        return version == -1;
    }
}
