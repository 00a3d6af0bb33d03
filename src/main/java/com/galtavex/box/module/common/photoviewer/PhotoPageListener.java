/*
 * Keeps the view model's currentIndex in step with the page the user lands on in the photo pager;
 * scroll offsets and scroll-state changes are ignored.
 */
package com.galtavex.box.module.common.photoviewer;

import androidx.viewpager.widget.ViewPager;

/**
 * Description : PhotoPageListener
 *
 */
final class PhotoPageListener implements ViewPager.OnPageChangeListener {
	final PhotoViewerFragment fragment;

	PhotoPageListener(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onPageScrolled(int position, float positionOffset, int
			positionOffsetPixels) {
	}

	@Override public void onPageSelected(int position) {
		fragment.viewModel.currentIndex.set(position);
	}

	@Override public void onPageScrollStateChanged(int state) {
	}
}
