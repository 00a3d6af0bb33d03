/*
 * Opens the game detail from the main feed through GameDetailTest.openGame and switches to the 攻略
 * page. It then flips that page's inner ViewPager through its three child pages and checks which
 * titles each one shows. Next it goes back to the first child page and taps one title. Finally it
 * follows the started container activity to GameNewsDetailFragment and reads the HTML its WebView
 * was last given.
 */
package com.galtavex.box.module.common.game.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.common.game.news.detail.GameNewsDetailFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail's 攻略 tab: all / news / strategy pages, and a news page (J22). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GameNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the class, so the test reads its game and news rows from the server
        // AppTests starts.
        AppTests.server();
    }

    @Test
    public void guidesTabPagesByTypeAndOpensTheNews() throws Exception {
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        AppTests.showPage(detail.getWindow().getDecorView(), "攻略");
        AppTests.settle(2000);
        GameNewsFragment news = AppTests.fragment(detail, GameNewsFragment.class);
        // Page 0 holds every type, page 1 the news, page 2 the strategies.
        String[][] pages = {{"仙剑奇缘 新手入门攻略", "仙剑奇缘 限时活动开启"}, {"仙剑奇缘 限时活动开启", "仙剑奇缘 新手入门攻略"},
                {"仙剑奇缘 新手入门攻略", "仙剑奇缘 限时活动开启"}};
        // Each switch skips smooth scrolling and then settles, so the child page has data before
        // its text is read. Page 0 only needs its first title, since it lists both; pages 1 and 2
        // must also lack the other title.
        for (int i = 0; i < 3; i++) {
            news.binding.viewPager.setCurrentItem(i, false);
            AppTests.settle(1500);
            // get(i) pairs the i-th fragment in the child fragment manager's list with page i.
            View page = news.getChildFragmentManager().getFragments().get(i).getView();
            String text = AppTests.visibleText(page);
            assertTrue(i + ": " + text, text.contains(pages[i][0]));
            if (i > 0) assertFalse(i + ": " + text, text.contains(pages[i][1]));
        }

        news.binding.viewPager.setCurrentItem(0, false);
        AppTests.settle(1000);
        AppTests.clickText(news.getView(), "仙剑奇缘 限时活动开启");
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        GameNewsDetailFragment shown = AppTests.fragment(page, GameNewsDetailFragment.class);
        // The body goes into the WebView as data, so it is checked through the shadow's last
        // loadDataWithBaseURL call, not through visible text.
        String html = shadowOf(shown.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("限时活动开启的详细内容"));
    }
}
