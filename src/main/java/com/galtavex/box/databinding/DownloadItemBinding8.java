/*
 * Binds one observed download record to a frame holding a single image view, loading the record's
 * thumbs string into that image as a rounded image. Setting the variable, or a change reported by
 * the record, sets bits in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the thumbnail into the image. The constructor ends
 * with invalidateAll, which forces the first full bind.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.utils.DataBindingAdapters;

public final class DownloadItemBinding8 extends DownloadItemBindingBase2 {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView thumbView;
    /**
     * Pending-change bits: 1 for a new or wholly changed record, 2 for its field id 170, 4 for a
     * full invalidation; the -1 start is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public DownloadItemBinding8(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a two-slot array, with the frame in slot 0 and the image in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private DownloadItemBinding8(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.thumbView = (ImageView) bindings[1];
        this.thumbView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (190 == variableId) {
            DlApk downloadInfo = (DlApk) variable;
            // Registers the record under local slot 0 so its property changes arrive in
            // onFieldChange with localFieldId 0; a record previously in that slot stops being
            // observed.
            this.updateRegistration(0, downloadInfo);
            this.downloadInfo = downloadInfo;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        }
        // Ids other than 190 are ignored and return false, leaving state unchanged.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDownloadInfo(object, fieldId);
        }
        return false;
    }

    private boolean onChangeDownloadInfo(final Object object, final int fieldId) {
        // Field id 0 means the whole record changed and sets the same bit as a new record; other
        // ids not listed return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a change arriving during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String thumbs = null;
        final DlApk downloadInfo = this.downloadInfo;
        // Mask 7 covers all three bits, so any change reloads the image; with no record set,
        // thumbs stays null and null is handed to the adapter.
        if ((dirtyFlags & 7L) != 0) {
            if (downloadInfo != null) {
                // read downloadInfo.thumbs
                thumbs = downloadInfo.getThumbs();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            DataBindingAdapters.loadRoundedImage(this.thumbView, thumbs);
        }
    }

}
