/*
 * Form state and submit logic for the address edit screen. onInitialize reads an optional address
 * from the start bundle, and initData then fills the form and the three Region fields from it and
 * asks the view for edit mode. onClickSubmit checks the fields and saves through MainApi. It then
 * reloads the address list, stores it in AddressCache and returns its first entry to the view. The
 * view must be set with setView before initData or any click reaches it, since each of those calls
 * it without a null check.
 */
package com.galtavex.box.module.integral.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.integral.addressselect.region.Region;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.functions.Function;

import java.util.List;

public final class AddressEditPresenter extends BaseViewModel {
    /**
     * The bound form model starts as an empty Address so add mode has something to write into; in
     * edit mode it is replaced by the passed address.
     */
    public ObservableField<Address> address = new ObservableField<>(new Address());
    /**
     * Holds the current region choice. It is read to preset the picker and written by the fragment
     * when a new choice is made, and stays null until either happens.
     */
    protected Region province, city, district;
    private Address editingAddress;

    private AddressEditView view;

    public final void setView(AddressEditView view) {
        this.view = view;
    }

    @Override
    protected final void onInitialize(Bundle initialData) {
        super.onInitialize(initialData);
        // getParcelable returns null when the bundle has no INTENT_ADDRESS entry, which keeps the
        // screen in add mode.
        Address address = initialData.getParcelable("INTENT_ADDRESS");
        this.editingAddress = address;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // In edit mode the Regions carry only the name and code from the saved address, which is
        // what the picker is given as its preset.
        if (editingAddress != null) {
            this.province = new Region();
            this.district = new Region();
            this.city = new Region();
            this.province.name = editingAddress.getProvince();
            this.province.code = editingAddress.getProvinceCode();
            this.city.name = editingAddress.getCity();
            this.city.code = editingAddress.getCityCode();
            this.district.name = editingAddress.getDistrict();
            this.district.code = editingAddress.getDistrictCode();
            Address editing = this.editingAddress;
            Log.d(tag, "setAddress: " + editing);
            // The form now edits the passed Address object itself, and formatting fills its text
            // fields before the view switches its title.
            this.address.set(editing);
            AddressFormatter.format(this.address.get());
            this.view.showEditMode();
        }
    }

    public final void openAddressPicker() {
        this.view.showAddressPicker();
    }

    public final void onClickSubmit(View view) {
        String msg = null;
        // Each failing check overwrites msg, so when several fail only the message of the last one
        // in this order is shown. The street check, which needs at least 3 characters, therefore
        // wins over all the others.
        if (!ValidationUtils.isValidName(this.address.get().getContact())) {
            msg = "请输入正确的姓名";
        }

        if (!ValidationUtils.isValidPhone(this.address.get().getPhone())) {
            msg = "请输入手机号";
        }

        // An empty district code means no region has been picked, since the code is only set from
        // the picker or from an edited address.
        if (TextUtils.isEmpty(this.address.get().getDistrictCode())) {
            msg = "请选择城市";
        }

        String street = this.address.get().getAddress();
        if (TextUtils.isEmpty(street) || street.length() < 3) {
            msg = "请输入正确的门牌号";
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        } else {
            // Save, then reload the list so the saved entry comes back first
            this.getApi().addOrmodifyAddress(this.address.get())
                    .flatMap(new Function() {
                        @Override
                        public final Object apply(Object o) throws Exception {
                            // The save result is ignored, so only the reloaded list reaches
                            // onNext.
                            return AddressEditPresenter.this.getApi().getMyAddress(0);
                        }
                    })
                    .compose(RxTransformers.ioMain())
                    .compose(this.getLifecycleTransformer())
                    .subscribe(new LifecycleDataObserver(this.showLoading()) {
                        @Override
                        public final void onNext(Object addressList) {
                            List<Address> list = (List) addressList;
                            // Caching the list sets AddressCache's update flag, and
                            // AddressListFragment rebuilds its rows from this list after the
                            // screen returns.
                            AddressCache.INSTANCE.setAddressList(list);
                            // For an empty list, returnAddress is not called and only a toast is
                            // shown.
                            if (!CollectionUtils.isEmpty(list)) {
                                Address first = list.get(0);
                                AddressFormatter.format(first);
                                AddressEditPresenter.this.view.returnAddress(first);
                            } else {
                                ToastUtils.show("服务器返回数据有误");
                            }
                        }
                    });
        }
    }

    private MainApi getApi() {
        return this.createApi(MainApi.class);
    }

    interface AddressEditView {
        void showEditMode();

        void returnAddress(Address address);

        void showAddressPicker();
    }
}
