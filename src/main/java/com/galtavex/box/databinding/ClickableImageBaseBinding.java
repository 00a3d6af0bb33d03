/*
 * Base binding that holds one image view and two bindable properties, a text and a click listener,
 * for subclasses to fill; it passes zero observable slots to its superclass, so neither property
 * is listened to.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

public abstract class ClickableImageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconView;
    @Bindable
    protected String mText;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ClickableImageBaseBinding(Object _bindingComponent, View _root, ImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
    }
}
