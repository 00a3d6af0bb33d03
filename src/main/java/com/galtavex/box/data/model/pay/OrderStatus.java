package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an order query. payStatus is "Create", "Paid", "Fail" or "Timeout".
 */
public class OrderStatus {
    @SerializedName("pay_status")
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }
}
