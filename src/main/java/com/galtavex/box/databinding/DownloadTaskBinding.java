/*
 * Keeps a DlApk download for a layout whose only mapped view is the root ConstraintLayout, and
 * writes no value to that view. setVariable only stores the object, with no observer, dirty bit or
 * rebind request, and executeBindings just clears the bits. Bit 1 comes from invalidateAll and bit
 * 0 from onChangeDownload.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;

@SuppressWarnings("unchecked")
public final class DownloadTaskBinding extends DownloadTaskBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The constructor's invalidateAll overwrites this with bit 1.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): download
        flag 1 (0x2L): null
    flag mapping end*/

    public DownloadTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one tagged view, the root layout, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DownloadTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 190 stores the download; any other id returns false and changes nothing.
        if (190 == variableId) {
            this.mDownload = (DlApk) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownload(fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object id, 0, is recognised; it sets bit 0 and returns true, and every other
     * id returns false.
     */
    private boolean onChangeDownload(int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Clearing the bits turns hasPendingBindings false; no view is updated.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
