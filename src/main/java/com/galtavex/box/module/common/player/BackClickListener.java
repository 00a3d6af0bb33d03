/*
 * Closes the video player screen when the player's back control is tapped, finishing the fragment
 * through BundleUtils.finish with no result bundle.
 */
package com.galtavex.box.module.common.player;

import android.view.View;

import com.peldevia.common.util.BundleUtils;

/**
 * Description : BackClickListener
 *
 */
final class BackClickListener implements View.OnClickListener {
	final VideoPlayerFragment fragment;

	BackClickListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void onClick(View v) {
		BundleUtils.finish(true, fragment, null);
	}
}
