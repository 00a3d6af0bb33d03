/*
 * Holds the views of an item row (download button, cover, avatar, badge text, gift container and
 * three text views) together with two bindable variables. A concrete subclass builds it from its
 * mapped views, and the superclass keeps the observable bookkeeping.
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

public abstract class AppItemBaseBinding extends ViewDataBinding {
    public final DownloadButton downloadButton;
    public final ImageView cover;
    public final QMUIRadiusImageView avatar;
    public final TextView badgeText;
    public final LinearLayout giftContainer;
    @Bindable
    protected DlApk mDownloadApp;
    public final TextView actionText;
    public final TextView categoryText;
    @Bindable
    protected View.OnClickListener mClickListener;
    public final TextView nameText;
    protected AppItemBaseBinding(Object _bindingComponent, View _root, DownloadButton downloadButton, ImageView cover, QMUIRadiusImageView avatar, TextView badgeText, LinearLayout giftContainer, TextView actionText, TextView categoryText, TextView nameText) {
        // The 3 passed up is the number of observable slots the superclass allocates, which bounds
        // the slot indexes a subclass may pass to updateRegistration.
        super(_bindingComponent, _root, 3);
        this.downloadButton = downloadButton;
        this.cover = cover;
        this.avatar = avatar;
        this.badgeText = badgeText;
        this.giftContainer = giftContainer;
        this.actionText = actionText;
        this.categoryText = categoryText;
        this.nameText = nameText;
    }
}
