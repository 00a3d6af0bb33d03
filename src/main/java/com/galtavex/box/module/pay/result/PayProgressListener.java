/*
 * Lets a host show a loading indicator, with optional message, and hide it.
 */
package com.galtavex.box.module.pay.result;

/**
 * 支付进度监听
 */
public interface PayProgressListener {
    void showLoading(String message);

    void hideLoading();
}
