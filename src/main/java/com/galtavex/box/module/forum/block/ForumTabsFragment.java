/*
 * Shows one forum block's comments as swipeable tabs. The first page has no comment-type filter,
 * and each further page maps to one entry of the view model's commentTypes. The view model calls
 * setupViewPager once the types load, and it can only do that because onActivityCreated2 registers
 * this fragment with setView. Picking a sort in the popup updates viewModel.sortOrder and pushes
 * the new sort into every page found under FragmentPagerAdapter's tag. The app bar's fully
 * expanded state gates pull-to-refresh in the pages through canRefresh. The pages' scroll reports
 * drive the back-to-top flag.
 */
package com.galtavex.box.module.forum.block;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.databinding.ForumFragmentBaseBinding;
import com.galtavex.box.databinding.TextPairBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.galtavex.box.module.comment.publish.PublishCommentFragment;
import com.galtavex.box.utils.AppBarStateChangeListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class ForumTabsFragment extends BaseFragment<ForumFragmentBaseBinding, ForumTabsViewModel>
        implements CommentListFragment.RefreshChecker, CommentListFragment.ScrollListener,
        ForumTabsViewModel.ForumTabsView {

    /**
     * Built once in onActivityCreated2 with the Hot/New choice as its content; showSortPopup
     * anchors it to sortView.
     */
    QMUIPopup popup;
    /**
     * True only while the app bar is fully expanded; canRefresh returns it, so the comment lists
     * may refresh only in that state.
     */
    boolean expanded;

    /**
     * Puts the block into the extras under the key that ForumTabsViewModel.onInitialize reads
     * back.
     */
    public static void openForumTabs(Context context, ForumBlock block) {
        ActivityLauncher.from(context)
                .putExtras("intent_plate_forum_block", block)
                .startFragment(ForumTabsFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        viewModel.setView(this);
        binding.writeCommentView.setOnClickListener(v -> {
            // Page 0 is unfiltered, so it publishes without a type; page n uses commentTypes[n-1],
            // e.g. page 2 sends the code of commentTypes[1].
            if (binding.viewPager.getCurrentItem() > 0) {
                PublishCommentFragment.launchWithType(getContext(), viewModel.block.get().getId(),
                        viewModel.commentTypes.get(binding.viewPager.getCurrentItem() - 1).getCode());
            } else {
                PublishCommentFragment.launch(getContext(), viewModel.block.get().getId());
            }
        });
        binding.avatarView.setOnClickListener(v -> {
            binding.appBarLayout.setExpanded(true);

            // FragmentPagerAdapter tags its pages as "android:switcher:<viewId>:<position>", so
            // this finds the current page only if it has already been created.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
            if (fragment instanceof CommentListFragment) {
                ((CommentListFragment) fragment).scrollToTop();
                // The list is now at its top, so the button is hidden at once rather than waiting
                // for a scroll report.
                viewModel.backToTopVisible.set(false);
            }
        });
        popup = new QMUIPopup(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextPairBinding pairBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.ha, null, false);
        // The popup layout is bound to the sortOrder field itself, so it can show whichever sort
        // is active.
        pairBinding.setVariable(BR.viewModel, viewModel.sortOrder);
        pairBinding.executePendingBindings();
        pairBinding.secondaryText.setOnClickListener(v -> {
            // Picking the sort that is already active does nothing and leaves the popup open.
            if (!viewModel.sortOrder.get().equals("New")) {
                viewModel.sortOrder.set("New");
                applySort("New");
                popup.dismiss();
            }
        });
        pairBinding.primaryText.setOnClickListener(v -> {
            if (!viewModel.sortOrder.get().equals("Hot")) {
                viewModel.sortOrder.set("Hot");
                applySort("Hot");
                popup.dismiss();
            }
        });
        popup.view(pairBinding.getRoot());
        popup.arrow(true);

        binding.toolbar.setNavigationOnClickListener(v -> {
                    BundleUtils.finish(true,
                            ForumTabsFragment.this, null);
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                // Three states: expanded gives a transparent scrim, collapsed a white scrim and
                // the collapsed flag, and anything in between looks like expanded but keeps
                // expanded false so refresh stays off mid-scroll.
                if (state == State.EXPANDED) {
                    expanded = true;
                    binding.collapsingToolbarLayout.setStatusBarScrimColor(0x00000000);
                    viewModel.collapsed.set(false);
                } else if (state == State.COLLAPSED) {
                    expanded = false;
                    binding.collapsingToolbarLayout.setStatusBarScrimColor(0xFFFFFFFF);
                    viewModel.collapsed.set(true);
                } else {
                    expanded = false;
                    binding.collapsingToolbarLayout.setStatusBarScrimColor(0x00000000);
                    viewModel.collapsed.set(false);
                }
            }
        });
        // With a translucent status bar the content draws under it, so the toolbar and header are
        // pushed down below.
        QMUIStatusBarHelper.translucent(getActivity());
        // Posted so the toolbar already has layout params; its height grows by the status bar
        // height, e.g. 56 + 24 = 80 px, and the header then starts below that new height.
        binding.toolbar.post(()->{
            int statusBarHeight = DimenUtils.getStatusBarHeight(getContext());
            binding.toolbar.setPadding(0, statusBarHeight, 0, 0);

            ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
            layoutParams.height += statusBarHeight;
            binding.toolbar.setLayoutParams(layoutParams);

            binding.headerContentLayout.setPadding(0, layoutParams.height, 0,
                    binding.headerContentLayout.getPaddingBottom());
        });
    }

    @Override
    public void setupViewPager() {
        // The limit equals the page count, so every page is created and kept, which lets the tag
        // lookups in applySort and onPageSelected reach any page.
        binding.viewPager.setOffscreenPageLimit(viewModel.commentTypes.size() + 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Stays null for page 0, which gives that page no comment-type filter.
                String sortType = null;
                if (position > 0) {
                    sortType = viewModel.commentTypes.get(position - 1).getCode();
                }
                // Each page reports back to this fragment, for refresh gating and for its first
                // visible position.
                return CommentListFragment.newInstance(getContext(), sortType,
                        viewModel.block.get().getId())
                        .setRefreshChecker(ForumTabsFragment.this)
                        .setScrollListener(ForumTabsFragment.this);
            }

            @Override
            public int getCount() {
                // One page more than there are types, e.g. 3 types give 4 pages.
                return viewModel.commentTypes.size() + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position > 0) {
                    return viewModel.commentTypes.get(position - 1).getMessage();
                }
                return "全部";
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own scroll position, so the back-to-top flag is recomputed
                // for the page just selected, e.g. position 20 shows it and 14 hides it.
                Fragment fragment = getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + binding.viewPager.getId() + ":" + position);
                if (fragment instanceof CommentListFragment) {
                    viewModel.backToTopVisible.set(((CommentListFragment) fragment)
                            .getFirstVisiblePosition() > 14);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabSegment.setDefaultNormalColor(0xFF666666);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(false);
        binding.tabSegment.setItemSpaceInScrollMode(DimenUtils.dpToPx(getContext(), 15f));
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showSortPopup() {
        popup.show(binding.sortView);
    }

    @Override
    public void applySort(String sort) {
        // FragmentPagerAdapter tags its pages as "android:switcher:<viewId>:<position>"
        for (int i = viewModel.commentTypes.size(); i >= 0; i--) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.viewPager.getId() + ":" + i);
            // A page that was never created gives null, which fails instanceof and is skipped.
            if (fragment instanceof CommentListFragment) {
                ((CommentListFragment) fragment).setSortType(sort);
            }
        }
    }

    @Override
    public boolean canRefresh() {
        return expanded;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisiblePosition) {
        // Shows back-to-top once the first visible item is past index 14, e.g. 15 shows it and 14
        // hides it.
        viewModel.backToTopVisible.set(firstVisiblePosition > 14);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d0;
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }
}
