package com.galtavex.box.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utility class to check network connectivity status.
 */
public final class NetworkChecker {

    /**
     * Checks whether there is an available network connection that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null array counts as no network.
        NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
        if (networks == null) {
            return false;
        }

        for (NetworkInfo network : networks) {
            // Returns true for the first network that is available and connected or connecting;
            // null entries are skipped.
            if (network != null && network.isAvailable() && network.isConnectedOrConnecting()) {
                return true;
            }
        }

        return false;
    }
}
