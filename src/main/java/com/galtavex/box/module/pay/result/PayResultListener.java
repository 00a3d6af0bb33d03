/*
 * Receives a payment session's outcome: success with submitted order, or failure.
 */
package com.galtavex.box.module.pay.result;

import com.galtavex.box.data.model.pay.OrderSubmit;

/**
 * 支付结果监听
 */
public interface PayResultListener {
    void onPaySuccess(OrderSubmit submit, String code);

    void onPayFail(String msg, int code);
}
