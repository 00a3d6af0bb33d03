/*
 * Base binding that exposes a bindable RebateViewModel to subclasses. The constructor hands the
 * component and root to ViewDataBinding with 5 as the count of locally observed fields.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.rebate2.RebateViewModel;

public abstract class AbstractDetailBinding extends ViewDataBinding
{
	@Bindable
	protected RebateViewModel model;
	
	protected AbstractDetailBinding(@Nullable final Object bindingComponent, @NonNull final View root)
	{
		super(bindingComponent, root, 5);
	}
}
