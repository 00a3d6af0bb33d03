/*
 * Minimal view model for the video player: it only stores the view given to setView and reads
 * nothing from the arguments, while the fragment reads its own extras.
 */
package com.galtavex.box.module.common.player;

import android.os.Bundle;

import com.peldevia.common.base.arch.BaseViewModel;

/**
 * Description : VideoPlayerViewModel
 *
 */
public final class VideoPlayerViewModel extends BaseViewModel {
	private VideoPlayerView view;

	public void setView(VideoPlayerView view) {
		this.view = view;
	}

	interface VideoPlayerView {

	}

	@Override public void initData(Bundle arguments) {

	}
}
