package com.galtavex.box.module.common.focusupdate;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Resubscribes 5 s after each error. The counter is never reset, so each download needs a new
 * instance: errors 1 to 9 are retried (45 s of waiting), the 10th is passed on.
 */
public final class RetryWithDelay implements Function<Observable<Throwable>, Observable<?>> {

    final int maxRetries = 10;
    final int delayMillis = 5000;
    int retryCount = 0;

    @Override
    public final Observable<?> apply(Observable<Throwable> attempts) throws Exception {
        return attempts.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            if (++retryCount < maxRetries) {
                // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            // Max retries hit. Just pass the error along.
            return Observable.error(throwable);
        });
    }
}
