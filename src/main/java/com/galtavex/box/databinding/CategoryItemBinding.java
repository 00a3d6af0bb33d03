/*
 * Binds a Category to a list tile. Its id picks the tile background through
 * CategoryViewModel.setColorBackground, its icon is loaded into the image view, and its name
 * becomes the label. The category is watched in slot 0, so a change to id, icon or name sets that
 * property's own dirty bit. executeBindings then reads and applies only the values whose bit is
 * set, or all of them when bit 0 or bit 4 is set. Every change to dirtyFlags happens under the
 * object's lock.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.category.CategoryViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

@SuppressWarnings("unchecked")
public final class CategoryItemBinding extends CategoryItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView nameView;
    /**
     * The start value is replaced with bit 4 by the constructor's invalidateAll before any pass
     * runs.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.id
        flag 2 (0x4L): category.icon
        flag 3 (0x8L): category.name
        flag 4 (0x10L): null
    flag mapping end*/

    public CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: the root layout at index 0, the icon at 1 and the name
        // label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared only after mapping has read them; setRootTag then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the background, icon and name are all filled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 16L;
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
        // Only id 190 is recognised; a non-null value for it that is not a Category fails the cast
        // with ClassCastException.
        if (190 == variableId) {
            Category category = (Category) variable;
            // Re-targets the single observer slot; passing null stops observation, and the next
            // pass blanks the icon and name and passes id 0 to the background helper.
            updateRegistration(0, category);
            this.mCategory = category;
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
                return onChangeCategory(fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets exactly one bit and returns true, which makes the base class
     * schedule a rebind; any other id returns false.
     */
    private boolean onChangeCategory(int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 83: id
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 82: icon
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // 113: name
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so edits made during the view
            // updates schedule their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the category is null: id 0 and null
        // strings.
        int categoryId = 0;
        java.lang.String categoryIcon = null;
        java.lang.String categoryName = null;
        Category category = this.mCategory;
        // For example, an id-only change leaves 0x2, so only 0x13 matches; getId runs and only the
        // background is reset.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // read category.icon
                if (category != null) {
                    categoryIcon = category.getIcon();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                // read category.id
                if (category != null) {
                    categoryId = category.getId();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read category.name
                if (category != null) {
                    categoryName = category.getName();
                }
            }
        }
        // The writes reuse the read masks, so a view never receives a default that was not
        // replaced by a read.
        if ((dirtyFlags & 0x13L) != 0) {
            CategoryViewModel.setColorBackground(this.rootLayout, categoryId);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            DataBindingAdapters.loadImage(this.iconView, categoryIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }
}
