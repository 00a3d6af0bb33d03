/*
 * Holds the six views of a download list row and two bindable variables, a DlApk item and a click
 * listener. DownloadItemBindingImpl locates the views and, on each rebind, writes the item's
 * values into them.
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

public abstract class DownloadItemBinding2 extends ViewDataBinding {

    public final DownloadButton downloadButton;

    public final ImageView iconView;

    public final QMUIRadiusImageView coverView;

    public final TextView nameView;

    public final TextView statusView;

    public final TextView sizeView;

    /**
     * DownloadItemBindingImpl sets this through variable id 190 and observes it in observable slot
     * 0.
     */
    @Bindable
    protected DlApk item;

    @Bindable
    protected View.OnClickListener clickListener;

    protected DownloadItemBinding2(Object _bindingComponent, View _root, DownloadButton downloadButton, ImageView iconView, QMUIRadiusImageView coverView, TextView nameView, TextView statusView, TextView sizeView) {
        // One observable slot is reserved, the one the item is registered in.
        super(_bindingComponent, _root, 1);
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.coverView = coverView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.sizeView = sizeView;
    }

}
