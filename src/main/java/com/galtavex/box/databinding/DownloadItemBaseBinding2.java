/*
 * Declares the views and bindable fields for a download item row with a tag container and a slogan
 * text. DownloadItemTagsBinding passes the mapped views into the constructor and binds mTask and
 * mClickListener onto them.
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

public abstract class DownloadItemBaseBinding2 extends ViewDataBinding {

    /**
     * mTask and mClickListener are written by the subclass's setVariable and read in its
     * executeBindings.
     */
    @Bindable
    protected DlApk mTask;
    public final DownloadButton downloadButton;
    public final ImageView iconView;
    public final QMUIRadiusImageView coverView;
    public final TextView recommendText;
    public final LinearLayout tagLayout;
    @Bindable
    protected View.OnClickListener mClickListener;
    public final TextView nameText;
    public final TextView sloganText;

    protected DownloadItemBaseBinding2(Object _bindingComponent, View _root,
        DownloadButton downloadButton, ImageView iconView, QMUIRadiusImageView coverView,
        TextView recommendText, LinearLayout tagLayout, TextView nameText, TextView sloganText) {
        // Two observable slots are reserved: DownloadItemTagsBinding watches the DlApk in slot 1
        // and the task's version object in slot 0.
        super(_bindingComponent, _root, 2);
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.coverView = coverView;
        this.recommendText = recommendText;
        this.tagLayout = tagLayout;
        this.nameText = nameText;
        this.sloganText = sloganText;
    }
}
