/*
 * Keeps the views of one coupon row together with the Coupon and click listener that fill it, for
 * a ViewDataBinding subclass to bind. The constructor only stores the passed views. Both variables
 * are protected, @Bindable and null until a subclass assigns them.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.integral.Coupon;

/**
 * Base of a coupon row (item_coupon): texts of one Coupon, its status and action, with the
 * coupon and a click listener as variables.
 */
public abstract class CouponItemBinding extends ViewDataBinding {

    public final TextView descText;
    public final TextView exceedText;
    public final TextView timeText;
    public final TextView statusView;
    public final TextView actionText;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView limitText;
    public final View vLine1;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected Coupon coupon;

    /**
     * All eight TextViews share one type, so their order is the only thing that ties each one to
     * its field. Keep callers aligned with the field list.
     */
    protected CouponItemBinding(Object bindingComponent, View root, TextView descText,
            TextView exceedText, TextView timeText, TextView statusView, TextView actionText,
            TextView moneyText, TextView nameText, TextView limitText, View vLine1) {
        // 1 local field slot: the coupon.
        super(bindingComponent, root, 1);
        this.descText = descText;
        this.exceedText = exceedText;
        this.timeText = timeText;
        this.statusView = statusView;
        this.actionText = actionText;
        this.moneyText = moneyText;
        this.nameText = nameText;
        this.limitText = limitText;
        this.vLine1 = vLine1;
    }
}
