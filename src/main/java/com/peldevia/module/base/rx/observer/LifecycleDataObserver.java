package com.peldevia.module.base.rx.observer;

import com.peldevia.common.base.arch.ObservablePageStates;
import com.peldevia.module.base.data.exception.ExceptionHelper;
import com.peldevia.module.base.data.exception.RetrofitException;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * A DataObserver that drives a page's state flags: the loading view while the request runs, the
 * error view when a page load fails, the content once data arrives.
 */
public abstract class LifecycleDataObserver<T> extends DataObserver<T> {

    /**
     * Decides, from the page's current state flags, whether this request shows the loading view.
     */
    public interface LoadingFilter {
        boolean showLoading(int stateFlags);
    }

    protected final ObservablePageStates pageStates;
    private final LoadingFilter loadingFilter;
    private boolean loadingShown;

    public LifecycleDataObserver(ObservablePageStates pageStates) {
        this(pageStates, null);
    }

    public LifecycleDataObserver(ObservablePageStates pageStates, LoadingFilter loadingFilter) {
        this.pageStates = pageStates;
        this.loadingFilter = loadingFilter;
    }

    /**
     * Whether the request loads the whole page; only such a request replaces the page with the
     * error view when it fails.
     */
    protected boolean isRefresh() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        loadingShown = pageStates != null
                && (loadingFilter == null || loadingFilter.showLoading(pageStates.get()));
        if (loadingShown) {
            pageStates.setLoading(true);
        }
    }

    @Override
    public void onNext(T t) {
        if (pageStates != null) {
            pageStates.setLoading(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (pageStates == null) {
            return;
        }
        boolean handled = false;
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            handled = exception.getKind() == RetrofitException.Kind.SERVER
                    && exception.getResponseBean() != null
                    && handleResponse(exception.getResponseBean());
            // An action (showLoading's overlay, bit 8, shows no error view) shows the refusal.
            if (!handled && exception.getKind() == RetrofitException.Kind.SERVER && (pageStates.get() & 8) == 8) {
                ToastUtils.show4(ExceptionHelper.getMessage(e));
            }
        }
        if (loadingShown && isRefresh() && !handled) {
            pageStates.setError(true);
        } else {
            pageStates.setLoading(false);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (pageStates != null) {
            pageStates.setLoading(false);
        }
    }
}
