/*
 * Opens a game's detail and taps the second screenshot in RebateFragment's left panel. It follows
 * the started container activity to PhotoViewerFragment and checks that the viewer pages through
 * the same number of images. It also checks that the viewer starts at the tapped index and that
 * one tap on a page finishes the activity.
 */
package com.galtavex.box.module.common.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;
import com.galtavex.box.module.common.rebate.RebateFragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game's screenshots opened in the photo viewer (J26). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PhotoViewerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void screenshotOpensTheViewerAtItsPlaceAndATapCloses() throws Exception {
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        LinearLayout shots = AppTests.fragment(detail, RebateFragment.class).binding.leftPanel;
        // More than one shot is needed so that tapping index 1 shows the viewer opens at the
        // tapped place and not at index 0.
        assertTrue(shots.getChildCount() > 1);
        AppTests.tap(shots.getChildAt(1));
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(1000);
        PhotoViewerFragment viewer = AppTests.fragment(page, PhotoViewerFragment.class);
        assertEquals(shots.getChildCount(), viewer.binding.viewPager.getAdapter().getCount());
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        AppTests.tap(viewer.binding.viewPager.getChildAt(0));
        // Idling the main looper for 400 ms lets the delayed single-tap handling run. Without it,
        // isFinishing would still be false when checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // a single tap is confirmed once no second tap follows
        assertTrue(page.isFinishing());
    }
}
