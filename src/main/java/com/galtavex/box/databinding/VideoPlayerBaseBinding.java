/*
 * Abstract binding base for a video player layout that exposes the PlayerView as a public field,
 * holds a bindable VideoPlayerViewModel, and reserves one observable slot, which the subclass
 * assigns to the view model.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galtavex.box.module.common.player.VideoPlayerViewModel;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {
  @Bindable
  protected VideoPlayerViewModel mViewModel;

  public final PlayerView videoPlayer;

  protected VideoPlayerBaseBinding(Object _bindingComponent, View _root,
      PlayerView videoPlayer) {
    super(_bindingComponent, _root, 1);
    this.videoPlayer = videoPlayer;
  }

}
