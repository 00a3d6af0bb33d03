/*
 * Lets code outside MainActivity assign its preferences field, which onVestLoaded reads.
 */
package com.galtavex.box.module.main;

import android.content.SharedPreferences;

public final class MainPrefsHelper {
    public final static void setPreferences(MainActivity activity, SharedPreferences prefs) {
        activity.preferences = prefs;
    }
}
