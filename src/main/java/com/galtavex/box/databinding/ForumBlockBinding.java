/*
 * Declares the view holder for a layout that shows a ForumBlock. It holds a gift badge image, a
 * rounded QMUI icon, and text views for the name, today's number and a label, each a final field
 * set once by the constructor. The 1 passed to the parent reserves one slot for observing the
 * block.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.ForumBlock;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ForumBlockBinding extends ViewDataBinding {
  @Bindable
  protected ForumBlock block;

  public final ImageView giftBadge;

  public final QMUIRadiusImageView icon;

  public final TextView name;

  public final TextView todayNum;

  public final TextView todayLabel;

  protected ForumBlockBinding(Object _bindingComponent, View _root, ImageView giftBadge,
      QMUIRadiusImageView icon, TextView name, TextView todayNum, TextView todayLabel) {
    super(_bindingComponent, _root, 1);
    this.giftBadge = giftBadge;
    this.icon = icon;
    this.name = name;
    this.todayNum = todayNum;
    this.todayLabel = todayLabel;
  }
}
