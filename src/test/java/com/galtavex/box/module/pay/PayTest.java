/*
 * Opens the recharge screen from the mine tab for a user signed in by phone and checks its amounts
 * and prices, coupon choice, typed amounts and each payment path against the test server: Alipay,
 * a web page that hands over to WeChat, a pay plugin downloaded from the server, and the order
 * records. The helpers tap views, advance the main looper in 250 ms steps while sleeping briefly
 * so requests on other threads can finish, and register packages so the app sees Alipay or the
 * plugin as installed. Several tests create unpaid orders that later tests of the same user may
 * see in their records.
 */
package com.galtavex.box.module.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.sdk.app.PayTask;
import com.galtavex.box.AppTests;
import com.galtavex.box.data.model.pay.PayPluginInfo;
import com.galtavex.box.module.pay.coupon.CouponSelectFragment;
import com.galtavex.box.module.pay.record.OrderRecordFragment;
import com.galtavex.box.module.pay.webpay.WebPayActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay (J78–J83): the KWCoin recharge screen, from the mine tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once for the class, before the first recharge screen asks it for
        // amounts, methods and coupons.
        AppTests.server();
    }

    /**
     * Signs in, clicks 充值 on tab 4 and opens the activity that click started; the long settle lets
     * the screen load its amounts, methods and coupons.
     */
    private static PayRechargeActivity openRecharge(String phone) throws Exception {
        AppTests.loginByPhone(phone);
        Activity main = AppTests.launchMain();
        AppTests.clickText(AppTests.openTab(main, 4).getView(), "充值");
        PayRechargeActivity pay = (PayRechargeActivity) AppTests.open(
                AppTests.waitForStart(PayRechargeActivity.class.getName()));
        AppTests.settle(2500);
        pass(1000); // the pay button takes one tap a second, counted from the device's start
        return pay;
    }

    /** Taps row n of a grid or list, as a user would. */
    private static void tapItem(AdapterView<?> list, int n) throws InterruptedException {
        // getChildAt counts laid-out children, and the tall screen set on this class keeps every
        // row laid out, so n matches the item position; the pass lets the price reach the pay
        // button.
        AppTests.tap(list.getChildAt(n));
        pass(1500);
    }

    /** Lets time pass on the app's clock (its delayed polls run) while its requests finish. */
    private static void pass(long millis) throws InterruptedException {
        // For 1500 ms the loop runs six steps (t = 0, 250, …, 1250): each moves the looper clock
        // 250 ms and runs what falls due, then sleeps 30 ms of real time so background work can
        // post its result.
        for (long t = 0; t < millis; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(30);
        }
    }

    /**
     * Only the package name is set, which is enough for Robolectric's package manager to report
     * the package as installed.
     */
    private static void installPackage(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String screen(Activity activity) {
        return AppTests.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void rechargeShowsAmountsMethodsCouponsAndTheServersPrice() throws Exception {
        PayRechargeActivity pay = openRecharge("13800001501");
        String shown = screen(pay);
        // The block is matched as one string, so the order of the four amounts, the three pay
        // methods and the coupon row with its count of one are all checked.
        assertTrue(shown, shown.contains("60币\n300币\n680币\n1280币\n支付宝\n微信支付\n支付宝(插件)\n请选择代金券\n1\n张待使用"));
        // The first amount, 60币, is chosen on open and priced at ¥6, ten coins to the yuan, as
        // 300币 at ¥30 confirms below.
        assertEquals("立即支付¥6", pay.binding.tvPay.getText().toString());

        // 300币 (30 yuan) reaches the 5-yuan coupon (from 20 yuan) but not the 10-yuan one (from 50).
        tapItem(pay.binding.gvRecharge, 1);
        assertEquals("立即支付¥30", pay.binding.tvPay.getText().toString());
        Activity picker = openCoupons(pay);
        CouponSelectFragment coupons = AppTests.fragment(picker, CouponSelectFragment.class);
        AppTests.clickText(coupons.recyclerView, "10元充值券");
        // A coupon the amount does not reach is refused with a toast and the picker stays open,
        // while a usable one closes it.
        assertEquals("此张代金券不可用", ShadowToast.getTextOfLatestToast());
        AppTests.clickText(coupons.recyclerView, "5元充值券");
        assertTrue(picker.isFinishing());
        // The picker's result is handed back by hand; then ¥30 less the 5-yuan coupon gives the
        // ¥25 shown.
        AppTests.returnResult(pay, picker);
        AppTests.settle(1500);
        assertEquals("已选择代金券", pay.binding.tvCouponTitle.getText().toString());
        assertEquals("立即支付¥25", pay.binding.tvPay.getText().toString());

        // The picker's header button takes the coupon off again.
        picker = openCoupons(pay);
        // The header button clears the choice, so the price returns to the full ¥30.
        AppTests.clickText(picker.getWindow().getDecorView(), "不使用代金券");
        AppTests.returnResult(pay, picker);
        AppTests.settle(1500);
        assertEquals("立即支付¥30", pay.binding.tvPay.getText().toString());
    }

    /** Taps the coupon row and opens the picker it starts for a result (left for AppTests.returnResult). */
    private static Activity openCoupons(PayRechargeActivity pay) throws Exception {
        // peekNextStartedActivityForResult reads the for-result intent without taking it off the
        // queue, and its intent is opened as the picker.
        AppTests.tap(pay.binding.layoutCoupon);
        Activity picker = AppTests.open(shadowOf(pay).peekNextStartedActivityForResult().intent);
        AppTests.settle(2000);
        return picker;
    }

    @Test
    public void aTypedAmountIsPricedAndNoAmountIsRefused() throws Exception {
        PayRechargeActivity pay = openRecharge("13800001505");
        // With the amount field tapped and left empty, both the coupon row and the pay button must
        // refuse, each with its own toast.
        AppTests.tap(pay.binding.etAmount);
        AppTests.tap(pay.binding.layoutCoupon);
        assertEquals("请选择或者输入金额", ShadowToast.getTextOfLatestToast());
        AppTests.tap(pay.binding.tvPay);
        assertEquals("输入金额不能为零", ShadowToast.getTextOfLatestToast());

        pay.binding.etAmount.setText("12.5");
        // The pass lets the typed amount be priced before the button text is read.
        pass(1500);
        assertEquals("立即支付¥12.5", pay.binding.tvPay.getText().toString());
        // Every cent typed is kept: 19.99 yuan is 1999 cents, not 1998.
        pay.binding.etAmount.setText("19.99");
        pass(1500);
        assertEquals("立即支付¥19.99", pay.binding.tvPay.getText().toString());
    }

    @Test
    public void alipaySessionCreatesTheOrderAndPollsItUnpaid() throws Exception {
        // Alipay's package is registered before the screen opens and stays registered for the
        // whole test.
        installPackage("com.eg.android.AlipayGphone");
        PayRechargeActivity pay = openRecharge("13800001502");
        AppTests.tap(pay.binding.tvPay);
        // The default 60币 costs ¥6, below the 10-yuan minimum, so paying is refused; 300币 at ¥30
        // is chosen next and passes.
        assertEquals("金额不能少于10元", ShadowToast.getTextOfLatestToast());

        // The Alipay stand-in answers that the user left without paying.
        tapItem(pay.binding.gvRecharge, 1);
        AppTests.tap(pay.binding.tvPay);
        AppTests.settle(2000);
        // A cancel answer shows 用户取消充值 and the recharge screen stays open for another try.
        assertEquals("用户取消充值", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());

        // Alipay says paid, but the server's order stays unpaid: polled, then given up.
        PayTask.answerNextPayWith(Collections.singletonMap("resultStatus", "9000"));
        pass(1500);
        AppTests.tap(pay.binding.tvPay);
        pass(10000);
        assertEquals("获取订单状态超时", ShadowToast.getTextOfLatestToast());
        // The newest entry in this user's pay history is the order just made, still in its Create
        // state.
        assertEquals("Create", AppTests.api().getPayHistoryList(0).blockingFirst().get(0).getPayStatus());
    }

    @Test
    public void webPayPageLoadsTheOrderAndPollsItsState() throws Exception {
        PayRechargeActivity pay = openRecharge("13800001503");
        tapItem(pay.binding.gvRecharge, 1);
        tapItem(pay.binding.lvPayMethod, 1);
        AppTests.tap(pay.binding.tvPay);
        // The pay tap starts the web page with the order number as its key_order_no extra, and the
        // page must load that order's html file from the server.
        Intent forWeb = AppTests.waitForStart(WebPayActivity.class.getName());
        WebPayActivity web = (WebPayActivity) AppTests.open(forWeb);
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/files/pay/" + forWeb.getStringExtra("key_order_no") + ".html"));

        // The page hands over to WeChat; back from it the order is polled and is still unpaid.
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, "weixin://wap/pay?prepayid=1");
        pass(12000);
        assertTrue(web.isFinishing());
        // Robolectric does not deliver a finished activity's result on its own, so the page's code
        // and data are fed to the recharge screen, which then shows the query timeout.
        shadowOf(pay).receiveResult(forWeb, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        AppTests.settle(500);
        assertEquals("支付结果查询超时", ShadowToast.getTextOfLatestToast());

        // A second try is cancelled from the page's top row.
        AppTests.nextStarted(); // the hand-over to WeChat
        AppTests.tap(pay.binding.tvPay);
        forWeb = AppTests.waitForStart(WebPayActivity.class.getName());
        web = (WebPayActivity) AppTests.open(forWeb);
        // The first child of the root's first child is the control in the page's top row; tapping
        // it finishes the page with a result the recharge screen shows as 用户取消.
        AppTests.tap(((android.view.ViewGroup) ((android.view.ViewGroup) web.binding.getRoot()).getChildAt(0)).getChildAt(0));
        assertTrue(web.isFinishing());
        shadowOf(pay).receiveResult(forWeb, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        AppTests.settle(500);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPluginIsDownloadedFromTheServerThenAnswersUnpaid() throws Exception {
        PayRechargeActivity pay = openRecharge("13800001504");
        tapItem(pay.binding.lvPayMethod, 2);
        // Choosing the plugin method before its package is installed opens a dialog asking for it
        // to be downloaded.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(screen(pay), AppTests.visibleText(ask.getWindow().getDecorView()).contains("检测您未安装最新版支付宝支付插件，请先下载！"));
        AppTests.clickText(ask.getWindow().getDecorView(), "去安装");
        Intent install = null;
        // Up to 40 passes of 250 ms, ten seconds of app time, wait for the installer intent
        // started once the download ends.
        for (int i = 0; i < 40 && install == null; i++) {
            pass(250);
            install = shadowOf(pay).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        pass(1000);
        // Another intent within the next second would mean the installer was started twice.
        assertNull("the installer opens once", shadowOf(pay).getNextStartedActivity());
        PayPluginInfo plugin = AppTests.api().getPayMethod("KWCoin").blockingFirst().getPayPluginInfo();
        // The file saved as the plugin version plus .apk in the app's dlapk folder must match,
        // byte for byte, what the plugin's URL serves.
        try (InputStream served = new URL(plugin.getUrl()).openStream()) {
            assertArrayEquals(okio.Okio.buffer(okio.Okio.source(served)).readByteArray(), Files.readAllBytes(
                    new File(pay.getExternalFilesDir("dlapk"), plugin.getVersion() + ".apk").toPath()));
        }

        // Installed, the plugin takes the order and answers unpaid.
        installPackage("com.galtavex.payment");
        tapItem(pay.binding.gvRecharge, 1);
        AppTests.tap(pay.binding.tvPay);
        AppTests.open(AppTests.waitForStart("com.galtavex.payment.PayActivity"));
        AppTests.settle(1000);
        assertEquals("用户取消充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsListTheUnpaidOrderUnderMonthDividers() throws Exception {
        // A new ¥30 order is made first, so the list opens with the current month's divider and
        // that unpaid order, above the older orders the server already holds.
        PayRechargeActivity pay = openRecharge("13800001501");
        tapItem(pay.binding.gvRecharge, 1);
        AppTests.tap(pay.binding.tvPay);
        AppTests.settle(2000);
        AppTests.clickText(pay.getWindow().getDecorView(), "交易历史");
        OrderRecordFragment records = AppTests.openFragment("com.galtavex.box.module.common.FragmentContainActivity");
        AppTests.settle(1500);
        java.util.Calendar now = java.util.Calendar.getInstance();
        String shown = AppTests.visibleText(records.recyclerView);
        // Calendar.MONTH counts from zero, hence the added one in the expected divider.
        assertTrue(shown, shown.startsWith(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1)
                + "月\n充值30元\n"));
        assertTrue(shown, shown.contains("¥30\n待支付\n复制\n2025年3月\n充值60币\n"));
        assertTrue(shown, shown.contains("¥6\n支付成功\n复制\n2025年2月\n充值300币\n"));
        // endsWith pins the oldest order, a timed-out one, as the last row.
        assertTrue(shown, shown.endsWith("¥30\n支付超时\n复制\n"));
        // The first 复制 found copies an order number and confirms it with a toast.
        AppTests.clickText(records.recyclerView, "复制");
        assertEquals("订单号复制成功", ShadowToast.getTextOfLatestToast());
    }
}
