package com.peldevia.module.base.rx.observer;

import com.peldevia.common.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * SingleObserver that keeps its subscription and only logs errors; subclasses take the result in
 * onSuccess.
 */
public abstract class SimpleSingleObserver<T> implements SingleObserver<T> {
    protected Disposable disposable;

    public SimpleSingleObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("SimpleSingleObserver", "onError: " + e);
    }
}
