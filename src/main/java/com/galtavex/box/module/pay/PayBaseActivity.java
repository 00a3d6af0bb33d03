/*
 * Base for payment screens: a subclass builds an OrderSubmit with buildOrderSubmit, picks a route
 * (native, QR, web or H5), and this class adds the matching headless payment fragment, which
 * reports back through the PayProgressListener and PayResultListener callbacks. Each outcome ends
 * in finishWithResult or finishWithPaidOrder, which put KEY_CODE and a message or order number
 * into the result Intent. The order held by orderHolder is saved across recreation, and onCreate
 * then asks the server for that order's status to decide how to finish. Missing payment plugins
 * are offered for download and installed through PackageUtils.
 */
package com.galtavex.box.module.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.pay.Order;
import com.galtavex.box.data.model.pay.OrderStatus;
import com.galtavex.box.data.model.pay.OrderSubmit;
import com.galtavex.box.data.model.pay.PayMethod;
import com.galtavex.box.data.model.pay.PayMethodWrap;
import com.galtavex.box.data.model.pay.PayPluginInfo;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.module.pay.result.CpOrderInfo;
import com.galtavex.box.module.pay.result.PayProgressListener;
import com.galtavex.box.module.pay.result.PayResultListener;
import com.galtavex.box.module.pay.result.fragment.AlipayFragment;
import com.galtavex.box.module.pay.result.fragment.BasePayFragment;
import com.galtavex.box.module.pay.result.fragment.HuiFuBaoPayFragment;
import com.galtavex.box.module.pay.result.fragment.PluginPayFragment;
import com.galtavex.box.module.pay.result.fragment.YiJiePayFragment;
import com.galtavex.box.utils.PackageUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.net.download.DownloadTask;
import com.peldevia.module.base.prov.download.FileDownloader;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

