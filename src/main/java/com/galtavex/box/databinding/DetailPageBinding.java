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
 * Abstract data-binding base for a detail layout. It exposes the layout's views as public final
 * fields and holds a bindable BindPackageViewModel, and it leaves expression evaluation to a
 * concrete subclass. Callers reach views such as downloadButton, downloadProgress and the three
 * AutoFoldTextView fields directly through these fields.
 */
public abstract class DetailPageBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout container;

  public final TextView sloganText;

  public final QMUIRoundButton downloadButton;

  public final DownloadProgressView downloadProgress;

  public final TextView featuresTitle;

  public final TextView featuresToggle;

  public final AutoFoldTextView featuresText;

  public final TextView categoryText;

  public final TextView rebateLabel;

  public final TextView ratioText;

  public final QMUIRadiusImageView iconImage;

  public final TextView introduceTitle;

  public final TextView introduceToggle;

  public final AutoFoldTextView introduceText;

  public final TextView nameText;

  public final TextView rebateTitle;

  public final TextView rebateToggle;

  public final AutoFoldTextView rebateText;

  public final TextView downloadCountText;

  public final HorizontalScrollView tagScroll;

  public final LinearLayout thumbContainer;

  public final HorizontalScrollView referenceCategoryScroll;

  public final LinearLayout referenceCategoryContainer;

  /**
   * This field is named mViewModel, unlike the viewModel field of the sibling bindings, so
   * subclass code must use this name.
   */
  @Bindable
  protected BindPackageViewModel mViewModel;

  /**
   * Views are assigned by position, not by parameter name. The parameter titleText fills
   * sloganText, actionButton fills downloadButton, priceText fills featuresTitle, nameText fills
   * introduceTitle, and statusText fills nameText. A subclass must therefore pass views in field
   * order. Swapping two arguments of the same type still compiles but puts a view in the wrong
   * field.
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
    // 7 is the count of observable slots the base class reserves for updateRegistration.
    super(_bindingComponent, _root, 7);
    this.barrier = barrier;
    this.container = container;
    this.sloganText = titleText;
    this.downloadButton = actionButton;
    this.downloadProgress = progressView;
    this.featuresTitle = priceText;
    this.featuresToggle = originalPriceText;
    this.featuresText = descText;
    this.categoryText = subtitleText;
    this.rebateLabel = countText;
    this.ratioText = labelText;
    this.iconImage = coverImage;
    this.introduceTitle = nameText;
    this.introduceToggle = sizeText;
    this.introduceText = summaryText;
    this.nameText = statusText;
    this.rebateTitle = dateText;
    this.rebateToggle = tagText;
    this.rebateText = extraText;
    this.downloadCountText = footerText;
    this.tagScroll = tagScroll;
    this.thumbContainer = tagLayout;
    this.referenceCategoryScroll = imageScroll;
    this.referenceCategoryContainer = imageLayout;
  }
}
