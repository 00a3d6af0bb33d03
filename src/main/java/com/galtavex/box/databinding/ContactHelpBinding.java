/*
 * Binds a scroll-view help screen to a CustomerServiceViewModel. One image and four text views all
 * follow a single ObservableBoolean, which is read from the view model's firstRecharge field.
 * setVariable and the observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes the values to the views. Slot 1
 * watches the view model and slot 0 watches the boolean, and both come back through onFieldChange.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.customerservice.CustomerServiceViewModel;

public final class ContactHelpBinding extends HelpBaseBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The two RecyclerViews are found by view ID and stored in slots 6 and 7. Slots 0 to 5 are
        // located by their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contactList, 6);
        viewsWithIds.put(R.id.helpList, 7);
    }

    private final android.widget.ScrollView mboundView0;
    private final android.widget.ImageView mboundView1;
    // 0x1 expanded, 0x2 view model, 0x4 full rebind
    private long dirtyFlags = -1;

    public ContactHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, which covers the six tagged slots plus the two
        // ID-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ContactHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in index order: emailText takes slot 3, nameText slot 2, phoneText
        // slot 5 and addressText slot 4. A layout change must keep these pairs in step.
        super(bindingComponent, root
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);

        setRootTag(root);
        // The first pass sets every view even without a view model. With a null model the boolean
        // reads false, so the image gets R.drawable.kx, email and name get true, and phone and
        // address get false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 190 is the id of the view model variable
        if (190 == variableId) {
            CustomerServiceViewModel viewModel = (CustomerServiceViewModel) variable;
            // A later whole-object change of this model arrives as localFieldId 1. Passing null
            // drops the previous model's listener.
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any slot other than 0 or 1 returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeExpanded(fieldId);
            case 1:
                return onChangeModel(fieldId);
        }
        return false;
    }

    private boolean onChangeExpanded(int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean reports. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being set
        // marks fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelExpandedGet = false;
        androidx.databinding.ObservableBoolean modelExpanded = null;
        android.graphics.drawable.Drawable modelExpandedBooleanTrueAndroidDrawableKwAndroidDrawableKx = null;
        com.galtavex.box.module.customerservice.CustomerServiceViewModel model = this.viewModel;
        boolean modelExpandedViewGONEViewVISIBLE = false;

        // 0x7 covers the boolean, the view model and the full rebind, so any one of them
        // recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read viewModel.expanded
                modelExpanded = model.firstRecharge;
            }
            // Re-registering on each pass moves the listener to whatever observable the current
            // model holds. With no model, null is passed and slot 0 stops listening.
            updateRegistration(0, modelExpanded);


            if (modelExpanded != null) {
                // read viewModel.expanded.get()
                modelExpandedGet = modelExpanded.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelExpandedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !viewModel.expanded.get()
            modelExpandedViewGONEViewVISIBLE = !modelExpandedGet;


            // read viewModel.expanded.get() ? @drawable/kw : @drawable/kx
            modelExpandedBooleanTrueAndroidDrawableKwAndroidDrawableKx = getDrawableFromResource(this.mboundView1, modelExpandedGet ? R.drawable.kw : R.drawable.kx);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelExpandedBooleanTrueAndroidDrawableKwAndroidDrawableKx);
            // Email and name receive the negated flag, while phone and address receive it
            // unchanged, so the two pairs always get opposite values.
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.emailText, modelExpandedViewGONEViewVISIBLE);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.nameText, modelExpandedViewGONEViewVISIBLE);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.phoneText, modelExpandedGet);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.addressText, modelExpandedGet);
        }
    }
}
