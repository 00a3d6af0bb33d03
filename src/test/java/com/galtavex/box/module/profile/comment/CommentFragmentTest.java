package com.galtavex.box.module.profile.comment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.module.base.ui.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's "我的评论" page (no screen of the app leads to it; it is opened here as the app
 * opens a page): it lists the signed-in user's comments, spaced by the divider; a comment opens its game.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void listsTheUsersComments() throws Exception {
        AppTests.login("player001", "abc123456");
        Activity main = AppTests.launchMain();
        ActivityLauncher.from(main).startFragment(CommentFragment.class.getName(), FragmentContainActivity.class);
        CommentFragment page = AppTests.openFragment("com.galtavex.box.module.common.FragmentContainActivity");
        assertTrue(page.viewModel.items.size() > 0);
        String content = ((Comment) page.viewModel.items.get(0)).getContent();
        assertTrue(AppTests.visibleText(page.getView()).contains(content));
        // a comment opens its game's detail
        assertTrue(AppTests.clickToFragment(page.getView(), content).endsWith("GameDetailFragment"));
    }
}
