/*
 * Binds a list entry made of a numbered title above an included app row layout, which has its own
 * ItemAppStyleBinding. The download record and click listener set here are forwarded to that child
 * in executeBindings, and invalidation, pending-binding checks and the lifecycle owner are passed
 * down too, so parent and child stay in step. The title shows the record's index followed by a
 * dot.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;

public final class DownloadIndexBinding extends DownloadTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, includes one layout whose binding lands in slot 2 of the three-slot
        // array; the title text is slot 1.
        sIncludes.setIncludes(0, new String[]{"item_apk_style_5_d_image_title_category_size_desc"}, new int[]{2}, new int[]{R.layout.dm});
        sViewsWithIds = null;
    }

    private final LinearLayout mRoot;
    private final ItemAppStyleBinding mAppBinding;
    private long mDirtyFlags = -1;

    public DownloadIndexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DownloadIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mAppBinding = (ItemAppStyleBinding) bindings[2];
        // Marking the child as contained routes a rebind it requests through this parent.
        setContainedBinding(this.mAppBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit; the child is invalidated too, so its views are rewritten
            // in the same pass.
            this.mDirtyFlags = 8;
        }
        this.mAppBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, since executeBindings flushes it.
        if (this.mAppBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (190 == variableId) {
            DlApk downloadInfo = (DlApk) variable;
            // Only slot 0 is observed; the record's property changes come back through
            // onFieldChange.
            updateRegistration(0, downloadInfo);
            this.downloadInfo = downloadInfo;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mAppBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDownloadInfo(fieldId);
    }

    private boolean onChangeDownloadInfo(int fieldId) {
        // Field id 0 sets bit 1, which feeds both the title and the child; field id 85 sets bit 4,
        // which only the title reads; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 85) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        String index;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DlApk downloadInfo = this.downloadInfo;
        View.OnClickListener clickListener = this.clickListener;
        // 13 = 8 + 4 + 1. Index 7 gives the text 7 followed by a dot; with no record the index is
        // 0.
        if ((13 & dirtyFlags) == 0) {
            index = null;
        } else {
            int index2 = 0;
            if (downloadInfo != null) {
                index2 = downloadInfo.getIndex();
            }
            index = index2 + ".";
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, index);
        }
        if ((dirtyFlags & 9) != 0) {
            // 9 = 8 + 1: the child receives the record only on a full refresh or a record change,
            // not on bit 4.
            this.mAppBinding.setDownloadItem(downloadInfo);
        }
        if ((10 & dirtyFlags) != 0) {
            // 10 = 8 + 2, so a listener change alone does not resend the record.
            this.mAppBinding.setClickListener(clickListener);
        }
        // Runs the child's bindings now, after its variables are set, so it updates in the same
        // pass as the title.
        executeBindingsOn(this.mAppBinding);
    }
}
