/*
 * Colors a pair of text views from an observable string. primaryText uses color resource ay when
 * the value equals "Hot" and color is otherwise; secondaryText uses ay for "New" and is otherwise.
 * setVariable with id 190 stores the ObservableField and registers it as slot 0, so each change to
 * it reaches onChangeText and sets bit 0x1. executeBindings then reads the string and applies both
 * colors. Neither view's text is set in this class.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

public final class TagBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view here is found by its binding tag, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Three slots: 0 is the root LinearLayout, 1 primaryText and 2 secondaryText.
     */
    public TagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.primaryText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means the text changed and 0x2 means everything. This replaces the
                // all-ones initial value, which is assigned before the constructor body even
                // though the field is declared at the end of the class.
                mDirtyFlags = 0x2L;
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
        // Only id 190 is accepted. A value that is not an ObservableField fails the cast with a
        // ClassCastException.
        if (190 == variableId) {
            ObservableField<String> text = (ObservableField<String>) variable;
            updateRegistration(0, text);
            this.mText = text;
            synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeText(fieldId);
        }
        return false;
    }
    private boolean onChangeText(int fieldId) {
        // ObservableField.set reports field id 0, so every new value lands here and marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textGetEqualsHot = false;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        boolean textGetEqualsNew = false;
        ObservableField<String> text = mText;
        String textGet = null;

        // Mask 0x3 covers both a text change and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            if (text != null) {
                // read text.get()
                textGet = text.get();
            }

            // The comparisons are exact and case-sensitive. "Hot" gives primary ay and secondary
            // is; "New" gives primary is and secondary ay; "hot" or a null value gives is for
            // both.
            if (textGet != null) {
                // read text.get().equals("Hot")
                textGetEqualsHot = textGet.equals("Hot");
                // read text.get().equals("New")
                textGetEqualsNew = textGet.equals("New");
            }
            // Bits 0x4 to 0x20 only record the branches in this local copy and are never stored
            // back.
            if((dirtyFlags & 0x3L) != 0) {
                if(textGetEqualsHot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textGetEqualsNew) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (textGetEqualsHot) {
                    primaryTextColor = getColorFromResource(this.primaryText, R.color.ay);
                } else {
                    primaryTextColor = getColorFromResource(this.primaryText, R.color.is);
                }
                if (textGetEqualsNew) {
                    secondaryTextColor = getColorFromResource(this.secondaryText, R.color.ay);
                } else {
                    secondaryTextColor = getColorFromResource(this.secondaryText, R.color.is);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryText.setTextColor(primaryTextColor);
            this.secondaryText.setTextColor(secondaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
