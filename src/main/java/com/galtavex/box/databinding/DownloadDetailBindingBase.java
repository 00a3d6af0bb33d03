/*
 * Declares the eight typed views of a download detail layout, including a constraint barrier and a
 * download button, along with two bindable values, an item and a click listener, for a concrete
 * binding to fill and update. The constructor only stores the views it is given.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final com.galtavex.box.sight.DownloadButton downloadButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView coverView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.widget.TextView sizeView;
    @NonNull
    public final android.widget.TextView categoryView;
    @Bindable
    protected com.galtavex.box.data.download.DlApk mItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected DownloadDetailBindingBase(Object bindingComponent, View root
        , androidx.constraintlayout.widget.Barrier barrier
        , com.galtavex.box.sight.DownloadButton downloadButton
        , android.widget.ImageView iconView
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView coverView
        , android.widget.TextView nameView
        , android.widget.TextView tagView
        , android.widget.TextView sizeView
        , android.widget.TextView categoryView
    ) {
        // Passing 1 reserves a single slot for an observed object; which value is registered there
        // is left to the concrete binding.
        super(bindingComponent, root, 1);
        this.barrier = barrier;
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.coverView = coverView;
        this.nameView = nameView;
        this.tagView = tagView;
        this.sizeView = sizeView;
        this.categoryView = categoryView;
    }

}
