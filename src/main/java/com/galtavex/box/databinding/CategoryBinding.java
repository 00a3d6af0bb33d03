/*
 * Binds a Category to a layout with an icon view and a name view. setVariable stores the category
 * and registers it for change callbacks. onFieldChange turns those callbacks into bits of
 * mDirtyFlags, and executeBindings later reads and clears the bits so it updates only the views
 * whose inputs changed. The bits are 0x1 for the whole category, 0x2 for the icon, 0x4 for the
 * name and 0x8 for full invalidation.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Category;
import com.galtavex.box.utils.DataBindingAdapters;

public final class CategoryBinding extends CategoryBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mRootLayout;
    private final ImageView ivIcon;
    private final TextView tvName;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three tagged views into an array by index: 0 is the root
        // layout, 1 the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any partial bits, because 0x8 is already
                // part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            Category category = (Category) variable;
            // Registers the category as local field 0, so its property changes arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, category);
            this.mCategory = category;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategory(fieldId);
        }
        return false;
    }
    // 0 marks the whole object as changed, 82 its icon and 113 its name
    private boolean onChangeCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change reported while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = mCategory;
        String categoryName = null;
        String categoryIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is 0x1|0x2|0x8, so the icon is reloaded only for a new category, an icon
                // change or full invalidation; a name-only change (0x4) skips it, and 0xd =
                // 0x1|0x4|0x8 plays the same role for the name.
                if ((dirtyFlags & 0xbL) != 0) {
                    // With a null category the values stay null and are still passed to the
                    // adapters below.
                    if (category != null) {
                        // read category.icon
                        categoryIcon = category.getIcon();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (category != null) {
                        // read category.name
                        categoryName = category.getName();
                    }
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            DataBindingAdapters.loadImage(this.ivIcon, categoryIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, categoryName);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
