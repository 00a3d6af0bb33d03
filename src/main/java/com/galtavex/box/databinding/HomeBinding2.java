/*
 * Declares the views and bindable variables of a home-list item layout and leaves their filling to
 * a subclass. The subclass finds the twelve views and passes them to the constructor, which keeps
 * them in final fields. The block section, click listener and timestamp sit in protected fields
 * for the subclass to assign and bind.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding2 extends ViewDataBinding {
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView iconView;
  public final android.widget.ImageView arrowView;
  public final android.widget.ImageView badgeView;
  public final android.widget.ImageView checkView;
  public final com.galtavex.box.sight.DownloadButton downloadButton;
  public final android.view.View dividerView;
  public final android.view.View iconBackgroundView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView priceView;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView tagView;

  /**
   * The views arrive in a different order from the field declarations, so a subclass must follow
   * this parameter list when passing them.
   */
  protected HomeBinding2(Object bindingComponent, View root
      , com.galtavex.box.sight.DownloadButton downloadButton
      , android.view.View iconBackgroundView
      , com.qmuiteam.qmui.widget.QMUIRadiusImageView iconView
      , android.widget.ImageView arrowView
      , android.widget.ImageView checkView
      , android.widget.ImageView badgeView
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView nameView
      , android.widget.TextView subtitleView
      , android.widget.TextView tagView
      , android.widget.TextView priceView
      , android.view.View dividerView
      ) {
    // The 3 tells the base class how many observable slots to reserve for updateRegistration.
    super(bindingComponent, root, 3);
    this.downloadButton = downloadButton;
    this.iconBackgroundView = iconBackgroundView;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.checkView = checkView;
    this.badgeView = badgeView;
    this.recyclerView = recyclerView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.tagView = tagView;
    this.priceView = priceView;
    this.dividerView = dividerView;
  }

  /**
   * These hold null or 0 until a subclass assigns them, typically in setVariable.
   */
  @Bindable
  protected com.galtavex.box.module.main.home.BlockSection block;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected long timestamp;
}
