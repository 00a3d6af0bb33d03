/*
 * Starts at the forum tab, finds the first hot post that has a game, taps its game link and waits
 * for the game detail. It checks that the detail shows 讨论区. ForumTabsFragment must have one page
 * more than the view model's comment types, titled 全部 讨论 攻略 求助. Every post on the 全部 page must
 * belong to the game's comment block. The title popup then switches to 回复时间, and the list must run
 * newest first by create time. Finally a signed-in user publishes from the 详情 page. The publish
 * activity finishes and its result is delivered to the detail, which must return to 讨论区 with the
 * new post first.
 */
package com.galtavex.box.module.common.forumtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.adapter.ForumFragment;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.galtavex.box.module.comment.publish.PublishCommentFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J37: a hot post's game opens the game's detail on its discussion tab: "全部" plus a page per
 * comment type, the game's posts listed; the sort popup switches to reply time (newest first);
 * a post published from the detail brings the user back to this tab with the post on top.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the pages under the game header get room to show their rows.
@Config(qualifiers = "w360dp-h2400dp")
public class GameForumTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void discussionTabListsTheGamesPostsByTypeAndSorts() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.openTab(main, 3);
        ForumFragment forum = AppTests.fragment(main, ForumFragment.class);
        // Walks forward to the first post that has a game, so its game button can be clicked.
        int row = 0;
        while (forum.viewModel.items.get(row).getGame() == null) row++;
        RecyclerView hot = forum.getView().findViewById(R.id.recycleView);
        // Scrolls to the row first so that its game view is laid out for clickInRow.
        hot.scrollToPosition(row);
        AppTests.settle(500);
        AppTests.clickInRow(hot, row, R.id.game);
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(3000);

        GameDetailFragment detail = AppTests.fragment(page, GameDetailFragment.class);
        // Reads the title of the pager's current item through the adapter, so the check concerns
        // the page shown.
        assertEquals("讨论区", detail.binding.viewPager.getAdapter()
                .getPageTitle(detail.binding.viewPager.getCurrentItem()));
        ForumTabsFragment tabs = AppTests.fragment(page, ForumTabsFragment.class);
        int types = tabs.viewModel.comments.size();
        assertTrue(types > 0);
        // Page 0 is 全部 and the rest follow the comment types in order, so type 0 titles page 1.
        // For example, 3 types give 4 pages.
        assertEquals(types + 1, tabs.binding.viewPager.getAdapter().getCount());
        assertEquals(tabs.viewModel.comments.get(0).getMessage(), tabs.binding.viewPager.getAdapter().getPageTitle(1));
        // Each tab's text gets a trailing space, so the expected string also ends in a space.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.binding.tabSegment.getTabCount(); i++) {
            titles.append(tabs.binding.tabSegment.getTab(i).getText()).append(' ');
        }
        assertEquals("全部 讨论 攻略 求助 ", titles.toString());
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position 0 finds the 全部 page.
        CommentListFragment all = (CommentListFragment) tabs.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + tabs.binding.viewPager.getId() + ":0");
        assertTrue(all.viewModel.items.size() > 1);
        // Every listed post must carry the comment block id of the game shown in the detail.
        for (Object c : all.viewModel.items) {
            assertEquals(detail.viewModel.game.get().getCommentBlockId(), ((ForumComment) c).getCommentBlock().getId());
        }
        String text = AppTests.visibleText(tabs.getView());
        assertTrue(text, text.contains(((ForumComment) all.viewModel.items.get(0)).getContent()));

        AppTests.tap(tabs.binding.titleText);
        // The sort options are searched in the decor view of the window held by tabs.emptyView.
        AppTests.clickText(tabs.emptyView.getDecorView(), "回复时间");
        AppTests.settle(2000);
        assertEquals("回复时间", String.valueOf(tabs.binding.titleText.getText()));
        // Each create time must be at least the next one, so equal times pass. For example, 300,
        // 300, 200 passes, while 200, 300 fails.
        for (int i = 1; i < all.viewModel.items.size(); i++) {
            assertTrue(((ForumComment) all.viewModel.items.get(i - 1)).getCreateTime()
                    >= ((ForumComment) all.viewModel.items.get(i)).getCreateTime());
        }

        // publishing from the detail comes back to the discussion tab, the new post on top
        AppTests.loginByPhone("13800003701");
        AppTests.settle(2000);
        AppTests.showPage(page.getWindow().getDecorView(), "详情");
        AppTests.clickText(page.getWindow().getDecorView(), "发表");
        PublishCommentFragment publish = AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        String chips = AppTests.visibleText(publish.getView());
        // The publish form must offer 讨论 as a type but not 全部.
        assertTrue(chips, chips.contains("#讨论") && !chips.contains("#全部"));
        publish.binding.searchEdit.setText("详情页发的帖");
        AppTests.clickText(publish.getActivity().getWindow().getDecorView(), "发布");
        AppTests.settle(3000);
        assertTrue(publish.getActivity().isFinishing());
        // The publish activity has finished; its result is handed by hand, through the page's
        // shadow, back to the page that started it.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        AppTests.settle(2000);
        assertEquals("讨论区", detail.binding.viewPager.getAdapter()
                .getPageTitle(detail.binding.viewPager.getCurrentItem()));
        // Reads the same 全部 fragment found earlier, so its list must have been reloaded with the
        // new post at index 0.
        assertEquals("详情页发的帖", ((ForumComment) all.viewModel.items.get(0)).getContent());
    }
}
