/*
 * Declares the abstract base for a download item binding. It holds the final view references that
 * the concrete binding passes up from its mapped view array. It also holds the bindable view
 * model, which the subclass sets in setVariable and reads on each rebinding pass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.game.news.detail.GameNewsDetailViewModel;
import com.galtavex.box.sight.DownloadButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class DownloadItemBaseBinding extends ViewDataBinding {

    public final DownloadButton downloadButton;
    public final ConstraintLayout itemLayout;
    public final QMUIRadiusImageView iconImage;
    public final TextView nameText;
    public final TextView countText;
    public final WebView webView;

    @Bindable
    protected GameNewsDetailViewModel viewModel;

    protected DownloadItemBaseBinding(Object _bindingComponent, View _root, 
            DownloadButton downloadButton, ConstraintLayout itemLayout,
            QMUIRadiusImageView iconImage, TextView nameText, TextView countText,
            WebView webView) {
        // The 5 is the number of locally observed slots; the subclass registers observers at local
        // ids 0 through 4.
        super(_bindingComponent, _root, 5);
        this.downloadButton = downloadButton;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.countText = countText;
        this.webView = webView;
    }

}
