package com.galtavex.box.module.common.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.AppTests;
import com.galtavex.box.utils.CountFormatter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Game detail opened from a game in the home feed (J17) and an app's detail (J24). */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the pages under the game header get room to show their rows.
@Config(qualifiers = "w360dp-h2400dp")
public class GameDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** From the main screen: the category tab (null for the first), then the game's row. */
    public static Activity openGame(String category, String name) throws Exception {
        Activity main = AppTests.launchMain();
        View root = main.getWindow().getDecorView();
        if (category != null) {
            AppTests.showPage(root, category);
            AppTests.settle(2000);
        }
        AppTests.clickText(root, name);
        Activity detail = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(3000);
        return detail;
    }

    @Test
    public void gameDetailShowsTheServersGameAndItsTabs() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity detail = openGame(null, "仙剑奇缘");
        View root = detail.getWindow().getDecorView();
        String text = AppTests.visibleText(root);
        assertTrue(text, text.contains("仙剑奇缘"));
        // Each tab shows the server's rows for this game: notices and open servers, activities,
        // news, role rank.
        String[][] tabs = {{"详情", "停服维护公告", "仙剑1服"}, {"讨论区"}, {"福利", "登录送元宝"},
                {"攻略", "仙剑奇缘 版本更新公告"}, {"排行", "剑心"}};
        for (String[] tab : tabs) {
            ViewPager pager = AppTests.showPage(root, tab[0]);
            assertEquals(5, pager.getAdapter().getCount());
            AppTests.settle(1500);
            String page = AppTests.visibleText(pager);
            for (int i = 1; i < tab.length; i++) assertTrue(tab[0] + ": " + page, page.contains(tab[i]));
        }
    }

    @Test
    public void appDetailShowsTheServersApp() throws Exception {
        Activity detail = openGame("应用", "极速清理");
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("极速清理"));
    }

    @Test
    public void headerFavouriteNeedsLoginAndIsKeptByTheServerShareAndPublish() throws Exception {
        Activity detail = openGame(null, "仙剑奇缘");
        View root = detail.getWindow().getDecorView();
        // Logged out, favourite opens login and the detail page stays.
        AppTests.clickText(root, "收藏");
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
        assertFalse(detail.isFinishing());
        AppTests.loginByPhone("13800008801");
        AppTests.settle(2000);
        AppTests.clickText(root, "收藏");
        AppTests.settle(2000);
        assertEquals(1, AppTests.api().getGameDetail(1).blockingFirst().getGame().getCollection());
        // Share: the system chooser with the game's name and link.
        java.util.ArrayList<View> share = new java.util.ArrayList<>();
        root.findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AppTests.tap(share.get(0));
        Intent chooser = AppTests.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("仙剑奇缘") && text.contains("package_id="));
        // Publish opens the comment editor for the game's comment block.
        assertEquals(com.galtavex.box.module.comment.publish.PublishCommentFragment.class.getName(),
                AppTests.clickToFragment(root, "发表"));
    }

    /** Player counts from 1000 on show in 万, rounded half up to one decimal. */
    @Test
    public void playerCountsRoundHalfUpIn10k() {
        assertEquals("0.4万", CountFormatter.formatCount(3500));
    }
}
