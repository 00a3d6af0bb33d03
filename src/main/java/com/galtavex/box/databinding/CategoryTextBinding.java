/*
 * Binds a Category to a text label that shows its name and takes its colour from the isHot value:
 * zero gives R.color.gc and any other value gives R.color.ay. The category is watched in slot 0,
 * and a name or isHot change sets bit 1 or bit 2. executeBindings copies and clears the bits, then
 * reads and writes the name under mask 0xb and the colour under mask 0xd; bit 0 or the invalidate
 * bit 3 meets both masks.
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

import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;

@SuppressWarnings("unchecked")
public final class CategoryTextBinding extends CategoryTextBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    /**
     * The constructor's invalidateAll replaces this start value with bit 3 before any pass runs.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.name
        flag 2 (0x4L): category.isHot
        flag 3 (0x8L): null
        flag 4 (0x10L): category.isHot != 0 (R.color.ay)
        flag 5 (0x20L): category.isHot == 0 (R.color.gc)
    flag mapping end*/

    public CategoryTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the one tagged view, the label, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CategoryTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so both the text and the colour are applied.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8L;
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
        // Only 190 is handled; any other id leaves the category untouched and returns false.
        if (190 == variableId) {
            Category category = (Category) variable;
            // Moves the observer to the new category; with null, no category is watched and the
            // next pass shows no text in R.color.gc.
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
     * Known field ids each set one bit and return true, which schedules a rebind; any other id
     * returns false.
     */
    private boolean onChangeCategory(int fieldId) {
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
        // 92: isHot
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The copy and zero happen under the lock, so changes made during the pass queue another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when 0xd does not match, but in that case it is not applied either.
        int myTextColorCategoryIsHotRColorGcRColorAy = 0;
        java.lang.String categoryName = null;
        boolean categoryNotHot = false;
        Category category = this.mCategory;
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, isHot changing to 1 leaves 0x4: 0xd matches, categoryNotHot is false
            // and the colour becomes R.color.ay, while 0xb does not match, so the name is not
            // touched.
            if ((dirtyFlags & 0xdL) != 0) {
                // read category.isHot == 0
                categoryNotHot = (category != null ? category.getIsHot() : 0) == 0;
            if((dirtyFlags & 0xdL) != 0) {
                if(categoryNotHot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read category.isHot == 0 ? R.color.gc : R.color.ay
                myTextColorCategoryIsHotRColorGcRColorAy = ((categoryNotHot) ? (getColorFromResource(nameView, R.color.gc)) : (getColorFromResource(nameView, R.color.ay)));
            }
            // A null category leaves the name null, which clears the label text when it is
            // applied.
            if ((dirtyFlags & 0xbL) != 0) {
                // read category.name
                if (category != null) {
                    categoryName = category.getName();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.nameView.setTextColor(myTextColorCategoryIsHotRColorGcRColorAy);
        }
    }
}
