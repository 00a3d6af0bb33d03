/*
 * Hosts the category tabs. Once the view model reports the category list through the callback set
 * in initView, it builds one HomeFragment page per category and links the tab bar to the pager. A
 * refresh request goes to whichever category page is showing, which scrolls back to the top.
 */
package com.galtavex.box.module.main.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.databinding.TabPagerBinding4;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.main.Refreshable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.List;

public  class CategoryFragment extends BaseFragment<TabPagerBinding4, CategoryViewModel> implements Refreshable, CategoryViewModel.CategoryCallback {

    public CategoryFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dc;
    }

    @Override
    protected final boolean isSharedViewModel() {
        return super.isSharedViewModel();
    }

    @Override
    protected final boolean isLazy() {
        return false; }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setCallback(this);
        DownloadCountHelper.create(viewModel).bindTopView(((TabPagerBinding4)binding).topView);
    }

    @Override
    public final void onCategories(List<Category> categories) {
        if (CollectionUtils.isEmpty(categories)) {
            ToastUtils.show4("分类列表为空");
            return;
        }
        // With the offscreen limit equal to the category count, every page stays alive once
        // created instead of being destroyed when swiped far away.
        binding.viewPager.setOffscreenPageLimit(categories.size());
        binding.viewPager.setAdapter(new CategoryPagerAdapter(this, getChildFragmentManager(), categories));
        binding.tabSegment.setDefaultNormalColor(0xff666666);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(true);

        // Fewer than six tabs use mode 1. Six or more use mode 0, with 30dp side padding and the
        // same 30dp gap between tabs.
        if (categories.size() < 6) {
            binding.tabSegment.setMode(1);
        } else {
            binding.tabSegment.setMode(0);
            int spacing = DimenUtils.dpToPx(AppContext.context, 30);
            binding.tabSegment.setPadding(spacing, 0, spacing, 0);
            binding.tabSegment.setItemSpaceInScrollMode(spacing);
        }
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final void refresh() {
        // The tag follows FragmentPagerAdapter's naming of its fragments (pager view id plus item
        // position), which is how the showing page is found without the adapter keeping references
        // to it.
        Fragment instanceFragment = getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + binding.viewPager
                        .getId() + ":" + binding.viewPager.getCurrentItem());
        if (instanceFragment instanceof HomeFragment) {
            ((HomeFragment)instanceFragment).scrollToTop();
        }
    }
}
