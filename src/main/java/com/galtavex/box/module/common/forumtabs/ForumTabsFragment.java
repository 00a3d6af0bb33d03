/*
 * Shows a forum's comments as pager tabs: a leading tab with no type code, then one tab per
 * comment type that ForumTabsViewModel loads. Once the types arrive, the view model calls
 * setupAdapter, which builds a FragmentPagerAdapter of CommentListFragment pages and wires up the
 * tab strip. A popup offers two sort choices, "Hot" and "New". A choice writes the shared sortType
 * field and is pushed to every created page through selectTab. Scroll reports from pages and page
 * switches both set showTopButton, and the top icon scrolls the current page back to its start.
 */
package com.galtavex.box.module.common.forumtabs;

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
import com.galtavex.box.databinding.TabPagerBinding2;
import com.galtavex.box.databinding.TextPairBinding;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;

public class ForumTabsFragment extends BaseFragment<TabPagerBinding2, ForumTabsViewModel>
        implements ForumTabsViewModel.TabsView, CommentListFragment.ScrollListener {

    /**
     * Popup holding the sort choices; it is null until initView builds it, so initView must run
     * before attachEmptyView.
     */
    QMUIPopup emptyView;

    /**
     * Kept because setupAdapter runs again after every successful load, so the previous listener
     * has to be removed before a new one is added, or listeners would pile up.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public static Fragment newInstance(Context context, int gameForumId) {
        Bundle forum = new Bundle();
        // The key must match the one ForumTabsViewModel.onInitialize reads; if they differ, the
        // forum id there falls back to 0.
        forum.putInt("intent_game_forum_id", gameForumId);
        return Fragment.instantiate(context, ForumTabsFragment.class.getName(), forum);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ca;
    }

    @Override
    public final StatesViewControl.StatesViewControlBuilder getBuilder() {
        // Only the error layout is replaced; every other setting of the base builder is kept.
        StatesViewControl.StatesViewControlBuilder builder = super.getBuilder();
        builder.setErrorLayoutId(R.layout.fy);
        return builder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is tried both here and in setUserVisibleHint, because the visibility hint can
        // arrive before or after the view model exists. The size check stops a second load once
        // types are present, but an empty result leaves it true, so each later visibility loads
        // again.
        if (getUserVisibleHint() && viewModel != null && viewModel.comments.size() == 0) {
            viewModel.reload();
        }
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null && viewModel.comments.size() == 0) {
            viewModel.reload();
        }
    }


    @Override
    public final void initView(Bundle bundle) {
        viewModel.setView(this);

        emptyView = new QMUIPopup(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextPairBinding sortBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ha, null, false);
        // Binds the observable sortType so the two texts reflect the current sort.
        sortBinding.setVariable(BR.viewModel, viewModel.sortType);
        sortBinding.executePendingBindings();
        // Each choice is guarded, so picking the sort already in force does not re-sort the pages
        // and also leaves the popup open.
        sortBinding.secondaryText.setOnClickListener(v -> {
            if (!viewModel.sortType.get().equals("New")) {
                viewModel.sortType.set("New");
                selectTab("New");
                emptyView.dismiss();
            }
        });
        sortBinding.primaryText.setOnClickListener(v -> {
            if (!viewModel.sortType.get().equals("Hot")) {
                viewModel.sortType.set("Hot");
                selectTab("Hot");
                emptyView.dismiss();
            }
        });
        emptyView.view(sortBinding.getRoot());
        emptyView.arrow(true);

        //top button
        binding.iconImage.setOnClickListener(v -> {
            // The current page's fragment is null if it was never created, and the instanceof
            // check then skips the scroll.
            Fragment frag = getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
            if (frag instanceof CommentListFragment) {
                ((CommentListFragment) frag).scrollToTop();
            }
        });
    }

    @Override
    public final void setupAdapter() {
        // With one more page than types, a limit equal to the type count keeps every page alive
        // from any position. For example, 3 types give 4 pages, and from page 0 pages 1 to 3 all
        // stay within the limit. This keeps all pages reachable by selectTab.
        binding.viewPager.setOffscreenPageLimit(viewModel.comments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public final Fragment getItem(int position) {
                // Position 0 passes a null type code; position p uses comments.get(p - 1), so
                // position 2 uses the second type.
                String commentTypeCode = null;
                if (position > 0) {
                    commentTypeCode = viewModel.comments.get(position - 1).getCode();
                }
                // The parent fragment is cast to RefreshChecker, so a parent that does not
                // implement it throws ClassCastException here.
                return CommentListFragment.newInstance(getContext(), commentTypeCode, viewModel.forumId)
                        .setRefreshChecker((CommentListFragment.RefreshChecker) getParentFragment())
                        .setScrollListener(ForumTabsFragment.this);
            }

            @Override
            public final int getCount() {
                // One page per type plus the leading tab.
                return viewModel.comments.size() + 1;
            }

            @Override
            public final CharSequence getPageTitle(int position) {
                if (position > 0) {
                    return viewModel.comments.get(position - 1).getMessage();
                }
                // Fixed title of the leading tab, which has no comment type.
                return "全部";
            }
        });

        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {
                Fragment frag = getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + position);
                if (frag instanceof CommentListFragment) {
                    // The button shows once the first visible item index is 15 or more. This is
                    // the same threshold as onFirstVisibleChanged, so switching pages and
                    // scrolling agree.
                    viewModel.showTopButton.set(((CommentListFragment) frag).getFirstVisiblePosition() > 14);
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // Styling is applied before setupWithViewPager, which runs after the adapter is set so the
        // tabs are built from its page titles.
        binding.tabSegment.setDefaultNormalColor(0xff999999);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(false);
        binding.tabSegment.setItemSpaceInScrollMode(DimenUtils.dp2px(getContext(), 15));
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final void attachEmptyView() {
        // Anchors the sort popup to the title text.
        emptyView.show(binding.titleText);
    }

    @Override
    public final void selectTab(String sort) {
        // page fragments are looked up by the tag FragmentPagerAdapter gives them
        for (int i = viewModel.comments.size(); i >= 0; i--) {
            // The loop covers every index from 0 to the type count, the whole page range; pages
            // not yet created give null and are skipped.
            Fragment frag = getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + i);
            if (frag instanceof CommentListFragment) {
                ((CommentListFragment) frag).setSortType(sort);
            }
        }
    }

    @Override
    public final void onFirstVisibleChanged(int position) {
        // Called by pages as they scroll, using the same threshold of 14 as onPageSelected.
        viewModel.showTopButton.set(position > 14);
    }
}
