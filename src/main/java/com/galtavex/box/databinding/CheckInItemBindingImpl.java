/*
 * Binds one CheckInOfDay to a four-view item: a day label, a "+N" integral label, and an icon and
 * text color that switch on whether the day is checked in. setVariable stores the day and
 * registers it in observed slot 0, so later property changes arrive through onFieldChange. Both
 * paths only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and rewrites only the views whose masks they hit; invalidateAll sets the bit that
 * every mask contains.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.integral.CheckInOfDay;

public final class CheckInItemBindingImpl extends CheckInItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view here is reached through its binding tag, not by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView integralText;
    @NonNull
    private final TextView dayText;

    /**
     * Bit 0x1 marks a new or wholly changed day, 0x2, 0x4 and 0x8 mark single property changes,
     * and 0x10 marks a full rebind. Starting at -1 makes hasPendingBindings report true before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public CheckInItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {

        // The views array has 4 slots, read by the private constructor as 0 root layout, 1 icon, 2
        // integral text and 3 day text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckInItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {

        super(bindingComponent, root
                , (ImageView) bindings[1]
        );

        // Clearing the tags drops the markers mapBindings used to find these views.
        this.iconView.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.integralText = (TextView) bindings[2];
        this.integralText.setTag(null);
        this.dayText = (TextView) bindings[3];
        this.dayText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Queues the first full pass, so the views are filled even while the day is still null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask executeBindings tests (0x1f, 0x13, 0x15, 0x19), so all
            // three view groups are rewritten on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    // 190 is the generated BR id of the bound check-in day
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (190 == variableId) {
            CheckInOfDay checkInOfDay = (CheckInOfDay) variable;
            // Slot 0 now watches the new day in place of the previous one, so its property changes
            // reach onFieldChange with localFieldId 0.
            updateRegistration(0, checkInOfDay);
            this.checkInOfDay = checkInOfDay;
            synchronized (this) {
                // 0x1 is in all three masks, so a new day refreshes every view.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            // Schedules executeBindings instead of running it here.
            super.requestRebind();
        } else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other index is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeCheckInOfDay(fieldId);
            }
        }
        return false;
    }

    /**
     * Maps a changed property id of the day to one dirty bit and returns true so the base class
     * schedules a rebind; id 0 means the whole object changed. By the masks in executeBindings, id
     * 101 (0x2) redraws icon and color, 89 (0x4) the integral text and 38 (0x8) the day text.
     * Other ids return false and cause no redraw.
     */
    private boolean onChangeCheckInOfDay(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means bits set during this pass stay in
            // mDirtyFlags and trigger the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInOfDay checkInOfDay = this.checkInOfDay;
        int integralTextColor = 0;
        String f_Day;
        String f_Integral_1;
        Drawable integralUpRes;

        // 0x1f is the union of the three masks below; with none of their bits set every value
        // stays null and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Day 3 gives "3天"; a null day gives "0天".
            f_Day = (dirtyFlags & 0x19L) != 0
                    ? (checkInOfDay != null ? checkInOfDay.getDay() : 0) + "天" : null;
            // Integral 10 gives "+10"; a null day gives "+0".
            f_Integral_1 = (dirtyFlags & 0x15L) != 0
                    ? "+".concat(String.valueOf(checkInOfDay != null ? checkInOfDay.getIntegral() : 0)) : null;
            if ((dirtyFlags & 0x13L) != 0) {
                // Only the value 1 counts as checked in; 0, 2 or a null day pick drawable lp and
                // color gd instead of lq and az.
                boolean is_check_in = (checkInOfDay != null ? checkInOfDay.getIs_check_in() : 0) == 1;
                if (is_check_in) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
                integralUpRes = getDrawableFromResource(iconView, is_check_in ? R.drawable.lq : R.drawable.lp);
                integralTextColor = getColorFromResource(integralText, is_check_in ? R.color.az : R.color.gd);
            } else {
                integralUpRes = null;
            }
        } else {
            f_Day = null;
            f_Integral_1 = null;
            integralUpRes = null;
        }
        // Icon and color share this mask and come from the same is_check_in value, so they are
        // never out of step.
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, integralUpRes);
            this.integralText.setTextColor(integralTextColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.integralText, f_Integral_1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, f_Day);
        }
    }
}
