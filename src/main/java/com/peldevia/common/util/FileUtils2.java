package com.peldevia.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * App directories by type, paths and URLs. Types: 2 external files, 3 external cache, 4 internal files, 5 internal cache.
 */
public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }

    public static boolean isExternalStorage() {
        return isSdCardMounted();
    }

    /**
     * The directory of the given type, with sub appended when not null; made when create is true.
     */
    public static File getDir(int type, String sub, boolean create) {
        Context context = AppContext.context;
        File base;
        switch (type) {
            case 2:
                base = context.getExternalFilesDir(null);
                break;
            case 3:
                base = context.getExternalCacheDir();
                break;
            case 5:
                base = context.getCacheDir();
                break;
            case 4:
            default:
                base = context.getFilesDir();
                break;
        }
        // Without external storage the external types fall back to internal storage.
        if (base == null) base = type == 3 ? context.getCacheDir() : context.getFilesDir();
        File dir = sub == null ? base : new File(base, sub);
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String getDirPath(int type, String sub, boolean create) {
        return getDir(type, sub, create).getAbsolutePath();
    }

    public static String getFilePath(String dir, String name) {
        return joinPath(dir, name);
    }

    /** dir and name joined by exactly one separator. */
    public static String joinPath(String dir, String name) {
        return join(dir, name, File.separator);
    }

    /** A base URL and a path joined by exactly one slash. */
    public static String joinUrl(String base, String path) {
        return join(base, path, "/");
    }

    private static String join(String head, String tail, String separator) {
        if (head == null || head.isEmpty()) return tail;
        if (tail == null || tail.isEmpty()) return head;
        boolean headEnds = head.endsWith(separator);
        boolean tailStarts = tail.startsWith(separator);
        if (headEnds && tailStarts) return head + tail.substring(separator.length());
        if (headEnds || tailStarts) return head + tail;
        return head + separator + tail;
    }

    /**
     * True when the download location (external storage when mounted, else internal) has at
     * least megabytes MB free.
     */
    public static boolean hasFreeSpace(long megabytes) {
        File dir = isSdCardMounted() ? Environment.getExternalStorageDirectory()
                : AppContext.context.getFilesDir();
        StatFs stat = new StatFs(dir.getPath());
        long free = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        return free / 1024 / 1024 >= megabytes;
    }
}
