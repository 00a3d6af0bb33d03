/*
 * Receives the region tree from AddressRepository.queryProvince and starts the dialog's tabs. A
 * restore through setExistData runs only when the dialog was given a province, a city and a
 * street; otherwise a fresh pick starts at the province list. An empty list or a load error shows
 * a toast instead.
 */
package com.galtavex.box.module.integral.addressselect;

import com.peldevia.common.util.CollectionUtils;
import com.peldevia.module.base.rx.observer.SimpleSingleObserver;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.List;

/**
 * 获取到所有的省份数据后再显示数据
 */
final class ProvinceCallback extends SimpleSingleObserver {
    private final AddressDialogFragment fragment;

    ProvinceCallback(AddressDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object o) {
        // The base observer delivers an untyped value, which is expected to be the list of root
        // regions.
        List regions = (List) o;
        if (!CollectionUtils.isEmpty(regions)) {

            if (fragment.province != null &&
                    fragment.city != null &&
                    fragment.street != null) {
                fragment.setExistData(regions);
            } else {
                fragment.showProvinces(regions);
            }
        } else {
            ToastUtils.show("地址数据为空");
        }
    }

    @Override
    public final void onError(Throwable error) {
        ToastUtils.show("获取数据出错");
    }

}
