/*
 * Generic success-or-error callback that PayObserver forwards Rx results to.
 */
package com.galtavex.box.module.pay.result;

/**
 * 结果回调接口
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Throwable e);
}
