/*
 * Reads a stream whole and closes streams without throwing; FileUtils calls closeQuietly in its
 * finally blocks.
 */
package com.peldevia.common.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Bytes are collected first and decoded once, so a UTF-8 character split across two
            // 8192-byte reads still decodes correctly.
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Null is allowed, and a failed close is swallowed so a finally block cannot replace an
     * earlier exception or result.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
