/*
 * Runs one payment session inside a fragment. onCreate reads an OrderSubmit from the arguments,
 * requests an order from MainApi and maps the response body into the field the chosen pay type
 * needs. onOrderCreated stores the order and either reports success at once when it is already
 * "Paid" or calls the subclass's startPay. Subclasses then call queryOrderStatus, which polls the
 * server until the status leaves "Create" or retries run out. Endings go through onPaySuccess or
 * onPayFail, which notify the host activity and remove the fragment; loading UI and result
 * listeners come from the activity in onAttach.
 */
package com.galtavex.box.module.pay.result.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.data.model.pay.OrderStatus;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.model.pay.PlugParams;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.pay.result.PayObserver;
import com.galtavex.box.module.pay.result.PayProgressListener;
import com.galtavex.box.module.pay.result.PayResultListener;
import com.galtavex.box.module.pay.result.ResultCallback;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.data.exception.RetrofitException;

import io.reactivex.functions.Function;

/**
 * 这个Fragment用于处理一次支付会话。
 * 先创建订单，订单已支付则直接成功，否则根据订单启动支付，之后轮询订单状态。
 * 如果创建失败，则走onPayFail()结束。
 * <p>
 */
public abstract class BasePayFragment extends Fragment implements PayProgressListener, PayResultListener {

    private static final String TAG = "PayRechargeActivity";

    // 订单
    private Order order;

    // 提交的订单参数
    private OrderSubmit orderSubmit;

    protected PayProgressListener progressListener;

    protected PayResultListener resultListener;

    // Handler 处理轮询
    private Handler handler;

    // 最大轮询次数
    private int queryOrderMaxCount = 3;

    public BasePayFragment() {
        // Required empty public constructor
    }

