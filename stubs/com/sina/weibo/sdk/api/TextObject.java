// Stands in for the Weibo SDK's text part of a share message (Weibo SDK not served).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String actionUrl;
    public String title;
}
