/*
 * Taps the fullscreen button inside the game detail's player view and checks that the started
 * container intent carries the game's video URL. After opening that activity, it checks that
 * VideoPlayerFragment shows the game's name as its title and plays the same URL. It also checks
 * that its back button finishes the page.
 */
package com.galtavex.box.module.common.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game detail's video opened full screen (J25). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class VideoPlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void detailVideoOpensFullScreenWithTheGamesTitleAndBackCloses() throws Exception {
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        AppTests.tap(AppTests.fragment(detail, GameDetailFragment.class).binding.playerView
                .findViewById(R.id.exo_fullscreen));
        Intent intent = AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity");
        // Only the end of the URL is compared, so the host part in front of the path can be
        // anything.
        assertTrue(intent.getStringExtra("intent_player_url").endsWith("/files/video/game-1.mp4"));
        Activity page = AppTests.open(intent);
        AppTests.settle(1000);
        VideoPlayerFragment player = AppTests.fragment(page, VideoPlayerFragment.class);
        assertEquals("仙剑奇缘", String.valueOf(((TextView) player.binding.videoPlayer.findViewById(R.id.playerTitle)).getText()));
        // Comparing with the intent's extra, not a literal, ties the player's current media item
        // to the exact URL the detail page passed on.
        assertEquals(intent.getStringExtra("intent_player_url"), String.valueOf(
                player.binding.videoPlayer.getPlayer().getCurrentMediaItem().playbackProperties.uri));
        AppTests.tap(player.binding.videoPlayer.findViewById(R.id.playerBack));
        // Nothing is settled after the back tap, so the page must finish during the tap itself.
        assertTrue(page.isFinishing());
    }
}
