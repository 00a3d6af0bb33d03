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

import org.junit.After;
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

    @After
    public void logout() {
        UserSession.user = null;
    }

    private static PlayingGameFragment mine(String phone) throws Exception {
        AppTests.loginByPhone(phone);
        Activity main = AppTests.launchMain();
        return (PlayingGameFragment) AppTests.openTab(main, 4);
    }

    private static CheckInFragment openCheckIn(String phone) throws Exception {
        mine(phone).binding.headerLayout.performClick();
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

        header.checkInStatusText.performClick();
        AppTests.settle(2000);
        long after = UserSession.getUser().getIntegral();
        assertTrue(before + " -> " + after, after > before);
        assertEquals("今天已签到", header.checkInStatusText.getText().toString());
        assertEquals(String.valueOf(after), header.remainTimeText.getText().toString());

        // A second check-in the same day adds nothing.
        header.checkInStatusText.performClick();
        AppTests.settle(2000);
        assertEquals(after, UserSession.getUser().getIntegral());
    }

    /** Clicks the row of a list that shows the given text. */
    private static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTests.visibleText(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppTests.visibleText(list));
    }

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
        CheckInFragment checkIn = openCheckIn("13800000001");
        ((CheckInBindingBase) checkIn.headerBinding).signInButton.performClick();
        MallFragment mall = AppTests.openFragment(CONTAIN);
        long points = UserSession.getUser().getIntegral();
        String header = AppTests.visibleText(((BannerHeaderBinding) mall.headerBinding).getRoot());
        assertTrue(header, header.contains(String.valueOf(points)));

        // 游戏手柄 costs 2000 points, more than the user has: refused on the detail page.
        clickRow(mall.recyclerView, "游戏手柄");
        GoodsDetailFragment detail = AppTests.openFragment(CONTAIN);
        assertTrue(AppTests.visibleText(detail.getView()).contains("游戏手柄"));
        detail.binding.exchangeButton.performClick();
        AppTests.settle(500);
        assertEquals("积分不足，快去做任务赚取积分吧", ShadowToast.getTextOfLatestToast());

        // 5元充值券 (150 points, a coupon, no address needed) is exchanged.
        clickRow(mall.recyclerView, "5元充值券");
        detail = AppTests.openFragment(CONTAIN);
        detail.binding.exchangeButton.performClick();
        androidx.fragment.app.Fragment exchange =
                AppTests.openFragment("com.galtavex.box.module.fragmentcontain.DialogFragmentContainActivity");
        firstButton(exchange.getView()).performClick();
        AppTests.settle(2000);
        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(points - 150, UserSession.getUser().getIntegral());
    }

    @Test
    public void recordsListThePointsGained() throws Exception {
        CheckInFragment checkIn = openCheckIn("13800004802");
        ((CheckInBindingBase) checkIn.headerBinding).checkInStatusText.performClick();
        AppTests.settle(2000);
        long points = UserSession.getUser().getIntegral();

        AppTests.findText(checkIn.getActivity().getWindow().getDecorView(), "积分明细").performClick();
        RecordFragment records = AppTests.openFragment(CONTAIN);
        String shown = AppTests.visibleText(records.getView());
        assertTrue(shown, shown.contains("每日签到") && shown.contains(String.valueOf(points)));
    }
}
