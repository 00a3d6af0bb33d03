/*
 * Supplies the paged coupon list for one order. The order-submit object read from the fragment
 * arguments carries the paging offset, and each page request sends it to the pay coupon endpoint.
 */
package com.galtavex.box.module.pay.coupon;

import android.os.Bundle;

import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class CouponListViewModel
    extends BaseListViewModel<Coupon> {

  private OrderSubmit orderSubmit;

  @Override protected void onInitialize(Bundle arguments) {
    super.onInitialize(arguments);
    // The arguments must carry this key, because createSource uses the object directly.
    orderSubmit = arguments.getParcelable("key_order_submit");
  }

  @Override public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override public Observable<List<Coupon>> createSource() {
    // The offset is written into the same request object before every call, so each page request
    // reuses it with an updated start.
    orderSubmit.setStart(getLastSize());
    return createApi(MainApi.class).getPaySelectCouponList(orderSubmit);
  }

  private CouponSelectView view;

  public void setView(CouponSelectView view) {
    this.view = view;
  }

  interface CouponSelectView {
  }
}
