/*
 * Binds a contact, phone and address form to an AddressEditPresenter in both directions.
 * executeBindings pushes the contact, phone, address and formatted-region values of the
 * presenter's current Address into the views, and four inverse listeners copy edited text back
 * into that Address. Slot 2 observes the presenter, slot 1 its observable address field and slot 0
 * the Address inside it; their events set dirty bits that choose which views the next pass
 * rewrites. The submit button and the formatted text also get click listeners that call the
 * presenter.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.module.integral.address.AddressEditPresenter;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class AddressEditBinding extends AddressItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The static labels and the arrow are located by id at indices 6 to 10 and are only handed
        // to the superclass; the edits, button, root and formatted text come from indices 0 to 5.
        viewIds.put(R.id.textView3, 6);
        viewIds.put(R.id.textView4, 7);
        viewIds.put(R.id.textView5, 8);
        viewIds.put(R.id.ivArrow, 9);
        viewIds.put(R.id.textView6, 10);
    }

    // views
    @NonNull
    private final ClearAbleEditText addressEdit;
    @NonNull
    private final ClearAbleEditText contactEdit;
    @NonNull
    private final ClearAbleEditText phoneEdit;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button submitButton;
    // listeners
    private AddressEditBinding.SubmitClickListener submitClickListener;
    /**
     * Each listener instance is created on first use in executeBindings and then reused, with only
     * its presenter rebound.
     */
    private AddressEditBinding.AddressFormatClickListener formatClickListener;
    /**
     * Holds the last value pushed into each edit; it is passed to bindEditText as the earlier
     * value on the next pass and is updated only after all views have been written.
     */
    private String previousContact;
    private String previousPhone;
    private String previousAddress;
    // Inverse Binding Event Handlers
    private InverseBindingListener contactChangeListener = new InverseBindingListener() {
        // Runs when the contact edit's text changes once its watcher is installed. The typed text
        // reaches the Address only if the presenter, its address field and the held Address are
        // all non-null; otherwise it is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.contact
            //         is viewModel.address.setContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactEdit);
            // localize variables for thread safety
            // viewModel.address
            ObservableField<Address> viewModelAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address.setContact((java.lang.String) callbackArg_0)
            Address viewModelAddressGet = null;
            // viewModel
            AddressEditPresenter viewModel = AddressEditBinding.this.viewModel;

            // Each level is checked before it is used; for example, with no presenter set this
            // first check fails and setContact is skipped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    // The flag is reused for the held Address, so the edit is written to whatever
                    // Address the field holds at the moment of typing, not to the one read during
                    // the last binding pass.
                    viewModelAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressJavaLangObjectNull) {

                        viewModelAddressGet.setContact(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        // Same null-checked walk as the contact listener, writing the phone edit's text through
        // setPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.phone
            //         is viewModel.address.setPhone((java.lang.String)callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.address
            ObservableField<Address> viewModelAddress = null;
            // viewModel
            AddressEditPresenter viewModel = AddressEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address.setPhone((java.lang.String)callbackArg_0)
            Address viewModelAddressGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressJavaLangObjectNull) {

                        viewModelAddressGet.setPhone(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener addressChangeListener = new InverseBindingListener() {
        // Same walk, storing the address edit's text through setAddress.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.address
            //         is viewModel.address.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // viewModel.address
            ObservableField<Address> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address.setAddress((java.lang.String) callbackArg_0)
            Address viewModelAddressGet = null;
            // viewModel
            AddressEditPresenter viewModel = AddressEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressJavaLangObjectNull) {

                        viewModelAddressGet.setAddress(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener formatChangeListener = new InverseBindingListener() {
        // Reads formattedAddressText, the superclass view that also opens the picker on click, and
        // writes its text through setFormatWithOutAddress.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.formatWithOutAddress
            //         is viewModel.address.setFormatWithOutAddress((java.lang.String)callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(formattedAddressText);
            // localize variables for thread safety
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address
            ObservableField<Address> viewModelAddress = null;
            // viewModel.address.setFormatWithOutAddress((java.lang.String)callbackArg_0)
            Address viewModelAddressGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressEditPresenter viewModel = AddressEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressJavaLangObjectNull) {

                        viewModelAddressGet.setFormatWithOutAddress(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long dirtyFlags = -1;

    public AddressEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array to cover indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the arrow, then the labels at indices
        // 6, 7, 8 and 10, then the formatted address text at index 3.
        super(bindingComponent, root
            , ((ImageView) bindings[9])
            , ((TextView) bindings[6])
            , ((TextView) bindings[7])
            , ((TextView) bindings[8])
            , ((TextView) bindings[10])
            , ((TextView) bindings[3])
            );
        this.addressEdit = ((ClearAbleEditText) bindings[4]);
        this.addressEdit.setTag(null);
        this.contactEdit = ((ClearAbleEditText) bindings[1]);
        this.contactEdit.setTag(null);
        this.phoneEdit = ((ClearAbleEditText) bindings[2]);
        this.phoneEdit.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.submitButton = ((Button) bindings[5]);
        this.submitButton.setTag(null);
        // formattedAddressText is held by the superclass but still carries a binding tag, so that
        // tag is cleared here.
        this.formattedAddressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, including the 0x80-only check
            // that installs the text watchers, so a full refresh is the only path that attaches
            // them.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @SuppressWarnings("SimplifiableIfStatement")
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
        // Only id 190 is accepted, and its value must be an AddressEditPresenter; any other id
        // returns false.
        if (190 == variableId) {
            AddressEditPresenter viewModel = (AddressEditPresenter) variable;
            // Slot 2 observes the presenter; replacing it sets 0x4, which rebuilds both click
            // listeners and rereads the address field.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeAddressField(fieldId);
            case 1:
                return onChangeViewModelAddress(fieldId);
            case 2:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Id 0, the whole Address, sets 0x1, which refreshes all four values. Each other id sets one
     * bit that a single mask reads: for example, 23 sets 0x8, which only mask 0x8f contains, so
     * only the contact edit is rewritten. Id 121 feeds the phone, 66 the formatted address and 1
     * the address edit.
     */
    private boolean onChangeAddressField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 121: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 66: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2 means the field now holds a different Address; the bit is in each value mask but not in
     * 0x84, so the click listeners are left as they are.
     */
    private boolean onChangeViewModelAddress(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is in mask 0x84 and in every value mask, so a presenter change rebuilds both click
     * listeners and rereads all four values.
     */
    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps changes that arrive mid-pass as fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start as null, so without a presenter or an Address every edit and the
        // formatted text receive null as their new value.
        ObservableField<Address> viewModelAddress = null;
        AddressEditBinding.SubmitClickListener androidViewViewOnClickListener = null;
        AddressEditBinding.AddressFormatClickListener androidViewViewOnClickListener2 = null;
        AddressEditPresenter viewModel = this.viewModel;
        java.lang.String addressFieldGetAddress = null;
        java.lang.String addressFieldGetFormatWithOutAddress = null;
        java.lang.String addressFieldGetPhone = null;
        Address javaLangObjectNullAddressField = null;
        java.lang.String addressFieldGetContact = null;

        // 0xff covers all eight bits, so any pending change enters this block.
        if ((dirtyFlags & 0xffL) != 0) {
            // The listeners depend only on the presenter, so they are rebuilt on 0x4 or a full
            // refresh; withModel returns null for a null presenter, which clears both click
            // handlers.
            if ((dirtyFlags & 0x84L) != 0) {
                // read viewModel == null ? null : (model::onClickSubmit)
                androidViewViewOnClickListener = (((viewModel == null) ? (null) : ((submitClickListener == null) ? (submitClickListener = new AddressEditBinding.SubmitClickListener()) : submitClickListener).withModel(viewModel)));

                // read viewModel == null ? null : (model::openAddressPicker)
                androidViewViewOnClickListener2 = (((viewModel == null) ? (null) : ((formatClickListener == null) ? (formatClickListener = new AddressEditBinding.AddressFormatClickListener()) : formatClickListener).withModel(viewModel)));
            }
            if (viewModel != null) {
                // read viewModel.address
                viewModelAddress = viewModel.address;
            }
            // The field and the Address are re-registered on every pass, even when only a listener
            // bit is set, so slots 1 and 0 always track what the presenter currently holds.
            updateRegistration(1, viewModelAddress);
            javaLangObjectNullAddressField = (viewModelAddress != null) ? viewModelAddress.get() : null;
            updateRegistration(0, javaLangObjectNullAddressField);

            if ((dirtyFlags & 0x8fL) != 0) {
                    if (javaLangObjectNullAddressField != null) {
                        // read com.galtavex.box.data.model.shop.Address.contact
                        addressFieldGetContact = javaLangObjectNullAddressField.getContact();
                    }
            }
            if ((dirtyFlags & 0xa7L) != 0) {
                    if (javaLangObjectNullAddressField != null) {
                        // read com.galtavex.box.data.model.shop.Address.formatWithOutAddress
                        addressFieldGetFormatWithOutAddress = javaLangObjectNullAddressField.getFormatWithOutAddress();
                    }
            }
            if ((dirtyFlags & 0xc7L) != 0) {
                    if (javaLangObjectNullAddressField != null) {
                        // read com.galtavex.box.data.model.shop.Address.address
                        addressFieldGetAddress = javaLangObjectNullAddressField.getAddress();
                    }
            }
            if ((dirtyFlags & 0x97L) != 0) {
                    if (javaLangObjectNullAddressField != null) {
                        // read com.galtavex.box.data.model.shop.Address.phone
                        addressFieldGetPhone = javaLangObjectNullAddressField.getPhone();
                    }
            }
        }
        // bindEditText receives the value from the previous pass and the newly read one; for
        // example, when field id 23 sets 0x8, only this call runs, with previousContact and the
        // fresh contact.
        if ((dirtyFlags & 0x8fL) != 0) {
            DataBindingAdapters.bindEditText(this.contactEdit, previousContact, addressFieldGetContact);
        }
        // Only a full refresh reaches this branch, so ordinary value changes never reinstall the
        // text watchers.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.
        TextViewBindingAdapter.setTextWatcher(this.contactEdit, (androidx.databinding.adapters.
        TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.AfterTextChanged)null, contactChangeListener);
            androidx.databinding.adapters.
        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.
        TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.AfterTextChanged)null, phoneChangeListener);
            androidx.databinding.adapters.
        TextViewBindingAdapter.setTextWatcher(this.addressEdit, (androidx.databinding.adapters.
        TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.AfterTextChanged)null, addressChangeListener);
            androidx.databinding.adapters.
        TextViewBindingAdapter.setTextWatcher(this.formattedAddressText, (androidx.databinding.adapters.
        TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.
        TextViewBindingAdapter.AfterTextChanged)null, formatChangeListener);
        }
        if ((dirtyFlags & 0x97L) != 0) {
            DataBindingAdapters.bindEditText(this.phoneEdit, previousPhone, addressFieldGetPhone);
        }
        if ((dirtyFlags & 0xc7L) != 0) {
            DataBindingAdapters.bindEditText(this.addressEdit, previousAddress, addressFieldGetAddress);
        }
        // Both click listeners change together, and only on the presenter bit or the full-refresh
        // bit.
        if ((dirtyFlags & 0x84L) != 0) {
            this.submitButton.setOnClickListener(androidViewViewOnClickListener);
            this.formattedAddressText.setOnClickListener(androidViewViewOnClickListener2);
        }
        // The formatted address uses plain setText, without the earlier value that the three edits
        // receive.
        if ((dirtyFlags & 0xa7L) != 0) {
            TextViewBindingAdapter.setText(this.formattedAddressText, addressFieldGetFormatWithOutAddress);
        }
        // The earlier values are saved only after every view is written, so each bindEditText call
        // in this pass still received the value from the pass before.
        if ((dirtyFlags & 0x8fL) != 0) {
            {
                previousContact = addressFieldGetContact;
            }
        }
        if ((dirtyFlags & 0x97L) != 0) {
            {
                previousPhone = addressFieldGetPhone;
            }
        }
        if ((dirtyFlags & 0xc7L) != 0) {
            {
                previousAddress = addressFieldGetAddress;
            }
        }
    }
    // Listener Stub Implementations
    public static final class SubmitClickListener implements View.OnClickListener{
        private AddressEditPresenter value;
        /**
         * Stores the presenter and returns itself only when it is non-null, so a view holds this
         * listener only while a presenter exists.
         */
        public AddressEditBinding.SubmitClickListener withModel(AddressEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed on to onClickSubmit.
            this.value.onClickSubmit(arg0);
        }
    }
    public static final class AddressFormatClickListener implements View.OnClickListener{
        private AddressEditPresenter value;
        /**
         * Follows the same null rule as SubmitClickListener.withModel.
         */
        public AddressEditBinding.AddressFormatClickListener withModel(AddressEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Opens the picker without passing the clicked view.
            this.value.openAddressPicker();
        }
    }
}
