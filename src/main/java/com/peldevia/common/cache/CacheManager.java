package com.peldevia.common.cache;

import com.google.gson.Gson;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.common.util.StreamUtils;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Keeps data as Gson JSON, one file per key under the app's cache directory.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private Gson gson = new Gson();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    private File fileOf(String key) {
        return new File(new File(AppContext.context.getCacheDir(), "data_cache"), SignatureUtils.md5(key));
    }

    /** Stores data under key, replacing what was there. A null data removes the entry. */
    synchronized void put(String key, Object data) throws Exception {
        File file = fileOf(key);
        if (data == null) {
            FileUtils.delete(file);
            return;
        }
        FileUtils.writeBytes(gson.toJson(data).getBytes("UTF-8"), file, false);
    }

    /** The data stored under key as type, or null when there is none. */
    synchronized <T> T get(String key, Type type) throws Exception {
        File file = fileOf(key);
        if (!file.exists()) return null;
        return gson.fromJson(StreamUtils.readAll(FileUtils.openInputStream(file)), type);
    }
}
