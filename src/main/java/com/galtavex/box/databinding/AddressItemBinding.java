/*
 * Binds one Address and one click listener onto a row layout of five views, and keeps the views in
 * step as the address's observable properties change. setVariable, and onFieldChange through
 * onChangeAddress, set bits in mDirtyFlags and ask for a rebind. executeBindings then snapshots
 * those bits, calls only the getters whose bits are set and pushes the values into the views. The
 * flags are shared by all of these paths and are only touched under the object's lock.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bits of mDirtyFlags: 0x1 marks the address as replaced or changed as a whole (property id 0),
 * 0x2 the click listener, 0x4 the format, 0x8 the contact, 0x10 the phone and 0x20 a full
 * invalidation. Each view update tests its own bit plus 0x1 and 0x20, for example 0x29 for the
 * contact text.
 */
public final class AddressItemBinding extends AddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AddressItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's five views by index, with the root ConstraintLayout at
        // index 0; the private constructor casts the others to the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all of the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 190 takes an Address, and updateRegistration(0, ...) moves the property listener in
        // local slot 0 onto the new object so that its later changes reach onFieldChange. Id 116
        // takes the click listener, which is stored without being observed. Any other id returns
        // false.
        if (190 == variableId) {
            com.galtavex.box.data.model.shop.Address address = (com.galtavex.box.data.model.shop.Address) variable;
            updateRegistration(0, address);
            this.address = address;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else if (116 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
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
                return onChangeAddress(fieldId);
        }
        return false;
    }
    // Maps a changed property id of the address to its dirty flag.
    private boolean onChangeAddress(int fieldId) {
        // Property id 0 sets 0x1, which every address-derived mask includes. Ids 65, 23 and 121
        // each set one bit, tested only by the format, contact and phone updates respectively.
        // Unlisted ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavex.box.data.model.shop.Address address = this.address;
        java.lang.String addressPhone = null;
        java.lang.String addressContact = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String addressFormat = null;

        // 0x3d is every bit except the listener bit 0x2, so a change to the listener alone skips
        // all getter reads. With a null address every string stays null and the text views are
        // given null.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {
                    if (address != null) {
                        // read address.contact
                        addressContact = address.getContact();
                    }
            }

            if (((dirtyFlags & 0x25L) != 0)) {
                    if (address != null) {
                        // read address.format
                        addressFormat = address.getFormat();
                    }
            }

            if (((dirtyFlags & 0x31L) != 0)) {
                    if (address != null) {
                        // read address.phone
                        addressPhone = address.getPhone();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The name view gets getFormat(), the phone view gets getContact() and the detail view
            // gets getPhone().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressFormat);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, addressContact);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, addressPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
