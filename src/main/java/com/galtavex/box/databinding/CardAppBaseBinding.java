/*
 * Declares the shared state of a download-item card binding: three bindable variables that a
 * subclass turns into view updates, and six view references assigned once in the constructor. A
 * subclass passes in the inflated views and reads the protected variables when it binds.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardAppBaseBinding extends ViewDataBinding {

    /**
     * Assigned through the subclass's setVariable, which also observes a non-null item for
     * property changes.
     */
    @Nullable
    @Bindable
    protected

    com.galtavex.box.data.download.DlApk downloadItem;
    @Nullable
    @Bindable
    protected

    View.OnClickListener clickListener;
    @Bindable
    protected

    long itemId;

    // views
    @NonNull
    public final com.galtavex.box.sight.DownloadButton downloadButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView appIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.TextView tagText;

    protected CardAppBaseBinding(Object bindingComponent, View root,
                                 com.galtavex.box.sight.DownloadButton downloadButton,
                                 android.widget.ImageView iconImage,
                                 com.qmuiteam.qmui.widget.QMUIRadiusImageView appIcon,
                                 android.widget.TextView nameText,
                                 android.widget.TextView sizeText,
                                 android.widget.TextView tagText) {
        // The 1 is the number of observable slots the base class tracks; the subclass registers
        // the download item in slot 0.
        super(bindingComponent, root, 1);
        this.downloadButton = downloadButton;
        this.iconImage = iconImage;
        this.appIcon = appIcon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.tagText = tagText;
    }
}
