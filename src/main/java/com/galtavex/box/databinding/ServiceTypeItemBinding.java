/*
 * Binds a ServiceType to a customer service row: name, contact text, type icon, type label and a
 * VIP label. setVariable ORs bit 0x1 and requests a rebind. executeBindings reads the name and
 * type, then branches on whether the type equals "VIP": VIP uses a fixed contact string, and any
 * other type uses the item's own contact. The icon and label styling come from static helpers on
 * CustomerServiceViewModel that receive the type string.
 */
package com.galtavex.box.databinding;

import android.view.View;

import com.galtavex.box.module.customerservice.CustomerServiceViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class ServiceTypeItemBinding extends ServiceTypeBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView vipLabel;
    @androidx.annotation.NonNull
    private final android.widget.TextView typeLabel;

    // 绑定布局
    public ServiceTypeItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceTypeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            // 0 contactText
            (android.widget.TextView) bindings[4]
            // 1 typeIcon
            , (android.widget.ImageView) bindings[1]
            // 2 nameText
            , (android.widget.TextView) bindings[3]
            );
        this.contactText.setTag(null);
        this.typeIcon.setTag(null);
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipLabel = (android.widget.TextView) bindings[2];
        this.vipLabel.setTag(null);
        this.typeLabel = (android.widget.TextView) bindings[5];
        this.typeLabel.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 matches the 0x3 mask, so the first pass writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; other ids return false.
        if (190 == variableId) {
            this.serviceType = (com.galtavex.box.data.model.ServiceType) variable;
            synchronized (this) {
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
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceTypeName = null;
        java.lang.String serviceTypeType = null;
        java.lang.String cONTACTServiceTypeContact = null;

        java.lang.String serviceTypeContact = null;
        boolean serviceTypeTypeEqualsVIP = false;

        com.galtavex.box.data.model.ServiceType serviceType = this.serviceType;

        // A null service type leaves the name and type null, so it counts as not VIP.
        if (((dirtyFlags & 0x3L) != 0)) {
                if (serviceType != null) {
                    // read serviceType.name
                    serviceTypeName = serviceType.getName();
                    // read serviceType.type
                    serviceTypeType = serviceType.getType();
                }


                // read serviceType.type.equals("VIP")
                serviceTypeTypeEqualsVIP = serviceTypeType != null && serviceTypeType.equals("VIP");
            // Bits 0x8 (VIP) and 0x4 (not VIP) exist only in the local copy, where they pick the
            // contact source; they are never stored in mDirtyFlags. Example: the type "VIP" sets
            // 0x8, while "vip" or a null type sets 0x4, because equals is case-sensitive.
            if((dirtyFlags & 0x3L) != 0) {
                if(serviceTypeTypeEqualsVIP) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the non-VIP branch reads getContact; a null service type leaves the contact null.
        if ((dirtyFlags & 0x4L) != 0) {

                if (serviceType != null) {
                    // read serviceType.contact
                    serviceTypeContact = serviceType.getContact();
                }
            // read serviceType.contact
            cONTACTServiceTypeContact = serviceTypeContact;
        }
        // For VIP, the contact is replaced by a fixed literal, so the item's own contact is never
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if(serviceTypeTypeEqualsVIP) {
                    cONTACTServiceTypeContact = "24小时专属1V1贴心服务";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share the 0x3 mask and are written together. setTypeIcon and
            // setTypeButton receive the raw type, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, cONTACTServiceTypeContact);
            CustomerServiceViewModel.setTypeIcon(this.typeIcon, serviceTypeType);
            DataBindingAdapters.setVisibleOrGone(this.vipLabel, serviceTypeTypeEqualsVIP);
            CustomerServiceViewModel.setTypeButton(this.typeLabel, serviceTypeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, serviceTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serviceType
        flag 1 (0x2L): null
        flag 2 (0x4L): serviceType.type is not "VIP"
        flag 3 (0x8L): serviceType.type is "VIP"
    flag mapping end*/
}
