/*
 * Abstract base that declares one bindable string, text, for subclasses, and registers no
 * observable fields.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    @Bindable
    protected String text;

	protected ImageBindingBase(Object _bindingComponent, View _root) {
		super(_bindingComponent, _root, 0);
	}
}
