/*
 * Opens the first block listed on the forum tab (index 3) and checks its pager. Page 0 is 全部, each
 * comment type in the view model adds one titled page, and the tab strip's labels must match. The
 * test then reads the 全部 page's comment list, switches the sort to 回复时间 through the sort popup,
 * and checks that createTime never rises down the list.
 */
package com.galtavex.box.module.forum.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.comment.list.CommentListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: a block from the forum tab opens with "全部" plus a page per comment type; New sorts newest first. */
@RunWith(RobolectricTestRunner.class)
public class ForumTabsFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void blockPageHasATabPerTypeAndSortsByNew() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.openTab(main, 3);
        AppTests.clickInRow(main.findViewById(R.id.forumPlateList), 0, 0);
        ForumTabsFragment block = (ForumTabsFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");

        int types = block.viewModel.commentTypes.size();
        assertTrue(types > 0);
        // One page per comment type plus the 全部 page: with three types the adapter holds four
        // pages.
        assertEquals(types + 1, block.binding.viewPager.getAdapter().getCount());
        assertEquals("全部", block.binding.viewPager.getAdapter().getPageTitle(0));
        assertEquals(block.viewModel.commentTypes.get(0).getMessage(),
                block.binding.viewPager.getAdapter().getPageTitle(1));
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < block.binding.tabSegment.getTabCount(); i++) {
            tabs.append(block.binding.tabSegment.getTab(i).getText()).append(' ');
        }
        // Every label is followed by a space, hence the trailing space in the expected string.
        assertEquals("全部 讨论 攻略 求助 ", tabs.toString());

        // This is the tag androidx FragmentPagerAdapter gives the fragment of page 0, the 全部 list.
        CommentListFragment all = (CommentListFragment) block.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + block.binding.viewPager.getId() + ":0");
        assertTrue(all.viewModel.items.size() > 1);
        String text = AppTests.visibleText(block.getView());
        assertTrue(text, text.contains(((ForumComment) all.viewModel.items.get(0)).getContent()));

        AppTests.tap(block.binding.sortView);
        AppTests.clickText(block.popup.getDecorView(), "回复时间");
        AppTests.settle(2000);
        // Only adjacent pairs are compared, and each createTime must be at least the next one's,
        // so ties pass.
        for (int i = 1; i < all.viewModel.items.size(); i++) {
            assertTrue(((ForumComment) all.viewModel.items.get(i - 1)).getCreateTime()
                    >= ((ForumComment) all.viewModel.items.get(i)).getCreateTime());
        }
    }
}
