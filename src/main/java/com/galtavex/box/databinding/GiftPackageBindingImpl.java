/*
 * Fills a gift package row from a Giftpackage: its name, its content, a remaining-codes text, and
 * a GiftReceiveProgressView whose state and click handling come from the package's code values and
 * the listener. setVariable and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits and rewrites only the views they reach, and invalidateAll's
 * 0x100 is part of every mask. The four code values are read together and passed to both adapters
 * under one mask.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.galtavex.box.utils.DataBindingAdapters;

public final class GiftPackageBindingImpl extends GiftPackageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // giftPic is found by its id and placed at index 5; it is kept as giftPicture, but no
        // binding writes to it, so its tag is not cleared.
        sViewsWithIds.put(R.id.giftPic, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * 0x1 marks a new package, 0x2 a new listener, 0x4 to 0x80 single package properties and 0x100
     * a full rebind. Starting at -1 keeps hasPendingBindings true until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public GiftPackageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {

        // 6 slots: 0 root, 1 name, 2 code text, 3 content, 4 progress view, 5 picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GiftPackageBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {

        super(bindingComponent, root
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (GiftReceiveProgressView) bindings[4]
        );
        this.contentText.setTag(null);
        this.codeText.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.progressView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in all four masks (0x181, 0x179, 0x105, 0x102), so every view, the listener
            // included, is rewritten.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    // 190 and 116 are the generated BR ids of the bound gift package and the click listener
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (190 == variableId) {
            Giftpackage giftPackage = (Giftpackage) variable;
            // Slot 0 now watches this package in place of the previous one, so its property
            // changes reach onChangeGiftPackage.
            updateRegistration(0, giftPackage);
            this.giftPackage = giftPackage;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else if (116 == variableId) {
            // The listener is not observed; setting it marks 0x2, which only the listener mask
            // 0x102 tests, so no text is recomputed.
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeGiftPackage(fieldId);
            }
        }
        return false;
    }

    /**
     * Sets one bit per package property and returns true so the base class schedules a rebind; id
     * 0 means the whole package changed. From the masks: id 113 (0x4) refreshes the name, 24
     * (0x80) the content, and 15, 16, 133 and 94 (0x8 to 0x40) refresh the code text and progress
     * view together. Other ids return false.
     */
    private boolean onChangeGiftPackage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giftpackage giftPackage = this.giftPackage;
        View.OnClickListener clickListener = this.clickListener;
        int receiveCodeNum;
        int codeNum;
        int isMultipleUse;
        String code;
        String contentText;
        String nameText;

        // 0x1fd is the union of the content masks and leaves out 0x2, so a listener-only change
        // calls no getter.
        if ((dirtyFlags & 0x1fdL) != 0) {
            contentText = (dirtyFlags & 0x181L) != 0 && giftPackage != null ? giftPackage.getContent() : null;
            // A null package sends a null code and zero counts to both adapters rather than
            // skipping them.
            if ((dirtyFlags & 0x179L) != 0 && giftPackage != null) {
                receiveCodeNum = giftPackage.getReceiveCodeNum();
                isMultipleUse = giftPackage.getIsMultipleUse();
                codeNum = giftPackage.getCodeNum();
                code = giftPackage.getCode();
            } else {
                receiveCodeNum = 0;
                code = null;
                isMultipleUse = 0;
                codeNum = 0;
            }
            nameText = (dirtyFlags & 0x105L) != 0 && giftPackage != null ? giftPackage.getName() : null;
        } else {
            contentText = null;
            code = null;
            nameText = null;
            receiveCodeNum = 0;
            isMultipleUse = 0;
            codeNum = 0;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, contentText);
        }
        if ((dirtyFlags & 0x179L) != 0) {
            // bindGiftRemaining gets the code text view and bindGiftReceiveState the progress
            // view, each with the same four values in the same order; a change in any one of them
            // re-runs both.
            DataBindingAdapters.bindGiftRemaining(this.codeText, code, codeNum, receiveCodeNum, isMultipleUse);
            DataBindingAdapters.bindGiftReceiveState(this.progressView, code, codeNum, receiveCodeNum, isMultipleUse);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Runs for a new listener or a full rebind, and a null listener is passed through as
            // is.
            this.progressView.setOnClickListener(clickListener);
        }
    }
}
