/*
 * Holds the state behind the goods detail page and drives its network calls. onInitialize takes
 * the Goods from the "INTENT_GOODS" argument, and initialize publishes it and starts
 * fetchGoodsDetails. Each fetch result updates the fragment through GoodsDetailView and replaces
 * goodsObservable. setLoadingVisible reloads the user's address list into AddressCache, either
 * quietly or with a loading state followed by showGoods. The view must be set with setView before
 * initialize runs or any result arrives, since both call it without a null check.
 */
package com.galtavex.box.module.integral.goodsdetail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.module.integral.address.AddressCache;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情视图模型
 */

public final class GoodsDetailViewModel extends BaseViewModel {
    private GoodsDetailView view;

    /**
     * The goods read from the arguments. This field is never replaced, so onViewClick retries with
     * the original id while refreshGoods uses the latest fetched goods.
     */
    private Goods goods;

    public ObservableField<Goods> goodsObservable = new ObservableField<>();

    public ObservableField<String> detailText = new ObservableField<>();

    public ObservableField<String> integralRole = new ObservableField<>();

    public final void setView(GoodsDetailView view) {
        this.view = view;
    }

    @Override
    public final void initData(Bundle bundle) {

    }

    @Override
    protected final void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);

        goods = (Goods) bundle.getParcelable("INTENT_GOODS");
    }


    @Override
    public final void initialize(Bundle bundle) {
        super.initialize(bundle);

        if (goods == null) {
            view.showEmptyState();
            ToastUtils.show("数据有误");
            return;
        }

        goodsObservable.set(goods);

        // Without start data, the points rule text falls back to "未知".
        if (UserSession.getStart() != null) {

            integralRole.set(UserSession.getStart().getIntegralUseRole());
        } else {

            integralRole.set("未知");
        }

        fetchGoodsDetails(goods.getId());
    }

    private void fetchGoodsDetails(Long id) {
        createApi(MainApi.class)
                .getGoodsDetails(id)
                .compose(RxTransformers.transformer())
                .compose(this.getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showContent()) {
                    @Override
                    public void onNext(Object o) {
                        // The fetched goods replace the argument copy in goodsObservable, so bound
                        // fields and the exchange button's cost check use the server data.
                        Goods data = (Goods) o;

                        view.showImages(data.getThumbs());

                        view.showDetails(data.getDetails());

                        goodsObservable.set(data);


                        // With a session, each detail fetch also refreshes the address cache
                        // quietly, with no loading state and no page opened.
                        if (UserSession.hasSession()) {
                            setLoadingVisible(false);
                        }
                    }
                });
    }

    /**
     * Acts as the retry action: it fetches the details again for the argument goods' id.
     */
    @Override
    public final void onViewClick(View view) {
        super.onViewClick(view);

        fetchGoodsDetails(goods.getId());
    }


    /**
     * Returning true registers this model on the event bus, which is what delivers
     * onUserInfoChange.
     */
    @Override
    protected final boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserInfoChange(OnUserChangeEvent event) {

        // A login event reloads the addresses with a loading state and then opens the exchange
        // page through showGoods. Other change types are ignored.
        if (event.getChangeType() == OnUserChangeEvent.CHANGE_TYPE.login) {
            setLoadingVisible(true);
        }
    }

    public final void setLoadingVisible(boolean dialog) {
        Observable subscribe = createApi(MainApi.class)
                .getMyAddress(0)
                .compose(RxTransformers.transformer())
                .compose(this.getLifecycleTransformer());

        // The request is built once and the flag only chooses the observer. True shows loading and
        // then calls view.showGoods with the current goods; false just stores the list.
        if (dialog) {
            subscribe
                    .subscribe(new LifecycleDataObserver(showLoading()) {
                        @Override
                        public void onNext(Object o) {
                            List list = (List) o;

                            AddressCache.INSTANCE.setAddressList(list);
                            view.showGoods(goodsObservable.get());
                        }
                    });
        } else {

            subscribe
                    .subscribe(new DataObserver() {

                        @Override
                        public void onNext(Object o) {
                            List list = (List) o;

                            AddressCache.INSTANCE.setAddressList(list);
                        }
                    });
        }
    }

    public final void refreshGoods() {
        fetchGoodsDetails(goodsObservable.get().getId());
    }

    interface GoodsDetailView {
        void showGoods(Goods goods);

        void showDetails(String details);

        void showImages(List<String> images);

        void showEmptyState();
    }
}
