/*
 * Walks RebateFragment, the game detail's 详情 tab, through the pages it opens. It first checks the
 * loaded game's version, gift count and one gift name. It then taps each link and waits for the
 * container or auth activity to start. pageText opens the container pages and reads them. Notice,
 * notice list and open-server pages are checked by content, the gift by its fragment name and the
 * related game by its id extra. Feedback and rebate are checked by being sent to login while
 * logged out.
 */
package com.galtavex.box.module.common.rebate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail's 详情 tab (J18) and the notice (J19) and open-server (J20) pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RebateFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Opens the started intent as an activity, waits two seconds for its data, and returns all
     * text visible on its window.
     */
    private static String pageText(Intent intent) throws Exception {
        Activity page = AppTests.open(intent);
        AppTests.settle(2000);
        return AppTests.visibleText(page.getWindow().getDecorView());
    }

    @Test
    public void detailTabShowsTheGameAndOpensNoticesServersGiftRelatedAndFeedback() throws Exception {
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        View tab = AppTests.fragment(detail, RebateFragment.class).getView();
        String text = AppTests.visibleText(tab);
        // The game the detail page loaded: its version, and its two gifts.
        assertTrue(text, text.contains("版本：1.0.0") && text.contains("全部(2)") && text.contains("仙剑新手礼包"));

        AppTests.clickText(tab, "停服维护公告");
        String notice = pageText(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        // The single notice page must show that notice's body, not only its title.
        assertTrue(notice, notice.contains("本周三 06:00-08:00 停服维护"));
        AppTests.clickText(tab, "全部公告");
        String notices = pageText(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        assertTrue(notices, notices.contains("停服维护公告") && notices.contains("端午活动预告"));
        AppTests.clickText(tab, "全部开服");
        String servers = pageText(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        assertTrue(servers, servers.contains("仙剑3服"));

        assertEquals("com.galtavex.box.module.common.gift.detail.GiftDetailFragment",
                AppTests.clickToFragment(tab, "仙剑新手礼包"));
        AppTests.clickText(tab, "三国霸业");
        Intent related = AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity");
        // Any id above 1 passes, because GameDetailTest reads the opened game as id 1 when it
        // checks the favourite. This proves the link goes to a different game.
        assertTrue(related.getIntExtra("intent_game_detail_id", 0) > 1);
        // Feedback and rebates need a signed-in user: logged out they open login.
        AppTests.clickText(tab, "意见反馈");
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
        AppTests.clickText(tab, "申请返利");
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
    }
}
