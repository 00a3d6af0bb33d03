/*
 * Keeps the price shown for the latest order draft: each change is recorded, any running request
 * is disposed, and a new server calculation starts. When a response or error arrives, the newest
 * recorded draft is compared with the one just calculated, and a newer one triggers another
 * request instead of a callback, so subclasses only hear about the latest draft. Subclasses get
 * onCalculationStart at each subscription and onPriceCalculated or onCalculationFailed at the end.
 */
package com.galtavex.box.module.pay;

import com.galtavex.box.data.model.pay.OrderPrice;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public abstract class PriceCalculationManager {

    /**
     * Every draft passed to onPriceChange; only the last entry is read, to spot drafts newer than
     * the reply in hand.
     */
    private ArrayList<OrderSubmit> submitHistory = new ArrayList<>();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on subscription and cleared on any result, so it tells onPriceChange whether a request
     * must be cancelled.
     */
    private boolean calculating;

    public final void onPriceChange(OrderSubmit orderSubmit) {
        Logger.logWithTag("PriceCalculationMan", new Object[]{"onPriceChange() called with: orderSubmit = [" + orderSubmit + "]"});
        submitHistory.add(orderSubmit);
        // Disposing the old container cancels the in-flight request, and a new container is needed
        // because a disposed one would dispose anything added to it.
        if (calculating) { //cancel pre calculation task
            disposables.dispose();
            disposables = new CompositeDisposable();
        }
        requestCalculation(orderSubmit);
    }

    private void requestCalculation(OrderSubmit orderSubmit) {
        Logger.logWithTag("PriceCalculationMan", new Object[]{"requestCalculation() called with: orderSubmit = [" + orderSubmit + "]"});

        ((BaseApplication) AppContext.application).createComponent().create(MainApi.class)
                .payOrderCalculation(orderSubmit)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver() {
                    @Override
                    public void onNext(Object o) {
                        OrderPrice orderPrice = (OrderPrice) o;
                        Logger.logWithTag("PriceCalculationMan", new Object[]{"onNext() called with: orderPrice = [" + orderPrice + "]"});
                        calculating = false;
                        OrderSubmit prev = null;
                        if (submitHistory.size() > 0) {
                            prev = submitHistory.get(submitHistory.size() - 1);
                        }
                        // Identity comparison: a newer draft object re-requests even if its
                        // contents are equal, e.g. drafts A then B while A is in flight gives a
                        // request for B instead of reporting A's price.
                        if (prev != null && prev != orderSubmit) {
                            requestCalculation(prev);
                        } else {
                            onPriceCalculated(orderPrice);

                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Each subscription, including follow-up requests for newer drafts, calls
                        // onCalculationStart again.
                        calculating = true;
                        disposables.add(d);
                        onCalculationStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        calculating = false;
                        OrderSubmit prev = null;
                        if (submitHistory.size() > 0) {
                            prev = submitHistory.get(submitHistory.size() - 1);
                        }
                        // Errors follow the same rule as results: a newer draft is requested
                        // instead of reporting failure for an outdated one.
                        if (prev != null && prev != orderSubmit) {
                            requestCalculation(prev);
                        } else {
                            onCalculationFailed(orderSubmit);
                        }
                    }
                });
    }

    abstract void onPriceCalculated(OrderPrice orderPrice);

    abstract void onCalculationFailed(OrderSubmit orderSubmit);

    /**
     * The container is not replaced here, so requests started afterwards are disposed as soon as
     * they subscribe; call this only when the manager is done.
     */
    final void dispose() {
        disposables.dispose();
    }

    protected abstract void onCalculationStart();

    public final boolean isCalculating() {
        return calculating;
    }
}
