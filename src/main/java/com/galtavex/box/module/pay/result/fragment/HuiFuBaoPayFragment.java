/*
 * Pays by opening WebPayActivity with the order's huifubao_order string and order number. On
 * request code 1000 an OK result hands off to order polling. Any other result fails with the code
 * and message from the returned intent, defaulting to 2 and "其他错误" when no intent came back.
 */
package com.galtavex.box.module.pay.result.fragment;

import android.app.Activity;
import android.content.Intent;

import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.module.pay.webpay.WebPayActivity;

/**
 * 汇付宝支付
 */
public class HuiFuBaoPayFragment extends BasePayFragment {
    public HuiFuBaoPayFragment() {
        // Required empty public constructor
    }

    @Override
    protected final void startPay(Order order) {
        WebPayActivity.start(this, order.getHuifubao_order(), order.getOrder_no());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // 轮询查询订单
                queryOrderStatus(getOrder().getOrder_no(), false);
            } else {
                int resultCode2 = 2;
                String resultMsg = "其他错误";
                if (data != null) {
                    resultCode2 = data.getIntExtra("key_pay_result_code", resultCode2);
                    // With an intent present the default message is replaced, so a missing extra
                    // gives a null message.
                    resultMsg = data.getStringExtra("key_pay_result_message");
                }
                onPayFail(resultMsg, resultCode2);
            }
        }
    }
}
