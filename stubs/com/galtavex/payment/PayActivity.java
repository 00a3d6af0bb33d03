// Stand-in for the separate payment plugin app's pay screen (com.galtavex.payment.PayActivity, a billing service): it takes no payment and answers unpaid.
package com.galtavex.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers the way the plugin reports a payment the user left: result false, code 1 (user cancel).
        Intent answer = new Intent("com.galtavex.payment.action");
        answer.putExtra("client_order_no", getIntent().getStringExtra("client_order_no"));
        answer.putExtra("result", false);
        answer.putExtra("errorCode", 1);
        answer.putExtra("msg", "未支付");
        sendBroadcast(answer);
        finish();
    }
}
