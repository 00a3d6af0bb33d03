/*
 * Pages through the view model's photo URLs, one PhotoView per page. hydrate creates a bare
 * PhotoView that closes the viewer when tapped, populate loads that position's photo into it and
 * adds it to the container, and destroy removes it again. The page count comes from photoCount.
 */
package com.galtavex.box.module.common.photoviewer;

import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

/**
 * Description : PhotoPagerAdapter
 *
 */
final class PhotoPagerAdapter extends QMUIPagerAdapter {

	final PhotoViewerFragment fragment;

	PhotoPagerAdapter(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override protected Object hydrate(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(fragment.getContext());
		photoView.setOnClickListener(new PhotoClickListener(PhotoPagerAdapter.this));
		return photoView;
	}

	@Override protected void populate(ViewGroup container, Object object, int position) {
		PhotoView photoView = (PhotoView) object;

		String photo = fragment.viewModel.photos.get(position);
		DataBindingAdapters.loadImage(photoView, photo);

		container.addView(photoView);
	}

	@Override protected void destroy(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override public int getCount() {
		// photoCount is set from photos.size(), so every position passed to populate indexes into
		// the list.
		return fragment.viewModel.photoCount.get();
	}

	@Override public boolean isViewFromObject(View view, Object object) {
		// hydrate returns the view itself as the page object, so a plain identity check matches
		// them.
		return view == object;
	}
}
