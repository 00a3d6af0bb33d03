/*
 * Gives a device identifier that stays the same across calls, falling back from the system
 * ANDROID_ID to a UUID saved in this app's private preferences.
 */
package com.peldevia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {
    private static final String PREFS = "device_utils";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID; where there is none, a random id made once and kept in this app's
     * preferences.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and empty both count as missing.
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        // Generated only when first needed. Later calls read the stored value, so it lasts until
        // the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the id is returned at once from memory.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
