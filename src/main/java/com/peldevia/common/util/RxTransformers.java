/*
 * Every factory method returns a new IoMainTransformer that holds no state, so the name a caller
 * picks changes nothing. Passed to compose, it moves subscription and upstream work onto the io
 * scheduler and delivery onto the Android main thread for all three stream types.
 */
package com.peldevia.common.util;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io scheduler, results on the main thread. One transformer serves Observable,
 * Single and Completable; the methods are the names callers know it by.
 */
public final class RxTransformers {
    private RxTransformers() {
    }

    public static <T> IoMainTransformer<T> applySchedulers() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> applyIoToMain() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> applyResultSchedulers() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> io() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> ioMain() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> ioMainTransformer() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> ioToMain() {
        return new IoMainTransformer<>();
    }

    public static <T> IoMainTransformer<T> transformer() {
        return new IoMainTransformer<>();
    }

    /**
     * Because it implements all three transformer interfaces, one object can go to Observable,
     * Single or Completable compose, and Java picks the apply overload by the argument type.
     */
    public static final class IoMainTransformer<T> implements ObservableTransformer<T, T>,
            SingleTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn runs the source's work on the io pool, and observeOn moves onNext,
            // onError and onComplete to the main thread. Operators a caller chains after compose
            // therefore also run on the main thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            // This is the same pair as for Observable, so success and error arrive on the main
            // thread.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
