/*
 * Declares the seven typed views of the download list row and the two bindable values, item and
 * click listener, which DownloadItemBinding3 fills from the layout and reads when it rebinds. The
 * constructor only stores the views.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadItemBindingBase extends ViewDataBinding {

    @NonNull
    public final com.galtavex.box.sight.DownloadButton downloadButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView coverView;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.widget.TextView categoryView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView sizeView;
    /**
     * Written by the subclass's setVariable and read in its executeBindings; only mItem is
     * registered there for property changes.
     */
    @Bindable
    protected com.galtavex.box.data.download.DlApk mItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected DownloadItemBindingBase(Object bindingComponent, View root
        , com.galtavex.box.sight.DownloadButton downloadButton
        , android.widget.ImageView iconView
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView coverView
        , android.widget.TextView tagView
        , android.widget.TextView categoryView
        , android.widget.TextView nameView
        , android.widget.TextView sizeView
    ) {
        // The 1 limits the observed-object slots to one, matching slot 0, where
        // DownloadItemBinding3 registers the item.
        super(bindingComponent, root, 1);
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.coverView = coverView;
        this.tagView = tagView;
        this.categoryView = categoryView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }

}
