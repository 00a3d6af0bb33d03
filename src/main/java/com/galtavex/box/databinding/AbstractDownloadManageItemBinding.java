/*
 * Base binding for a download-management row. It keeps most of the plain download row's views but
 * has a delete icon, percent text and size text where that row has version text, nine views in
 * all. It carries the same two bindable variables, a download item and a click listener, which
 * subclasses assign and render into the final view fields.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.sight.DownloadButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AbstractDownloadManageItemBinding extends ViewDataBinding {
  public final ImageView ivDelete;

  public final DownloadButton btDownload;

  public final ImageView ivGift;

  public final QMUIRadiusImageView ivIcon;

  public final TextView tvTags;

  public final LinearLayout layTags;

  public final TextView tvName;

  public final TextView tvPercent;

  public final TextView tvSize;

  @Bindable
  protected DlApk mDownloadItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected AbstractDownloadManageItemBinding(Object _bindingComponent, View _root,
      ImageView ivDelete, DownloadButton btDownload, ImageView ivGift,
      QMUIRadiusImageView ivIcon, TextView tvTags, LinearLayout layTags, TextView tvName,
      TextView tvPercent, TextView tvSize) {
    // Two observable slots: slot 0 is the version category and slot 1 the download item, matching
    // the two cases of the subclass's onFieldChange switch.
    super(_bindingComponent, _root, 2);
    this.ivDelete = ivDelete;
    this.btDownload = btDownload;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.tvTags = tvTags;
    this.layTags = layTags;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvSize = tvSize;
  }
}
