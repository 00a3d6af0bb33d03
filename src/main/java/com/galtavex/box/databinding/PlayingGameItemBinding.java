/*
 * Declares the binding type for a playing-game item. It holds final references to a download
 * button, a cover image, a rounded icon image, three containers and two text views. It also holds
 * two bindable variables, the PlayingGame and a click listener, which a concrete subclass binds to
 * those views.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.PlayingGame;
import com.galtavex.box.sight.DownloadButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class PlayingGameItemBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final QMUIRadiusImageView iconImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView statusView;

  /**
   * The item whose data the subclass writes into the views above.
   */
  @Bindable
  protected PlayingGame playingGame;

  /**
   * Held as a bindable variable, so the subclass can attach it to views during binding.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected PlayingGameItemBinding(Object _bindingComponent, View _root,
      DownloadButton downloadButton, ImageView coverImage, QMUIRadiusImageView iconImage,
      LinearLayout infoContainer, LinearLayout actionContainer, FrameLayout progressContainer,
      TextView titleView, TextView statusView) {
    // The 2 reserves two observable slots in which the subclass can register change listeners.
    super(_bindingComponent, _root, 2);
    this.downloadButton = downloadButton;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.infoContainer = infoContainer;
    this.actionContainer = actionContainer;
    this.progressContainer = progressContainer;
    this.titleView = titleView;
    this.statusView = statusView;
  }
}
