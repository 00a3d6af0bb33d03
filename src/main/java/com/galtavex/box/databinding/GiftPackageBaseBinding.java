/*
 * Abstract binding base for a gift package row that exposes the code, icon, name and progress
 * views and holds the bindable Giftpackage and click listener; the 2 passed to the superclass
 * reserves two observed-object slots, which the subclass fills with the package's game (slot 0)
 * and the package itself (slot 1).
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class GiftPackageBaseBinding extends ViewDataBinding {
    @Bindable
    protected Giftpackage mGiftPackage;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final TextView codeView;
    @NonNull
    public final QMUIRadiusImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final GiftReceiveProgressView progressView;

    protected GiftPackageBaseBinding(Object _bindingComponent, View _root
        , TextView codeView, QMUIRadiusImageView iconView, TextView nameView, GiftReceiveProgressView progressView
        ) {
        super(_bindingComponent, _root, 2);
        this.codeView = codeView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.progressView = progressView;
    }
}
