/*
 * Recovers from a server error that calls for a fresh session by fetching start() again and
 * emitting its result in place of the error. A RetrofitException of kind SERVER with status 1200
 * or 1201 triggers this; anything else is rethrown. During the refresh the shared RequestLock is
 * set, so MainRetrofitClient's interceptor holds other calls. The new session then goes into the
 * header map, the lock is cleared and waiters are notified, and only after that is UserSession
 * updated.
 */
package com.galtavex.box.data.net;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Start;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.exception.RetrofitException;

import io.reactivex.functions.Function;

final class StartRetryRecovery implements Function {
    private static final String TAG = "MainRxErrorHandlingCall";
    final StartRetryMapper mapper;

    StartRetryRecovery(StartRetryMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;

            // For example, a SERVER error with status 1201 refreshes, while a SERVER error with
            // any other status, or any other kind, falls through to the rethrow at the end.
            boolean needRefreshUserInfo =
                    retrofitException.getKind() == RetrofitException.Kind.SERVER &&
                            (retrofitException.getResponse().getStatus() == 1200 ||
                                    retrofitException.getResponse().getStatus() == 1201);

            if (needRefreshUserInfo) {

                //加锁，让其他请求在拦截器中等待
                synchronized (mapper.outer.owner.requestLock) {
                    mapper.outer.owner.requestLock.setLocked(true);
                }

                Start start = null;

                //继续请求 重新请求start接口更新session 放弃原始请求结果
                if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                    Logger.d(TAG, "requestUserInfo:  " +
                            "resume to request start start");
                try {
                    // Blocks the current thread on a new MainApi from the application component;
                    // the lock does not hold this call because the interceptor lets URLs
                    // containing /start through. If it fails, the exception is swallowed and start
                    // stays null.
                    start = ((BaseApplication) AppContext.context).createComponent().
                            create(MainApi.class).start().blockingFirst();
                    if (MainRxErrorHandlingCallAdapterFactory.DEBUG) Logger.d(TAG, "requestUserInfo:  " +
                            "resume to request start end " + start.getUser().getLogin_status());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //需要更新的session放入请求头 以便即将继续的请求使用
                    if (start != null) mapper.outer.owner.headers.
                            put("session", start.getUser().getSession());
                    //通知屏障可以继续进行后续请求了
                    synchronized (mapper.outer.owner.requestLock) {
                        mapper.outer.owner.requestLock.setLocked(false);
                        try {
                            mapper.outer.owner.requestLock.notifyAll();
                        } catch (Exception r) {
                            r.printStackTrace();
                        }
                    }
                }

                if (start != null) UserSession.login(start.getUser());

                //继续请求
                if (MainRxErrorHandlingCallAdapterFactory.DEBUG)
                    Logger.d(TAG, "requestUserInfo:  resume to request unlocked");
                // The Start result replaces the failed response in the stream; without one, the
                // RuntimeException below ends it.
                if (start != null) return start;
                throw new RuntimeException("重新请求start接口失败");
            }
        }
        if (throwable instanceof RuntimeException) throw (RuntimeException) throwable;
        throw new RuntimeException(throwable);
    }
}
