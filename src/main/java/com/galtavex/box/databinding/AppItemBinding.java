/*
 * Declares the view handles and bindable state for an app list row: a download button, a divider,
 * a rounded icon, three overlay images, name, size and description texts, and a background view. A
 * concrete subclass passes the inflated views into the constructor and fills the click listener,
 * download info and index fields when its variables are set.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.sight.DownloadButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AppItemBinding extends ViewDataBinding {


    public final DownloadButton downloadButton;
    public final View divider;
    public final QMUIRadiusImageView iconImage;
    public final ImageView badgeImage;
    public final ImageView tagImage;
    public final ImageView updateImage;
    public final TextView nameView;
    public final TextView sizeView;
    public final TextView descView;
    public final View backgroundView;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected DlApk mDownloadInfo;
    @Bindable
    protected long mDownloadIndex;

    protected AppItemBinding(Object bindingComponent, View root, DownloadButton downloadButton, View divider2, QMUIRadiusImageView iconImage2, ImageView badgeImage2, ImageView tagImage2, ImageView updateImage2, TextView nameView2, TextView sizeView2, TextView descView2, View backgroundView2) {
        // The last argument reserves two observation slots, so a subclass may call
        // updateRegistration with local field ids 0 and 1.
        super(bindingComponent, root, 2);
        this.downloadButton = downloadButton;
        this.divider = divider2;
        this.iconImage = iconImage2;
        this.badgeImage = badgeImage2;
        this.tagImage = tagImage2;
        this.updateImage = updateImage2;
        this.nameView = nameView2;
        this.sizeView = sizeView2;
        this.descView = descView2;
        this.backgroundView = backgroundView2;
    }
}
