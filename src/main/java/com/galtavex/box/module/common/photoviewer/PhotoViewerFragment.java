/*
 * Full-screen photo viewer hosted in FragmentContainActivity. The static launchers put the photo
 * list, and optionally a start index, into the extras, and the view model reads them. onDataReady
 * then attaches the pager adapter and the page listener and jumps to the start index. initData
 * puts the window into full screen and, on KitKat and above, into immersive sticky mode with the
 * navigation bar hidden.
 */
package com.galtavex.box.module.common.photoviewer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.galtavex.box.R;
import com.galtavex.box.databinding.ViewPagerBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : PhotoViewerFragment
 *
 */
public class PhotoViewerFragment extends BaseFragment<ViewPagerBinding, PhotoViewerViewModel> implements PhotoViewerViewModel.PhotoViewerView {

	@Override public void initData(Bundle arguments) {
		viewModel.setView(this);
		// When the fragment has no activity or window yet, the full-screen setup is skipped.
		if (getActivity() != null && getActivity().getWindow() != null) {
			getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			                                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				getActivity().getWindow().getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						                               | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						                               | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						                               | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						                               | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						                               | View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}
	}

	@Override public int getLayoutId() {
		return R.layout.cz;
	}

	@Override protected boolean shouldUseDefaultTitle() {
		return false;
	}

	@Override protected void onDataReady() {
		super.onDataReady();
		// The adapter must be set before setCurrentItem; without it the pager has no pages to move
		// to.
		binding.viewPager.setAdapter(new PhotoPagerAdapter(PhotoViewerFragment.this));
		binding.viewPager.addOnPageChangeListener(new PhotoPageListener(PhotoViewerFragment.this));
		binding.viewPager.setCurrentItem(viewModel.currentIndex.get());
	}

	/**
	 * Single-photo launch: wraps the photo in a one-item list and sends no index, so the viewer
	 * opens at index 0, the getInt default.
	 */
	public static void startPhotoViewer(Object context, String photo) {
		List<String> photos = new ArrayList<>();
		photos.add(photo);
		ActivityLauncher.from(context)
				.putExtra("intent_photo_viewer_photos", photos)
				.startFragment(PhotoViewerFragment.class.getName(), FragmentContainActivity.class);
	}

	/**
	 * index is passed unchecked to the pager's setCurrentItem.
	 */
	public static void startPhotoViewer(Object context, List<String> photos, int index) {
		ActivityLauncher.from(context)
				.putExtra("intent_photo_viewer_photos", photos)
				.putExtra("intent_photo_viewer_index", index)
				.startFragment(PhotoViewerFragment.class.getName(), FragmentContainActivity.class);
	}
	
}
