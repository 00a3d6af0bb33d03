/*
 * Base binding for a layout whose only exposed view is a RelativeLayout, with no variables.
 */
package com.lannetix.c.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeBaseBinding extends ViewDataBinding {
	public final RelativeLayout relativeLayout;

	protected RelativeBaseBinding(Object _bindingComponent, View _root, RelativeLayout relativeLayout) {
		// Zero observable slots are reserved.
		super(_bindingComponent, _root, 0);
		this.relativeLayout = relativeLayout;
	}
}
