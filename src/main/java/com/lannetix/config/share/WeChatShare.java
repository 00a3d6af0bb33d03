/*
 * Shares a web page to WeChat. The URL is wrapped in a webpage object and placed with title,
 * description and thumbnail in a media message. That message is sent inside a SendMessageToWX
 * request for the given scene.
 */
package com.lannetix.config.share;

import android.graphics.Bitmap;

import com.lannetix.config.AppKeys;
import com.peldevia.common.util.AppContext;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WeChatShare {

    public static void shareWebpage(String url, String title, String desc, Bitmap thumb, int scene) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject textObject = new WXWebpageObject();
        textObject.webpageUrl = url;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(thumb);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;  //0-微信, 1-朋友圈
        //调用api接口，发送数据到微信
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(AppContext.context, AppKeys.wxAppId, true);
        iwxapi.registerApp(AppKeys.wxAppId);
        iwxapi.sendReq(req);
    }
}
