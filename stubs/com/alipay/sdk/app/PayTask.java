// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry): a billing service, so it always answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers as the SDK does when the user leaves the Alipay sheet without paying:
     * resultStatus "6001" (user cancelled), nothing paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = testAnswer;
        testAnswer = null;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    /** For tests only (the app never calls this): the answer the next payV2 call gives, e.g. resultStatus "9000". */
    public static void answerNextPayWith(Map<String, String> answer) {
        testAnswer = answer;
    }
}
