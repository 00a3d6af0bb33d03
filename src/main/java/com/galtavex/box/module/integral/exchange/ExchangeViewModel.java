/*
 * Holds the exchange screen's state: the goods from the launch bundle and the chosen delivery
 * address, both exposed as observable fields for data binding. onInitialize must run before
 * initData, because initData closes the screen when no goods arrived and otherwise preselects the
 * first cached address. Submitting checks the address for physical goods, places the order and
 * then reloads the account. The new points balance reaches UserSession before the navigator
 * reports success.
 */
package com.galtavex.box.module.integral.exchange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.integral.address.AddressCache;
import com.galtavex.box.module.integral.address.AddressFormatter;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class ExchangeViewModel extends BaseViewModel {

    /**
     * Starts as an empty Address rather than null, so bindings and the submit check can read it
     * before any address is chosen.
     */
    public ObservableField<Address> selectedAddress = new ObservableField<>(new Address());
    public ObservableField<Goods> goodsState = new ObservableField<>();
    /**
     * This is the raw bundle value used for the order request; goodsState holds the same object
     * for binding once initData sets it.
     */
    private Goods goods;

    ExchangeNavigator navigator;

    public void setNavigator(ExchangeNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        goods = bundle.getParcelable("INTENT_GOODS");
    }

    @Override
    public void initData(Bundle bundle) {
        if (goods == null) {
            navigator.close();
            return;
        }
        goodsState.set(goods);
        List<Address> list = AddressCache.INSTANCE.getAddressList();
        // Only the first cached address is preselected, after it passes through
        // AddressFormatter.format. With an empty cache the empty placeholder stays.
        if (!CollectionUtils.isEmpty(list)) {
            Address address = list.get(0);
            AddressFormatter.format(address);
            selectedAddress.set(address);
        }
    }

    public void onBackClick() {
        navigator.close();
    }

    /**
     * With cached addresses the user picks from the list. With none, the edit screen opens so an
     * address can be created first.
     */
    public void onAddressClick() {
        List<Address> list = AddressCache.INSTANCE.getAddressList();
        if (!CollectionUtils.isEmpty(list)) {
            navigator.openAddressList();
        } else {
            navigator.openAddressEdit();
        }
    }

    public void onClickSubmit(View view) {
        String error = null;
        // Only goods of type "Entity" need an address. For them an address id of 0 stops the order
        // with a toast, while other types are sent with whatever id is selected.
        if ("Entity".equals(goodsState.get().getType())) {
            if (selectedAddress.get().getId() == 0) {
                error = "请输入地址信息";
            }
        }

        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show4(error);
            return;
        }

        createApi(MainApi.class)
                .integralOrder(MainApiPostJsonBuilder.integralOrder(goods.getId(), selectedAddress.get().getId()))
                .flatMap(new Function<Object, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> apply(Object response) throws Exception {
                        return createApi(MainApi.class).getMyAccountInfo();
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<UserInfo>(showLoading()) {
                    @Override
                    public void onNext(UserInfo o) {
                        // The fresh account, which carries the reduced points, goes into
                        // UserSession before the screen closes.
                        UserSession.updateUser(o);
                        navigator.onExchangeSuccess();
                    }
                });
    }

    interface ExchangeNavigator {
        void onExchangeSuccess();

        void close();

        void openAddressList();

        void openAddressEdit();
    }
}
