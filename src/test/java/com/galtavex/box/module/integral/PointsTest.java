/*
 * Exercises a signed-in user's points features: daily check-in, the mall and goods exchange, the
 * points records, tasks, and shipping addresses. Each test logs in with its own phone number, so
 * one test's check-in or balance is not seen by another. mine and openCheckIn lead from login to
 * the check-in page, where every flow starts. exchangeTheBadge takes a fresh user from a 10-point
 * check-in to the exchange page of a 10-point posted item and stores the opened activities and the
 * exchange intent in fields. The tests then use those fields to hand results back from the address
 * editor or the address list.
 */
package com.galtavex.box.module.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.CheckInBindingBase;
import com.galtavex.box.module.integral.make.CheckInFragment;
import com.galtavex.box.module.mine.PlayingGameFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.databinding.BannerHeaderBinding;
import com.galtavex.box.module.integral.goodsdetail.GoodsDetailFragment;
import com.galtavex.box.module.integral.mall.MallFragment;
import com.galtavex.box.module.integral.record.RecordFragment;

import android.app.Dialog;
import android.content.Intent;

import com.galtavex.box.R;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.module.integral.address.AddressCache;
import com.galtavex.box.module.integral.address.AddressEditFragment;
import com.galtavex.box.module.integral.address.AddressListFragment;
import com.galtavex.box.module.integral.exchange.ExchangeFragment;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points (J48–J54), from the mine tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Signs in before the main screen starts, so the mine tab (index 4) opens for that user.
     */
    private static PlayingGameFragment mine(String phone) throws Exception {
        AppTests.loginByPhone(phone);
        Activity main = AppTests.launchMain();
        return (PlayingGameFragment) AppTests.openTab(main, 4);
    }

    private static CheckInFragment openCheckIn(String phone) throws Exception {
        // 积分 on the mine page leads to the check-in page; the pause gives its header and task rows
        // time to load.
        AppTests.clickText(mine(phone).getView(), "积分");
        CheckInFragment checkIn = AppTests.openFragment(CONTAIN);
        AppTests.settle(1500);
        return checkIn;
    }

    @Test
    public void checkInOnceADayAddsPointsAndListsTheTasks() throws Exception {
        CheckInFragment checkIn = openCheckIn("13800004801");
        CheckInBindingBase header = (CheckInBindingBase) checkIn.headerBinding;
        String tasks = AppTests.visibleText(checkIn.getView());
        assertTrue(tasks, tasks.contains("立即签到"));
        long before = UserSession.getUser().getIntegral();

        // Tapping the status text checks in: the balance must rise, the text must become 今天已签到,
        // and remainTimeText must show the new total.
        AppTests.tap(header.checkInStatusText);
        AppTests.settle(2000);
        long after = UserSession.getUser().getIntegral();
        assertTrue(before + " -> " + after, after > before);
        assertEquals("今天已签到", header.checkInStatusText.getText().toString());
        assertEquals(String.valueOf(after), header.remainTimeText.getText().toString());

        // A second check-in the same day adds nothing.
        AppTests.tap(header.checkInStatusText);
        AppTests.settle(2000);
        assertEquals(after, UserSession.getUser().getIntegral());
    }

    /** Taps the row of a list that shows the given text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only the rows now attached to the list are searched, so the wanted row must be on
        // screen; a miss fails with everything the list shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTests.visibleText(row).contains(text)) {
                AppTests.tap(row);
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppTests.visibleText(list));
    }

    /**
     * Depth-first search in child order for the first Button, returning null when the tree has
     * none.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) view).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void mallGoodsDetailAndExchangeRefusedWhenPointsAreShort() throws Exception {
        // This user's balance is not fixed in advance: it is read from the session, and the mall
        // header must show it.
        CheckInFragment checkIn = openCheckIn("13800000001");
        AppTests.clickText(checkIn.getView(), "积分商城");
        MallFragment mall = AppTests.openFragment(CONTAIN);
        long points = UserSession.getUser().getIntegral();
        String header = AppTests.visibleText(((BannerHeaderBinding) mall.headerBinding).getRoot());
        assertTrue(header, header.contains(String.valueOf(points)));
        // The looping banner (two ads) lays out the current page and one on each side, each in its own place.
        androidx.viewpager.widget.ViewPager banner = ((BannerHeaderBinding) mall.headerBinding).viewPager;
        // A set of left edges: two children at the same left would shrink it below 3.
        java.util.Set<Integer> lefts = new java.util.HashSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) lefts.add(banner.getChildAt(i).getLeft());
        assertEquals(3, lefts.size());

        // 游戏手柄 costs 2000 points, more than the user has: refused on the detail page.
        clickRow(mall.recyclerView, "游戏手柄");
        GoodsDetailFragment detail = AppTests.openFragment(CONTAIN);
        assertTrue(AppTests.visibleText(detail.getView()).contains("游戏手柄"));
        AppTests.tap(detail.binding.exchangeButton);
        AppTests.settle(500);
        assertEquals("积分不足，快去做任务赚取积分吧", ShadowToast.getTextOfLatestToast());

        // 5元充值券 (150 points, a coupon, no address needed) is exchanged.
        clickRow(mall.recyclerView, "5元充值券");
        detail = AppTests.openFragment(CONTAIN);
        AppTests.tap(detail.binding.exchangeButton);
        // The coupon's exchange opens in the dialog-style container activity, and its first button
        // confirms.
        androidx.fragment.app.Fragment exchange =
                AppTests.openFragment("com.galtavex.box.module.fragmentcontain.DialogFragmentContainActivity");
        AppTests.tap(firstButton(exchange.getView()));
        AppTests.settle(2000);
        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        // Exactly the coupon's 150 points are taken: a balance of 1000 would become 850.
        assertEquals(points - 150, UserSession.getUser().getIntegral());
    }

    @Test
    public void recordsListThePointsGained() throws Exception {
        // The balance after one check-in is used as the record's amount. This holds because the
        // fresh user's whole balance is that check-in, so 10 points gives +10积分.
        CheckInFragment checkIn = openCheckIn("13800004802");
        AppTests.tap(((CheckInBindingBase) checkIn.headerBinding).checkInStatusText);
        AppTests.settle(2000);
        long points = UserSession.getUser().getIntegral();

        // 積分明细 is looked up in the whole window rather than only the fragment's view.
        AppTests.clickText(checkIn.getActivity().getWindow().getDecorView(), "积分明细");
        RecordFragment records = AppTests.openFragment(CONTAIN);
        String shown = AppTests.visibleText(records.getView());
        assertTrue(shown, shown.contains("每日签到") && shown.contains("+" + points + "积分"));
    }

    /**
     * Activity the exchange page opens in; exchangeTheBadge waits for it.
     */
    private static final String DIALOG = "com.galtavex.box.module.fragmentcontain.DialogFragmentContainActivity";

    @Test
    @Config(qualifiers = "w360dp-h2400dp") // room for every task row
    public void aTaskNotYetDoneSendsTheUserToDoItAndADoneTaskGivesItsPoints() throws Exception {
        // Balance before the tasks: the unfinished task must leave it alone, and the finished one
        // must add 10.
        CheckInFragment checkIn = openCheckIn("13800004803");
        long before = UserSession.getUser().getIntegral();

        // 完善资料 (PerfectUserInfo): the new user has no nickname, so the server says what is
        // missing and 去完成 opens the profile.
        clickInRowWith(checkIn.recyclerView, "完善资料", R.id.tvComplete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.visibleText(dialog.getWindow().getDecorView()).contains("请先完成：设置昵称和头像"));
        // The dialog's submit button sends the user to the profile page, which opens in the
        // container activity with ProfileFragment named in the intent.
        AppTests.tap(dialog.findViewById(R.id.btnSubmit));
        assertEquals("com.galtavex.box.module.profile.ProfileFragment",
                AppTests.waitForStart(CONTAIN).getStringExtra("INTENT_FRAGMENT_NAME"));
        assertEquals(before, UserSession.getUser().getIntegral());

        // 在线时长 (OnlineDuration) is met: its 10 points are given.
        clickInRowWith(checkIn.recyclerView, "在线时长", R.id.tvComplete);
        assertEquals("恭喜您，任务已完成！获得10积分。", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 10, UserSession.getUser().getIntegral());
    }

    @Test
    public void checkInThenAddAnAddressAndExchangeGoodsSentByPost() throws Exception {
        // Starts from a fresh user on the badge's exchange page, with exactly 10 points and no
        // address, so submitting now is refused for want of one.
        ExchangeFragment exchange = exchangeTheBadge("13800004804");
        View submit = firstButton(exchange.getView());
        AppTests.tap(submit);
        AppTests.settle(500);
        assertEquals("请输入地址信息", ShadowToast.getTextOfLatestToast());

        // No address yet: the address row opens the editor, which refuses an empty form.
        AppTests.clickText(exchange.getView(), "添加地址");
        // The editor's start intent is kept so its result can be handed back to the exchange page
        // later.
        Intent editStart = AppTests.waitForStart(CONTAIN);
        Activity editPage = AppTests.open(editStart);
        AppTests.settle(1000);
        AddressEditFragment edit = AppTests.fragment(editPage, AddressEditFragment.class);
        AppTests.clickText(edit.getView(), "保存");
        assertEquals("请输入正确的门牌号", ShadowToast.getTextOfLatestToast());

        // Contact, phone and street are filled in; the region stays empty until the picker sets
        // it.
        AppTests.findHint(edit.getView(), "请输入收货人姓名").setText("张三");
        AppTests.findHint(edit.getView(), "请输入手机号").setText("13800004804");
        AppTests.findHint(edit.getView(), "请输入详细地址").setText("中关村大街1号");
        AppTests.tap(edit.binding.formattedAddressText);
        AppTests.settle(1000);
        // The region picker is a dialog fragment tagged address-select in the editor's child
        // manager. Its list is looked up again before each tap, as each pick moves it to the next
        // level: province 北京市, city 北京市, district 海淀区.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                edit.getChildFragmentManager().findFragmentByTag("address-select");
        View pickerView = picker.getDialog().getWindow().getDecorView();
        clickRow(firstList(pickerView), "北京市");
        AppTests.settle(300);
        clickRow(firstList(pickerView), "北京市");
        AppTests.settle(300);
        clickRow(firstList(pickerView), "海淀区");
        AppTests.settle(300);
        // The formatted address is province, city and district joined with no separator.
        assertEquals("北京市北京市海淀区", edit.binding.formattedAddressText.getText().toString());
        AppTests.clickText(edit.getView(), "保存");
        AppTests.settle(2000);
        // Delivers the editor's result to the exchange page opened by exchangeTheBadge; the
        // address then shows as region plus street.
        AppTests.returnResult(editPage, editStart, exchangePage);
        assertTrue(AppTests.visibleText(exchange.getView()).contains("北京市北京市海淀区中关村大街1号"));

        AppTests.tap(submit);
        AppTests.settle(2000);
        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        // 10 points less the badge's 10 leaves 0.
        assertEquals(0, UserSession.getUser().getIntegral());

        // Back on the goods page, the exchange opens the records, which list it.
        AppTests.returnResult(exchangePage, exchangeStart, detailPage);
        RecordFragment records = AppTests.openFragment(CONTAIN);
        String shown = AppTests.visibleText(records.getView());
        assertTrue(shown, shown.contains("兑换签到纪念徽章") && shown.contains("-10"));
    }

    /**
     * Set by exchangeTheBadge and read afterwards by the test that called it; JUnit builds a new
     * instance for each test, so these never hold another test's pages.
     */
    private Activity detailPage, exchangePage;
    private Intent exchangeStart;

    /**
     * A new user checks in (10 points) and, from the mall, asks to exchange 签到纪念徽章: 10 points,
     * goods sent by post (an address is needed). Returns the exchange page.
     */
    private ExchangeFragment exchangeTheBadge(String phone) throws Exception {
        // AddressCache is a shared singleton that outlives a test; its list and update flag are
        // reset so each exchange starts from no cached addresses.
        AddressCache.INSTANCE.setAddressList(null);
        AddressCache.INSTANCE.setUpdate(false);
        CheckInFragment checkIn = openCheckIn(phone);
        AppTests.tap(((CheckInBindingBase) checkIn.headerBinding).checkInStatusText);
        AppTests.settle(2000);
        // A fresh user's single check-in gives exactly 10 points, the badge's price.
        assertEquals(10, UserSession.getUser().getIntegral());

        AppTests.clickText(checkIn.getView(), "积分商城");
        MallFragment mall = AppTests.openFragment(CONTAIN);
        // Scrolls to the last item so the badge row is attached, since clickRow only looks at
        // attached rows.
        mall.recyclerView.scrollToPosition(mall.recyclerView.getAdapter().getItemCount() - 1);
        AppTests.settle(500);
        clickRow(mall.recyclerView, "签到纪念徽章");
        // The detail page's activity is kept so a later result from the exchange page can be
        // delivered to it.
        detailPage = AppTests.open(AppTests.waitForStart(CONTAIN));
        AppTests.settle(2000);
        GoodsDetailFragment detail = AppTests.fragment(detailPage, GoodsDetailFragment.class);
        assertTrue(AppTests.visibleText(detail.getView()).contains("签到纪念徽章"));
        AppTests.tap(detail.binding.exchangeButton);
        // exchangeStart and exchangePage are kept for returnResult calls after this method
        // returns.
        exchangeStart = AppTests.waitForStart(DIALOG);
        exchangePage = AppTests.open(exchangeStart);
        AppTests.settle(1500);
        return AppTests.fragment(exchangePage, ExchangeFragment.class);
    }

    @Test
    public void addressListPicksEditsAndDeletesOnLongPress() throws Exception {
        // Two addresses are saved through the API for this user before the exchange page opens, so
        // the list starts with both.
        AppTests.loginByPhone("13800004805");
        for (String street : new String[]{"人民路8号", "解放路9号"}) {
            Address a = new Address();
            a.setContact("王五");
            a.setPhone("13800004805");
            a.setProvince("北京市");
            a.setProvinceCode("11");
            a.setCity("北京市");
            a.setCityCode("1101");
            a.setDistrict("东城区");
            a.setDistrictCode("110101");
            a.setAddress(street);
            // blockingFirst waits for each save to finish before the next starts.
            AppTests.api().addOrmodifyAddress(a).blockingFirst();
        }
        ExchangeFragment exchange = exchangeTheBadge("13800004805");
        // The address action on the exchange page opens the address list in the container
        // activity.
        AppTests.tap(exchange.binding.actionView);
        Intent listStart = AppTests.waitForStart(CONTAIN);
        Activity listPage = AppTests.open(listStart);
        AppTests.settle(1500);
        AddressListFragment addresses = AppTests.fragment(listPage, AddressListFragment.class);
        String rows = AppTests.visibleText(addresses.recyclerView);
        assertTrue(rows, rows.contains("人民路8号") && rows.contains("解放路9号"));

        // A long press offers to delete the address; 删除 removes it on the server.
        View row = addresses.recyclerView.getLayoutManager().findViewByPosition(1);
        // The row at position 1 must be laid out and visible, or the long press would reach
        // nothing on screen.
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        row.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.visibleText(dialog.getWindow().getDecorView()).contains("确认删除当前地址"));
        AppTests.tap(dialog.findViewById(R.id.btnSubmit));
        AppTests.settle(2000);
        // Deletion is checked both on the server and in the list: two addresses become one in
        // each.
        assertEquals(1, AppTests.api().getMyAddress(0).blockingFirst().size());
        assertEquals(1, addresses.viewModel.items.size());

        // The edit icon opens the address in the editor; the saved change shows in the list.
        AppTests.clickInRow(addresses.recyclerView, 0, R.id.ivEdit);
        Intent editStart = AppTests.waitForStart(CONTAIN);
        Activity editPage = AppTests.open(editStart);
        AppTests.settle(1000);
        AddressEditFragment edit = AppTests.fragment(editPage, AddressEditFragment.class);
        // The editor's top bar is the first child of the fragment's root view, and its title shows
        // edit mode.
        com.qmuiteam.qmui.widget.QMUITopBar title = (com.qmuiteam.qmui.widget.QMUITopBar)
                ((ViewGroup) edit.getView()).getChildAt(0);
        assertEquals("修改收货地址", String.valueOf(title.getTitle()));
        assertTrue(AppTests.visibleText(edit.getView()).contains("王五"));
        AppTests.findHint(edit.getView(), "请输入详细地址").setText("人民路10号");
        AppTests.clickText(edit.getView(), "保存");
        AppTests.settle(2000);
        // Hands the editor's result back to the list page, which must then show the changed
        // street.
        AppTests.returnResult(editPage, editStart, listPage);
        assertTrue(AppTests.visibleText(addresses.recyclerView).contains("人民路10号"));

        // Tapping the row picks it for the exchange.
        AppTests.clickInRow(addresses.recyclerView, 0, 0);
        // The picked address travels back to the exchange page through the list's start intent, as
        // region 北京市北京市东城区 plus the new street.
        AppTests.returnResult(listPage, listStart, exchangePage);
        assertTrue(AppTests.visibleText(exchange.getView()).contains("北京市北京市东城区人民路10号"));
    }

    /**
     * Like clickRow, but taps the child with the given id inside the matching row, then waits two
     * seconds for the tap's effects to settle.
     */
    private static void clickInRowWith(RecyclerView list, String text, int id) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTests.visibleText(row).contains(text)) {
                // The rows drop taps within 800 ms of the last (ClickWrapper); let the clock move.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                        .idleFor(java.time.Duration.ofSeconds(1));
                AppTests.tap(row.findViewById(id));
                AppTests.settle(2000);
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppTests.visibleText(list));
    }

    /**
     * Depth-first search in child order for the first RecyclerView, returning null when the tree
     * has none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