abstract class PayBaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmActivity<B, VM>
        implements PayProgressListener, PayResultListener {

    /**
     * Result codes sent back in KEY_CODE; a user cancel only finishes the screen when
     * finishWithResult is told to ignore the cancel check.
     */
    protected static final int CODE_USER_CANCEL = 1;
    protected static final int CODE_ERROR_POST = 2;
    /**
     * Source of the order written to the saved state, so a recreated activity can look up that
     * order's status.
     */
    protected BasePayFragment orderHolder;
    /**
     * 支付插件相关信息
     */
    protected PayMethodWrap payMethodWrap;
    protected PayMethod payMethod;
    protected int requestCode;
    /**
     * Elapsed-realtime timestamp of the last click check, shared by every call to isClickAllowed.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated, so the pending payment is
        // settled by querying the server rather than waiting on the old fragment.
        if (savedInstanceState != null) {
            Order order = savedInstanceState.getParcelable("KEY_ORDER");

            if (order != null) {
                String orderNo = order.getOrder_no();
                getMainApi().orderQuery(orderNo)
                        .compose(BaseViewModel.ioMainTransformer())
                        .compose(viewModel.getLifecycleTransformer())
                        .subscribe(new DataObserver() {
                            @Override
                            public void onNext(Object o) {
                                OrderStatus orderStatus = (OrderStatus) o;
                                // "Paid" finishes as success; "Fail" and any other status finish
                                // with CODE_ERROR_POST and a different message.
                                if ("Paid".equals(orderStatus.getPayStatus())) {
                                    finishWithPaidOrder(orderNo);
                                } else {
                                    String errMsg ;
                                    if ("Fail".equals(orderStatus.getPayStatus())) {
                                         errMsg = "支付异常";
                                    } else {
                                        errMsg ="未支付";
                                    }
                                    finishWithError(CODE_ERROR_POST, errMsg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                finishWithError(CODE_ERROR_POST, "网络异常");
                            }
                        });

            } else {
                // Recreated without a saved order, so the screen cannot tell what was being paid
                // and closes with an error.
                finishWithResult(CODE_ERROR_POST, "支付页面恢复失败", false);
            }
        }
    }

    protected static MainApi getMainApi() {
        return ((BaseApplication) AppContext.application).createComponent().create(MainApi.class);
    }

    public PayMethodWrap getPayMethodWrap() {
        return payMethodWrap;
    }

    protected final void setPayMethodWrap(PayMethodWrap payMethodWrap) {
        this.payMethodWrap = payMethodWrap;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "KEY_ORDER" key that onCreate reads back.
        if (orderHolder != null && orderHolder.getOrder() != null) {
            outState.putParcelable("KEY_ORDER", orderHolder.getOrder());
        }
    }

    protected final void finishWithError(int code, String errMsg) {
        finishWithResult(CODE_ERROR_POST, errMsg, false);
    }

    /**
     * Result code is always 0, so callers must read KEY_CODE to tell outcomes apart: -3 for a paid
     * order, otherwise the code given here.
     */
    private void finishWithResult(int code, String msg, boolean ignoreCancel) {
        // A code of 3 returns without finishing, leaving the page open as the log line says.
        if (code == 3) {
            Logger.log("下单网络错误，不结束页面");
            return;
        }
        // Fragment-reported cancels pass ignoreCancel false and keep the page open; onBackPressed
        // passes true so the same code closes it.
        if (code == CODE_USER_CANCEL && !ignoreCancel) {
            if (code == CODE_USER_CANCEL) {
                Logger.log("用户取消");
            }
            return;
        }
        Intent data = new Intent();
        data.putExtra("KEY_MESSAGE", msg);
        data.putExtra("KEY_CODE", code);
        setResult(0, data);
        finish();
    }

    private void finishWithPaidOrder(String order) {
        ToastUtils.show("用户充值成功！");
        Intent data = new Intent();
        data.putExtra("KEY_ORDER", order);
        data.putExtra("KEY_CODE", -3);
        setResult(0, data);
        // Tells event-bus subscribers that the user's data changed after a successful payment.
        EventBus.getDefault().post(new OnUserChangeEvent(OnUserChangeEvent.CHANGE_TYPE.modify));
        finish();
    }

    /**
     * Returns true at once when the plugin package is installed; otherwise shows a dialog and
     * returns false, so callers must stop and let the user retry after installing.
     */
    protected final boolean checkPayPlugin(PayPluginInfo plugin, String payType) {
        String dialogMsg;
        if (PackageUtils.isInstalled(plugin.getPackage_name())) {
            return true;
        }
        // Only "PayCenterAlipayNative" gets the Alipay message; every other type gets the WeChat
        // one.
        if ("PayCenterAlipayNative".equals(payType)) {
            dialogMsg = "检测您未安装最新版支付宝支付插件，请先下载！";
        } else {
            dialogMsg = "检测您未安装最新版微信支付插件，请先下载！";
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(dialogMsg)
                .addAction("取消", PayBaseActivity::dismissDialog)
                .addAction("去安装", (dialog, index) -> downloadPayPlugin(plugin, dialog, index))
                .show();
        return false;
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void downloadPayPlugin(PayPluginInfo plugin, QMUIDialog dialog, int index) {
        dialog.dismiss();
        // Without a version and URL there is nothing to name or fetch, so the dialog just closes.
        if (plugin != null && !TextUtils.isEmpty(plugin.getVersion()) && !TextUtils.isEmpty(plugin.getUrl())) {
            String filename = plugin.getVersion() + ".apk";
            // The APK is stored under the app's external files "dlapk" folder as "<version>.apk",
            // e.g. version "2.1" becomes "2.1.apk".
            File parent = getExternalFilesDir("dlapk");
            File file = new File(parent, filename);
            FileDownloader.download(parent.getAbsolutePath(), filename, null, plugin.getUrl())
                    .compose(BaseViewModel.ioMainTransformer())
                    .compose(viewModel.getLifecycleTransformer())
                    .subscribe(new DataObserver() {
                        @Override
                        public void onNext(Object o) {
                            DownloadTask downloadTask = (DownloadTask) o;
                            // Progress updates arrive repeatedly; installation starts only on the
                            // update that marks the task finished.
                            if (downloadTask.isFinished()) {
                                PackageUtils.installApk(PayBaseActivity.this, downloadTask.getPath());
                            }
                        }
                    });
        }
    }

    /**
     * Alipay types share one icon, "PayCenterWechatNative" has its own, and every other type falls
     * through to a third.
     */
    protected static int getPayMethodIcon(PayMethod payMethod) {
        int iconRes = R.drawable.mq;
        if ("KWAlipayNative".equals(payMethod.getType())
                || "PayCenterAlipayNative".equals(payMethod.getType())) {
            iconRes = R.drawable.mq;
        } else if ("PayCenterWechatNative".equals(payMethod.getType())) {
            iconRes = R.drawable.mp;
        } else {
            // KWCoin and any other type use the same icon
            iconRes = R.drawable.mg;
        }
        return iconRes;
    }

    /**
     * 以下根据支付方式区分函数
     */
    protected static boolean isNativePayType(String payType) {
        return "PayCenterWechatNative".equals(payType) || "PayCenterAlipayNative".equals(payType);
    }

    /**
     * Only WeChat is checked for an installed client here; other native types go straight to
     * PluginPayFragment.
     */
    protected final void startNativePay(OrderSubmit orderSubmit) {
        if (orderSubmit.getPay_type().equals("PayCenterWechatNative")) { //未安装微信时跳转到应用市场
            if (!PackageUtils.isInstalled("com.tencent.mm")) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "您没有安装应用市场", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        addPayFragment(orderSubmit, PluginPayFragment.class.getName());
    }

    protected final void startQrPay(OrderSubmit mOrderSubmit) {
        addPayFragment(mOrderSubmit, HuiFuBaoPayFragment.class.getName());
    }

    /**
     * All payment fragments share one tag, so only one can be attached: a second call while one
     * exists only logs. payMethodWrap must be set through setPayMethodWrap first, since its plugin
     * info is read here.
     */
    private void addPayFragment(OrderSubmit orderSubmit, String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderSubmit", orderSubmit);
        bundle.putParcelable("plugsInfo", payMethodWrap.getPayPluginInfo());
        Fragment fragment = Fragment.instantiate(this, fragmentName, bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.findFragmentByTag("fragment_name_kwpay") == null) {
            // Added without a container, so the fragment runs the payment without a view of its
            // own.
            supportFragmentManager.beginTransaction()
                    .add(fragment, "fragment_name_kwpay")
                    .commit();
        } else {
            Log.d(tag, "addPayFragment: exist");
        }
    }

    protected final void startWebPay(OrderSubmit orderSubmit) {
        addPayFragment(orderSubmit, AlipayFragment.class.getName());
    }

    /**
     * rechargeMoney becomes the original price and price the payable price; the role id comes from
     * the current UserSession user, so a logged-in user is required.
     */
    protected OrderSubmit buildOrderSubmit(String payType, long rechargeMoney, long price, String reserved) {
        CpOrderInfo cpOrderInfo = new CpOrderInfo(rechargeMoney, reserved);

        OrderSubmit orderSubmit = new OrderSubmit();
        orderSubmit.setOriginal_price(rechargeMoney);
        orderSubmit.setPayable_price(price);
        orderSubmit.setPay_type(payType);
//        订单类型
        orderSubmit.setRecharge_type(getRechargeType());

        orderSubmit.setSdk_game_role_id(String.valueOf(UserSession.getUser().getId()));
        orderSubmit.setSubject(cpOrderInfo.getSubject());
        orderSubmit.setCp_order_no(cpOrderInfo.getCpOrderNo());
        orderSubmit.setCp_notify_url(cpOrderInfo.getCpNotifyUrl());
        orderSubmit.setCp_notify_info(cpOrderInfo.getCpNotifyInfo());
        return orderSubmit;
    }

    protected final boolean isClickAllowed() {
        // Allows a click only if more than 1000 ms passed since the previous check, and every call
        // resets the timer; e.g. checks at 5000 and 5800 ms give false, and the next allowed check
        // is after 6800 ms.
        boolean allowClick = (SystemClock.elapsedRealtime() - lastClickTime) > 1000;
        lastClickTime = SystemClock.elapsedRealtime();
        return allowClick;
    }

    /**
     * 显示Pay相关的Loading对话框
     */
    @Override
    public void showLoading(String message) {
        Logger.logWithTag(tag, new Object[]{"showProgress: msg = " + message});
        viewModel.showLoading().setLoading(true);
        // An empty message keeps whatever loading text was shown before.
        if (!TextUtils.isEmpty(message)) {
            viewModel.getLoadingModel().loadingText.set(message);
        }
    }

    @Override
    public void hideLoading() {
        Logger.logWithTag(tag, new Object[]{"hideProgress:"});
        viewModel.showLoading().setLoading(false);

    }

    @Override
    public void onPaySuccess(OrderSubmit orderSubmit, String orderNo) {
        finishWithPaidOrder(orderNo);
    }

    protected final void startH5Pay(OrderSubmit orderSubmit) {
        addPayFragment(orderSubmit, YiJiePayFragment.class.getName());
    }


    /**
     * Default recharge type written into each order by buildOrderSubmit; subclasses may override
     * it.
     */
    public String getRechargeType() {
        return "Game";
    }

    public abstract int getPaySource();

    public abstract String getPayMethodGroup();

    @Override
    public void onBackPressed() {
        // Passing true makes the back key close the screen with CODE_USER_CANCEL instead of being
        // swallowed.
        finishWithResult(CODE_USER_CANCEL, "用户取消", true);
    }

    @Override
    public void onPayFail(String message, int code) {
        // A fragment reporting CODE_USER_CANCEL leaves the page open, since ignoreCancel is false
        // here.
        finishWithResult(code, message, false);
    }

    /**
     * Picks the enabled or disabled button drawable.
     */
    protected static int getPayButtonIcon(boolean isAvailable) {
        if (isAvailable) {
            return R.drawable.lg;
        } else {
            return R.drawable.ly;
        }
    }
}
