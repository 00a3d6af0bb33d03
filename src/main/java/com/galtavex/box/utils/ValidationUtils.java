/*
 * Each check rejects null or empty input before matching. The isPhone, isPhoneNumber and
 * isPassword methods only delegate to the isValid methods. Only names are trimmed, so a phone or
 * password with surrounding spaces fails.
 */
package com.galtavex.box.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 表单校验：手机号、密码、姓名
 */
public final class ValidationUtils {

    /** 手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** 密码：6-20 位字母或数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    /** 姓名：2-20 位汉字、字母或间隔号 */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•]{2,20}$");

    private ValidationUtils() {
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isPhone(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValidPassword(String password) {
        // E.g. "abc12" (5 characters) fails, while "abc123" passes; symbols fail at any length.
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean isPassword(String password) {
        return isValidPassword(password);
    }

    public static boolean isValidName(String name) {
        // "  张三 " passes after trimming, but "张 三" fails because inner spaces are not allowed.
        return !TextUtils.isEmpty(name) && NAME.matcher(name.trim()).matches();
    }
}
