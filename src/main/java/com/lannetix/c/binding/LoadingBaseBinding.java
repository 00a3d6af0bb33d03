/*
 * Holds the linear layout, loading view, text view and bindable LoadingViewModel that the
 * loading-layout subclass reads and updates when it binds.
 */
package com.lannetix.c.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevia.common.states.LoadingViewModel;
import com.peldevia.common.widg.QMUILoadingView;

public abstract class LoadingBaseBinding extends ViewDataBinding {
	@Bindable
	protected LoadingViewModel viewModel;
	public final LinearLayout linearLayout;
	public final QMUILoadingView loadingView;
	public final TextView textView;

	protected LoadingBaseBinding(Object _bindingComponent, View _root, LinearLayout linearLayout, QMUILoadingView loadingView, TextView textView) {
		// Reserves four observable slots, matching the updateRegistration ids 0 to 3 that the
		// subclass uses for its view model and fields.
		super(_bindingComponent, _root, 4);
		this.linearLayout = linearLayout;
		this.loadingView = loadingView;
		this.textView = textView;
	}
}
