/*
 * Declares the five views of a gift package item and the two bindable values, the package and a
 * click listener, that GiftPackageBindingImpl reads when it refreshes those views.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.sight.GiftReceiveProgressView;

public abstract class GiftPackageBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final ImageView giftPicture;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final GiftReceiveProgressView progressView;

    /**
     * Set by the subclass's setVariable, which also watches it for property changes through
     * observed slot 0.
     */
    @Bindable
    protected Giftpackage giftPackage;

    /**
     * The subclass applies it only to progressView, so replacing it leaves the texts alone.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected GiftPackageBinding(Object _bindingComponent, View _root, TextView contentText, TextView codeText, ImageView giftPicture, TextView nameText, GiftReceiveProgressView progressView) {
        // The 1 reserves a single observed-field slot, used for giftPackage; the listener is a
        // plain value and needs none.
        super(_bindingComponent, _root, 1);
        this.contentText = contentText;
        this.codeText = codeText;
        this.giftPicture = giftPicture;
        this.nameText = nameText;
        this.progressView = progressView;

    }
}
