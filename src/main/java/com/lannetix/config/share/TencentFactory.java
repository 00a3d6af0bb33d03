/*
 * Creates a new Tencent SDK instance on every call from the QQ app id and the shared application
 * context.
 */
package com.lannetix.config.share;

import com.lannetix.config.AppKeys;
import com.peldevia.common.util.AppContext;
import com.tencent.tauth.Tencent;

public final class TencentFactory {

    public static Tencent createTencent() {
        return Tencent.createInstance(AppKeys.qqAppId, AppContext.context);
    }
}
