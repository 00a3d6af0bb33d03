/*
 * Holds the views of one download cell and the two variables its layout expressions read, as an
 * abstract base that a concrete binding extends. The constructor receives each view already found
 * in the inflated layout and gives the root to ViewDataBinding with room for one observed object.
 * clickListener and downloadInfo are protected @Bindable fields left for subclasses to set before
 * the bindings are run.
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
 * Base of the rank top-three cell (item_rank_header_item): the bound views, the click listener
 * (116) and the download info (190).
 */
public abstract class BaseDownloadItemBinding extends ViewDataBinding {

    @NonNull
    public final DownloadButton downloadButton;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final TextView recommendTagView;
    @NonNull
    public final View vIconBg;
    /**
     * Not observed, so a new listener takes effect only when it is set again and the bindings run.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * The object watched through the single observable slot, so changes it reports can refresh the
     * cell without a new binding.
     */
    @Bindable
    protected DlApk downloadInfo;

    protected BaseDownloadItemBinding(Object bindingComponent, View root, DownloadButton downloadButton,
            ImageView giftImage, ImageView iconImage, TextView nameView, TextView categoryView,
            TextView recommendTagView, View vIconBg) {
        // Observable slot 0: the download info.
        super(bindingComponent, root, 1);
        // Views are stored as given and never replaced, so the public final fields always point at
        // this cell's views.
        this.downloadButton = downloadButton;
        this.giftImage = giftImage;
        this.iconImage = iconImage;
        this.nameView = nameView;
        this.categoryView = categoryView;
        this.recommendTagView = recommendTagView;
        this.vIconBg = vIconBg;
    }
}
