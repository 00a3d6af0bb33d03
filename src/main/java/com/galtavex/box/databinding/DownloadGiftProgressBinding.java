/*
 * Abstract binding base for a gift download-progress layout: it holds the title, count, icon,
 * download-progress and receive-progress views, plus a bindable GiftDetailViewModel. A subclass
 * finds the views and passes them in through the constructor.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.gift.detail.GiftDetailViewModel;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.GiftReceiveProgressView;

public abstract class DownloadGiftProgressBinding extends ViewDataBinding {

  // views
  public final TextView countText;
  public final DownloadProgressView downloadProgress;
  public final ImageView iconImage;
  public final GiftReceiveProgressView giftReceiveProgress;
  public final TextView titleText;
  // variables
  @Bindable
  protected GiftDetailViewModel viewModel;

  protected DownloadGiftProgressBinding(final Object _bindingComponent,
      final View _root,
      final DownloadProgressView downloadProgress, final TextView titleText,
      final ImageView iconImage, final TextView countText,
      final GiftReceiveProgressView giftReceiveProgress) {
    // The 4 is the number of observer slots the base class reserves for a subclass's
    // updateRegistration calls.
    super(_bindingComponent, _root, 4);
    this.downloadProgress = downloadProgress;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.countText = countText;
    this.giftReceiveProgress = giftReceiveProgress;
  }
}
