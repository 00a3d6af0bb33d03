/*
 * Binds a Giftpackage and a click listener to a row showing the game icon, the name, the content
 * text, a remaining-code text and a receive-progress view. setVariable and the two change handlers
 * set dirty bits, and executeBindings maps groups of bits to views so that only views whose inputs
 * changed are redrawn. Both the package (slot 1) and the game it returns (slot 0) are observed,
 * and the game registration is refreshed on every pass through the icon group, so observation
 * follows whichever game the package currently holds.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Giftpackage;

public final class GiftPackageItemBinding2 extends GiftPackageBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView4;

    public GiftPackageItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are 0 root, 1 icon, 2 name, 3 code, 4 content and 5 progress; the super call
        // passes slots 3, 1, 2 and 5 in the order of the base constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiftPackageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.galtavex.box.sight.GiftReceiveProgressView) bindings[5]
            );
        this.codeView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x400, which every mask in executeBindings contains, so the first
        // pass writes all views; it also overwrites the all-ones starting flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (190 == variableId) {
            Giftpackage giftPackage = (Giftpackage) variable;
            // Registering the package as slot 1 routes its later property changes to
            // onChangeGiftPackage.
            updateRegistration(1, giftPackage);
            this.mGiftPackage = giftPackage;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else if (116 == variableId) {
            // The listener is stored without any registration; it reaches the view only through
            // bit 0x4 in executeBindings.
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Returning true tells the caller that a dirty bit was set and a rebind is needed; unknown
        // slots or fields return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftPackageGame(fieldId);
            case 1 :
                return onChangeGiftPackage(fieldId);
        }
        return false;
    }
    private boolean onChangeGiftPackageGame(int fieldId) {
        // Field id 0 stands for a change to the whole game; both it and field 82 set bits found
        // only in the icon mask 0x40b.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftPackage(int fieldId) {
        // Package field to bit: 0 gives 0x2 (every group), 67 gives 0x1 (icon group, the same bit
        // as a game change), 113 gives 0x10 (name), 16, 133, 15 and 94 give 0x20 to 0x100 (code
        // and progress), and 24 gives 0x200 (content).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // Example: field 67 sets 0x1, which only mask 0x40b contains, so the next pass
            // re-reads getGame, points slot 0 at that game and reloads the icon.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change arriving during this pass sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Giftpackage giftPackage = mGiftPackage;
        java.lang.String giftPackageContent = null;
        java.lang.String giftPackageGameIcon = null;
        int giftPackageReceiveCodeNum = 0;
        DlApk giftPackageGame = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String giftPackageName = null;
        int giftPackageIsMultipleUse = 0;
        int giftPackageCodeNum = 0;
        java.lang.String giftPackageCode = null;

        // Mask 0x40b is 0x400 | 0x8 | 0x2 | 0x1, meaning invalidate, game field 82, package and
        // game; slot 0 is re-pointed at the current game on every pass through this group.
        if ((dirtyFlags & 0x40bL) != 0) {
                if (giftPackage != null) {
                    giftPackageGame = giftPackage.getGame();
                }
                updateRegistration(0, giftPackageGame);


                if (giftPackageGame != null) {
                    giftPackageGameIcon = giftPackageGame.getIcon();
                }
        }
        // Mask 0x5e2 is 0x400 | 0x100 | 0x80 | 0x40 | 0x20 | 0x2; the code and the three counts
        // feed both the code text and the progress view, so a change to any one redraws both.
        if ((dirtyFlags & 0x5e2L) != 0) {
                if (giftPackage != null) {
                    giftPackageReceiveCodeNum = giftPackage.getReceiveCodeNum();
                    giftPackageIsMultipleUse = giftPackage.getIsMultipleUse();
                    giftPackageCodeNum = giftPackage.getCodeNum();
                    giftPackageCode = giftPackage.getCode();
                }
        }
        // Example for mask 0x602: field 24 sets only 0x200, so of all the groups only the content
        // text in mboundView4 is rewritten.
        if ((dirtyFlags & 0x602L) != 0) {
                if (giftPackage != null) {
                    giftPackageContent = giftPackage.getContent();
                }
        }
        // Mask 0x412 covers invalidate, package field 113 (0x10) and a new package.
        if ((dirtyFlags & 0x412L) != 0) {
                if (giftPackage != null) {
                    giftPackageName = giftPackage.getName();
                }
        }
        if ((dirtyFlags & 0x5e2L) != 0) {
            // With a null package both adapters get a null code and zero counts.
            com.galtavex.box.utils.DataBindingAdapters.bindGiftRemaining(this.codeView, giftPackageCode, giftPackageCodeNum, giftPackageReceiveCodeNum, giftPackageIsMultipleUse);
            com.galtavex.box.utils.DataBindingAdapters.bindGiftReceiveState(this.progressView, giftPackageCode, giftPackageCodeNum, giftPackageReceiveCodeNum, giftPackageIsMultipleUse);
        }
        if ((dirtyFlags & 0x40bL) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconView, giftPackageGameIcon);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, giftPackageContent);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, giftPackageName);
        }
        // Mask 0x404 is invalidate plus the listener bit; the listener goes on the progress view
        // only.
        if ((dirtyFlags & 0x404L) != 0) {
            this.progressView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
