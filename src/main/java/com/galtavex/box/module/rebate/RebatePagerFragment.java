/*
 * Hosts the rebate screen as two tabs over a ViewPager, one holding RebateRecordFragment and the
 * other RebateApplyFragment. open() lets only logged-in users in. setupViews builds the pager
 * adapter from the titles array and then links the tab bar to the pager.
 */
package com.galtavex.box.module.rebate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.SightTabPagerBindingBase;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.rebate.apply.RebateApplyFragment;
import com.galtavex.box.module.mine.rebate.record.RebateRecordFragment;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class RebatePagerFragment extends BaseFragment<SightTabPagerBindingBase, RebatePagerViewModel>
        implements RebatePagerViewModel.RebatePagerView {

    /**
     * Tab labels: their count sets the adapter's page count and the offscreen limit, and the entry
     * at each index labels the page at that position.
     */
    String[] titles = {"返利申请", "申请记录"};

    public static void open(Object object) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(object);
            return;
        }
        ActivityLauncher.from(object).startFragment(RebatePagerFragment.class.getName(),
                FragmentContainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cq;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("我的返利");

        // A limit of titles.length (2) keeps both pages alive, so switching tabs does not recreate
        // either list.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 builds RebateRecordFragment; every other position, which here is only
                // 1, builds RebateApplyFragment.
                if (position == 0) {
                    return Fragment.instantiate(getContext(),
                            RebateRecordFragment.class.getName());
                }
                return Fragment.instantiate(getContext(),
                        RebateApplyFragment.class.getName());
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

        // Unselected tabs use opaque gray 0xff666666.
        binding.tabSegment.setDefaultNormalColor(0xff666666);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(true);
        binding.tabSegment.setMode(1);
        // Linked last, after the adapter is set, so the pager already has its pages and titles
        // when the tab bar attaches.
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

}
