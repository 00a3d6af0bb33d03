/*
 * Collects the views of a vertical game cell with its click listener and DlApk, for a
 * ViewDataBinding subclass to bind. The project's own DownloadButton is stored alongside the icon,
 * badge and texts exactly as passed. The two variables are protected, @Bindable and null until
 * assigned.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.sight.DownloadButton;

/**
 * Base of the vertical game cell (item_apk_style_vertical_different_color): the bound views, the
 * click listener (116) and the download info (190).
 */
public abstract class DownloadItemBinding6 extends ViewDataBinding {

    @NonNull
    public final DownloadButton downloadButton;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView playerCountView;
    @NonNull
    public final View vIconBg;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected DlApk dlApk;

    /**
     * Arguments are stored in declaration order. The two ImageViews and the three TextViews must
     * be passed in that order, since their types alone do not tell them apart.
     */
    protected DownloadItemBinding6(Object bindingComponent, View root, DownloadButton downloadButton,
            ImageView badgeView, ImageView iconView, TextView tagView, TextView nameView,
            TextView playerCountView, View vIconBg) {
        // Observable slot 0: the download info.
        super(bindingComponent, root, 1);
        this.downloadButton = downloadButton;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.tagView = tagView;
        this.nameView = nameView;
        this.playerCountView = playerCountView;
        this.vIconBg = vIconBg;
    }
}
