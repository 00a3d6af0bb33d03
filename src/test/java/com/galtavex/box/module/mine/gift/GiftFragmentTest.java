package com.galtavex.box.module.mine.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: my gifts from the Mine tab, paged, a held gift's code copied again and its detail opened from there. */
@RunWith(RobolectricTestRunner.class)
public class GiftFragmentTest {
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void myGiftsListHeldGiftsPagedAndOpenTheirDetail() throws Exception {
        // A user of this test's own, holding two gifts it receives first (the last received first).
        AppTests.loginByPhone("13900009201");
        AppTests.api().receiveGiftPackage(MainApiPostJsonBuilder.giftpackageId(4)).blockingFirst();
        Giftpackage last = AppTests.api().receiveGiftPackage(MainApiPostJsonBuilder.giftpackageId(3)).blockingFirst();
        Activity main = AppTests.launchMain();
        Fragment mine = AppTests.openTab(main, 4);
        AppTests.clickText(mine.getView(), "我的礼包");
        Activity gifts = AppTests.open(AppTests.waitForStart(CONTAINER));
        AppTests.settle(2000);
        GiftFragment list = AppTests.fragment(gifts, GiftFragment.class);
        assertEquals(2, list.viewModel.items.size());
        assertEquals(last.getCode(), list.viewModel.items.get(0).getCode());
        assertTrue(AppTests.visibleText(list.getView()).contains("三国春节礼包"));

        // The next page is asked for by start; the server has no more.
        AppTests.server().requests.clear();
        list.recyclerView.smoothScrollToPosition(2);
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTests.settle(1500);
        assertTrue(AppTests.server().requests.toString(), AppTests.server().requests.stream()
                .anyMatch(r -> r.startsWith("account/giftpackage?") && r.contains("start=2")));
        assertEquals(2, list.viewModel.items.size());
        assertTrue(list.viewModel.loadMoreEnd.get());

        // A held gift's 领取 copies its code again; a tap on its name opens its detail.
        AppTests.clickInRow(list.recyclerView, 0, R.id.receiveBtn);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(last.getCode(), String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        ShadowDialog.getLatestDialog().dismiss();
        AppTests.clickText(list.getView(), list.viewModel.items.get(0).getName());
        Activity detail = AppTests.open(AppTests.waitForStart(CONTAINER));
        AppTests.settle(2000);
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("武将招募令x10，粮草x2000"));
    }
}
