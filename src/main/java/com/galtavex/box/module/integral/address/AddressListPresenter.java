/*
 * Loads the user's addresses, formats each one and mirrors what was loaded into AddressCache, so
 * the edit and list screens share it. deleteAddress removes one row through the API and reloads
 * the list on success.
 */
package com.galtavex.box.module.integral.address;

import android.os.Bundle;

import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import io.reactivex.Observable;

import java.util.List;

public final class AddressListPresenter extends BaseListViewModel<Address> {
    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public final Observable<List<Address>> createSource() {
        // getLastSize is passed as the page argument to getMyAddress.
        int page = this.getLastSize();
        return getApi().getMyAddress(page).map(AddressListPresenter::formatAddresses);
    }

    /**
     * Formats every address in place and returns the same list, so the rows carry their display
     * text.
     */
    private static List formatAddresses(List<Address> data) throws Exception {
        for (Address address : data) {
            AddressFormatter.format(address);
        }
        return data;
    }

    @Override
    protected final void onDataLoaded(List<Address> data, boolean isRefresh) {
        super.onDataLoaded(data, isRefresh);
        // A refresh replaces the cached list with the loaded one, and a later load is appended to
        // it. Because the cache holds the very list passed on refresh, appending also grows that
        // list.
        if (isRefresh) {
            AddressCache.INSTANCE.setAddressList(data);
        } else {
            AddressCache.INSTANCE.getAddressList().addAll(data);
        }
    }

    private MainApi getApi() {
        return dependencies.getService(MainApi.class);
    }

    interface AddressListView {
    }

    private AddressListView view;

    public final void setView(AddressListView view) {
        this.view = view;
    }

    public final void deleteAddress(int position) {
        // The id is read from items at the given position when the call is made, so the position
        // must still point at the row the user confirmed.
        getApi().deleteAddress(MainApiPostJsonBuilder.deleteAddress(items.get(position).getId()))
                .compose(getLifecycleTransformer())
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleDataObserver(showLoading()) {
                    @Override
                    public final void onNext(Object s) {
                        // A full refresh reloads the list, which also replaces the cached list
                        // through onDataLoaded.
                        AddressListPresenter.this.refresh();
                    }
                });
    }

}
