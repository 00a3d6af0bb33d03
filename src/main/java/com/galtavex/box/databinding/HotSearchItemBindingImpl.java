/*
 * Shows one hot-search entry as an index number, an icon and a name, with the index coloured by
 * the entry's colour. The single variable is observed in slot 0. setVariable and onApkChanged only
 * mark dirty bits, and executeBindings clears the mask under the lock and refreshes only the views
 * those bits select. The four views are kept as private fields because the base class exposes
 * none.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class HotSearchItemBindingImpl extends HotSearchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView indexText;
    private final QMUIRadiusImageView iconImage;
    private final TextView nameText;

    public HotSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the root and three child views at indexes 0 to 3, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private HotSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexText = (TextView) bindings[1];
        this.indexText.setTag(null);
        this.iconImage = (QMUIRadiusImageView) bindings[2];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is included in every mask in executeBindings, so it refreshes all four view
            // updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            HotSearchApk hotSearchApk = (HotSearchApk) variable;
            // Registering slot 0 routes the entry's property notifications to onApkChanged; bit
            // 0x1 is in every mask, so a new entry refreshes every view.
            updateRegistration(0, hotSearchApk);
            this.mHotSearchApk = hotSearchApk;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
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
                return onApkChanged(fieldId);
        }
        return false;
    }
    private boolean onApkChanged(int fieldId) {
        // Whole-object changes (id 0) set 0x1 and redraw everything; id 85 sets 0x2 for the index
        // text, 82 sets 0x4 for the icon and 113 sets 0x8 for the name. No property id maps into
        // the colour mask 0x11 except the whole-object bit, so the colour is re-read only on
        // replacement, a whole-object notification or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the mask out under the lock keeps bits set during the view writes for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HotSearchApk hotSearchApk = mHotSearchApk;
        String hotSearchApkIcon;
        int hotSearchApkColor;
        String indexTextStr;
        String hotSearchApkName;

        if ((dirtyFlags & 0x1fL) != 0L) {
            hotSearchApkIcon = (dirtyFlags & 0x15L) != 0L && hotSearchApk != null ? hotSearchApk.getIcon() : null;
            hotSearchApkColor = (dirtyFlags & 0x11L) != 0L && hotSearchApk != null ? hotSearchApk.getColor() : 0;
            hotSearchApkName = (dirtyFlags & 0x19L) != 0L && hotSearchApk != null ? hotSearchApk.getName() : null;
            // The index gets a trailing dot, so index 3 shows as "3."; a null entry shows "0.".
            indexTextStr = (dirtyFlags & 0x13L) != 0L ? (hotSearchApk != null ? hotSearchApk.getIndex() : 0) + "." : null;
        } else {
            indexTextStr = null;
            hotSearchApkIcon = null;
            hotSearchApkName = null;
            hotSearchApkColor = 0;
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.indexText, indexTextStr);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The colour is applied whenever bit 0x1 or 0x10 is set, so a null entry sets colour
            // 0, which is fully transparent.
            this.indexText.setTextColor(hotSearchApkColor);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            DataBindingAdapters.loadImage(this.iconImage, hotSearchApkIcon);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, hotSearchApkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
