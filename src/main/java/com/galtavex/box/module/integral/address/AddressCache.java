/*
 * Holds one process-wide copy of the user's shipping-address list as the single enum constant
 * INSTANCE, along with a flag that is set whenever a new list is stored.
 */
package com.galtavex.box.module.integral.address;

import com.galtavex.box.data.model.shop.Address;

import java.util.ArrayList;
import java.util.List;

public enum AddressCache{
    INSTANCE;

    public final List<Address> getAddressList() {
        // Never returns null: when no list is stored, the first call creates an empty one and
        // keeps it.
        if(mAddressList == null){
            mAddressList = new ArrayList<>();
        }
        return this.mAddressList;
    }

    private boolean isUpdate;

    public final void setUpdate(boolean update) {
        isUpdate = update;
    }

    public final boolean isUpdate() {
        return isUpdate;
    }

    private List<Address> mAddressList;

    /**
     * Stores the given list itself rather than a copy, so later changes to it show through
     * getAddressList; it also sets the update flag to true.
     */
    public final void setAddressList(List<Address> addressList) {
        setUpdate(true);
        this.mAddressList = addressList;
    }
}
