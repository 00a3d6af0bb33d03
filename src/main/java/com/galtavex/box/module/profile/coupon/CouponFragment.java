/*
 * Hosts the coupon screen, a three-tab pager in which each tab holds a CouponListFragment for one
 * coupon type, plus a title-bar button for getting more coupons. The static starters send
 * logged-out users to phone login instead. startWithSource passes a shop-from value that
 * CouponViewModel reads. That value decides whether the title button opens the mall or sends a
 * result back.
 */
package com.galtavex.box.module.profile.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.FullTabPagerBindingBase;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.integral.mall.MallFragment;
import com.galtavex.box.module.profile.coupon.list.CouponListFragment;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * 我的代金券
 */
public class CouponFragment extends BaseFragment<FullTabPagerBindingBase, CouponViewModel> implements CouponViewModel.CouponView {

    public static void start(Object object) {
        // Without a session the coupon screen is not opened, and the login screen is shown in its
        // place.
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(object);
        } else {
            ActivityLauncher
                    .from(object)
                    .startFragment(CouponFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    public static void startWithSource(Object object, String shopFrom) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(object);
        } else {
            // The extra is read back as shopFrom in CouponViewModel.onInitialize. start omits it,
            // so shopFrom is null in that case.
            ActivityLauncher
                    .from(object)
                    .putExtra("INTENT_SHOP_FROM", shopFrom)
                    .startFragment(CouponFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    /**
     * The tab titles. Their count also sets the page count and the off-screen page limit.
     */
    String[] titles = new String[]{"未使用", "已使用", "已过期"};

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel.setView(this);

        titleBar.setTitle("代金券");
        titleBar.addRightTextButton("兑换代金券", View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty is true for both null (opened by start) and an empty
                        // string, and only then is the mall opened, tagged as coming from the
                        // coupon screen. Otherwise a result is sent back through BundleUtils.
                        if (TextUtils.isEmpty(viewModel.getShopFrom())) {
                            MallFragment.start(CouponFragment.this, "INTENT_FROM_COUPON");
                        } else {
                            BundleUtils.notifyResult(false, CouponFragment.this, null);
                        }
                    }
                });

        // With three pages and a limit of 3, every page stays alive once created, so switching
        // tabs does not rebuild the lists.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A page's coupon type is its position plus 1. The 未使用 tab asks for type 1, 已使用
                // for 2 and 已过期 for 3, and any other position falls back to 1. The type reaches
                // CouponListViewModel through the INTENT_COUPON_TYPE argument.
                int couponType;
                if (position == 0) {
                    couponType = 1;
                } else if (position == 1) {
                    couponType = 2;
                } else if (position == 2) {
                    couponType = 3;
                } else {
                    couponType = 1;
                }
                Bundle bundle = BundleUtils.bundleOf("INTENT_COUPON_TYPE", couponType);
                return Fragment.instantiate(getContext(), CouponListFragment.class.getName(), bundle);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        binding.tabSegment.setDefaultNormalColor(0xFF666666);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(true);
        binding.tabSegment.setMode(1);
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }
}
