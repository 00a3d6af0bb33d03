/*
 * Full-screen video player hosted in FragmentContainActivity. startVideoPlayer packs the URL,
 * title, autoplay flag, start position and orientation into extras. initData reads them, builds an
 * ExoPlayer, wires the title and back control, and prepares an HLS or progressive source. onPause
 * saves the position and play state and then pauses, and onResume reapplies full screen and
 * orientation and restores them. onDestroy releases the player, and the progress and playWhenReady
 * fields carry state between these callbacks.
 */
package com.galtavex.box.module.common.player;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.galtavex.box.R;
import com.galtavex.box.databinding.VideoPlayerBaseBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * Description : VideoPlayerFragment
 *
 */
public class VideoPlayerFragment extends BaseFragment<VideoPlayerBaseBinding, VideoPlayerViewModel> implements VideoPlayerViewModel.VideoPlayerView {
	/**
	 * Null before initData and after onDestroy; onPause and onResume check it before use.
	 */
	private SimpleExoPlayer player;
	/**
	 * Playback position in milliseconds: the launch extra at first, then whatever was saved on
	 * each pause.
	 */
	private long progress;
	/**
	 * Passed to setRequestedOrientation on every resume, so it must be an ActivityInfo orientation
	 * constant.
	 */
	private int orientation;
	/**
	 * Whether playback runs after resume: the launch extra at first, then read back from the
	 * player on each pause.
	 */
	private boolean playWhenReady;
	private String title, url;

	@Override public void initData(Bundle arguments) {
		viewModel.setView(this);
		// Swipe-to-close is turned off when the host is a SwipeBackActivity; other hosts are left
		// as they are.
		if (getActivity() instanceof me.imid.swipebacklayout.lib.app.SwipeBackActivity) {
			((me.imid.swipebacklayout.lib.app.SwipeBackActivity) getActivity()).setSwipeBackEnable(false);
		}
		// 参数设置
		this.url = arguments.getString("intent_player_url");
		// A missing url extra leaves url null, and the startsWith check further down would then
		// throw.
		this.title = arguments.getString("intent_player_title");
		this.playWhenReady = arguments.getBoolean("intent_player_isplay");
		// getLong and getInt return 0 when their extra is absent, so playback then starts at the
		// beginning.
		this.progress = arguments.getLong("intent_player_progress");
		this.orientation = arguments.getInt("intent_player_orientation");
		// 播放器设置
		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
		DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
		DefaultLoadControl loadControl = new DefaultLoadControl();
		// The player uses the adaptive track selector and default load control built just above.
		player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
		// 数据源设置
		player.clearVideoSurface();
		// 相对路径补全为完整地址
		if (!this.url.startsWith("http://") && !this.url.startsWith("https://")) {
			this.url = "https://static.example/" + this.url;
		}
		// 标题
		binding.videoPlayer.findViewById(R.id.playerBack).setOnClickListener(new BackClickListener(VideoPlayerFragment.this));
		((TextView) binding.videoPlayer.findViewById(R.id.playerTitle)).setText(title);
		// 设置播放器
		binding.videoPlayer.setPlayer(player);
		DefaultBandwidthMeter default_source = new DefaultBandwidthMeter();
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "game"), default_source);
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		// Any URL containing ".m3u8" anywhere, for example .../index.m3u8?t=1, is treated as an
		// HLS playlist; all others, such as .../clip.mp4, go through the progressive extractors.
		MediaSource mediaSource = url.contains(".m3u8") ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
				: new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(url));
		// prepare does not seek or set play state; onResume applies the saved position and
		// playWhenReady.
		player.prepare(mediaSource);
	}

	public static void startVideoPlayer(Context context, String url, boolean playWhenReady, long progress, int screenOrientation, String title) {
		ActivityLauncher.from(context)
				.putExtra("intent_player_url", url)
				.putExtra("intent_player_title", title)
				.putExtra("intent_player_isplay", playWhenReady)
				.putExtra("intent_player_progress", progress)
				.putExtra("intent_player_orientation", screenOrientation)
				.startFragment(VideoPlayerFragment.class.getName(), FragmentContainActivity.class);
	}

	@Override public void onPause() {
		if (Logger.isEnabled()) {
			Logger.log(tag, "onPause() called");
		}
		super.onPause();
		// Position and play state are saved before pausing, so onResume can continue from the same
		// point.
		if (player != null) {
			this.progress = player.getCurrentPosition();
			this.playWhenReady = player.getPlayWhenReady();
			player.setPlayWhenReady(false);
		}
	}

	@Override public void onResume() {
		if (Logger.isEnabled()) {
			Logger.log(tag, "onResume() called");
		}
		super.onResume();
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
			// The orientation from the launch extra is requested again on every resume.
			getActivity().setRequestedOrientation(orientation);
		}
		if (player != null) {
			// Seeks within the current window to the saved position: paused at 42000 ms, the video
			// resumes at 42000 ms. On the first resume this is the launch progress.
			player.seekTo(player.getCurrentWindowIndex(), progress);
			player.setPlayWhenReady(playWhenReady);
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if (player != null) {
			// Stops without resetting, releases the player, then drops the reference so later
			// lifecycle calls skip it.
			player.stop(false);
			player.release();
			player = null;
		}
	}

	@Override public int getLayoutId() {
		return R.layout.d1;
	}

	@Override protected boolean shouldUseDefaultTitle() {
		return false;
	}
}
