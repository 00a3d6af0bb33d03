/*
 * Abstract holder for the views of a game detail layout and its GameDetailViewModel variable. A
 * concrete subclass resolves the views and passes them in by position. This class only stores them
 * in public final fields, so callers can reach the app bar, both players, the tab segment with its
 * pager and the text views directly.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galtavex.box.module.common.gamedetail.GameDetailViewModel;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.FullIndicatorTabSegment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class SightDetailBinding extends ViewDataBinding {

    /**
     * Bindable variable that a subclass reads when binding; it is null until set.
     */
    @Bindable
    protected GameDetailViewModel mViewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * A ConstraintLayout Barrier is a layout helper that positions other views and draws nothing
     * itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final DownloadProgressView downloadProgress;
    /**
     * playerView and previewPlayer are two separate PlayerView fields filled from different
     * constructor positions; code that controls playback has to pick the right one.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView timeText;
    /**
     * coverImage is a QMUIRadiusImageView, while avatarImage and backImage are plain ImageViews,
     * so calls specific to the radius view work only on coverImage.
     */
    @NonNull
    public final QMUIRadiusImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final PlayerView previewPlayer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView shareText;
    /**
     * tabSegment and viewPager are stored separately, and nothing here links the tabs to the
     * pages.
     */
    @NonNull
    public final FullIndicatorTabSegment tabSegment;
    @NonNull
    public final TextView tabTitleText;
    @NonNull
    public final TextView tabCountText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are stored by position. Many share a type: several TextViews, two
     * PlayerViews and two ImageViews. Swapping two of them at the call site still
     * compiles but binds the wrong view, so keep the caller's order aligned with this parameter
     * list.
     */
    protected SightDetailBinding(Object _bindingComponent, View _root, com.google.android.material.appbar.AppBarLayout appBar, androidx.constraintlayout.widget.Barrier barrier, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, TextView tagText, DownloadProgressView downloadProgress, PlayerView playerView, TextView titleText, TextView durationText, TextView timeText, QMUIRadiusImageView coverImage, ImageView avatarImage, FrameLayout playerContainer, PlayerView previewPlayer, TextView nameText, ImageView backImage, TextView countText, TextView likeText, TextView shareText, FullIndicatorTabSegment tabSegment, TextView tabTitleText, TextView tabCountText, TextView commentText, Toolbar toolbar, ViewPager viewPager) {
        // 10 is the number of observable slots a subclass may register through updateRegistration.
        super(_bindingComponent, _root, 10);
        this.appBar = appBar;
        this.barrier = barrier;
        this.constraintLayout = constraintLayout;
        this.tagText = tagText;
        this.downloadProgress = downloadProgress;
        this.playerView = playerView;
        this.titleText = titleText;
        this.durationText = durationText;
        this.timeText = timeText;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.playerContainer = playerContainer;
        this.previewPlayer = previewPlayer;
        this.nameText = nameText;
        this.backImage = backImage;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.tabSegment = tabSegment;
        this.tabTitleText = tabTitleText;
        this.tabCountText = tabCountText;
        this.commentText = commentText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
