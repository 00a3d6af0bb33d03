/*
 * Binds a Category to a selectable text label that shows its name and switches its text and
 * background colours on the select flag. Selected labels get R.color.ay text on an R.color.aw
 * background, and others get R.color.gc text on R.color.iy. The category is watched in slot 0, and
 * name and select changes set bits 1 and 2. executeBindings reads the name under mask 0xb and the
 * select flag under mask 0xd; bit 0 or the invalidate bit 3 meets both masks. The colours are
 * looked up in the label's resources on each pass that covers select.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;

@SuppressWarnings("unchecked")
public final class CategoryLabelBinding extends CategoryLabelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    /**
     * Only bits 0 to 3 are ever stored in this field; invalidateAll resets it to bit 3 alone.
     */
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.name
        flag 2 (0x4L): category.select
        flag 3 (0x8L): null
        flag 4 (0x10L): !category.select (text color R.color.gc)
        flag 5 (0x20L): category.select (text color R.color.ay)
        flag 6 (0x40L): !category.select (background R.color.iy)
        flag 7 (0x80L): category.select (background R.color.aw)
    flag mapping end*/

    public CategoryLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One tagged view is mapped, the label at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CategoryLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the label shows both its name and its colours.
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
        // Only variable id 190 is accepted and stored; any other id returns false.
        if (190 == variableId) {
            Category category = (Category) variable;
            // Swaps the observed category; with null, nothing is watched and the next pass shows
            // no text in the unselected colours.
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
     * Each known field id sets its one bit and returns true so that a rebind is scheduled; any
     * other id returns false.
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
        // 148: select
        else if (fieldId == 148) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The copy and clear happen under the lock, so changes made during the pass start a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The colour locals stay 0 unless the select mask matches, and they are applied only under
        // that same mask, so a 0 never reaches the view.
        int categorySelectedBackgroundColor = 0;
        int categorySelectedTextColor = 0;
        java.lang.String categoryName = null;
        boolean categorySelected = false;
        Category category = this.mCategory;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // read category.name
                if (category != null) {
                    categoryName = category.getName();
                }
            }
            // For example, select toggled to true leaves 0x4: 0xd matches, so isSelect is read,
            // the text becomes R.color.ay and the background R.color.aw, while the name is
            // untouched because 0xb does not match.
            if ((dirtyFlags & 0xdL) != 0) {
                // read category.select
                if (category != null) {
                    // A null category leaves categorySelected false, which gives the unselected
                    // colours.
                    categorySelected = category.isSelect();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(categorySelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }                if((dirtyFlags & 0xdL) != 0) {
                if(categorySelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read category.select ? R.color.ay : R.color.gc
                categorySelectedTextColor = ((categorySelected) ? (getColorFromResource(nameView, R.color.ay)) : (getColorFromResource(nameView, R.color.gc)));
                // read category.select ? R.color.aw : R.color.iy
                categorySelectedBackgroundColor = ((categorySelected) ? (getColorFromResource(nameView, R.color.aw)) : (getColorFromResource(nameView, R.color.iy)));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The background colour is wrapped in a drawable by Converters before it is set, while
            // the text colour is set directly.
            ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(categorySelectedBackgroundColor));
            this.nameView.setTextColor(categorySelectedTextColor);
        }
    }
}
