/*
 * Robolectric tests of the shared state views. The first test stops the test server and launches
 * main, checking that the home CategoryFragment shows the failure text. It then opens a game's
 * CommentListFragment and checks the same. The server is restarted on its old port inside finally,
 * and only after that is each page's refresh tapped and the page expected to load its content. The
 * second test opens the states demo page and checks that its load button shows the progress view.
 */
package com.galtavex.box.module.main.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.demo.StatesViewTestPage;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.comment.CommentListFragment;
import com.lannetix.binding.layout.ViewIds;
import com.peldevia.module.base.ui.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the server stopped, the home tab and a titled page (a game's ratings) show the error view;
 * once the server is back, its 刷新 loads the page again. The states demo page's 加载 shows the
 * loading view.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorViewTest {
    /**
     * The failure text that the error view shows.
     */
    private static final String FAILED = "请求好像失败了";
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void homeTabAndRatingsPageShowTheErrorViewAndReloadOnRefresh() throws Exception {
        // The port is saved so the server comes back where the app expects it.
        int port = AppTests.server().port();
        AppTests.server().stop();
        View home;
        View ratings;
        try {
            Activity main = AppTests.launchMain();
            // The home tab's content is the CategoryFragment's view.
            home = AppTests.fragment(main, CategoryFragment.class).getView();
            assertTrue(AppTests.visibleText(home), AppTests.visibleText(home).contains(FAILED));

            // Opens the ratings list for game 1 in the container while the server is still down.
            ActivityLauncher.from(main).putExtras("game_id", 1L)
                    .startFragment(CommentListFragment.class.getName(), FragmentContainActivity.class);
            CommentListFragment page = AppTests.openFragment(CONTAINER);
            ratings = page.getView();
            assertTrue(AppTests.visibleText(ratings), AppTests.visibleText(ratings).contains(FAILED));
        } finally {
            // the later tests in this sandbox need the server
            AppTests.restartServer(port);
        }
        // The page views were kept, so refresh runs on the same error views once the server is
        // back.
        AppTests.clickText(ratings, "刷新");
        AppTests.settle(3000);
        assertFalse(AppTests.visibleText(ratings).contains(FAILED));
        // 写评价 only appears once the ratings page has loaded.
        assertTrue(AppTests.visibleText(ratings).contains("写评价"));

        AppTests.clickText(home, "刷新");
        AppTests.settle(3000);
        assertFalse(AppTests.visibleText(home).contains(FAILED));
        assertTrue(AppTests.visibleText(home), AppTests.visibleText(home).contains("仙剑奇缘"));
    }

    @Test
    public void statesDemoPageShowsTheLoadingView() throws Exception {
        Activity main = AppTests.launchMain();
        ActivityLauncher.from(main).startFragment(StatesViewTestPage.class.getName(), FragmentContainActivity.class);
        StatesViewTestPage page = AppTests.openFragment(CONTAINER);
        AppTests.clickText(page.getView(), "加载");
        // The progress view is found by the shared state view id, and it must be both present and
        // shown.
        View loading = page.getView().findViewById(ViewIds.common_state_view_progress_view);
        assertTrue(loading != null && loading.isShown());
    }
}
