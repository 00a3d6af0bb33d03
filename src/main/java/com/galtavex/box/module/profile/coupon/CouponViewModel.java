/*
 * Holds the optional shop-from value CouponFragment was launched with. It loads no data.
 */
package com.galtavex.box.module.profile.coupon;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

public final class CouponViewModel extends BaseViewModel {
    private CouponView view;

    public String getShopFrom() {
        return shopFrom;
    }

    private String shopFrom;

    @Override
    protected void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        // This is null when the launch carried no INTENT_SHOP_FROM extra, as with
        // CouponFragment.start.
        shopFrom = bundle.getString("INTENT_SHOP_FROM");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void setView(CouponView view) {
        this.view = view;
    }

    interface CouponView {
    }
}
