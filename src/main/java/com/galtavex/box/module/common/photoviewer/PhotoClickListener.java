/*
 * Closes the photo viewer when a photo is tapped, finishing the adapter's fragment through
 * BundleUtils.finish with no result bundle.
 */
package com.galtavex.box.module.common.photoviewer;

import android.view.View;

import com.peldevia.common.util.BundleUtils;

/**
 * Description : PhotoClickListener
 *
 */
final class PhotoClickListener implements View.OnClickListener {
	final PhotoPagerAdapter adapter;

	PhotoClickListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override public void onClick(View v) {
		BundleUtils.finish(true, adapter.fragment, null);
	}
}
