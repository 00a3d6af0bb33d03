/*
 * Shows one tab per gift category over a ViewPager. initView registers the fragment as the
 * category model's listener and binds a download counter to the top view. When the categories
 * arrive, it builds a pager adapter that creates a GiftListFragment for each category, styles the
 * tab strip, and links the strip to the pager. The pager has no adapter until the category request
 * succeeds.
 */
package com.galtavex.box.module.gift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.GiftCategory;
import com.galtavex.box.databinding.TabViewPagerBinding;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.sight.RoundRectIndicator;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;

import java.util.List;

public class GiftTabFragment extends BaseFragment<TabViewPagerBinding, GiftCategoryViewModel>
        implements GiftCategoryViewModel.CategoryListener {

    @Override
    protected boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ce;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setListener(this);
        DownloadCountHelper.create(viewModel).bindTopView(binding.topView);
    }

    /**
     * Read by the pager adapter's callbacks, so it is assigned before the adapter is set, and each
     * load replaces it.
     */
    List<GiftCategory> categories;

    @Override
    public void onCategoriesLoaded(List<GiftCategory> giftCategories) {
        this.categories = giftCategories;
        // The adapter uses the child fragment manager, so its pages belong to this fragment; each
        // page is a new GiftListFragment built from the category's id and name, and the tab title
        // uses the same name.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GiftListFragment.newInstance(categories.get(position).getId(),
                        categories.get(position).getName());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Sets the normal and selected tab text colors and a RoundRectIndicator as the indicator,
        // with the indicator width not following the tab content.
        binding.tabSegment.setDefaultNormalColor(0xFF666666);
        binding.tabSegment.setDefaultSelectedColor(0xFF39B939);
        binding.tabSegment.setIndicatorWidthAdjustContent(false);
        RoundRectIndicator indicator = new RoundRectIndicator();
        indicator.resetColor();
        binding.tabSegment.setIndicatorDrawable(indicator);

        // Fewer than four categories use mode 1, and four or more use mode 0 with 30 dp between
        // items; for example, 3 categories give mode 1 and 5 give mode 0.
        if (categories.size() < 4) {
            binding.tabSegment.setMode(1);
        } else {
            binding.tabSegment.setMode(0);
            binding.tabSegment.setItemSpaceInScrollMode(DimenUtils.dpToPx(AppContext.context, 30f));
        }
        // Linked last, after the adapter and styling are in place, so the tabs are built from the
        // adapter's page titles.
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }
}