    /**
     * Null until onOrderCreated runs, which is why AlipayFragment and the plugin receiver check it
     * before use.
     */
    public final Order getOrder() {
        return order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current order under the key "order"; onCreate here reads only the arguments.
        outState.putParcelable("order", order); // 订单
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The submitted order must arrive as a Parcelable under "orderSubmit"; without it a
        // failure with code 2 is reported.
        if (getArguments() != null) {
            orderSubmit = getArguments().getParcelable("orderSubmit");
        }

        if (orderSubmit == null) {
            this.onPayFail("订单参数为空",2);
        }

        final OrderSubmit subject = orderSubmit;
        Logger.log(TAG, new Object[]{"PayFragment requestOrder Order orderSubmit = [" + subject + "]"});

        // 请求订单
        PayObserver<Order> observer = new PayObserver<>(new ResultCallback<Order>() {
            @Override
            public void onSuccess(Order o) {
                Logger.log(TAG, new Object[]{"PayFragment requestOrder onSuccess() called with: Order = [" + o + "]"});
                // The captured subject, not the field, is what gets reported as the submitted
                // order on immediate success.
                onOrderCreated(subject, o);
            }

            @Override
            public void onError(Throwable e) {
                // 无网络
                if (e instanceof RetrofitException) {
                    RetrofitException exception = (RetrofitException) e;
                    // Only a RetrofitException of kind NETWORK gets code 3; every other error,
                    // Retrofit or not, fails with code 2.
                    if (exception.getKind() == RetrofitException.Kind.NETWORK) {
                        onPayFail("请检查网络",3);
                        return;
                    }
                }
                onPayFail("请求订单信息失败",2);
            }
        }, progressListener);
        // Loading stays up from subscription until the order arrives or fails; the listener handed
        // to the observer is whatever onAttach set, since onAttach precedes onCreate.
        observer.setShowProgress(true);

        getMainApi().order(subject).map(new Function<Order, Order>() {
            @Override
            public Order apply(Order order) throws Exception {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Object body = order.getBody();
                // Copies the raw body into the field each startPay implementation reads: its
                // string form for the Alipay, HuiFuBao and YiJie types, a PlugParams for the
                // PayCenter types. "KWCoin" and unlisted types leave the order unchanged.
                switch (order.getPay_type()) {
                    case "KWCoin":
                        break;
                    case "KWAlipayNative":
                        order.setAlipay_order(String.valueOf(body));
                        break;
                    case "HuiFuBaoWechatH5":
                        order.setHuifubao_order(String.valueOf(body));
                        break;
                    case "PayCenterWechatNative":
                    case "PayCenterAlipayNative":
                        // Writing the body back to JSON and parsing it converts whatever object
                        // the body was parsed into into a typed PlugParams.
                        PlugParams params = gson.fromJson(gson.toJson(body), PlugParams.class);
                        order.setPlugin(params);
                        break;
                    case "YiJieWechatH5":
                    case "YiJieAlipayH5":
                        order.setYijie_order(String.valueOf(body));
                        break;
                }
                // The same order instance is returned, now carrying the filled-in field.
                return order;
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(observer);
    }

    /**
     * 根据订单信息启动支付
     */
    protected abstract void startPay(Order order);

    /**
     * 创建订单成功后回调
     *
     * @param order 订单
     */
    protected final void onOrderCreated(final OrderSubmit subject, final Order order) {
        this.order = order;
        // An already paid order skips startPay entirely and succeeds with its order number.
        if ("Paid".equals(order.getPay_status())) {
            onPaySuccess(subject, order.getOrder_no());
            return;
        }
        // 未支付
        startPay(order);
    }

    /**
     * 轮询查询订单
     */
    protected final void queryOrderStatus(final String orderId, boolean flag) {
        Logger.log(TAG, new Object[]{"PayFragment startPoll() called with: orderId = [" + orderId + "], poll = [" + flag
                + "]"});
        // One Handler is made on the first query and reused for every delayed retry, bound to the
        // calling thread's Looper.
        if (handler == null) {
            handler = new Handler();
        }
        // 查询订单
        PayObserver<OrderStatus> observer = new PayObserver<>(new ResultCallback<OrderStatus>() {
            @Override
            public void onSuccess(OrderStatus status) {
                // 订单状态待支付
                if (status.getPayStatus().equals("Create")) {
                    // queryOrderMaxCount starts at 3, is shared by pending statuses and errors and
                    // is never reset. So a session makes at most four queries two seconds apart:
                    // 3, 2, 1 and 0 remaining, then the timeout failure.
                    if (queryOrderMaxCount > 0) {
                        queryOrderMaxCount--;
                        // pollOrderStatus re-enters this method with flag true, which only changes
                        // the log line.
                        handler.postDelayed(() -> pollOrderStatus(orderId), 2 * DateUtils.SECOND_IN_MILLIS);
                    } else {
                        // Loading here was shown directly below, not by the observer, so every
                        // final path hides it explicitly.
                        progressListener.hideLoading(); // 隐藏加载框
                        onPayFail("获取订单状态超时",2);
                    }
                } else {
                    progressListener.hideLoading(); // 隐藏加载框
                    // 订单轮询完毕
                    if (status.getPayStatus().equals("Paid")) {
                        onPaySuccess(orderSubmit, orderId);
                    } else if (status.getPayStatus().equals("Fail")
                            || status.getPayStatus().equals("Timeout")) {
                        // Both "Fail" and "Timeout" give the same message; any other non-"Create"
                        // status also fails with code 2.
                        onPayFail("支付失败",2);
                    } else {
                        onPayFail("支付状态",2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // 异常也轮询
                if (queryOrderMaxCount > 0) {
                    queryOrderMaxCount--;
                    handler.postDelayed(() -> pollOrderStatus(orderId), 2 * DateUtils.SECOND_IN_MILLIS);
                } else {
                    progressListener.hideLoading(); // 隐藏加载框
                    onPayFail("获取订单状态超时",2);
                }
            }
        }, progressListener);
        // The observer must not toggle loading itself; the indicator shown below stays up across
        // retries and is hidden only on a final outcome.
        observer.setShowProgress(false);

        progressListener.showLoading("正在查询订单状态");

        getMainApi().orderQuery(orderId).compose(RxTransformers.applySchedulers()).subscribe(observer);
    }

    private void pollOrderStatus(String orderId) {
        queryOrderStatus(orderId, true);
    }

    private static MainApi getMainApi() {
        // Builds a fresh MainApi on every call from the application's component;
        // AppContext.context must be the BaseApplication instance for the cast.
        return ((BaseApplication) AppContext.context).createComponent().create(MainApi.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement these interfaces for results and loading to reach it;
        // otherwise the fields stay null and outcomes are only logged.
        if (context instanceof PayResultListener) {
            this.resultListener = (PayResultListener) context;
        }
        if (context instanceof PayProgressListener) {
            this.progressListener = (PayProgressListener) context;
        }
    }

    @Override
    public final void onPaySuccess(OrderSubmit msg, String code) {
        Logger.log(TAG, new Object[]{"PayFragment onPaySuccess() called with: msg = [" + msg + "], code = [" + code + "]"});
        // The listener is notified before the fragment removes itself.
        if (resultListener != null) {
            resultListener.onPaySuccess(msg, code);
        }
        finishFragment();
    }

    @Override
    public final void onPayFail(String msg, int code) {
        Logger.log(TAG, new Object[]{"PayFragment onPayFail() called with: msg = [" + msg + "], code = [" + code + "]"});
        if (resultListener != null) {
            resultListener.onPayFail(msg, code);
        }
        finishFragment();
    }

    private void finishFragment() {
        Logger.log(TAG, new Object[]{"PayFragment finishFragment "});
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // commitAllowingStateLoss lets removal go through even after the activity has saved
            // its state, such as when a result arrives while it is paused. Removal leads to
            // onDestroy, where subclasses clear handlers and receivers.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public final void showLoading(String msg) {
        // Lets this fragment act as a PayProgressListener by forwarding to the host's, doing
        // nothing when the host provides none.
        if (progressListener != null) {
            progressListener.showLoading(msg);
        }
    }

    @Override
    public final void hideLoading() {
        if (progressListener != null) {
            progressListener.hideLoading();
        }
    }
}
