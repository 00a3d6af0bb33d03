/*
 * Holds the views of the detailed app row, the DlApk it shows and its click listener, for a
 * ViewDataBinding subclass to bind. Unlike the other row bases here, it declares the two variable
 * setters as abstract methods. Code holding only this base type can therefore set the download
 * item and the listener, while the subclass decides how each change reaches the views. The
 * constructor stores the passed views, including two layout barriers and three groups, as given.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the detailed app row (item_apk_style_5…): the bound views and the two variables, the
 * click listener (116) and the download item (190).
 */
public abstract class ItemAppStyleBinding extends ViewDataBinding {

    /**
     * Barriers only place other views by their edges and draw nothing, so they are held as
     * references but need no content.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierCenterBtn;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierDlBtn;
    @NonNull
    public final com.galtavex.box.sight.DownloadButton downloadButton;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton rebateButton;
    /**
     * Setting visibility on a ConstraintLayout Group applies it to every view the Group
     * references. One call therefore shows or hides a whole category block.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCategoryFour;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCategoryOne;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCategoryTwoOrThree;
    @NonNull
    public final android.widget.ImageView giftImage;
    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView iconImage;
    @NonNull
    public final android.widget.TextView recommendTagText;
    @NonNull
    public final android.widget.LinearLayout layTagsBt;
    @NonNull
    public final android.widget.LinearLayout layTimesSizeApp;
    @NonNull
    public final android.widget.LinearLayout layTimesTypeSingleShouYou;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final android.widget.TextView sloganText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView downloadingNumText;
    @NonNull
    public final android.widget.TextView referenceCategoryText;
    @NonNull
    public final android.widget.TextView sizeText;
    @NonNull
    public final android.widget.TextView referenceDividerText;
    @NonNull
    public final android.widget.TextView downloadingNumSubText;
    /**
     * Assigned through setClickListener, which the subclass implements; null until then.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected com.galtavex.box.data.download.DlApk downloadItem;

    /**
     * Twenty-one views arrive by position. Many share the TextView or LinearLayout type, so a
     * swapped argument compiles and silently binds the wrong widget.
     */
    protected ItemAppStyleBinding(Object bindingComponent, View root
        , androidx.constraintlayout.widget.Barrier barrierCenterBtn
        , androidx.constraintlayout.widget.Barrier barrierDlBtn
        , com.galtavex.box.sight.DownloadButton downloadButton
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton rebateButton
        , androidx.constraintlayout.widget.Group groupCategoryFour
        , androidx.constraintlayout.widget.Group groupCategoryOne
        , androidx.constraintlayout.widget.Group groupCategoryTwoOrThree
        , android.widget.ImageView giftImage
        , com.qmuiteam.qmui.widget.QMUIRadiusImageView iconImage
        , android.widget.TextView recommendTagText
        , android.widget.LinearLayout layTagsBt
        , android.widget.LinearLayout layTimesSizeApp
        , android.widget.LinearLayout layTimesTypeSingleShouYou
        , android.widget.TextView discountText
        , android.widget.TextView sloganText
        , android.widget.TextView nameText
        , android.widget.TextView downloadingNumText
        , android.widget.TextView referenceCategoryText
        , android.widget.TextView sizeText
        , android.widget.TextView referenceDividerText
        , android.widget.TextView downloadingNumSubText
    ) {
        // Observable slots 0 (the first direct category) and 1 (the download item).
        super(bindingComponent, root, 2);
        this.barrierCenterBtn = barrierCenterBtn;
        this.barrierDlBtn = barrierDlBtn;
        this.downloadButton = downloadButton;
        this.rebateButton = rebateButton;
        this.groupCategoryFour = groupCategoryFour;
        this.groupCategoryOne = groupCategoryOne;
        this.groupCategoryTwoOrThree = groupCategoryTwoOrThree;
        this.giftImage = giftImage;
        this.iconImage = iconImage;
        this.recommendTagText = recommendTagText;
        this.layTagsBt = layTagsBt;
        this.layTimesSizeApp = layTimesSizeApp;
        this.layTimesTypeSingleShouYou = layTimesTypeSingleShouYou;
        this.discountText = discountText;
        this.sloganText = sloganText;
        this.nameText = nameText;
        this.downloadingNumText = downloadingNumText;
        this.referenceCategoryText = referenceCategoryText;
        this.sizeText = sizeText;
        this.referenceDividerText = referenceDividerText;
        this.downloadingNumSubText = downloadingNumSubText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Follows the same pattern for the DlApk. Null is permitted by the annotation, so the
     * subclass's binding code has to handle a missing item.
     */
    public abstract void setDownloadItem(@Nullable com.galtavex.box.data.download.DlApk downloadItem);
}
