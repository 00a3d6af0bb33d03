/*
 * Opens the forum tab's full list of joined blocks as player001, then checks that blocks 1 and 2
 * are in it and that the first block's name is on screen. openMyBlocks holds the navigation: it
 * signs in, opens tab 3, finds the ForumFragment among the activity's fragments and taps its 全部
 * header.
 */
package com.galtavex.box.module.forum.myblock;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.module.adapter.ForumFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J40: the forum tab's "my blocks" header opens the full list of the user's joined blocks. */
@RunWith(RobolectricTestRunner.class)
public class ForumBlockListFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** Forum tab, logged in, then the "my blocks" header's action. */
    public static ForumBlockListFragment openMyBlocks(Activity main) throws Exception {
        AppTests.login("player001", "abc123456");
        AppTests.openTab(main, 3);
        ForumFragment forum = null;
        // Keeps the last ForumFragment found among the main activity's attached fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) forum = (ForumFragment) f;
        }
        AppTests.clickText(forum.getView(), "全部");
        return (ForumBlockListFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
    }

    @Test
    public void listsTheUsersJoinedBlocks() throws Exception {
        Activity main = AppTests.launchMain();
        ForumBlockListFragment myBlocks = openMyBlocks(main);
        Set<Integer> ids = new HashSet<>();
        // Ids are gathered into a set, so order and duplicates in the list do not matter; on
        // failure the message shows the set.
        for (Object b : myBlocks.viewModel.items) ids.add(((ForumBlock) b).getId());
        assertTrue(ids.toString(), ids.contains(1) && ids.contains(2));
        String text = AppTests.visibleText(myBlocks.getView());
        assertTrue(text, text.contains(((ForumBlock) myBlocks.viewModel.items.get(0)).getName()));
    }
}
