package com.peldevia.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests and the comparisons used to check downloaded files against the server's sign.
 */
public final class SignatureUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private SignatureUtils() {
    }

    /**
     * Null-safe comparison of the two values as text (so 42 and "42" are equal): two nulls are
     * equal, a null and a non-null are not.
     */
    public static boolean isEqual(Object a, Object b) {
        if (a == null || b == null) return a == b;
        return a.toString().equals(b.toString());
    }

    /** Two hex digests are the same when both are present and equal ignoring case. */
    public static boolean isSame(String md5, String sign) {
        return md5 != null && sign != null && md5.equalsIgnoreCase(sign);
    }

    /** Checks a computed md5 against the expected sign. */
    public static boolean verify(String md5, String sign) {
        return isSame(md5, sign);
    }

    /** MD5 of the UTF-8 text as 32 lowercase hex digits. */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return md5(text);
    }

    static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
