/*
 * Binds a FilterItemWrap to a single label that shows its name. setVariable stores the item in the
 * inherited mFilterItem, watches it in slot 0 and sets bit 0. A name change sets bit 1 through
 * onChangeFilterItem, and invalidateAll sets bit 2. executeBindings copies and clears the bits,
 * and because mask 0x7 covers all three, it reads and sets the name on every pass that has any bit
 * set.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.FilterItemWrap;

@SuppressWarnings("unchecked")
public final class FilterItemBinding2 extends com.galtavex.box.databinding.FilterItemWrapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    /**
     * Replaced by bit 2 in the constructor, so the first pass sets the name.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): filterItem
        flag 1 (0x2L): filterItem.name
        flag 2 (0x4L): null
    flag mapping end*/

    public FilterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one tagged view, the label, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // 190 is the only id handled; other ids return false and leave the item unchanged.
        if (190 == variableId) {
            FilterItemWrap filterItem = (FilterItemWrap) variable;
            // Switches the slot-0 observer to the new item; with null, the label later receives
            // null text.
            updateRegistration(0, filterItem);
            this.mFilterItem = filterItem;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterItem(fieldId);
        }
        return false;
    }
    /**
     * Recognised field ids mark their bit and return true so that a rebind follows; an
     * unrecognised id returns false and sets nothing.
     */
    private boolean onChangeFilterItem(int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 113: name
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives during the pass set a bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        FilterItemWrap filterItem = this.mFilterItem;
        // The read and the write share mask 0x7, so the text is always set from a fresh read
        // whenever a pass has work to do.
        if ((dirtyFlags & 0x7L) != 0) {
            // read filterItem.name
            if (filterItem != null) {
                stringValue = filterItem.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, stringValue);
        }
    }
}
