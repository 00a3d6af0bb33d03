/*
 * A view model whose startDelayedLoading turns the loading state on when its subscription starts
 * and off when a single value arrives three seconds later. initData does nothing.
 */
package com.galtavex.box.demo;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class LoadingDelayTask extends BaseViewModel {


    @Override
    public void initData(Bundle bundle) {

    }


    /**
     * Each call starts its own independent three-second timer. The subscription is not kept, so it
     * cannot be cancelled from here.
     */
    public final void startDelayedLoading() {
        Observable.just(0).delay(3, TimeUnit.SECONDS)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        showLoading().setLoading(true);
                    }

                    @Override
                    public void onNext(Object data) {
                        showLoading().setLoading(false);
                    }
                });
    }

}
