/*
 * Lets a logged-in user pick a coupon for an order and returns the choice to the calling screen as
 * a result. start() sends users without a session to phone login instead. Otherwise it opens the
 * fragment in a container activity, with the order under "key_order_submit" for the view model to
 * read. The header's no-select button returns a null coupon, and an item tap returns the coupon
 * only when it is enabled.
 */
package com.galtavex.box.module.pay.coupon;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.databinding.ListWithHeaderBinding;
import com.peldevia.module.base.prov.list.RefreshListWithHeaderFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class CouponSelectFragment
    extends RefreshListWithHeaderFragment<ListWithHeaderBinding, CouponListViewModel, Coupon>
    implements CouponListViewModel.CouponSelectView {
  public static void start(Object object, OrderSubmit orderSubmit) {
    if (!UserSession.isLoggedIn()) {
      PhoneLoginFragment.start(object);
      return;
    }

    ActivityLauncher.from(object)
        .putExtra("key_order_submit", orderSubmit)
        .setRequestCode(1)
        .startFragment(CouponSelectFragment.class.getName(), FragmentContainActivity.class);
  }

  @Override
  public final int getHeaderLayoutId() {
    return R.layout.cv;
  }

  @Override
  public final void onActivityCreated2(Bundle savedInstanceState) {
    super.onActivityCreated2(savedInstanceState);
    titleBar.setTitle("代金券");
    viewModel.setView(this);
    recyclerView.setBackgroundColor(DimenUtils.getColor(R.color.gg));
    ((View) headerBinding.getRoot().getParent()).setBackgroundColor(DimenUtils.getColor(R.color.gg));

    headerBinding.getRoot().findViewById(R.id.btnNoSelect).setOnClickListener(v -> {
      // A null value under "INTENT_COUPON" is the result for choosing no coupon.
      BundleUtils.setResult(true, this, BundleUtils.bundleOf("INTENT_COUPON", null));
    });
  }

  @Override
  public final SimpleBindingAdapter<Coupon> createAdapter() {
    // Each item layout binds its Coupon through the BR.viewModel variable.
    SimpleBindingAdapter<Coupon> bindingAdapter = new SimpleBindingAdapter<Coupon>(viewModel.items, BR.viewModel, 0) {
      @Override protected int getLayoutRes(int viewType) {
        return R.layout.eh;
      }
    };
    bindingAdapter.setOnItemClickListener((view, coupon, position) -> {
      // Only an enable value of exactly 1 counts as usable. Any other value shows a toast and
      // leaves the screen open.
      if (coupon.getEnable() == 1) {
        BundleUtils.setResult(true, this, BundleUtils.bundleOf("INTENT_COUPON", coupon));
      } else {
        ToastUtils.show4("此张代金券不可用");
      }
    });
    return bindingAdapter;
  }
}
