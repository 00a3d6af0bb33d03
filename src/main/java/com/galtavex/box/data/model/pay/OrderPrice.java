/*
 * Carries one value, payable_price, which Gson reads into a long that stays 0 when the key is
 * absent.
 */
package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class OrderPrice {
    @SerializedName("payable_price")
    private long payablePrice;

    public long getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(long payablePrice) {
        this.payablePrice = payablePrice;
    }
}
