/*
 * Feeds the category pager one HomeFragment per category, built from the category's id, and uses
 * the category's name as the tab title; the page count is the list size. The list is used as
 * given, so it must hold Category objects in tab order.
 */
package com.galtavex.box.module.main.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavex.box.data.model.Category;

import java.util.List;

final class CategoryPagerAdapter extends FragmentPagerAdapter {

    final CategoryFragment fragment;
    final List categories;

    CategoryPagerAdapter(CategoryFragment fragment, FragmentManager fragmentManager, List categories ) {
        super(fragmentManager);
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeFragment.newInstance(((Category)categories.get(position)).getId());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Category)categories.get(position)).getName();
    }
}
