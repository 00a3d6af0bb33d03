/*
 * Wraps an Rx DataObserver around a ResultCallback: onNext and onError forward to the callback.
 * When a PayProgressListener was given and setShowProgress(true) ran before subscribing, it shows
 * loading at subscription and hides it after each value or error.
 */
package com.galtavex.box.module.pay.result;

import com.peldevia.module.base.rx.observer.DataObserver;

/**
 * 支付自定义Observer
 */
public final class PayObserver<T> extends DataObserver<T> {
    private final ResultCallback<T> callback;
    private PayProgressListener progressListener;
    /**
     * False by default, so no loading appears unless setShowProgress(true) is called before
     * subscribe; onSubscribe reads it only once.
     */
    private boolean showProgress;

    public PayObserver(ResultCallback<T> callback, PayProgressListener progressListener) {
        this.callback = callback;
        this.progressListener = progressListener;
    }

    /**
     * 设置是否显示加载框
     */
    public void setShowProgress(boolean progress) {
        showProgress = progress;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        super.onSubscribe(d);
        // 显示加载框
        if (progressListener != null && showProgress) {
            progressListener.showLoading(null);
        }
    }

    @Override
    public void onNext(T data) {
        // The callback runs before hideLoading, so whatever the callback does happens while the
        // indicator is still up.
        callback.onSuccess(data);
        // 隐藏加载框
        if (progressListener != null && showProgress) {
            progressListener.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onError(e);
        // 隐藏加载框
        if (progressListener != null && showProgress) {
            progressListener.hideLoading();
        }
    }
}
