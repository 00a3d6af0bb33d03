/*
 * Binds one Coupon to a twelve-slot item layout: name, amount, threshold, description, validity
 * and status views, plus a frame, an icon and an action label. A coupon counts as usable only when
 * its status and its enabled value are both 1. That single flag picks each color, the frame, icon
 * and action drawables, the action label and whether the action is enabled. setVariable and
 * onFieldChange only record changed coupon properties as bits in mDirtyFlags. executeBindings
 * recomputes and writes only the views those bits reach, and the full-rebind bit 0x200 is part of
 * every mask.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.integral.Coupon;
import com.galtavex.box.module.profile.coupon.list.CouponListViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.common.util.FormatUtils;

public final class CouponItemBindingImpl extends CouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // vLine1 is found by its view id and placed at index 11; nothing here writes to it, so its
        // tag is not cleared.
        sViewsWithIds.put(R.id.vLine1, 11);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final ImageView iconImage;

    /**
     * Bits 0x1 and 0x4 to 0x100 come from setVariable and onFieldChange, and 0x200 comes from
     * invalidateAll. executeBindings also ORs higher bits into its local copy to carry decisions
     * from one stage to the next.
     */
    private long mDirtyFlags = -1;

    public CouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {

        // 12 slots: 0 is the root layout, 1 the frame, 8 the icon and 11 the vLine1 view; the
        // other eight are text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CouponItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {

        // Hands the eight text views and the vLine1 view to the base class, which keeps them in
        // the fields used below, such as descText and exceedText.
        super(bindingComponent, root
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[11]
        );

        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);

        frameContainer = (FrameLayout) bindings[1];
        frameContainer.setTag(null);
        this.iconImage = (ImageView) bindings[8];
        this.iconImage.setTag(null);
        // Clears the lookup tags of each view an expression writes to, leaving vLine1 untouched.
        descText.setTag(null);
        exceedText.setTag(null);
        this.timeText.setTag(null);
        this.statusView.setTag(null);
        this.actionText.setTag(null);
        this.moneyText.setTag(null);
        this.nameText.setTag(null);
        this.limitText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask executeBindings tests (0x281, 0x211, 0x20d, 0x301,
            // 0x221, 0x241, 0x201), so every bound view is rewritten.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    // 116 and 190 are the generated BR ids of the click listener and the bound coupon
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
        } else if (190 == variableId) {
            Coupon coupon = (Coupon) variable;
            // Slot 0 now watches this coupon in place of the previous one, so its property changes
            // reach onChangeCoupon.
            updateRegistration(0, coupon);
            this.coupon = coupon;
            synchronized (this) {
                // 0x1 is in every content mask, so a new coupon refreshes all bound views.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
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
                return onChangeCoupon(fieldId);
            }
        }
        return false;
    }

    /**
     * Sets one bit per property and returns true so the base class schedules a rebind; id 0 marks
     * the whole coupon. From the masks: ids 165 (0x4) and 55 (0x8) both lead to the status-driven
     * colors, drawables and action label; 112 (0x10) to the amount, 57 (0x20) the threshold text,
     * 113 (0x40) the name, 39 (0x80) the description and 56 (0x100) the validity time. Other ids
     * return false.
     */
    private boolean onChangeCoupon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        Coupon coupon = this.coupon;
        // Declared outside the first branch because the label block reads it after the state
        // block.
        int coupleStatus;
        boolean integralUpViewEnable;
        long coupleEndTime;
        String couponStatusText;
        String couponNameText;
        String couponMoneyText;
        String couponDescText;

        // 0x3fd covers every bit the masks below test, so without any of them all values keep
        // their defaults and no view is written.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // A null coupon leaves the description null, which blanks the text when the mask is
            // set.
            if ((dirtyFlags & 0x281L) != 0 && coupon != null) {
                couponDescText = coupon.getDes();
            } else {
                couponDescText = null;
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // A null coupon formats 0.0 instead of skipping the text.
                couponMoneyText = FormatUtils.formatAmount(coupon != null ? coupon.getMoney() : 0.0);
            } else {
                couponMoneyText = null;
            }
            if ((dirtyFlags & 0x20dL) != 0) {
                if (coupon != null) {
                    coupleStatus = coupon.getStatus();
                } else {
                    coupleStatus = 0;
                }
                // Status 1 is the only value that can make the coupon usable; bit 0x2000000
                // carries that result to the enabled check below.
                integralUpViewEnable = (1 == coupleStatus);
                if (integralUpViewEnable) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            } else {
                coupleStatus = 0;
                integralUpViewEnable = false;
            }
            if ((dirtyFlags & 0x301L) != 0 && coupon != null) {
                // A null coupon passes 0 on to bindValidUntil.
                coupleEndTime = coupon.getEndTime();
            } else {
                coupleEndTime = 0;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                String couponAmountText = FormatUtils.formatAmount(coupon != null ? coupon.getExceed() : 0.0);
                // The formatted threshold sits between a fixed prefix and suffix; an exceed of 100
                // gives "满" + formatAmount(100.0) + "立减".
                couponStatusText = "满".concat(String.valueOf(couponAmountText)) + "立减";
            } else {
                couponStatusText = null;
            }
            if ((dirtyFlags & 0x241L) != 0 && coupon != null) {
                couponNameText = coupon.getName();
            } else {
                couponNameText = null;
            }
        } else {
            coupleEndTime = 0;
            couponDescText = null;
            couponMoneyText = null;
            coupleStatus = 0;
            couponStatusText = null;
            couponNameText = null;
            integralUpViewEnable = false;
        }

        // enabled is only read for coupons whose status is 1
        boolean strCouponStatusEnable = (dirtyFlags & 0x2000000L) != 0
                && (coupon != null ? coupon.getEnable() : 0) == 1;

        int descTextColor;
        int exceedTextColor;
        int timeTextColor;
        int actionTextColor;
        int moneyTextColor;
        int nameTextColor;
        int limitTextColor;
        Drawable frameBackground;
        Drawable iconDrawable;
        Drawable actionDrawableEnd;
        // Worked cases: status 1 with enable 1 is usable, giving colors it, iz and gd, drawables
        // ku and av, and end drawable g2 on the action. Status 1 with enable 0, or any other
        // status, is unusable, giving colors gf and b6, drawables kv and au, and no end drawable.
        if ((dirtyFlags & 0x20dL) != 0) {
            // Forces unusable whenever status is not 1, whatever the enabled value.
            if (!integralUpViewEnable) {
                strCouponStatusEnable = false;
            }
            if (strCouponStatusEnable) {
                dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L
                        | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L;
            } else {
                // Bit 0x1000, set only in this unusable branch, is what later selects the used or
                // expired label.
                dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L | 0x4000000L
                        | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L;
            }
            // The view passed to each getter only supplies the context for resolving the resource.
            actionTextColor = strCouponStatusEnable ? getColorFromResource(this.actionText, R.color.it)
                    : getColorFromResource(this.actionText, R.color.gf);
            nameTextColor = strCouponStatusEnable ? getColorFromResource(this.nameText, R.color.iz)
                    : getColorFromResource(this.nameText, R.color.b6);
            moneyTextColor = strCouponStatusEnable ? getColorFromResource(this.moneyText, R.color.iz)
                    : getColorFromResource(this.moneyText, R.color.b6);
            exceedTextColor = strCouponStatusEnable ? getColorFromResource(this.exceedText, R.color.iz)
                    : getColorFromResource(this.exceedText, R.color.b6);
            iconDrawable = strCouponStatusEnable ? getDrawableFromResource(iconImage, R.drawable.ku)
                    : getDrawableFromResource(iconImage, R.drawable.kv);
            limitTextColor = strCouponStatusEnable ? getColorFromResource(this.limitText, R.color.iz)
                    : getColorFromResource(this.limitText, R.color.b6);
            // An unusable coupon gets a null end drawable, so the action drops one set while the
            // item showed a usable coupon.
            actionDrawableEnd = strCouponStatusEnable ? getDrawableFromResource(this.actionText, R.drawable.g2) : null;
            timeTextColor = strCouponStatusEnable ? getColorFromResource(this.timeText, R.color.gd)
                    : getColorFromResource(this.timeText, R.color.gf);
            descTextColor = strCouponStatusEnable ? getColorFromResource(this.descText, R.color.iz)
                    : getColorFromResource(this.descText, R.color.b6);
            frameBackground = strCouponStatusEnable ? getDrawableFromResource(frameContainer, R.drawable.av)
                    : getDrawableFromResource(frameContainer, R.drawable.au);
        } else {
            // The action flag stays false here, but it is not applied because the state views are
            // skipped outside this mask.
            strCouponStatusEnable = false;
            actionDrawableEnd = null;
            timeTextColor = 0;
            iconDrawable = null;
            descTextColor = 0;
            frameBackground = null;
            limitTextColor = 0;
            nameTextColor = 0;
            moneyTextColor = 0;
            exceedTextColor = 0;
            actionTextColor = 0;
        }

        // label of an unusable coupon: status 2 means used, anything else expired
        String unusableText;
        // Reached only when the state block chose unusable in this pass, so coupleStatus holds the
        // value just read; for example status 1 with enable 0 lands here and, not being 2, gets
        // the expired label.
        if ((dirtyFlags & 0x1000L) != 0) {
            boolean couponUsed = 2 == coupleStatus;
            dirtyFlags |= couponUsed ? 0x20000L : 0x10000L;
            unusableText = couponUsed ? "已使用" : "已过期";
        } else {
            unusableText = null;
        }

        // One mask gates every status-driven view, so frame, icon, colors, action label and its
        // enabled state always match within a pass.
        long stateFlags = dirtyFlags & 0x20dL;
        // Usable coupons show the fixed use-now label; unusable ones show the text chosen above.
        String actionLabel = stateFlags != 0 ? (strCouponStatusEnable ? "立即使用" : unusableText) : null;
        if (stateFlags != 0) {
            ViewBindingAdapter.setBackground(frameContainer, frameBackground);
            ImageViewBindingAdapter.setImageDrawable(iconImage, iconDrawable);
            this.descText.setTextColor(descTextColor);
            this.exceedText.setTextColor(exceedTextColor);
            this.timeText.setTextColor(timeTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.actionText, actionDrawableEnd);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
            this.actionText.setTextColor(actionTextColor);
            // The action text is enabled only for usable coupons.
            this.actionText.setEnabled(strCouponStatusEnable);
            this.moneyText.setTextColor(moneyTextColor);
            this.nameText.setTextColor(nameTextColor);
            this.limitText.setTextColor(limitTextColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.descText, couponDescText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.exceedText, couponStatusText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Passes the end time, 0 for a null coupon, with the time view to
            // CouponListViewModel.bindValidUntil.
            CouponListViewModel.bindValidUntil(this.timeText, coupleEndTime);
        }
        // 0x201 holds only the new-coupon and full-rebind bits, so statusView is refreshed when
        // the coupon object is replaced, not on single property changes; a null coupon is passed
        // on as null.
        if ((dirtyFlags & 0x201L) != 0) {
            CouponListViewModel.bindStatus(this.statusView, coupon);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.moneyText, couponMoneyText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, couponNameText);
        }
    }
}
