/*
 * Shows a game's detail screen: a collapsing header that can hold a video player, above a tab
 * strip and pager whose pages depend on the loaded game. launch opens it inside
 * FragmentContainActivity with the game id and an optional tab name as arguments, and initView
 * registers this fragment as the view model's navigator. The navigator callbacks hideLoading and
 * showVideo build the tabs and the header. The single SimpleExoPlayer in the player field is
 * shared by the inline and preview player views, the volume and fullscreen buttons, the app bar
 * listener, and the pause, resume and destroy callbacks. The app bar state also feeds canRefresh,
 * so comment lists may refresh only while the header is fully expanded.
 */
package com.galtavex.box.module.common.gamedetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.baidu.mobstat.StatService;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.galtavex.box.R;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.databinding.SightDetailBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.galtavex.box.module.comment.publish.PublishCommentFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.appmanage.AppManageFragment;
import com.galtavex.box.module.common.activity.ActivityListFragment;
import com.galtavex.box.module.common.forumtabs.ForumTabsFragment;
import com.galtavex.box.module.common.gamerank.GameRankFragment;
import com.galtavex.box.module.common.game.news.GameNewsFragment;
import com.galtavex.box.module.common.rebate.RebateFragment;
import com.galtavex.box.module.common.player.VideoPlayerFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.sight.SplitColorDrawable;
import com.galtavex.box.utils.AppBarStateChangeListener;
import com.galtavex.box.utils.ChannelUtils;
import com.galtavex.box.utils.UrlResolver;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.peldevia.common.util.ContextHolder;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.LoginUtils;
import com.peldevia.common.util.ResUtils;
import com.peldevia.common.util.ScreenUtils;
import com.peldevia.module.base.app.AppInfo;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Implements the view model's navigator so the view model can drive tabs, video, sharing and
 * login, and RefreshChecker so comment lists can ask whether a refresh is allowed.
 */
