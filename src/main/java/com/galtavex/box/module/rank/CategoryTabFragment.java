/*
 * Shows one ranking page per game category in a ViewPager, with tabs that follow the pager.
 * CategoryTabPresenter loads the category list and calls onCategoriesLoaded, which builds the
 * pager adapter and configures the tab strip. Each page is a RankListFragment created for one
 * category id. refresh finds the page currently on screen and scrolls its list back to the top.
 */
package com.galtavex.box.module.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.databinding.TabViewPagerBindingBase;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.main.Refreshable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.List;

/**
 * 分类和ViewPager
 */

public class CategoryTabFragment extends BaseFragment<TabViewPagerBindingBase, CategoryTabPresenter>
        implements CategoryTabPresenter.CategoryListener, Refreshable {
    @Override
    public final void initView(Bundle savedInstanceState) {
        // Registering here is what lets the presenter's load result reach onCategoriesLoaded.
        viewModel.setListener(this);

        DownloadCountHelper.create(viewModel).bindTopView(binding.topView);
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final void onCategoriesLoaded(final List<Category> categories) {
        // On a null or empty list only a toast is shown, and no adapter is set, so the pager stays
        // empty.
        if (CollectionUtils.isEmpty(categories)) {
            ToastUtils.show4("\u5206\u7c7btab\u4e3a\u7a7a");
            return;
        }

        // The limit equals the page count, so every category page stays alive once it has been
        // created.
        binding.viewPager.setOffscreenPageLimit(categories.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only its category id, which RankListFragment passes on to
                // RankViewModel through the fragment arguments.
                return RankListFragment.newInstance(categories.get(position).getId());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName() + "\u699c";
            }
        });

        //设置TabLayout
        binding.tabSegment.setDefaultNormalColor(0xff666666);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(true);
        // Fewer than six tabs use mode 1; six or more use mode 0, with 30dp padding at both ends
        // and 30dp between items. For example, 5 categories give mode 1.
        if (categories.size() < 6) {
            binding.tabSegment.setMode(1);
        } else {
            binding.tabSegment.setMode(0);
            int padding = DimenUtils.dp2px(AppContext.context, 30.0F);
            binding.tabSegment.setPadding(padding, 0, padding, 0);
            binding.tabSegment.setItemSpaceInScrollMode(padding);
        }
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final void refresh() {
        // 此处依赖于 FragmentPagerAdapter 内部生成的 fragment tag 格式
        Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
        // If the page has not been created yet, or no adapter was set, the lookup returns null and
        // nothing scrolls.
        if (fragment instanceof RankListFragment) {
            ((RankListFragment) fragment).recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d4;
    }
}
