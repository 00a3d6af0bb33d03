/*
 * Supplies the two result pages to the search pager from fragments SearchFragment already holds.
 * Position 0 returns the game page and any other position the gift page; page count and titles
 * both come from the tabs array, so they stay in step.
 */
package com.galtavex.box.module.common.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class SearchPagerAdapter extends FragmentPagerAdapter {

    final SearchFragment holder;

    SearchPagerAdapter(SearchFragment holder, @NonNull FragmentManager fm) {
        super(fm);
        this.holder = holder;

    }

    @Override
    public Fragment getItem(int i) {
        return i == 0 ? holder.gameFragment : holder.giftFragment;
    }

    @Override
    public int getCount() {
        return holder.tabs.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return holder.tabs[position];
    }
}
