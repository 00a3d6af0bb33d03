/*
 * Keeps the fragment's isScrolling flag true only while the user drags the banner, which lets
 * canRefresh refuse a pull during a drag. Settling and idle states clear the flag again.
 */
package com.galtavex.box.module.main.home;

import androidx.viewpager.widget.ViewPager;

/**
 * 记录banner是否正在被拖动
 */
final class BannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    public BannerPageListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        fragment.isScrolling = i == ViewPager.SCROLL_STATE_DRAGGING;
    }
}
