/*
 * Puts two list pages on one view pager with a tab strip above it: position 0 is the injected
 * favorites list and position 1 is the injected playing list. The Lazy wrappers put off building
 * each child fragment until the pager first asks for that position. initView connects the
 * presenter, sets the pager adapter, styles the tab segment and links the tabs to the pager last,
 * so the tab titles are read from the adapter's getPageTitle.
 */
package com.galtavex.box.module.mine.game;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.R;
import com.galtavex.box.databinding.QmuiTabPagerBindingBase;
import com.galtavex.box.module.mine.game.favorite.FavoriteFragment;
import com.galtavex.box.module.mine.game.playing.PlayingFragment;
import com.galtavex.box.sight.RoundRectIndicator;
import com.peldevia.module.base.fragment.BaseFragment;

import javax.inject.Inject;

import dagger.Lazy;

public class MyGameFragment extends BaseFragment<QmuiTabPagerBindingBase, MyGamePresenter>
        implements MyGamePresenter.MyGameView {

    @Inject
    public Lazy<FavoriteFragment> favoriteProvider;
    @Inject
    public Lazy<PlayingFragment> playingProvider;

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("我的游戏");
        // The child fragment manager keeps the pages tied to this fragment, so they are kept and
        // restored with it and not with the host activity.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return favoriteProvider.get();
                    case 1:
                        return playingProvider.get();
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                // Must stay equal to the number of positions handled in getItem and getPageTitle,
                // which is two.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "收藏";
                    case 1:
                        return "正在玩";
                }
                // Any position without a title above falls back to the default title from the
                // superclass.
                return super.getPageTitle(position);
            }
        });

        binding.tabSegment.setDefaultNormalColor(0xFF666666);
        binding.tabSegment.setDefaultSelectedColor(0xFF39B939);
        // With false, the indicator width does not follow the width of each tab's title text.
        binding.tabSegment.setIndicatorWidthAdjustContent(false);
        RoundRectIndicator indicator = new RoundRectIndicator();
        indicator.resetColor();
        binding.tabSegment.setIndicatorDrawable(indicator);

        // This runs after the adapter is set, so the tab segment can read the page count and
        // titles from it.
        binding.tabSegment.setupWithViewPager(binding.viewPager);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.cp;
    }

}
