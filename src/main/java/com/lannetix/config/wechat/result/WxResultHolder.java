/*
 * Carries a WeChat send-message response as the EventBus event that ShareActivity subscribes to.
 */
package com.lannetix.config.wechat.result;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public final class WxResultHolder {
    public SendMessageToWX.Resp resp;
}
