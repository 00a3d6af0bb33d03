package com.galtavex.box.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.main.bindpackage.BindPackageViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.DownloadProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Exposes the page's views as public final fields for direct use from code. They are set once, in
 * the constructor.
 */
public abstract class DetailPageBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final QMUIRoundButton actionButton;

  public final DownloadProgressView progressView;

  public final TextView priceText;

  public final TextView originalPriceText;

  public final AutoFoldTextView descText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView labelText;

  public final QMUIRadiusImageView coverImage;

  public final TextView nameText;

  public final TextView sizeText;

  public final AutoFoldTextView summaryText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView tagText;

  public final AutoFoldTextView extraText;

  public final TextView footerText;

  public final HorizontalScrollView tagScroll;

  public final LinearLayout tagLayout;

  public final HorizontalScrollView imageScroll;

  public final LinearLayout imageLayout;

  @Bindable
  protected BindPackageViewModel viewModel;

  /**
   * The generated implementation passes views by position. Swapping two TextView parameters still
   * compiles but binds the wrong views.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root,
      Barrier barrier, ConstraintLayout container, TextView titleText,
      QMUIRoundButton actionButton, DownloadProgressView progressView, TextView priceText,
      TextView originalPriceText, AutoFoldTextView descText, TextView subtitleText,
      TextView countText, TextView labelText, QMUIRadiusImageView coverImage, TextView nameText,
      TextView sizeText, AutoFoldTextView summaryText, TextView statusText, TextView dateText,
      TextView tagText, AutoFoldTextView extraText, TextView footerText,
      HorizontalScrollView tagScroll, LinearLayout tagLayout, HorizontalScrollView imageScroll,
      LinearLayout imageLayout) {
    // The implementation tracks seven observable local fields. Changing the layout's expressions
    // changes this count.
    super(_bindingComponent, _root, 7);
    this.barrier = barrier;
    this.container = container;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.progressView = progressView;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.descText = descText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.labelText = labelText;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.tagText = tagText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.tagScroll = tagScroll;
    this.tagLayout = tagLayout;
    this.imageScroll = imageScroll;
    this.imageLayout = imageLayout;
  }
}
