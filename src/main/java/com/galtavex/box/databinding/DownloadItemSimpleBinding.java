/*
 * Declares the eight row views and the task and listener variables that DownloadItemCompactBinding
 * fills and binds. The constructor only stores the views handed in after mapBindings.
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

public abstract class DownloadItemSimpleBinding extends ViewDataBinding {

    /**
     * mTask and mClickListener are set through the subclass's setVariable and read in its
     * executeBindings.
     */
    @Bindable
    protected DlApk mTask;
    public final DownloadButton downloadButton;
    public final ImageView iconView;
    public final QMUIRadiusImageView coverView;
    public final TextView recommendText;
    public final TextView speedText;
    public final TextView sizeText;
    public final TextView nameText;
    public final TextView sizeRatioText;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected DownloadItemSimpleBinding(Object _bindingComponent, View _root,
        DownloadButton downloadButton, ImageView iconView, QMUIRadiusImageView coverView,
        TextView recommendText, TextView speedText, TextView sizeText, TextView nameText,
        TextView sizeRatioText) {
        // One observable slot is reserved, used by DownloadItemCompactBinding for the DlApk in
        // slot 0.
        super(_bindingComponent, _root, 1);
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.coverView = coverView;
        this.recommendText = recommendText;
        this.speedText = speedText;
        this.sizeText = sizeText;
        this.nameText = nameText;
        this.sizeRatioText = sizeRatioText;
    }
}