public class GameDetailFragment extends BaseFragment<SightDetailBinding, GameDetailViewModel>
        implements GameDetailViewModel.GameDetailNavigator, CommentListFragment.RefreshChecker {

    /**
     * Set in hideLoading. Its length is the pager's page count and its entries are the page
     * titles, so it must be assigned before the adapter is attached.
     */
    private String[] tabTitles;
    // 0 when the video is wider than tall, otherwise 1
    private int videoOrientation = 1;
    private SimpleExoPlayer player;
    /**
     * Assigned near the end of showVideo(true) and prepared only when backImage is clicked, so it
     * is always set before that click can use it.
     */
    MediaSource mediaSource;
    boolean resumePlayback;
    private String videoUrl;
    private ImageView volumeButton;
    private ImageView fullscreenVolumeButton;
    private float savedVolume;
    /**
     * Written by whichever app bar listener showVideo installed and returned by canRefresh. It
     * starts false, so refresh is refused until the first EXPANDED state arrives.
     */
    private boolean isAppBarExpanded;

    public static void launch(Object from, int id) {
        launch(from, id, null);
    }

    /**
     * Passes the id and tab name as fragment arguments. A null tabName is stored as is, and
     * hideLoading then skips tab selection. Each launch also records a GameDetail event labelled
     * with the id.
     */
    public static void launch(Object from, int id, String tabName) {
        ActivityLauncher.from(from).putExtra("intent_game_detail_id", id)
                .putExtra("intent_game_detail_tab_index", tabName)
                .startFragment(GameDetailFragment.class.getName(), FragmentContainActivity.class);
        StatService.onEvent(ContextHolder.appContext, "GameDetail", String.valueOf(id));
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c_;
    }

    /**
     * Makes the status bar translucent and binds the download counter to the view model's current
     * download state. A five-second timer runs through the view model's IO-to-main and lifecycle
     * transformers and hides tabCountText when it fires.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        getPresenter().setNavigator(this);
        binding.toolbar.setNavigationOnClickListener(view -> LoginUtils.checkLogin(true, GameDetailFragment.this, null));
        QMUIStatusBarHelper.translucent(getActivity());
        DownloadCountHelper.create(getPresenter()).bind(getPresenter().downloadState.get());
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(GameDetailViewModel.ioMainTransformer())
                .compose(getPresenter().getLifecycleTransformer())
                .subscribe(new DataObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        binding.tabCountText.setVisibility(View.GONE);
                    }
                });
    }

    // The discussion tab, when present, shifts the later tabs by one
    private int getTabIndex(String tabIndex) {
        // Maps a tab name to the page layout built in hideLoading. For example, news gives 3
        // (GameNewsFragment) with a comment block and 2, the same page one slot earlier, without
        // one. A null game counts as having no comment block. Unknown names, and forum without a
        // comment block, give 0. Callers must pass a non-null name, because switching on a null
        // String throws NullPointerException.
        switch (tabIndex) {
            case "news":
                return getPresenter().game.get() != null &&
                        getPresenter().game.get().getCommentBlockId() > 0 ?
                        3 : 2;
            case "forum":
                return getPresenter().game.get() != null &&
                        getPresenter().game.get().getCommentBlockId() > 0 ?
                        1 : 0;
            case "benefit":
                return getPresenter().game.get() != null &&
                        getPresenter().game.get().getCommentBlockId() > 0 ?
                        2 : 1;
            default:
                return 0;
        }
    }

    /**
     * Builds the tabs once the game is loaded, reading game.get() without a null check, so the
     * game must already be set. A source equal to RequestTypes.selfOperated adds a trailing
     * ranking page, and a positive comment block id inserts the discussion page at position 1.
     * That gives five, four, four or three titles; a game that is not self-operated and has no
     * comment block gets three pages.
     */
    @Override
    public final void hideLoading() {
        if (getPresenter().game.get().getSource()
                .equals(RequestTypes.selfOperated)) {
            if (getPresenter().game.get().getCommentBlockId() > 0) {
                tabTitles = new String[]{"详情", "讨论区", "福利", "攻略", "排行"};
            } else {
                tabTitles = new String[]{"详情", "福利", "攻略", "排行"};
            }
        } else {
            if (getPresenter().game.get().getCommentBlockId() > 0) {
                tabTitles = new String[]{"详情", "讨论区", "福利", "攻略"};
            } else {
                tabTitles = new String[]{"详情", "福利", "攻略"};
            }
        }
        // A limit of 5 covers the largest layout of five pages, so every page stays alive once
        // created instead of being destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public final Fragment getItem(int position) {
                // Follows the same layout as tabTitles. Position 0 is RebateFragment, and a
                // comment block shifts every later page one slot right. So position 3 is
                // GameNewsFragment with a comment block and GameRankFragment without one, and
                // position 4 exists only with five titles. getCount caps the positions, so the
                // default branch is not reached.
                switch (position) {
                    default:
                        return null;
                    case 0:
                        return new RebateFragment();
                    case 1:
                        return getPresenter().game.get().getCommentBlockId() > 0 ?
                                ForumTabsFragment.newInstance(getContext(), getPresenter().game.get().getCommentBlockId()) :
                                new ActivityListFragment();
                    case 2:
                        return getPresenter().game.get().getCommentBlockId() > 0 ?
                                new ActivityListFragment() :
                                GameNewsFragment.newInstance(getContext(),
                                        getPresenter().gameId);
                    case 3:
                        return getPresenter().game.get().getCommentBlockId() > 0 ?
                                GameNewsFragment.newInstance(getContext(),
                                        getPresenter().gameId) :
                                GameRankFragment.newInstance(getContext(), getPresenter().gameId);
                    case 4:
                        return GameRankFragment.newInstance(getContext(), getPresenter().gameId);
                }
            }

            @Override
            public final int getCount() {
                return tabTitles.length;
            }

            @Override
            public final CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Styles the strip with a SplitColorDrawable indicator sized to each title.
        // setupWithViewPager runs after the adapter is set, so the strip can read the titles from
        // getPageTitle.
        binding.tabSegment.setMode(1);
        binding.tabSegment.setHasIndicator(true);
        binding.tabSegment.setIndicatorDrawable(new SplitColorDrawable());
        binding.tabSegment.setIndicatorPosition(true);
        binding.tabSegment.setIndicatorWidthAdjustContent(true);
        binding.tabSegment.setDefaultNormalColor(ResUtils.getColor(R.color.ir));
        binding.tabSegment.setDefaultSelectedColor(ResUtils.getColor(R.color.ay));
        binding.tabSegment.setupWithViewPager(binding.viewPager);
        // Selects the tab named in the launch arguments. This runs after setupWithViewPager, so
        // the strip follows the pager's new current item. With no name, the pager stays on page 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String tabIndex = bundle.getString("intent_game_detail_tab_index");
            PagerAdapter adapter = binding.viewPager.getAdapter();
            if (tabIndex != null && adapter != null) {
                binding.viewPager.setCurrentItem(getTabIndex(tabIndex));
            }
        }
    }

    @Override
    public final void showGifts() {
        // Passes the loaded game to DownloadActionHandler as a click on the download button.
        DownloadActionHandler.of(this).onButtonClick(getPresenter().game.get());
    }

    @Override
    public final void showShare() {
        // Position 1 is the discussion page when the game has a comment block and the activity
        // list otherwise. onActivityResult also ends up here.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public final void showLogin() {
        PhoneLoginFragment.start(getContext());
    }

    @Override
    public final void showDownload() {
        // Shares the game as plain text through the system chooser, and sends users without a
        // session to phone login first. The text is the dx string, the game name, a closing 》 and
        // a newline. Then comes the resolved game URL with package_id, subpackage_id (the channel)
        // and package_name appended. For a game named X, the first line ends in X》. With no game
        // loaded, nothing is shared and no GameShare event is recorded.
        if (!UserSession.hasSession()) {
            PhoneLoginFragment.start(getContext());
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        StringBuilder content = new StringBuilder();

        DlApk game = getPresenter().game.get();
        if (game != null) {
            content.append(ContextHolder.appContext.getString(R.string.dx))
                    .append(game.getName())
                    .append("》")
                    .append("\n")
                    .append(UrlResolver.resolveApiUrl(game.getUri()))
                    .append("&package_id=")
                    .append(AppInfo.getPackageId())
                    .append("&subpackage_id=")
                    .append(ChannelUtils.getChannel(getContext()))
                    .append("&package_name=")
                    .append(ContextHolder.appContext.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, content.toString());
            startActivity(Intent.createChooser(shareIntent, "分享到"));
            StatService.onEvent(ContextHolder.appContext, "GameShare", "GameDetail");
        }
    }

    @Override
    public final void showComments() {
        // Opens the comment publisher for this game's comment block, so the game must already be
        // loaded.
        PublishCommentFragment.launchWithImages(
                this, getPresenter().game.get().getCommentBlockId());
    }

    @Override
    public final void showReport() {
        AppManageFragment.launch(getContext());
    }

    public final GameDetailViewModel getPresenter() {
        // Returns the view model held by BaseFragment. Tab, download and video logic all read the
        // game through it.
        return viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(tag, "onActivityResult() called with: requestCode = [" +
                requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Only RESULT_OK with request code 1 moves the pager to page 1. Any other result is only
        // logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            showShare();
        }
    }

    private ImageView.OnClickListener preview() {
        // Builds the listener for both fullscreen buttons. The play state and position are read at
        // click time, so the full-screen player opens where inline playback stands: paused at 12
        // s, it opens paused at 12000 ms.
        return v -> VideoPlayerFragment.startVideoPlayer(getContext(), videoUrl,
                player.getPlayWhenReady(), player.getCurrentPosition(), videoOrientation,
                viewModel.game.get().getName());
    }

    public final void selectTab(String tabIndex) {
        // Uses the same name mapping as the launch argument, so the name must be non-null and the
        // tabs must already exist.
        binding.tabSegment.selectTab(getTabIndex(tabIndex), false, false);
    }

    @Override
    public final void showVideo(boolean show) {
        // With show true, builds the player and wires the inline playerView, the preview player
        // used while collapsed, the volume and fullscreen buttons, and the app bar. With false, it
        // only pads the content below the toolbar and tracks the app bar. Each branch installs an
        // app bar listener that keeps isAppBarExpanded current.
        if (show) {
            binding.playerView.setVisibility(View.VISIBLE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // The player is not prepared here, and playWhenReady is set false below, so nothing
            // loads or plays until backImage is clicked.
            player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            player.clearVideoSurface();
            player.addVideoListener(new VideoListener() {
                @Override
                public final void onSurfaceSizeChanged(int width, int height) {
                    if (Logger.isEnabled()) {
                        Logger.log(tag, new Object[]{"onSurfaceSizeChanged() called with: " +
                                "width = [" + width + "], height = [" + height + "]"});
                    }
                    // Zero sizes are ignored, so a cleared surface keeps the last orientation. A
                    // 1920 by 1080 surface gives 0, 1080 by 1920 gives 1, and a square surface
                    // also counts as 1.
                    if (width == 0 || height == 0) {
                        return;
                    }
                    if (width > height) {
                        videoOrientation = 0;
                    } else {
                        videoOrientation = 1;
                    }
                }
            });
            player.addListener(new Player.EventListener() {
                @Override
                public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (playWhenReady) {
                        binding.playerView.hideController();
                    }
                    // 4: playback ended
                    if (playbackState == 4) {
                        // Ending playback stops play and clears showEmpty, the flag that a
                        // backImage click sets before replaying.
                        player.setPlayWhenReady(false);
                        viewModel.showEmpty.set(false);
                    }
                }

                @Override
                public final void onPlayerError(ExoPlaybackException error) {
                    ToastUtils.show("视频加载失败");
                    player.setPlayWhenReady(false);
                    viewModel.showEmpty.set(false);
                }
            });
            // Each click prepares the same mediaSource again and starts playback, so the video can
            // be replayed after it ends or fails.
            binding.backImage.setOnClickListener(view -> {
                viewModel.showEmpty.set(true);
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
            });
            // The resolved URL feeds both the media source below and the fullscreen player opened
            // by preview.
            videoUrl = viewModel.game.get().getVideoUrl();
            videoUrl = UrlResolver.resolveVideoUrl(videoUrl);
            volumeButton = binding.playerView.findViewById(R.id.exo_volume);
            fullscreenVolumeButton = binding.previewPlayer.findViewById(R.id.exo_volume);
            // Both volume buttons run the same toggle and update both icons, so the inline and
            // preview controls stay in step. A volume of 0 is restored to savedVolume with the j4
            // drawable; any other volume is muted and both icons switch to j3.
            volumeButton.setOnClickListener(v -> {
                if (player.getVolume() == 0) {
                    player.setVolume(savedVolume);
                    volumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j4));
                    fullscreenVolumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j4));
                } else {
                    player.setVolume(0.0F);
                    volumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j3));
                    fullscreenVolumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j3));
                }
            });
            fullscreenVolumeButton.setOnClickListener(v -> {
                if (player.getVolume() == 0) {
                    player.setVolume(savedVolume);
                    volumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j4));
                    fullscreenVolumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j4));
                } else {
                    player.setVolume(0.0F);
                    volumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j3));
                    fullscreenVolumeButton.setImageDrawable(
                            ResUtils.getDrawable(R.drawable.j3));
                }
            });
            // Both fullscreen buttons share a listener built by preview.
            binding.playerView.findViewById(R.id.exo_fullscreen)
                    .setOnClickListener(preview());
            binding.previewPlayer.findViewById(R.id.exo_fullscreen)
                    .setOnClickListener(preview());
            binding.playerView.setPlayer(player);

            DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
            // The data source factory carries a user agent built from "game" and serves whichever
            // media source is chosen below.
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory =
                    new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(getContext(),
                            Util.getUserAgent(getContext(), "game"),
                            bandwidthMeter1);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Any URL containing .m3u8 anywhere becomes an HlsMediaSource. Every other URL is read
            // progressively with the default extractors.
            if (videoUrl.contains(".m3u8")) {
                mediaSource = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(
                        dataSourceFactory).createMediaSource(Uri.parse(videoUrl));
            } else {
                mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                        dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(videoUrl));
            }
            player.setPlayWhenReady(false);
            // This is read once, during setup. The volume buttons pass it back through
            // setVolume whenever getVolume reads 0.
            savedVolume = player.getVolume();

            // Expanded always returns the player to playerView and hides the preview container.
            // Collapsed and intermediate states move it to previewPlayer only while it is still
            // inline, set to play and not in an ad. The intermediate state also moves a player
            // that is set not to play back inline. Each move detaches one view with
            // setPlayer(null) before attaching the other, so only one view shows the video.
            binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public final void onStateChanged(State state) {
                    if (state == State.EXPANDED) { //展开状态
                        isAppBarExpanded = true;
                        viewModel.noVideo.set(false);
                        binding.commentText.setVisibility(View.GONE);
                        binding.playerContainer.setVisibility(View.INVISIBLE);
                        binding.previewPlayer.setPlayer(null);
                        binding.playerView.setPlayer(player);
                    } else if (state == State.COLLAPSED) { //折叠状态
                        isAppBarExpanded = false;
                        viewModel.noVideo.set(true);
                        binding.commentText.setVisibility(View.VISIBLE);
                        // This moves the player to previewPlayer only while it still sits in
                        // playerView and is set to play and not playing an ad.
                        if (binding.playerContainer.getVisibility() ==
                                View.INVISIBLE && player.getPlayWhenReady() &&
                                !player.isPlayingAd()) {
                            binding.playerView.setPlayer(null);
                            binding.previewPlayer.setPlayer(player);
                            binding.playerContainer.setVisibility(View.VISIBLE);
                        }
                    } else { //中间状态
                        isAppBarExpanded = false;
                        viewModel.noVideo.set(false);
                        binding.commentText.setVisibility(View.GONE);
                        if (binding.playerContainer.getVisibility() == View.INVISIBLE &&
                                player.getPlayWhenReady() &&
                                !player.isPlayingAd()) {
                            binding.playerView.setPlayer(null);
                            binding.previewPlayer.setPlayer(player);
                            binding.playerContainer.setVisibility(View.VISIBLE);
                        } else if (!player.getPlayWhenReady() && binding.playerContainer.getVisibility() == View.VISIBLE) {
                            binding.playerContainer.setVisibility(View.INVISIBLE);
                            binding.previewPlayer.setPlayer(null);
                            binding.playerView.setPlayer(player);
                        }
                    }
                }
            });
            // Posted so it runs once the avatar is attached and has layout params. It keeps the
            // current width and height, adds a top margin equal to the status bar height, and
            // replaces the params with new FrameLayout.LayoutParams.
            binding.avatarImage.post(new Runnable() {
                @Override
                public final void run() {
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                            binding.avatarImage.getLayoutParams().width,
                            binding.avatarImage.getLayoutParams().height);
                    params.topMargin = ResUtils.getStatusBarHeight(ContextHolder.appContext.getApplicationContext());
                    binding.avatarImage.setLayoutParams(new FrameLayout.LayoutParams(params));
                }
            });
        } else {
            // Posted even with a zero delay, so the toolbar has been laid out and getHeight
            // returns its real height. The top padding is the top inset plus that height.
            binding.constraintLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    int topPadding = ScreenUtils.getTopInset(ContextHolder.appContext.getApplicationContext()) +
                            binding.toolbar.getHeight();
                    Logger.log(tag, new Object[]{"run: " + topPadding});
                    binding.constraintLayout.setPadding(0, topPadding, 0, 0);
                }
            }, 0);

            // Without a video, the app bar only drives the collecting flag, which is true only
            // while the bar is fully collapsed.
            binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public final void onStateChanged(State state) {
                    if (state == State.EXPANDED) { //展开状态
                        isAppBarExpanded = true;
                        viewModel.collecting.set(false);
                    } else if (state == State.COLLAPSED) { //折叠状态
                        isAppBarExpanded = false;
                        viewModel.collecting.set(true);
                    } else { //中间状态
                        isAppBarExpanded = false;
                        viewModel.collecting.set(false);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (Logger.isEnabled()) {
            Logger.log(tag, new Object[]{"onPause() called"});
        }
        super.onPause();
        // Assigns resumePlayback only when a player exists, and reads getPlayWhenReady before
        // setPlayWhenReady(false) runs, so onResume can restore the earlier state. Without a player,
        // resumePlayback keeps its previous value, false by default.
        if (player != null && (resumePlayback = player.getPlayWhenReady())) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        if (Logger.isEnabled()) {
            Logger.log(tag, new Object[]{"onResume() called"});
        }
        super.onResume();
        if (player != null && resumePlayback) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }
    }

    @Override
    public final boolean canRefresh() {
        return isAppBarExpanded;
    }
}
