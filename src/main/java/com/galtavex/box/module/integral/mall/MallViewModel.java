/*
 * Drives the points mall. The goods list comes from the paged base class through createSource, and
 * each initData or refresh also reloads the banner ads and the account. Ads go both to the
 * fragment's showBanners and into MallState.ads. The account's points go into MallState.integral,
 * both after a fetch and when an OnUserChangeEvent with user info arrives on the event bus. Header
 * clicks arrive through MallState and become callback calls, so setCallback must happen before
 * loads complete or clicks occur.
 */
package com.galtavex.box.module.integral.mall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MallViewModel extends BaseListViewModel<Goods> implements MallActions {

    /**
     * Created with this as its listener, so header clicks routed through state land in the
     * MallActions methods below.
     */
    public MallState state = new MallState(this);

    // 证明该页面是在代金券页面跳过来的
    private String shopFrom;

    public String getShopFrom() {
        return shopFrom;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        // The value is null when the launch set no source; MallFragment.onCouponClick branches on
        // whether it is empty.
        shopFrom = bundle.getString("INTENT_SHOP_FROM");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        loadAds();
        loadAccount();
    }

    @Override
    public Observable<List<Goods>> createSource() {
        // The goods request takes getLastSize() from the base list view model for each load.
        return mainApi().getShopList(getLastSize());
    }

    private MainApi mainApi() {
        return dependencies.create(MainApi.class);
    }

    @Override
    public void refresh() {
        // Refresh reloads goods through the base class and also reloads ads and points, so the
        // banner and balance stay current.
        super.refresh();
        loadAds();
        loadAccount();
    }

    private MallCallback callback;

    public void setCallback(MallCallback callback) {
        this.callback = callback;
    }

    interface MallCallback {
        void showBanners(List<Ad> ads);

        void openRecord();

        void openMake();
    }

    private void loadAds() {
        createApi(MainApi.class)
                .queryAd("IntegralMall", 0L)
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new DataObserver<List<Ad>>() {
                    @Override
                    public void onNext(List<Ad> j) {
                        callback.showBanners(j);
                        // 直接拿去绑定吧
                        state.ads.clear();
                        state.ads.addAll(j);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(tag, "onError: ");
                    }
                });
    }

    @Override
    public void onRefreshClick(View view) {
        loadAccount();
    }

    /**
     * Runs on the main thread because it writes a bound observable. Event bus delivery is switched
     * on by isEventBusEnabled returning true, and events without user info are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(OnUserChangeEvent event) {
        if (event.getUserInfo() != null) {
            applyIntegral(event.getUserInfo());
        }
    }

    private void loadAccount() {
        mainApi()
                .getMyAccountInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The fetched user goes into UserSession first, and then its points are
                        // shown.
                        UserSession.updateUser(userInfo);
                        applyIntegral(userInfo);
                    }
                });
    }

    private void applyIntegral(UserInfo userInfo) {
        state.integral.set(userInfo.getIntegral());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRecordClick(View view) {
        callback.openRecord();
    }

    @Override
    public void onMakeClick(View view) {
        callback.openMake();
    }
}
