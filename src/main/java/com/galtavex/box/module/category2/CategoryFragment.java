/*
 * Hosts a tabbed pager with one FilterFragment per entry in CategoryViewModel.categories, passing
 * each page its category id as the version filter along with the shared type id. The tab row is
 * bound to the pager and drawn with a custom indicator, and its third tab carries a trailing icon
 * whose visibility follows the selected page. When a version id arrives with the arguments, the
 * matching page opens at start.
 */
package com.galtavex.box.module.category2;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.galtavex.box.databinding.TopTabBinding;
import com.galtavex.box.module.category.filter2.FilterFragment;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.sight.tab.IndicatorDrawable;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;

public class CategoryFragment extends BaseFragment<TopTabBinding, CategoryViewModel> implements CategoryViewModel.CategoryView {
    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // Keeping every page alive lets each FilterFragment keep its loaded list and filter state
        // while the user switches tabs.
        binding.pager.setOffscreenPageLimit(viewModel.categories.size());
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // The third tab shows a trailing icon unless the second page is selected
               if (position == 1) {
                   // The tab row's first child holds the tab items, so index 2 is the third tab.
                   ViewGroup item3 = (ViewGroup) ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(2);
                   TextView textView3 = item3.findViewById(R.id.qmui_tab_segment_item_id);
                   textView3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
               } else {
                   ViewGroup item3 = (ViewGroup) ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(2);
                   TextView textView3 = item3.findViewById(R.id.qmui_tab_segment_item_id);
                   textView3.setCompoundDrawablesWithIntrinsicBounds(null, null, DimenUtils.getDrawable(R.drawable.g_), null);
                   textView3.setCompoundDrawablePadding(4);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.pager.setAdapter(
                new FragmentPagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        Fragment fragment = new FilterFragment();
                        Bundle bundle = new Bundle();
                        // Page 0 is the 全部 category and gets no version id; FilterViewModel reads
                        // that as 0 and turns it into null, so the page loads every version.
                        if (position > 0) {
                            bundle.putInt("intent_filter_page_version_id", viewModel.categories.get(position).getId());
                        }
                        // The type id goes to every page, so each page preselects the same type
                        // tab.
                        if (viewModel.typeId != null) {
                            bundle.putInt("intent_filter_page_type_id", viewModel.typeId);
                        }
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return viewModel.categories.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return viewModel.categories.get(position).getName();
                    }
                }
        );
        IndicatorDrawable indicatorDrawable = new IndicatorDrawable();
        binding.tabLayout.setIndicatorDrawable(indicatorDrawable);
        int padding = DimenUtils.dpToPx(AppContext.context, 16.0f);
        binding.tabLayout.setPadding(padding, 0, padding , 0);
        binding.tabLayout.setupWithViewPager(binding.pager);
        // Posted so it runs after setupWithViewPager has created the tab views; with fewer than
        // three tabs the lookup returns null and nothing changes.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup item3 = (ViewGroup)((ViewGroup)binding.tabLayout.getChildAt(0)).getChildAt(2);
                if (item3 == null) {
                    return;
                }
                TextView textView3 = item3.findViewById(R.id.qmui_tab_segment_item_id);
                textView3.setCompoundDrawablesWithIntrinsicBounds(null, null, DimenUtils.getDrawable(R.drawable.g_), null);
                textView3.setCompoundDrawablePadding(4);
            }
        });
        if (viewModel.versionId != null) {
            // Pages are matched by category id, not by position; if no category matches, the pager
            // stays on page 0.
            for (int i = 0; i < viewModel.categories.size(); i++) {
                if (viewModel.versionId == viewModel.categories.get(i).getId()) {
                    binding.pager.setCurrentItem(i);
                    break;
                }
            }
        }
        // Connects the download count held by this screen's view model to the top view.
        DownloadCountHelper.create(viewModel).bindTopView(binding.topView);
    }

    @Override
    public final void loadData() {
        BundleUtils.launch(true, this, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c6;
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }
}
