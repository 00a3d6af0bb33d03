/*
 * Holds the button, text view and bindable ErrorViewModel that the concrete subclass reads and
 * updates when it binds this layout.
 */
package com.lannetix.c.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevia.common.states.ErrorViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
	@Bindable
	protected ErrorViewModel viewModel;
	public final Button button;
	public final TextView textView;

	protected ButtonTextBinding(Object _bindingComponent, View _root, Button button, TextView textView) {
		// Reserves four observable slots, which the subclass fills through updateRegistration ids
		// 0 to 3.
		super(_bindingComponent, _root, 4);
		this.button = button;
		this.textView = textView;
	}
}
