/*
 * Hosts a three-page pager of child news lists for one game, built once the fragment is both
 * visible and has its view model. The game id travels through the arguments into
 * GameNewsViewModel.gameId, which the pager adapter reads when it creates each page. Either
 * onActivityCreated or setUserVisibleHint can build the pager, whichever first finds it visible;
 * the null-adapter check makes sure it is built only once. Tabs are linked to the pager after its
 * adapter is set.
 */
package com.galtavex.box.module.common.game.news;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.databinding.TabPagerBinding3;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;

public class GameNewsFragment extends BaseFragment<TabPagerBinding3, GameNewsViewModel> implements GameNewsViewModel.GameNewsCallback {
    /**
     * The length of this array sets the page count, the offscreen limit and the tab count, so
     * three entries give pages 0, 1 and 2.
     */
    private String[] titles = {"", "", ""};

    /**
     * The argument key must match the one GameNewsViewModel.onInitialize reads, or the game id
     * comes back as 0.
     */
    public static Fragment newInstance(Context context, int gameId) { //创建 Fragment 实例
        Bundle args = new Bundle();
        args.putInt("intent_game_news_game_id", gameId);
        return Fragment.instantiate(context, GameNewsFragment.class.getName(), args);
    }

    @Override public final int getLayoutId() { return R.layout.cb; }

    @Override public final void onCreated(Bundle savedInstance) {
        viewModel.setCallback(this);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers the case where the visible hint was already true before the views existed,
        // so setUserVisibleHint could not build the pager then.
        if (getUserVisibleHint() && viewModel != null && binding.viewPager.getAdapter() == null)
            setupPager();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null && binding.viewPager.getAdapter() == null)
            setupPager();
    }

    @Override protected final boolean isLazyLoad() { return false; } //不采用 懒加载

    private void setupPager() {
        // A limit equal to the page count keeps all three pages alive once they are created.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override public final Fragment getItem(final int position) {
                // Position 0 keeps a null type, 1 maps to "News" and 2 to "Strategy"; each page is
                // a child list built with the view model's game id.
                String type = null;
                if (position == 1) type = "News";
                else if (position == 2) type = "Strategy";
                // The parent fragment is cast to CommentListFragment.RefreshChecker, so this
                // fragment must sit inside a parent that implements it.
                return com.galtavex.box.module.common.gamedetail.news.list.GameNewsFragment
                        .newInstance(
                                getContext(),
                                viewModel.gameId,
                                type
                        )
                        .setPullListener((CommentListFragment.RefreshChecker) getParentFragment());
            }

            @Override public final int getCount() { return titles.length; }

            @Override public final CharSequence getPageTitle(int position) { return titles[position]; }
        });
        setupTabs();
    }

    private void setupTabs() {
        binding.tabSegment.setDefaultNormalColor(-6710887);
        binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabSegment.setIndicatorWidthAdjustContent(false);
        binding.tabSegment.setItemSpaceInScrollMode(DimenUtils.dp2px(getContext(), 15.0F));
        binding.tabSegment.setupWithViewPager(binding.viewPager);
    }
}
