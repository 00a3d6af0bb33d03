/*
 * Holds the four typed views of the download card and the bindable item, which DownloadCardBinding
 * fills in and reads back whenever it rebinds.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadCardBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView giftView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView iconView;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.widget.TextView nameView;
    @Bindable
    protected com.galtavex.box.data.download.DlApk mItem;

    protected DownloadCardBindingBase(Object bindingComponent, View root
        , android.widget.ImageView giftView
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView iconView
        , android.widget.TextView tagView
        , android.widget.TextView nameView
    ) {
        // The 1 reserves a single slot for an observed object, which is slot 0, where
        // DownloadCardBinding registers the item.
        super(bindingComponent, root, 1);
        this.giftView = giftView;
        this.iconView = iconView;
        this.tagView = tagView;
        this.nameView = nameView;
    }

}
