/*
 * Holds the views of a web page screen with a download bar and a bindable WebViewerViewModel. The
 * views are the web view, a progress bar, and a container holding an icon, a title, size text and
 * a download button. WebDownloadBindingImpl supplies these views and drives them from the view
 * model's download info.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.download2.WebViewerViewModel;
import com.galtavex.box.sight.DownloadButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class WebDownloadBinding extends ViewDataBinding {

    public final DownloadButton downloadButton;

    public final ConstraintLayout container;

    public final QMUIRadiusImageView iconView;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView sizeView;

    public final WebView webView;

    @Bindable
    protected WebViewerViewModel mViewModel;

    protected WebDownloadBinding(Object _bindingComponent, View _root, DownloadButton downloadButton, ConstraintLayout container, QMUIRadiusImageView iconView, ProgressBar progressBar, TextView titleView, TextView sizeView, WebView webView) {
        // Three observable slots are reserved. The implementation uses slot 0 for the view model's
        // downloadInfo field, slot 1 for the DlApk it holds and slot 2 for the view model itself.
        super(_bindingComponent, _root, 3);
        this.downloadButton = downloadButton;
        this.container = container;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.sizeView = sizeView;
        this.webView = webView;
    }

}
