/*
 * Binds a Category to a layout with an icon, a title and a grid of its children, and redraws only
 * the views whose source changed. setVariable stores the category, watches it in observer slot 0
 * and marks it dirty. Property changes then arrive through onFieldChange, and each sets one bit in
 * dirtyFlags. executeBindings later takes and clears those bits under the object's lock, calls
 * only the getters a set bit needs, and passes the values to the image loader, the text adapter
 * and CategoryViewModel.bindCategoryGrid. Bit 4 is set only by invalidateAll, and it makes every
 * view refresh.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.category.CategoryViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

@SuppressWarnings("unchecked")
public final class CategoryDetailBinding extends CategoryDetailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with bit 4
     * alone, so the first pass refreshes all three views.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.icon
        flag 2 (0x4L): category.name
        flag 3 (0x8L): category.children
        flag 4 (0x10L): null
    flag mapping end*/

    public CategoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views in the order root, icon, title and list, and the
        // private constructor depends on those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[2]);
        // The tags are cleared only after mapping has read them; setRootTag afterwards attaches
        // this binding to the root view.
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so a new binding shows its data before any property has
        // changed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any partial bits, because bit 4 alone already
                // meets every mask in executeBindings.
                dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the bit 4 left by the constructor before the first
        // pass runs.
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
        // 190 is the only id handled here; any other id leaves the binding untouched and returns
        // false.
        if (190 == variableId) {
            Category category = (Category) variable;
            // Moves the slot-0 listener from the old category to this one; a null category only
            // removes it, and the next pass then gives every view a null value.
            updateRegistration(0, category);
            this.mCategory = category;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Tells this binding's own listeners that the variable was replaced; this is separate
            // from the rebind request that follows.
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
     * Returns true for the whole-object id and the three read properties, which makes the base
     * class schedule a rebind; any other field id returns false and is ignored.
     */
    private boolean onChangeCategory(int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // 82: icon
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // 113: name
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // 11: children
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryIcon = null;
        java.lang.String categoryName = null;
        List<Category> categoryChildren = null;
        Category category = this.mCategory;
        // 0x1f covers all five flags, and each inner mask is bit 0 plus bit 4 plus one property
        // bit. For example, a name-only change leaves 0x4, so only 0x15 matches and only getName
        // runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                // read category.icon
                if (category != null) {
                    categoryIcon = category.getIcon();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read category.name
                if (category != null) {
                    categoryName = category.getName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read category.children
                if (category != null) {
                    categoryChildren = category.getChildren();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is written only in a pass that
        // actually read its value; otherwise the still-null local would blank it.
        if ((dirtyFlags & 0x19L) != 0) {
            CategoryViewModel.bindCategoryGrid(this.recyclerView, categoryChildren);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, categoryName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            DataBindingAdapters.loadImage(this.iconView, categoryIcon);
        }
    }
}
