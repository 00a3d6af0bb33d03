/*
 * Turns an Observable of Throwables into one that passes each error through a new
 * StartRetryRecovery; outer gives that recovery its path to the lock and the headers.
 */
package com.galtavex.box.data.net;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class StartRetryMapper implements Function {
    final MainRxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper outer;

    StartRetryMapper(MainRxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper outer) {
        this.outer = outer;
    }

    @Override
    public final Object apply(Object observable) throws Exception {
        return ((Observable) observable).map(new StartRetryRecovery(this));
    }
}
