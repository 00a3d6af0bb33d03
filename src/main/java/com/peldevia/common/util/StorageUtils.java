package com.peldevia.common.util;

/**
 * Storage checks and directory paths, by the directory types of {@link FileUtils2}.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean hasExternalStorage() {
        return FileUtils2.isSdCardMounted();
    }

    public static String getPath(int type, String sub, boolean create) {
        return FileUtils2.getDirPath(type, sub, create);
    }
}
