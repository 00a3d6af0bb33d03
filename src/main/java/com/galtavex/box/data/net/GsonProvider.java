/*
 * Lazily creates one shared GsonProvider through double-checked locking on the class monitor and
 * exposes a Gson built with default GsonBuilder settings.
 */
package com.galtavex.box.data.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {
    private static final String TAG = GsonProvider.class.getSimpleName();

    /**
     * Volatile so that a thread seeing a non-null instance also sees its fully built gson field.
     */
    private static volatile GsonProvider instance;

    public static GsonProvider getInstance() {
        if (instance == null) {
            synchronized (GsonProvider.class) {
                if (instance == null) {
                    instance = new GsonProvider();
                }
            }
        }
        return instance;
    }

    private Gson gson = new GsonBuilder().create();

    public final Gson getGson() {
        return gson;
    }
}
