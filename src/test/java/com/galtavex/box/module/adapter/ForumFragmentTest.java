/*
 * Checks the forum tab (tab 3) against the server's data. It covers the hot list and liking from
 * it, both signed out and signed in, the blocks grid, the signed-out layout of the two block
 * lists, and how a post in a new block adds that block to the user's own. forumTab finds the tab's
 * fragment among the main activity's fragments. The assertions read the fragment's viewModel lists
 * and binding views directly, so they see the same data that the screen draws.
 */
package com.galtavex.box.module.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J38: the forum tab shows hot posts, the user's blocks and all blocks; a post is liked from the
 * list (signed out, the like leads to login instead).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Only the activity's top-level fragments are searched. If no ForumFragment is among them, an
     * AssertionError is thrown.
     */
    static ForumFragment forumTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) return (ForumFragment) f;
        }
        throw new AssertionError("forum tab not shown");
    }

    @Test
    public void forumHomeListsPostsAndBlocksAndLikesAPost() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.openTab(main, 3);
        ForumFragment forum = forumTab(main);
        RecyclerView list = forum.getView().findViewById(R.id.recycleView);

        // signed out, a like leads to login and changes nothing
        ForumComment first = forum.viewModel.items.get(0);
        int before = first.getFabulousNum();
        AppTests.clickInRow(list, 0, R.id.supportCount);
        // Signed out, tapping the like count must start AuthActivity.
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
        assertEquals(before, first.getFabulousNum());

        // Logs in as player001 and then waits two seconds for the tab to reload with that user's
        // blocks.
        AppTests.login("player001", "abc123456");
        AppTests.settle(2000);

        assertTrue(forum.viewModel.items.size() > 0);
        // player001 belongs to exactly two blocks on the server.
        assertEquals(2, forum.viewModel.myBlocks.size());
        assertTrue(forum.viewModel.allBlocks.size() >= 2);
        String text = AppTests.visibleText(forum.getView());
        // Both the first block's name and the first post's text must appear on screen, not just in
        // the view model.
        assertTrue(text, text.contains(forum.viewModel.allBlocks.get(0).getName()));
        assertTrue(text, text.contains(forum.viewModel.items.get(0).getContent()));

        ForumComment post = forum.viewModel.items.get(0);
        int likes = post.getFabulousNum(), liked = post.getFabulous();
        AppTests.clickInRow(list, 0, R.id.supportCount);
        // A tap toggles the like. For example, 5 likes with liked at 1 go to 4 and 0; with liked
        // at 0 they go to 6 and 1.
        assertEquals(liked > 0 ? likes - 1 : likes + 1, post.getFabulousNum());
        assertEquals(liked > 0 ? 0 : 1, post.getFabulous());

        // a block of mine, tapped by its name in the grid, opens its game's page on the forum tab
        ForumBlock mine = forum.viewModel.myBlocks.get(0);
        forum.binding.appBarLayout.setExpanded(true, false); // the taps above scrolled the header away
        AppTests.clickText(forum.binding.myForumList, mine.getName());
        Intent page = AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity");
        // The three extras are joined into one string, so a failure shows the fragment name, game
        // id and tab all together.
        assertEquals(GameDetailFragment.class.getName() + " " + mine.getGameId() + " forum",
                page.getStringExtra("INTENT_FRAGMENT_NAME") + " " + page.getIntExtra("intent_game_detail_id", 0)
                        + " " + page.getStringExtra("intent_game_detail_tab_index"));
    }

    @Test
    public void signedOutTheFourBlocksShowAndTheEmptyMyBlocksTakeNoRoom() throws Exception {
        // Runs signed out. openTab returns the tab fragment itself, so no forumTab lookup is
        // needed.
        ForumFragment forum = (ForumFragment) AppTests.openTab(AppTests.launchMain(), 3);
        for (String name : new String[]{"仙剑奇缘", "三国霸业", "星际枪战", "综合讨论"}) {
            TextView shown = AppTests.findText(forum.binding.forumPlateList, name);
            Rect seen = new Rect();
            // The visible rect must be as tall as the view, so each block name is fully on screen,
            // not merely laid out.
            assertTrue(name, shown != null && shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
        }
        // With no blocks of its own, the user's grid takes no height.
        assertEquals(0, forum.binding.myForumList.getHeight());
    }

    @Test
    public void aBlockPostedInLaterJoinsMyBlocks() throws Exception {
        // A new phone user is used so that the blocks list starts from this test's posts alone.
        AppTests.loginByPhone("13800004135");
        ForumBlock first = AppTests.api().getForumBlock().blockingFirst().get(0);
        AppTests.api().publishComment(MainApiPostJsonBuilder.publishComment(null, first.getId(), "第一帖", null, null, null)).blockingFirst();
        ForumFragment forum = (ForumFragment) AppTests.openTab(AppTests.launchMain(), 3);
        // Posting once in the first block, before the tab opens, puts that block into myBlocks.
        assertEquals(1, forum.viewModel.myBlocks.size());

        // a post in a second block, announced as the publish screen announces it
        ForumBlock second = forum.viewModel.allBlocks.get(1);
        AppTests.api().publishComment(MainApiPostJsonBuilder.publishComment(null, second.getId(), "第二帖", null, null, null)).blockingFirst();
        // The event is posted by hand, and the two-second settle lets the tab reload myBlocks from
        // the server.
        EventBus.getDefault().post(new OnCommentChangeEvent(second.getId(), OnCommentChangeEvent.CHANGE_TYPE.commentAdd));
        AppTests.settle(2000);
        assertEquals(2, forum.viewModel.myBlocks.size());
        String mine = AppTests.visibleText(forum.binding.myForumList);
        // Both block names must be in the grid's visible text.
        assertTrue(mine, mine.contains(first.getName()) && mine.contains(second.getName()));
    }

}
