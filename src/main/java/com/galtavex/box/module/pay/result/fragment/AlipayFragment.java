/*
 * Pays an order created by BasePayFragment through the Alipay SDK. startPay checks that the Alipay
 * app is installed (only on API 27 and above) and runs the blocking PayTask.payV2 call on a new
 * thread. The returned map is posted to a ResultHandler bound to the thread that called startPay.
 * The handler wraps the map in PayResult and then either hands off to queryOrderStatus for server
 * confirmation or ends the session through onPayFail. onDestroy drops pending messages, so no
 * result is handled after the fragment is gone.
 */
package com.galtavex.box.module.pay.result.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.module.pay.result.PayResult;
import com.galtavex.box.utils.PackageUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.ui.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayFragment extends BasePayFragment {

    ResultHandler resultHandler;

    public AlipayFragment() {
        // Required empty public constructor
    }

    @Override
    protected final void startPay(Order order) {
        // Created lazily and reused; Handler's no-arg constructor binds it to the calling thread's
        // Looper, which is where handleMessage then runs.
        if (resultHandler == null)
            resultHandler = new ResultHandler(this);
        final String alipayOrder = order.getAlipay_order();

        boolean ali = PackageUtils.isInstalled("com.eg.android.AlipayGphone");
        // The install check only applies on API 27+; on older versions payment goes ahead even if
        // the app is missing. When it applies, the store page is opened, the session fails with
        // code 1 and PayTask is never started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && !ali) {
            Activity context = getActivity();
            try {
                Uri uri = Uri.parse("market://details?id=" + "com.eg.android.AlipayGphone");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("您没有安装应用市场");
            }
            onPayFail("没有安装支付宝", 1);
            ToastUtils.show("请安装支付宝");
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the payment flow finishes, which is why this runs on its own
                // thread rather than the caller's.
                Map<String, String> result = alipay.payV2(alipayOrder, true);
                // what 1 is the only case handleMessage acts on; the result map travels in obj and
                // may be null.
                Message msg = resultHandler.obtainMessage(1, result);
                msg.sendToTarget();
            }
        };

        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
        }
    }

    public static final class ResultHandler extends Handler {
        /**
         * Held weakly so a pending message does not keep the fragment alive; if the reference is
         * cleared, the result is dropped silently.
         */
        private WeakReference<AlipayFragment> fragmentRef;

        ResultHandler(AlipayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Map<String,String> result = (Map<String,String>) msg.obj;

                    AlipayFragment fragment = fragmentRef.get();
                    if (fragment == null) {
                        return;
                    }

                    PayResult aliPayResult = null;

                    if (result != null) {
                        aliPayResult = new PayResult(result);
                        Logger.log("launcherAlipayResult() called with: aliPayResult = [" + aliPayResult + "]");
                    }
                    // A null map from the SDK fails the session with code 2 before any status is
                    // checked.
                    if (aliPayResult == null) {
                        fragment.onPayFail("支付结果为空", 2);
                        return;
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (aliPayResult.isSuccess()) {
                        // 轮询查询订单
                        Order order = fragment.getOrder();
                        if (order == null) {
                            fragment.onPayFail("支付宝支付异常", 2);
                            return;
                        }
                        // SDK success is not taken as final; the order number is polled on the
                        // server, which ends the session.
                        fragment.queryOrderStatus(order.getOrder_no(), false);
                        return;
                    }

                    if (aliPayResult.isCancelled()) {
                        fragment.onPayFail("用户取消", 1);
                        return;
                    }

                    // 否则认为支付失败
                    fragment.onPayFail(aliPayResult.getMemo(), 2);
                    break;
            }
        }
    }
}
