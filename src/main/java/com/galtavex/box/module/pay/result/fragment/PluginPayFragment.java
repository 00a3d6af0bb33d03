/*
 * Pays through a separate payment app. startPay launches com.galtavex.payment.PayActivity in the
 * package named by the PayPluginInfo argument, passing the PlugParams fields as extras. The app
 * reports back by broadcast. A receiver registered for the fragment's lifetime matches the
 * broadcast's client_order_no against the current order. It then polls the order on success or
 * fails with the sent code and message.
 */
package com.galtavex.box.module.pay.result.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.data.model.pay.PayPluginInfo;
import com.galtavex.box.data.model.pay.PlugParams;
import com.peldevia.common.util.Logger;

/**
 * 微信、支付宝支付
 */
public class PluginPayFragment extends BasePayFragment {

    private PayPluginInfo pluginInfo;

    private PayResultReceiver receiver;

    public PluginPayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before super.onCreate, which starts the order request that later leads to
            // startPay using pluginInfo.
            pluginInfo = getArguments().getParcelable("plugsInfo");
        } else {
            pluginInfo = null;
        }
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.galtavex.payment.action");
        try {
            receiver = new PayResultReceiver();
            // Registered on the host activity and unregistered from it in onDestroy; a
            // registration failure is only printed, leaving the session without a result path.
            getActivity().registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null) {
                // Exceptions here, including unregistering a receiver that never registered, are
                // printed and swallowed.
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void startPay(Order order) {
        // 插件支付
        if (getActivity() == null) {
            onPayFail("支付异常",  2);
            return;
        }
        if (order == null || pluginInfo == null) {
            onPayFail( "支付数据为空",  2);
            return;
        }
        // The PlugParams is set only by the order mapping for the PayCenter pay types.
        PlugParams params = order.getPlugin();
        Activity context = getActivity();
        String packageName = pluginInfo.getPackage_name();
        String clazz = "com.galtavex.payment.PayActivity";
        // Explicit component: the package comes from pluginInfo and the activity class name is
        // fixed.
        ComponentName componentName = new ComponentName(packageName, clazz);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("client_order_no", params.getClient_order_no());
        intent.putExtra("price", params.getPrice());
        intent.putExtra("pay_type", params.getPay_type());
        intent.putExtra("subject", params.getSubject());
        intent.putExtra("notify_url", params.getNotify_url());
        intent.putExtra("transfer_app_key", params.getTransfer_app_key());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 广播接收器
     */
    private final class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String order_no = intent.getStringExtra("client_order_no");
            boolean esult = intent.getBooleanExtra("result", false);
            // When extras are absent, errorCode defaults to 2, msg is null and the result counts
            // as failure.
            int errorCode = intent.getIntExtra("errorCode", 2);
            String msg = intent.getStringExtra("msg");
            String orderNo = getOrder()!=null? getOrder().getOrder_no() : null;
            // Without a current order number the session fails even if the broadcast concerned
            // another order.
            if (TextUtils.isEmpty(orderNo)) {
                onPayFail("订单号为空", 2);
                return;
            }
            // Broadcasts for any other order number are ignored, so the session reacts only to its
            // own order.
            if (!orderNo.equals(order_no)) {
                return;
            }

            if (esult) {
                Logger.log("插件支付成功");
                // 轮询查询订单
                Order currentOrder = getOrder();
                if (currentOrder == null) {
                    onPayFail("插件支付异常", 2);
                    return;
                }
                // Plugin success is confirmed against the server through the same polling as the
                // other pay types.
                queryOrderStatus(currentOrder.getOrder_no(), false);
            } else {
                Logger.log("插件支付失败");
                onPayFail(msg, errorCode);
            }
        }
    }
}
