/*
 * Robolectric test that home banners open what they point to. tapBanner swipes the ViewPager page
 * by page until the ad with the given name is the page in view, then taps it. The game banner
 * should open a container showing a GameDetailFragment. The web banner should start the container
 * with a web viewer URL ending in the welfare page path.
 */
package com.galtavex.box.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08: a home banner opens its game, or its web page in the web viewer. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Both banner kinds start this container activity, and the hosted fragment is then told apart
     * by its class.
     */
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** Swipes the banner on to the page showing the named ad, and taps it. */
    private static void tapBanner(Activity main, String name) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vpBanner);
        // Gives up with an AssertionError after ten swipes without finding the ad.
        for (int swipes = 0; swipes < 10; swipes++) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                BannerClickListener l = (BannerClickListener) shadowOf(page).getOnClickListener();
                // Each page's click listener carries its ad. A page counts only while it is still
                // attached and its left edge equals the pager's scroll offset, meaning it is the
                // page currently in view.
                if (name.equals(l.ad.getName()) && page.getParent() == pager && page.getLeft() == pager.getScrollX()) {
                    // The pager receives the touch and passes it to the page it shows, as a real
                    // tap would.
                    AppTests.tap(pager); // a touch on the page the banner shows
                    return;
                }
            }
            // Jumps one page without animation, and idling the main looper lets the pager lay out
            // the new page before the next check.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no banner " + name);
    }

    @Test
    public void bannersOpenTheirGameOrWebPage() throws Exception {
        Activity main = AppTests.launchMain();
        tapBanner(main, "仙剑奇缘公测");
        Intent game = AppTests.waitForStart(CONTAINER);
        GameDetailFragment detail = AppTests.fragment(AppTests.open(game), GameDetailFragment.class);
        AppTests.settle(2000);
        // The game name is read after the detail has loaded from the server.
        assertEquals("仙剑奇缘", detail.viewModel.game.get().getName());

        tapBanner(main, "新手福利活动");
        Intent web = AppTests.waitForStart(CONTAINER);
        AppTests.fragment(AppTests.open(web), WebViewerFragment.class);
        // The URL is the assertion message, so a failure shows what was actually started.
        assertTrue(web.getStringExtra("intent_web_viewer_url"),
                web.getStringExtra("intent_web_viewer_url").endsWith("/files/page/welfare.html"));
    }
}
