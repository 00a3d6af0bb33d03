/*
 * Covers two screens. The first is the 福利 tab of a game opened through GameDetailTest: it lists a
 * gift and activities, a gift's receive button first asks for the game's download, and an activity
 * row opens ActivityDetailFragment with the server's HTML. The second is the game activity list,
 * started directly through ActivityLauncher with game id 2; its row must open WebViewerFragment
 * for that same game id.
 */
package com.galtavex.box.module.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.activitydetail.ActivityDetailFragment;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;
import com.peldevia.module.base.ui.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game detail's 福利 tab: the game's gifts and activities, a gift's 领取 (J30) and an activity's page (J21);
 * the game activity list page, whose rows open their game's web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ActivityListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void benefitsTabListsGiftsAndActivitiesAndOpensAnActivity() throws Exception {
        AppTests.loginByPhone("13900009301");
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        AppTests.showPage(detail.getWindow().getDecorView(), "福利");
        // The long settle lets the tab's requests to the test server answer before the visible
        // text is read.
        AppTests.settle(2000);
        View tab = AppTests.fragment(detail, ActivityListFragment.class).getView();
        String text = AppTests.visibleText(tab);
        assertTrue(text, text.contains("仙剑新手礼包") && text.contains("充值返利活动"));

        // J30: a gift row's 领取 receives (the game not installed: it asks for the download first).
        AppTests.tap(tab.findViewById(R.id.receiveBtn));
        // findViewById returns the first receive button in the tab. The game is not installed, so
        // the latest dialog must hold the download request.
        String asked = AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked, asked.contains("请先下载安装游戏仙剑奇缘"));
        ShadowDialog.getLatestDialog().dismiss();

        AppTests.clickText(tab, "登录送元宝");
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        // The activity's HTML from the server.
        ActivityDetailFragment shown = AppTests.fragment(page, ActivityDetailFragment.class);
        // The page arrives through loadDataWithBaseURL, so the shadow's data field holds the HTML
        // as the fragment passed it.
        String html = shadowOf(shown.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("每日登录送100元宝"));
    }

    @Test
    public void gameActivityListRowOpensTheWebViewerForItsGame() throws Exception {
        Activity main = AppTests.launchMain();
        // Starts the list fragment the way the app starts pages, with game id 2 in the extras;
        // openFragment then picks up the started container.
        ActivityLauncher.from(main).put("intent_game_activity_game_id", 2).startFragment(
                com.galtavex.box.module.common.gamedetail.activity.ActivityListFragment.class.getName(),
                FragmentContainActivity.class);
        Fragment list = AppTests.openFragment(FragmentContainActivity.class.getName());
        AppTests.clickText(list.getView(), "武将招募活动");
        Intent web = AppTests.waitForStart(FragmentContainActivity.class.getName());
        // Fragment name and game id are joined into one string, so a single assertion reports
        // both. getIntExtra's default of 0 would show if the id were not passed on.
        assertEquals(WebViewerFragment.class.getName() + " 2",
                web.getStringExtra("INTENT_FRAGMENT_NAME") + " " + web.getIntExtra("intent_web_viewer_game_id", 0));
    }
}
