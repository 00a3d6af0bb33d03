/*
 * Shows one tab of coupons under a header and reloads whenever the tab comes back to the
 * foreground. Tapping a usable coupon opens recharge. CouponListViewModel supplies the items for
 * the coupon type that CouponFragment set.
 */
package com.galtavex.box.module.profile.coupon.list;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.module.pay.PayRechargeActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.databinding.ListWithHeaderBinding;
import com.peldevia.module.base.prov.list.RefreshListWithHeaderFragment;

public class CouponListFragment extends RefreshListWithHeaderFragment<ListWithHeaderBinding, CouponListViewModel, Coupon> implements CouponListViewModel.CouponListView {

    /**
     * Marks the resume that follows creation, so that one resume is skipped.
     */
    private boolean firstResume = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel.setView(this);
        // The list and the header's parent get the same gg colour, so header and rows share one
        // background.
        recyclerView.setBackgroundColor(DimenUtils.getColor(R.color.gg));
        ((View) headerBinding.getRoot().getParent()).setBackgroundColor(DimenUtils.getColor(R.color.gg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped. Every later one, such as coming back from the recharge
        // screen, reloads through loadPage(true, true).
        if (!firstResume) {
            viewModel.loadPage(true, true);
        } else {
            firstResume = false;
        }
    }

    @Override
    public SimpleBindingAdapter<Coupon> createAdapter() {
        SimpleBindingAdapter<Coupon> adapter = new SimpleBindingAdapter<Coupon>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.eh;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                Coupon coupon = (Coupon) object;
                // Only coupons with enable 1 and status 1 respond to a tap. CouponListViewModel
                // sets status to the tab's type and enable to 1, so only rows of the type-1 tab
                // open recharge. After recharge is started, a result is sent back through
                // BundleUtils.
                if (coupon.getEnable() == 1 && coupon.getStatus() == 1) {
                    PayRechargeActivity.start(CouponListFragment.this);
                    BundleUtils.notifyResult(false, CouponListFragment.this, null);
                }
            }
        });
        return adapter;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.c1;
    }

    @Override
    protected boolean shouldUseDefaultTitle() {
        // Returns false, unlike CommentFragment. This list sits inside CouponFragment's pager,
        // which has its own title bar.
        return false;
    }
}
