package com.random.splash;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Start;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.data.model.ResponseBean;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View model of the splash screen: loads start, shows the splash ad with a skip countdown and
 * tells the screen where to go next. Only the first of skip, ad tap and countdown end counts.
 */
public final class SplashConfig extends BaseViewModel {

    /**
     * Seconds the ad stays up.
     */
    private static final int AD_SECONDS = 3;

    /**
     * Image of the splash ad.
     */
    public final ObservableField<String> titleField = new ObservableField<>();

    /**
     * Text of the skip button; empty hides it.
     */
    public final ObservableField<String> buttonTextField = new ObservableField<>("");

    private Listener listener;
    private Ad ad;
    private boolean left;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(Bundle args) {
        createApi(MainApi.class).start()
                .compose(RxTransformers.<Start>applySchedulers())
                .compose(this.<Start>getLifecycleTransformer())
                .subscribe(new LeaveOnErrorObserver<Start>() {
                    @Override
                    public void onNext(Start start) {
                        UserSession.saveStart(start);
                        if (start.getUser() != null) {
                            UserSession.login(start.getUser());
                        }
                        if (start.getAd() != null) {
                            showAd(start.getAd());
                        } else {
                            loadAd();
                        }
                    }
                });
    }

    /**
     * The server's splash ad when start brought none.
     */
    private void loadAd() {
        createApi(MainApi.class).queryAd("Splash", 0L)
                .compose(RxTransformers.<List<Ad>>applySchedulers())
                .compose(this.<List<Ad>>getLifecycleTransformer())
                .subscribe(new LeaveOnErrorObserver<List<Ad>>() {
                    @Override
                    public void onNext(List<Ad> ads) {
                        if (ads == null || ads.isEmpty()) {
                            leave(null);
                        } else {
                            showAd(ads.get(0));
                        }
                    }
                });
    }

    private void showAd(Ad ad) {
        this.ad = ad;
        titleField.set(ad.getThumb());
        Observable.intervalRange(0, AD_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.<Long>applySchedulers())
                .compose(this.<Long>getLifecycleTransformer())
                .subscribe(new DataObserver<Long>() {
                    @Override
                    public void onNext(Long second) {
                        buttonTextField.set("跳过 " + (AD_SECONDS - second));
                    }

                    @Override
                    public void onComplete() {
                        leave(null);
                    }
                });
    }

    /**
     * The ad was tapped.
     */
    public void next() {
        leave(ad);
    }

    public void skip() {
        leave(null);
    }

    private void leave(Ad target) {
        if (left || listener == null) return;
        left = true;
        if (target != null) {
            listener.onOpenAd(target);
        } else {
            listener.onOpenMain();
        }
    }

    /**
     * A failed request still opens the main screen, unless the server answered with a status the
     * app handles globally (forced update, login), which takes over the screen itself.
     */
    private abstract class LeaveOnErrorObserver<T> extends DataObserver<T> {
        private boolean handledGlobally;

        @Override
        public boolean handleResponse(ResponseBean response) {
            handledGlobally = super.handleResponse(response);
            return handledGlobally;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!handledGlobally) {
                leave(null);
            }
        }
    }

    public interface Listener {
        void onOpenMain();

        void onOpenAd(Ad ad);
    }
}
