package com.peldevia.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class FileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    /**
     * A byte count in 1024 steps with one decimal, e.g. 0 gives "0.0B" and 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, UNITS[unit]);
    }

    /**
     * The MD5 of the file's content as 32 lowercase hex digits, or null if it cannot be read.
     */
    public static String md5Of(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return SignatureUtils.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /** Total bytes of a file, or of all files under a directory; 0 for null or missing. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getSize(child);
        }
        return size;
    }

    /** Deletes a file, or a directory with everything under it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteRecursively(File file) {
        return delete(file);
    }

    public static InputStream openInputStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /** Writes bytes to the file, appending or replacing it; missing parent dirs are made. */
    public static void writeBytes(byte[] bytes, File file, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        OutputStream out = new FileOutputStream(file, append);
        try {
            out.write(bytes);
            out.flush();
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }

    /*
     * App directories by type, paths and URLs. Types: 2 external files, 3 external cache, 4 internal files, 5 internal cache.
     */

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
