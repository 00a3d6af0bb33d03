/*
 * Holds two groups of string labels, split by a blank line. The fields are public static but not
 * final, so any code may reassign one, and every later reader then sees the new value.
 */
package com.galtavex.box.config;

public final class RequestTypes {
    public static String register = "Register";
    public static String resetPwd = "ResetPWD";
    public static String bindPhone = "BindPhone";
    public static String ad = "Ad";
    public static String collection = "Collection";
    public static String selfOperated = "SelfOperated";

    public static String avatar = "Avatar";
    public static String image = "Image";
    public static String video = "Video";
    public static String file = "File";
    public static String apk = "APK";
    public static String ipa = "IPA";
}
