/*
 * Holds the views of a forum block row and the bindable block they display. A subclass supplies
 * the five located views to the protected constructor and fills block when the variable is set.
 * The count of one passed to the parent constructor leaves a single observed slot, 0, for
 * registering the block.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.ForumBlock;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AbstractForumBlockBinding extends ViewDataBinding {

    @Bindable
    protected ForumBlock block;

    public final TextView publishNumText;

    public final ImageView hotIcon;

    public final ImageView giftIcon;

    public final QMUIRadiusImageView iconImage;

    public final TextView nameText;

    protected AbstractForumBlockBinding(Object _bindingComponent, View _root, TextView publishNumText, ImageView hotIcon, ImageView giftIcon, QMUIRadiusImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, 1);
        this.publishNumText = publishNumText;
        this.hotIcon = hotIcon;
        this.giftIcon = giftIcon;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
