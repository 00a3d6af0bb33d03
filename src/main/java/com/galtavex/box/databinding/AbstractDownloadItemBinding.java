/*
 * Base binding for a download list row. It holds seven views (download button, gift icon, rounded
 * app icon, tag text, tag row, name text and version text) and two bindable variables, a download
 * item and a click listener. A concrete subclass fills the final fields from its mapped views and
 * renders the variables into them.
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

public abstract class AbstractDownloadItemBinding extends ViewDataBinding {
  public final DownloadButton btDownload;

  public final ImageView ivGift;

  public final QMUIRadiusImageView ivIcon;

  public final TextView tvTags;

  public final LinearLayout layTags;

  public final TextView tvName;

  public final TextView tvVersion;

  @Bindable
  protected DlApk mDownloadItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected AbstractDownloadItemBinding(Object _bindingComponent, View _root,
      DownloadButton btDownload, ImageView ivGift, QMUIRadiusImageView ivIcon, TextView tvTags,
      LinearLayout layTags, TextView tvName, TextView tvVersion) {
    // The count 2 reserves two observable slots: subclasses watch the item's version category in
    // slot 0 and the download item itself in slot 1.
    super(_bindingComponent, _root, 2);
    this.btDownload = btDownload;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.tvTags = tvTags;
    this.layTags = layTags;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }
}
