package com.peldevia.module.base.rx.observer;

import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.data.model.ResponseBean;
import com.peldevia.module.base.data.net.ApiHosts;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: subclasses take the data in onNext. An error that carries the server's
 * answer (RetrofitException of kind SERVER) is offered to handleResponse.
 */
public abstract class DataObserver<T> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("DataObserver", "onError: " + e);
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            if (exception.getKind() == RetrofitException.Kind.SERVER && exception.getResponseBean() != null) {
                handleResponse(exception.getResponseBean());
            }
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Receives the server's answer of a failed request. Returns true when it has been dealt with:
     * by default that is the case for the statuses in ApiHosts.globalErrorCodes, which the app
     * handles globally.
     */
    public boolean handleResponse(ResponseBean response) {
        return ApiHosts.globalErrorCodes.contains(response.getStatus());
    }

    public final void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
