/*
 * Loads an image into a single SquareImageView from the bindable text string. setVariable stores
 * the string, marks bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags and hands the string to DataBindingAdapters.loadImage. The constructor's invalidateAll
 * sets bit 0x2, so a first pass runs even if text is never set.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.sight.SquareImageView;
import com.galtavex.box.utils.DataBindingAdapters;

public final class SquareImageBinding extends ImageBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIndices = null;

	private long mDirtyFlags = -1L;

	@NonNull
	private final SquareImageView image;

	public SquareImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIndices));
	}

	private SquareImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		this.image = (SquareImageView) bindings[0];
		this.image.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// executeBindings tests mask 0x3, which covers both this bit and the text bit. The
			// first pass therefore loads whatever text holds at that moment, which is null if
			// nothing was set.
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
        // Id 190 is the only accepted variable. Any other id returns false and leaves state and
        // flags untouched.
        if (190 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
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
		long dirtyFlags = 0;
		// Copying and zeroing the flags under the lock means a setVariable running meanwhile keeps
		// its bit for the next pass instead of losing it.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String text = this.text;
		if ((dirtyFlags & 0x3L) != 0) {
			DataBindingAdapters.loadImage(this.image, text);
		}
	}
}
