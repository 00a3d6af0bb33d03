/*
 * Holds the photo viewer's state: the list of photo URLs, its size as an observable count and the
 * current page index. onInitialize fills all three from the launch bundle. The pager adapter reads
 * them, and PhotoPageListener updates currentIndex.
 */
package com.galtavex.box.module.common.photoviewer;

import android.os.Bundle;

import androidx.databinding.ObservableInt;

import com.peldevia.common.base.arch.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : PhotoViewerViewModel
 *
 */
public final class PhotoViewerViewModel extends BaseViewModel {
	private PhotoViewerView view;
	public List<String> photos = new ArrayList<>();
	public ObservableInt photoCount = new ObservableInt();
	public ObservableInt currentIndex = new ObservableInt();

	public void setView(PhotoViewerView view) {
		this.view = view;
	}

	interface PhotoViewerView {

	}

	@Override public void initData(Bundle arguments) {

	}

	@Override protected void onInitialize(Bundle bundle) {
		super.onInitialize(bundle);
		// If the photo extra is absent, getStringArrayList returns null and the size call on the
		// next line throws.
		photos = bundle.getStringArrayList("intent_photo_viewer_photos");
		photoCount.set(photos.size());
		// A missing index extra reads as 0.
		currentIndex.set(bundle.getInt("intent_photo_viewer_index"));
	}
}
