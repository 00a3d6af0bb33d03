package com.peldevia.common.cache;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * How a load combines the cache with the network.
 */
public enum CacheStrategy {
    /**
     * First the cached data (result null when nothing is cached), then the network answer, which
     * replaces the cache. A network failure arrives as a NETWORK item with the throwable.
     */
    cacheAndNet;

    public <T> Observable<ResultData<T>> execute(final String key, Observable<T> source, final Type type) {
        Observable<ResultData<T>> cache = Observable.fromCallable(new Callable<ResultData<T>>() {
            @Override
            public ResultData<T> call() {
                T data = null;
                try {
                    data = CacheManager.getInstance().get(key, type);
                } catch (Exception ignored) {
                    // An unreadable cache counts as no cache.
                }
                return new ResultData<>(data, ResultData.ResponseFrom.CACHE, null);
            }
        });
        Observable<ResultData<T>> network = source
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T data) {
                        try {
                            CacheManager.getInstance().put(key, data);
                        } catch (Exception ignored) {
                            // A failed cache write leaves the answer itself unharmed.
                        }
                    }
                })
                .map(new Function<T, ResultData<T>>() {
                    @Override
                    public ResultData<T> apply(T data) {
                        return new ResultData<>(data, ResultData.ResponseFrom.NETWORK, null);
                    }
                })
                .onErrorReturn(new Function<Throwable, ResultData<T>>() {
                    @Override
                    public ResultData<T> apply(Throwable throwable) {
                        return new ResultData<>(null, ResultData.ResponseFrom.NETWORK, throwable);
                    }
                });
        return Observable.concat(cache, network);
    }
}
