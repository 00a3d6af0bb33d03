/*
 * Binds an ExchangeViewModel to an exchange screen. The selected goods supplies the icon, the
 * name, the points text and the visibility of a group shown only for type "Entity". The selected
 * address supplies the address, contact and phone text, or fixed placeholders when its province
 * code is empty. Three clickable views forward to onBackClick, onAddressClick and onClickSubmit.
 * Change notifications only OR bits into mDirtyFlags; executeBindings snapshots them, reads what
 * its masks require, then writes only the matching views. Bits 0x1 to 0x1000 track the five
 * registered observables and their properties, 0x2000 is the full invalidate, and 0x4000 to
 * 0x20000 are pass-local choices.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.module.integral.exchange.ExchangeViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class IntegralExchangeBinding extends ExchangeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views are found only by id, in slots 11 to 17; slots 0 to 10 hold the remaining
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.vLine1, 12);
        sViewsWithIds.put(R.id.ivLocation, 13);
        sViewsWithIds.put(R.id.ivArrow, 14);
        sViewsWithIds.put(R.id.vLine2, 15);
        sViewsWithIds.put(R.id.tvNum, 16);
        sViewsWithIds.put(R.id.vLine3, 17);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.Button mboundView10;
    private final androidx.constraintlayout.widget.Group mboundView2;
    // listeners
    private IntegralExchangeBinding.SubmitClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    private IntegralExchangeBinding.CancelClickListener mViewModelCancelAndroidViewViewOnClickListener;
    /**
     * The three listener stubs are created on the first bind and reused afterwards; each pass only
     * swaps the model they forward to.
     */
    private IntegralExchangeBinding.ActionClickListener mViewModelActionAndroidViewViewOnClickListener;

    public IntegralExchangeBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 to 17, for the root, the bound views and the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IntegralExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: the slot given for each argument must hold a view of that
        // type, or building the binding throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[3]
            );
        // Tags are cleared only on the views this binding writes to; the views found only by id
        // are not touched.
        this.cancelView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 is the submit button and slot 2 the Group whose visibility follows the goods
        // type; both are kept in private fields here.
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        this.integralView.setTag(null);
        this.contactView.setTag(null);
        this.phoneView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2000 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is in every read and write mask below, so the next pass reads the goods
                // and the address and writes every bound view.
                mDirtyFlags = 0x2000L;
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
        // Only id 190 is accepted; the model is registered in slot 4, so its own notifications go
        // to onChangeViewModel.
        if (190 == variableId) {
            ExchangeViewModel viewModel = (ExchangeViewModel) variable;
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x10 is in every read mask, so swapping the model rereads the goods, the address
                // and the listeners.
                mDirtyFlags |= 0x10L;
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
        // Slots: 0 the goodsState field, 1 the Address value, 2 the selectedAddress field, 3 the
        // Goods value, 4 the model. Slots 1 and 3 are re-registered each pass to whatever object
        // the fields then hold.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsState(fieldId);
            case 1 :
                return onChangeAddressAddress(fieldId);
            case 2 :
                return onChangeAddressSelectedAddress(fieldId);
            case 3 :
                return onChangeAddressGoodsStateGoods(fieldId);
            case 4 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2, while property ids set narrower bits: 129 sets 0x20, 23 sets
     * 0x40, 121 sets 0x80 and 65 sets 0x100. The masks in executeBindings decide which views each
     * bit refreshes.
     */
    private boolean onChangeAddressAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressSelectedAddress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressGoodsStateGoods(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by a change during this pass stay in mDirtyFlags for the next pass, because
            // the snapshot is taken and cleared under one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeViewModel viewModel = this.viewModel;
        ObservableField<Goods> viewModelGoodsState1 = null;
        Goods goodsStateGoods = null;
        java.lang.String goodsStateGoodsStateType = null;
        boolean goodsStateGoodsisEntity = false;
        java.lang.String goodsStateGoodsStateIcon = null;
        java.lang.String goodsStateGoodsStateName = null;
        java.lang.String goodsStateGoodsStateInput = null;
        CancelClickListener viewModelCancelListener = null;
        ActionClickListener viewModelActionListener = null;
        SubmitClickListener viewModelSubmitListener = null;
        ObservableField<Address> viewModelSelectedAddress1 = null;
        Address viewModelSelectedAddress = null;
        java.lang.String viewModelAddressPhone = null;
        boolean viewModelAddressDetailAddressProvinceCodeIsEmpty = false;
        boolean viewModelSelectedAddressNotEmpty = false;

        // 0x3fff is the union of bits 0x1 to 0x2000; the 0x4000-and-up bits can only be set inside
        // this block.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // 0x3e19 covers goodsState, the Goods value, the model, the four goods property
                // bits and invalidate; any one of them forces the Goods to be read again.
                if ((dirtyFlags & 0x3e19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.goodsState
                            viewModelGoodsState1 = viewModel.goodsState;
                        }
                        // Registering slot 0 on the current field (null without a model) and slot
                        // 3 on its value keeps notifications tied to the goods now shown.
                        updateRegistration(0, viewModelGoodsState1);


                        if (viewModelGoodsState1 != null) {
                            // read viewModel.goodsState.get()
                            goodsStateGoods = viewModelGoodsState1.get();
                        }
                        updateRegistration(3, goodsStateGoods);


                        // Example: id 178 on the Goods sets 0x200, which only 0x2219 contains, so
                        // the type is reread and the group visibility rewritten while the icon,
                        // name and points are left alone.
                        if ((dirtyFlags & 0x2219L) != 0) {

                                if (goodsStateGoods != null) {
                                    // read viewModel.goodsState.get().type
                                    goodsStateGoodsStateType = goodsStateGoods.getType();
                                }


                                // A null goods or a null type leaves the flag false, hiding the
                                // group; the comparison is exact and case-sensitive.
                                if (goodsStateGoodsStateType != null) {
                                    // read viewModel.goodsState.get().type.equals("Entity")
                                    goodsStateGoodsisEntity = goodsStateGoodsStateType.equals("Entity");
                                }
                        }
                        if ((dirtyFlags & 0x2419L) != 0) {

                                if (goodsStateGoods != null) {
                                    // read viewModel.goodsState.get().icon
                                    goodsStateGoodsStateIcon = goodsStateGoods.getIcon();
                                }
                        }
                        if ((dirtyFlags & 0x2819L) != 0) {

                                if (goodsStateGoods != null) {
                                    // read viewModel.goodsState.get().name
                                    goodsStateGoodsStateName = goodsStateGoods.getName();
                                }
                        }
                        // Example: an integral of 500 becomes the text 500 followed by the fixed
                        // suffix.
                        if ((dirtyFlags & 0x3019L) != 0) {

                                // read (viewModel.goodsState.get().integral) + ("积分")
                                goodsStateGoodsStateInput = java.lang.String.valueOf(goodsStateGoods != null ? goodsStateGoods.getIntegral() : null) + "积分";
                        }
                }
                // Listeners depend only on the model (0x10) or invalidate (0x2000); goods and
                // address changes never rebuild them.
                if ((dirtyFlags & 0x2010L) != 0) {



                        if (viewModel != null) {
                            // read viewModel::onBackClick
                            viewModelCancelListener = (((mViewModelCancelAndroidViewViewOnClickListener == null) ? (mViewModelCancelAndroidViewViewOnClickListener = new CancelClickListener()) : mViewModelCancelAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel::onAddressClick
                            viewModelActionListener = (((mViewModelActionAndroidViewViewOnClickListener == null) ? (mViewModelActionAndroidViewViewOnClickListener = new ActionClickListener()) : mViewModelActionAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel::onClickSubmit
                            viewModelSubmitListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new SubmitClickListener()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                        }


                }
                // 0x21f6 holds every address bit (0x2, 0x4 and 0x20 to 0x100) plus the model and
                // invalidate bits.
                if ((dirtyFlags & 0x21f6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedAddress
                            viewModelSelectedAddress1 = viewModel.selectedAddress;
                        }
                        updateRegistration(2, viewModelSelectedAddress1);


                        if (viewModelSelectedAddress1 != null) {
                            // read viewModel.selectedAddress.get()
                            viewModelSelectedAddress = viewModelSelectedAddress1.get();
                        }
                        // Slot 1 follows the currently selected Address, so its property changes
                        // (0x20 to 0x100) arrive without the field having changed.
                        updateRegistration(1, viewModelSelectedAddress);


                        if ((dirtyFlags & 0x2096L) != 0) {

                                if (viewModelSelectedAddress != null) {
                                    // read viewModel.selectedAddress.get().phone
                                    viewModelAddressPhone = viewModelSelectedAddress.getPhone();
                                }
                        }
                        if ((dirtyFlags & 0x2176L) != 0) {

                                // read TextUtils.isEmpty(viewModel.selectedAddress.get().provinceCode)
                                viewModelAddressDetailAddressProvinceCodeIsEmpty = TextUtils.isEmpty(viewModelSelectedAddress != null ? viewModelSelectedAddress.getProvinceCode() : null);


                                // 0x4000 / 0x10000: show the address's own format / contact, 0x8000 / 0x20000: show the placeholder
                                if((dirtyFlags & 0x2136L) != 0) {
                                    // These choice bits are ORed only into the local snapshot, so
                                    // they steer this pass's text and never reach mDirtyFlags.
                                    if(viewModelAddressDetailAddressProvinceCodeIsEmpty) {
                                            dirtyFlags |= 0x8000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x4000L;
                                    }
                                }
                                if((dirtyFlags & 0x2076L) != 0) {
                                    if(viewModelAddressDetailAddressProvinceCodeIsEmpty) {
                                            dirtyFlags |= 0x20000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x10000L;
                                    }
                                }
                                // 0x2036 leaves out 0x40, 0x80 and 0x100, so those property
                                // changes never change the phone view's visibility.
                                if ((dirtyFlags & 0x2036L) != 0) {
                                    viewModelSelectedAddressNotEmpty = !viewModelAddressDetailAddressProvinceCodeIsEmpty;
                                }
                        }
                }
        }
        // Read only when the pass chose the address's own contact (0x10000) and an address exists;
        // otherwise null until the placeholder step below.
        java.lang.String contactText = ((dirtyFlags & 0x10000L) != 0 && viewModelSelectedAddress != null) ? viewModelSelectedAddress.getContact() : null;
        java.lang.String formatText = ((dirtyFlags & 0x4000L) != 0 && viewModelSelectedAddress != null) ? viewModelSelectedAddress.getFormat() : null;
        // Example: an address with a province code gets an id 65 change; 0x100 matches 0x2136, so
        // 0x4000 was set, formatText is getFormat() and addressView is rewritten, while
        // contactTextFlags is 0 and contactView is untouched.
        long formatTextFlags = dirtyFlags & 0x2136L;
        if (formatTextFlags != 0) {
            if (viewModelAddressDetailAddressProvinceCodeIsEmpty) {
                formatText = "您还未填写收货信息，马上去填写";
            }
        }
        else {
            // Not used in that case, because the addressView write below tests the same flags.
            formatText = null;
        }
        long contactTextFlags = dirtyFlags & 0x2076L;
        if (contactTextFlags != 0) {
            // An empty or missing province code replaces the contact with the fixed placeholder
            // text.
            if (viewModelAddressDetailAddressProvinceCodeIsEmpty) {
                contactText = "添加地址";
            }
        }
        else {
            contactText = null;
        }
        // The three click listeners are written together, each null when there is no model.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.cancelView.setOnClickListener(viewModelCancelListener);
            this.mboundView10.setOnClickListener(viewModelSubmitListener);
            this.actionView.setOnClickListener(viewModelActionListener);
        }
        if ((dirtyFlags & 0x2419L) != 0) {
            // The icon string is null when no goods is selected, and loadImage receives it as is.
            DataBindingAdapters.loadImage(this.iconView, goodsStateGoodsStateIcon);
        }
        if ((dirtyFlags & 0x2219L) != 0) {
            // The group is visible only when the goods type equals "Entity".
            DataBindingAdapters.setVisibleOrGone(this.mboundView2, goodsStateGoodsisEntity);
        }
        if (formatTextFlags != 0) {
            TextViewBindingAdapter.setText(this.addressView, formatText);
        }
        if ((dirtyFlags & 0x2819L) != 0) {
            this.nameView.setText(goodsStateGoodsStateName);
        }
        if ((dirtyFlags & 0x3019L) != 0) {
            TextViewBindingAdapter.setText(this.integralView, goodsStateGoodsStateInput);
        }
        if (contactTextFlags != 0) {
            TextViewBindingAdapter.setText(this.contactView, contactText);
        }
        if ((dirtyFlags & 0x2096L) != 0) {
            // The phone text uses 0x2096, which adds the property bit 0x80 to the whole-address,
            // model and invalidate bits.
            TextViewBindingAdapter.setText(this.phoneView, viewModelAddressPhone);
        }
        if ((dirtyFlags & 0x2036L) != 0) {
            // Visibility uses its own mask, so a phone-only change (0x80) updates the text and
            // leaves the visibility as it was.
            DataBindingAdapters.setVisibleOrGone(this.phoneView, viewModelSelectedAddressNotEmpty);
        }
    }
    // Listener Stub Implementations
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.integral.exchange.ExchangeViewModel value;
        public SubmitClickListener setValue(com.galtavex.box.module.integral.exchange.ExchangeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result clear the click handler directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; value is non-null, because the stub is installed
            // only after a non-null setValue.
            this.value.onClickSubmit(arg0);
        }
    }
    public static final class CancelClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.integral.exchange.ExchangeViewModel value;
        public CancelClickListener setValue(com.galtavex.box.module.integral.exchange.ExchangeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same guarantee as in the submit stub: this stub is only installed once it holds a
            // model.
            this.value.onBackClick();
        }
    }
    public static final class ActionClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.integral.exchange.ExchangeViewModel value;
        public ActionClickListener setValue(com.galtavex.box.module.integral.exchange.ExchangeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same guarantee as in the submit stub: this stub is only installed once it holds a
            // model.
            this.value.onAddressClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
