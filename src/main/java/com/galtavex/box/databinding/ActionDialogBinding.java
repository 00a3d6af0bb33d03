package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

/**
 * Binds InvitationViewModel to the dialog: two counts, a title and two button click handlers.
 */
public final class ActionDialogBinding extends ActionDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgPic, 6);
        sViewsWithIds.put(R.id.topPic, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private ActionDialogBinding.PrimaryClickListener mViewModelPrimaryAndroidViewViewOnClickListener;
    private ActionDialogBinding.SecondaryClickListener mViewModelSecondaryAndroidViewViewOnClickListener;

    public ActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root, indices 1-5 for views with expressions, and 6-7 for bgPic
        // and topPic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 firstCount, 0x2 secondCount, 0x4 model, 0x8 title, 0x10 full rebind.
                // 0x10 appears in every mask in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (190 == variableId) {
            com.galtavex.box.module.profile.invitation.InvitationViewModel viewModel = (com.galtavex.box.module.profile.invitation.InvitationViewModel) variable;
            // Slot 2 watches the model. Passing null removes the listener.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstCount(fieldId);
            case 1 :
                return onChangeViewModelSecondCount(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
            case 3 :
                return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set during this pass remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfViewModelFirstCount = null;
        com.galtavex.box.module.profile.invitation.InvitationViewModel viewModel = this.viewModel;
        java.lang.String stringValueOfViewModelSecondCount = null;
        androidx.databinding.ObservableInt viewModelSecondCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelFirstCount = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelFirstCountGet = 0;
        int viewModelSecondCountGet = 0;
        SecondaryClickListener viewModelSecondaryListener = null;
        PrimaryClickListener viewModelPrimaryListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x15 = full rebind, model or firstCount.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstCount
                            viewModelFirstCount = viewModel.inviteCount;
                        }
                        // Re-registering keeps slot 0 on the current ObservableInt. With a null
                        // model the slot is left unwatched.
                        updateRegistration(0, viewModelFirstCount);


                        // A missing model or field leaves the count at 0, so the text shows "0".
                        if (viewModelFirstCount != null) {
                            // read viewModel.firstCount.get()
                            viewModelFirstCountGet = viewModelFirstCount.get();
                        }


                        // read String.valueOf(viewModel.firstCount.get())
                        stringValueOfViewModelFirstCount = java.lang.String.valueOf(viewModelFirstCountGet);
                }
                // 0x16 = full rebind, model or secondCount.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.secondCount
                            viewModelSecondCount = viewModel.integral;
                        }
                        updateRegistration(1, viewModelSecondCount);


                        if (viewModelSecondCount != null) {
                            // read viewModel.secondCount.get()
                            viewModelSecondCountGet = viewModelSecondCount.get();
                        }


                        // read String.valueOf(viewModel.secondCount.get())
                        stringValueOfViewModelSecondCount = java.lang.String.valueOf(viewModelSecondCountGet);
                }

                // 0x14 = model or full rebind only, because the listeners do not depend on the
                // observed fields.
                if ((dirtyFlags & 0x14L) != 0) {


                        // One instance of each listener is kept and retargeted. A null model
                        // yields null, which clears the handler.
                        if (viewModel != null) {
                            // read viewModel::showQrCode
                            viewModelSecondaryListener = (((mViewModelSecondaryAndroidViewViewOnClickListener == null) ? (mViewModelSecondaryAndroidViewViewOnClickListener = new SecondaryClickListener()) : mViewModelSecondaryAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                        if (viewModel != null) {
                            // read viewModel::share
                            viewModelPrimaryListener = (((mViewModelPrimaryAndroidViewViewOnClickListener == null) ? (mViewModelPrimaryAndroidViewViewOnClickListener = new PrimaryClickListener()) : mViewModelPrimaryAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0x1c = full rebind, model or title.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.introduce;
                        }
                        updateRegistration(3, viewModelTitle);


                        // A null model or title field leaves the text null.
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.primaryButton.setOnClickListener(viewModelSecondaryListener);
            this.secondaryButton.setOnClickListener(viewModelPrimaryListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, stringValueOfViewModelFirstCount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, stringValueOfViewModelSecondCount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static final class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.profile.invitation.InvitationViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public PrimaryClickListener setValue(com.galtavex.box.module.profile.invitation.InvitationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue got a non-null model.
            this.value.share();
        }
    }
    /**
     * Routes clicks to showQrCode() on the current model.
     */
    public static final class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.galtavex.box.module.profile.invitation.InvitationViewModel value;
        public SecondaryClickListener setValue(com.galtavex.box.module.profile.invitation.InvitationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showQrCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
