/*
 * Opens a gift's detail page from two places and checks that it shows that gift's content. The
 * first is the 福利 page of a game's detail, reached through GameDetailTest.openGame. The second is
 * the 礼包 page of search results, reached through SearchTest.openSearch and SearchTest.type. Each
 * path taps the gift's name, waits for the container activity to start, opens it and settles. It
 * then searches all visible text for the gift's contents and, on the game path, its usage text.
 */
package com.galtavex.box.module.common.gift.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.common.activity.ActivityListFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;
import com.galtavex.box.module.common.search.SearchFragment;
import com.galtavex.box.module.common.search.SearchTest;
import com.galtavex.box.module.common.search2.SearchGiftFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J29: a gift's detail, opened from a game's benefits tab and from search results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GiftDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void aGiftOnTheGamesBenefitsTabOpensItsDetail() throws Exception {
        Activity game = GameDetailTest.openGame(null, "仙剑奇缘");
        View root = game.getWindow().getDecorView();
        AppTests.showPage(root, "福利");
        AppTests.settle(1500);
        // The click is limited to ActivityListFragment's view so the name matches on the 福利 page.
        // The 详情 tab also lists this gift, as RebateFragmentTest checks.
        AppTests.clickText(AppTests.fragment(game, ActivityListFragment.class).getView(), "仙剑新手礼包");
        Activity detail = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(1500);
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("元宝x100，金币x5000，经验丹x5"));
        assertTrue(text, text.contains("进入游戏-设置-兑换码，输入礼包码即可领取"));
    }

    @Test
    public void aGiftInSearchResultsOpensItsDetail() throws Exception {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.type(search, "三国");
        AppTests.showPage(search.getView(), "礼包");
        AppTests.settle(500);
        SearchGiftFragment gifts = AppTests.fragment(search.getActivity(), SearchGiftFragment.class);
        // Checking the first loaded result before tapping ties the detail page to the gift that
        // the 三国 search returned.
        assertEquals("三国新手礼包", gifts.viewModel.items.get(0).getName());
        AppTests.clickText(gifts.getView(), "三国新手礼包");
        Activity detail = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(1500);
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("武将招募令x10，粮草x2000"));
    }
}
