/*
 * Keeps app ids, keys, scopes and paths for WeChat, Alipay, QQ and Weibo as public static fields.
 * They are not final, so any code can reassign them at runtime.
 */
package com.lannetix.config;

public final class AppKeys {

    /**
     * 微信相关配置
     */
    public static String wxAppId = "YOUR_WECHAT_APP_ID";
    public static String wxLoginScope = "snsapi_userinfo";
    public static String wxLoginState = "demoapp_wx_login";

    /**
     * 支付宝相关配置
     */
    public static String alipayAppId = "YOUR_ALIPAY_APP_ID";
    /**
     * TencentFactory reads qqAppId. The three Weibo values below build the AuthInfo used in
     * ShareActivity.
     */
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    public static String weiboRedirectUrl = "https://api.weibo.com/oauth2/default.html";
    public static String weiboScope = "follow_app_official_microblog";

    public static String alipayOpenIdPath = "/account/openid/alipay";
}
