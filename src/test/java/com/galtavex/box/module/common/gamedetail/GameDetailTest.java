package com.galtavex.box.module.common.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.AppTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game detail opened from a game in the home feed (J17) and an app's detail (J24). */
@RunWith(RobolectricTestRunner.class)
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
        System.out.println("---- game detail ----\n" + text);
        assertTrue(text, text.contains("仙剑奇缘"));
        for (String tab : new String[]{"详情", "讨论区", "福利", "攻略", "排行"}) {
            ViewPager tabs = AppTests.showPage(root, tab);
            assertEquals(5, tabs.getAdapter().getCount());
            AppTests.settle(1500);
            System.out.println("---- " + tab + " ----\n" + AppTests.visibleText(tabs.getChildAt(tabs.getCurrentItem())));
        }
    }

    @Test
    public void appDetailShowsTheServersApp() throws Exception {
        Activity detail = openGame("应用", "极速清理");
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        System.out.println("---- app detail ----\n" + text);
        assertTrue(text, text.contains("极速清理"));
    }
}
