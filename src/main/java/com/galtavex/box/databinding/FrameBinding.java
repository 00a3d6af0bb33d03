/*
 * Binds a layout whose one mapped view is a FrameLayout root, and exposes the title variable
 * declared in TitleBindingBase. Construction maps and untags the root, then schedules one pass.
 * setVariable stores the title, and executeBindings only clears the dirty flags, so no view
 * property is written from here.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends TitleBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIndices = null;

	private long mDirtyFlags = -1L;

	@NonNull
	private final FrameLayout rootFrame;

	public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One slot is mapped, with no includes and no id lookups; slot 0 becomes rootFrame.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIndices));
	}

	private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the invalidate-all mark and replaces the initial -1. hasPendingBindings turns
			// false only once executeBindings zeroes the flags.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
        // Only id 190 is accepted, and any other id returns false. The title is stored without
        // setting a dirty bit or requesting a rebind.
        if (190 == variableId) {
            this.title = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		default :
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
