/*
 * Opens the my-blocks page through ForumBlockListFragmentTest's helper, follows its 我的评论 entry to
 * the comment list hosted in the fragment container, and checks that every loaded item belongs to
 * the signed-in user and that the first item's content is on screen.
 */
package com.galtavex.box.module.mycomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.forum.myblock.ForumBlockListFragment;
import com.galtavex.box.module.forum.myblock.ForumBlockListFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45: "我的评论" on the my-blocks page lists only the user's own posts and replies. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void listsOnlyTheUsersPosts() throws Exception {
        Activity main = AppTests.launchMain();
        ForumBlockListFragment myBlocks = ForumBlockListFragmentTest.openMyBlocks(main);
        AppTests.clickText(myBlocks.getActivity().getWindow().getDecorView(), "我的评论");
        MyCommentFragment mine = (MyCommentFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");

        // A non-empty list is required first, or the loop below would pass without checking
        // anything.
        assertTrue(mine.viewModel.items.size() > 0);
        for (Object c : mine.viewModel.items) {
            // Items are held as plain objects, so each is cast to ForumComment before its author's
            // id is compared with the session user's id.
            assertEquals(UserSession.getUser().getId(), ((ForumComment) c).getUser().getId());
        }
        String text = AppTests.visibleText(mine.getView());
        // Only the first item's content is checked on screen, as the one surely laid out.
        assertTrue(text, text.contains(((ForumComment) mine.viewModel.items.get(0)).getContent()));
    }
}
