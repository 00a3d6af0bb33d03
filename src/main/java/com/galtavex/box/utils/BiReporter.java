/*
 * Sends a user action with an app id to the backend through MainApi.bi, with a body built by
 * MainApiPostJsonBuilder. Once the call emits, it records the same action as a StatService event
 * and writes a log line.
 */
package com.galtavex.box.utils;

import com.baidu.mobstat.StatService;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

public final class BiReporter {

    /**
     * 用户各类行为数据统计
     *
     * @param action 动作
     * @param apkId  应用id
     */
    public static void reportAction(final int apkId, final String action) {

        ((BaseApplication) AppContext.context)
                .createComponent()
                .getService(MainApi.class)
                .bi(MainApiPostJsonBuilder.bi(action, apkId))
                .compose(RxTransformers.ioToMain())
                .subscribe(new DataObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Runs only on an emitted response, so a request that never emits records
                        // no StatService event or log line.
                        StatService.onEvent(AppContext.context, action, String.valueOf(apkId));
                        Logger.log("APK_BI", "ACTION " + action + " apkId " + apkId);
                    }
                });
    }
}
