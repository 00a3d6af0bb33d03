package com.peldevia.common.util;

/**
 * Storage checks and directory paths, by the directory types of {@link FileUtils}.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static boolean hasExternalStorage() {
        return FileUtils.isSdCardMounted();
    }

    public static String getPath(int type, String sub, boolean create) {
        return FileUtils.getDirPath(type, sub, create);
    }
}
