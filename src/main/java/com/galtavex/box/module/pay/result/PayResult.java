/*
 * Turns a raw string map from the payment SDK into a small result object. It keeps only the
 * resultStatus, result and memo entries, and classifies the outcome by comparing resultStatus with
 * fixed codes.
 */
package com.galtavex.box.module.pay.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付结果结构体
 */
public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, so isSuccess and isCancelled both return false;
     * keys other than the three are ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={"
                + result + "}";
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    public boolean isSuccess() {
        // TextUtils.equals is null-safe, so a missing status simply compares unequal.
        return TextUtils.equals(resultStatus, "9000");
    }

    public boolean isCancelled() {
        return TextUtils.equals(resultStatus, "6001");
    }
}
