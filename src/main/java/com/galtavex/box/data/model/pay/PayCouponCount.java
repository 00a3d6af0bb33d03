package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The number of coupons usable for an order.
 */
public class PayCouponCount {
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
