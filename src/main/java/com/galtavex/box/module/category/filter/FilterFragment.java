/*
 * Shows the filter screen: an option grid in recyclerView and a ViewPager whose first page, titled
 * 全部, is followed by one FilterPageFragment per category. The static openers launch the screen in
 * FragmentContainActivity with a parent or a child id in the extras. Clicks in the grid update the
 * selection the view model keeps in selectedParent, selectedChild, selectedSort and filterItems.
 * The view model drives the rest through Listener callbacks: onItemsReady builds the pager and
 * tabs, onFilterSelected hands filters to a page, and onLoading and onSortUpdated slide
 * sideFilterLayout in and out.
 */
package com.galtavex.box.module.category.filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.FilterItemWrap;
import com.galtavex.box.databinding.TabbedContentBinding;
import com.galtavex.box.module.category.filter.list.FilterPageFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.appmanage.AppManageFragment;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.sight.RightSwipeView;
import com.peldevia.common.base.BaseActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFragment<TabbedContentBinding, FilterViewModel> implements FilterViewModel.Listener {
  
  /**
   * The animations are built on first use. Each slide field is non-null only until its animation
   * ends, so it also marks an animation that is still running.
   */
  private Animation fadeOutAnimation;
  
  private Animation slideInAnimation;
  
  private Animation fadeInAnimation;
  
  private Animation slideOutAnimation;
  
  public static void openFromParent(Object host, int parentId) {
    launch(host, parentId, 0);
  }
  
  public static void openFromChild(Object host, int childId) {
    launch(host, 0, childId);
  }
  
  /**
   * openFromParent and openFromChild each leave the other id at 0. The pager later uses this to
   * tell how the screen was opened.
   */
  private static void launch(Object host, int parentId, int childId) {
    ActivityLauncher.from(host)
                    .putExtra("intent_category_detail_parent_id", parentId)
                    .putExtra("intent_category_detail_child_id", childId)
                    .startFragment(FilterFragment.class.getName(), FragmentContainActivity.class);
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.bv;
  }
  
  @Override
  protected boolean isLazyLoad() {
    return false;
  }
  
  @Override
  public void initView(Bundle savedInstanceState) {
    viewModel.setListener(this);
    SimpleBindingAdapter<FilterItemWrap> adapter = new SimpleBindingAdapter<FilterItemWrap>(viewModel.items, BR.viewModel, 0) {
      @Override
      protected int getLayoutRes(int viewType) {
        // Items of view type 1 use layout e1, and all other types use e0. Each item supplies its
        // own type.
        return viewType == 1 ?
               R.layout.e1 : R.layout.e0;
      }
      
      @Override
      public int getItemViewType(int position) {
        return viewModel.items.get(position).getType();
      }
    };
    adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, Object data, int position) {
        FilterItemWrap itemWrap = (FilterItemWrap) data;
        // Type 2 changes selectedParent, type 3 selectedChild, type 4 selectedSort, and type 5
        // adds to filterItems. Any other type is ignored.
        switch (itemWrap.getType()) {
          case 2:
            // Choosing a different parent moves the selection flag to it. Every chosen filter
            // option is then deselected and cleared before populateItems runs for the new parent.
            // Tapping the current parent again does nothing.
            if (itemWrap.getId() != viewModel.selectedParent.getId()) {
              itemWrap.setSelect(true);
              viewModel.selectedParent.setSelect(false);
              viewModel.selectedParent = itemWrap;
              for (FilterItemWrap wrap : viewModel.filterItems) {
                wrap.setSelect(false);
              }
              viewModel.filterItems.clear();
              viewModel.populateItems(itemWrap);
            }
            break;
          case 3:
            // The first child tap only selects. Later taps move the selection when the value
            // differs, so tapping the selected child again keeps it selected.
            if (viewModel.selectedChild == null) {
              itemWrap.setSelect(true);
              viewModel.selectedChild = itemWrap;
            } else if (!viewModel.selectedChild.getValue().equals(itemWrap.getValue())) {
              itemWrap.setSelect(true);
              viewModel.selectedChild.setSelect(false);
              viewModel.selectedChild = itemWrap;
            }
            break;
          case 4:
            // selectedSort must already be set here, since its value is read without a null check.
            if (!viewModel.selectedSort.getValue().equals(itemWrap.getValue())) {
              itemWrap.setSelect(true);
              viewModel.selectedSort.setSelect(false);
              viewModel.selectedSort = itemWrap;
            }
            break;
          case 5:
            // only one selected item per filter group
            List<FilterItemWrap> items = new ArrayList<>();
            // Every option with the tapped item's pid is deselected and removed, the tapped item
            // included, and then only the tapped item is re-added. If A (pid 3) and B (pid 5) are
            // chosen, tapping C (pid 3) leaves B and C.
            for (FilterItemWrap wrap : viewModel.filterItems) {
              if (wrap.getPid() == itemWrap.getPid()) {
                wrap.setSelect(false);
                items.add(wrap);
              }
            }
            viewModel.filterItems.removeAll(items);
            itemWrap.setSelect(true);
            viewModel.filterItems.add(itemWrap);
            break;
          default:
        }
      }
    });
    // With twenty columns, each item sets its width through getSpan: span 5 fits four items in a
    // row, and span 20 fills the row. Positions past the list fall back to a full row.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 20);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (position < viewModel.items.size()) {
          return viewModel.items.get(position).getSpan();
        }
        return 20;
      }
    });
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new FilterItemDecoration(viewModel.items));
    // A right swipe runs the same slide-out as a sort update.
    binding.rightSwipeView.setOnRightDragListener(new RightSwipeView.OnRightDragListener() {
      @Override
      public void onSwipe() {
        onSortUpdated();
      }
    });
    DownloadCountHelper.create(viewModel).bind(viewModel.state.get());
  }
  
  @Override
  public void onItemsReady() {
    int count = viewModel.categories.size();
    // A limit of count + 1 is at least the number of other pages, so no page is dropped.
    // onFilterSelected depends on this when it looks up page fragments by tag.
    binding.viewPager.setOffscreenPageLimit(count + 1);
    binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        Fragment fragment = new FilterPageFragment();
        Bundle bundle = new Bundle();
        ArrayList<Integer> children = new ArrayList<>();
        // Page 0 gets the child id only when the screen was opened from a child. A category page
        // gets the opening child only if it is the opening parent. For example, with categories 7
        // and 9 opened as parent 9 and child 4, page 2 gets parent 9 and [4], and page 0 gets an
        // empty bundle.
        if (position == 0) {
          if (viewModel.parentId == 0) {
            children.add(viewModel.childId);
            bundle.putIntegerArrayList("intent_filter_list_child_id", children);
          }
        } else {
          bundle.putInt("intent_filter_list_parent_id", viewModel.categories.get(position - 1).getId());
          if (viewModel.parentId == viewModel.categories.get(position - 1).getId()) {
            if (viewModel.childId != 0) {
              children.add(viewModel.childId);
              bundle.putIntegerArrayList("intent_filter_list_child_id", children);
            }
          }
        }
        fragment.setArguments(bundle);
        return fragment;
      }
  
      @Override
      public int getCount() {
        return viewModel.categories.size() + 1;
      }
  
      @Override
      public CharSequence getPageTitle(int position) {
        return position == 0 ? "全部" :
               viewModel.categories.get(position - 1).getName();
      }
    });
    Drawable indicator = new FilterLineDrawable();
    binding.tabSegment.setIndicatorDrawable(indicator);
    binding.tabSegment.setDefaultNormalColor(DimenUtils.getColor(R.color.gc));
    binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
    binding.tabSegment.setupWithViewPager(binding.viewPager);
    // categories[i] is shown on page i + 1 because page 0 comes first. This runs before the page
    // listener below is added, so the initial jump skips the selection sync in that listener.
    if (viewModel.selectedParent != null && viewModel.selectedParent.getId() != 0) {
      for (int i = 0; i < viewModel.categories.size(); i++) {
        if (viewModel.selectedParent.getId() == viewModel.categories.get(i).getId()) {
          binding.viewPager.setCurrentItem(i + 1);
          break;
        }
      }
    }
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      
      }
      
      @Override
      public void onPageSelected(int position) {
        // Page p matches items[p + 1], the same offset onFilterSelected uses. The rest mirrors a
        // type 2 tap so that the grid and the pager stay in step.
        FilterItemWrap itemWrap = viewModel.items.get(position + 1);
        if (itemWrap.getId() != viewModel.selectedParent.getId()) {
          itemWrap.setSelect(true);
          viewModel.selectedParent.setSelect(false);
          viewModel.selectedParent = itemWrap;
          for (FilterItemWrap wrap : viewModel.filterItems) {
            wrap.setSelect(false);
          }
          viewModel.filterItems.clear();
          viewModel.populateItems(itemWrap);
        }
      }
      
      @Override
      public void onPageScrollStateChanged(int state) {
      
      }
    });
  }
  
  @Override
  public void onFilterSelected(int filterId, List<Integer> childes, String minSize, String maxSize) {
    // items[i] maps to tab i - 1. If no item has filterId, index stays 0 and the first page
    // receives the filter.
    int index = 0;
    for (int i = 1; i < viewModel.items.size(); i++) {
      if (viewModel.items.get(i).getId() == filterId) {
        binding.tabSegment.selectTab(i - 1);
        index = i - 1;
        break;
      }
    }
    // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The instanceof
    // test also covers a null result.
    Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + index);
    if (fragment instanceof FilterPageFragment) {
      ((FilterPageFragment) fragment).applyFilter(childes, minSize, maxSize);
    }
  }
  
  @Override
  public void onEmptyState() {
    AppManageFragment.launch(getContext());
  }
  
  @Override
  public void onLoading() {
    ((BaseActivity) getActivity()).setSwipeBackEnable(false);
    // Swipe-back stays off until the slide-out ends. A call made while the 300 ms slide-in runs
    // does nothing. RELATIVE_TO_SELF from 1.0 to 0.0 brings the panel in from one own width to the
    // right.
    if (slideInAnimation == null) {
      slideInAnimation = new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 1.0f,
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.ABSOLUTE, 0,
              Animation.ABSOLUTE, 0);
      slideInAnimation.setDuration(300);
      slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
    
        }
  
        @Override
        public void onAnimationEnd(Animation animation) {
          slideInAnimation = null;
        }
  
        @Override
        public void onAnimationRepeat(Animation animation) {
    
        }
      });
      // The fade-in is created once and reused, while the slide-in is rebuilt on each opening
      // because its end handler clears it.
      if (fadeInAnimation == null) {
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
      }
      binding.sideFilterLayout.startAnimation(slideInAnimation);
      binding.rightSwipeView.startAnimation(fadeInAnimation);
    }
  }
  
  @Override
  public void onSortUpdated() {
    // This mirrors onLoading. Only when the slide-out ends do loading go false, the field clear
    // and swipe-back return. A call made during the slide-out is ignored.
    if (slideOutAnimation == null) {
      slideOutAnimation = new TranslateAnimation(
              Animation.RELATIVE_TO_SELF, 0.0f,
              Animation.RELATIVE_TO_SELF, 1.0f,
              Animation.ABSOLUTE, 0,
              Animation.ABSOLUTE, 0);
      slideOutAnimation.setDuration(300);
      slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        
        }
        
        @Override
        public void onAnimationEnd(Animation animation) {
          viewModel.loading.set(false);
          slideOutAnimation = null;
          ((BaseActivity) getActivity()).setSwipeBackEnable(true);
        }
  
        @Override
        public void onAnimationRepeat(Animation animation) {
    
        }
      });
      if (fadeOutAnimation == null) {
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);
      }
      binding.sideFilterLayout.startAnimation(slideOutAnimation);
      binding.rightSwipeView.startAnimation(fadeOutAnimation);
    }
  }
  
  @Override
  public void onError() {
    BundleUtils.close(true, this, null);
  }
}
