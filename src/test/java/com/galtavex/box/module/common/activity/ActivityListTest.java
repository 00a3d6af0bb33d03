package com.galtavex.box.module.common.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.common.activitydetail.ActivityDetailFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail's 福利 tab: the game's gifts and activities, and an activity's page (J21). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ActivityListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void benefitsTabListsGiftsAndActivitiesAndOpensAnActivity() throws Exception {
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        AppTests.showPage(detail.getWindow().getDecorView(), "福利");
        AppTests.settle(2000);
        View tab = AppTests.fragment(detail, ActivityListFragment.class).getView();
        String text = AppTests.visibleText(tab);
        assertTrue(text, text.contains("仙剑新手礼包") && text.contains("充值返利活动"));

        AppTests.clickText(tab, "登录送元宝");
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        // The activity's HTML from the server.
        ActivityDetailFragment shown = AppTests.fragment(page, ActivityDetailFragment.class);
        String html = shadowOf(shown.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("每日登录送100元宝"));
    }
}
