/*
 * Robolectric test that home titles open a container page showing a BlockListFragment, and that
 * its download buttons raise the download notice. The test first opens the 精品推荐 block and checks
 * its games, in server order, and the second row's button. It then scrolls the home list until the
 * 新游抢先 card appears and opens that card's list. Back on home, it taps the download button in that
 * same card.
 */
package com.galtavex.box.module.main.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.main.home.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J09: a home block's title opens the block's full game list, whose rows' 下载 download; J07: the
 * 新游抢先 big card's title opens its list too, and its 下载 downloads the card's game.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Checks the latest dialog is the download notice, dismisses it, and advances the clock so the
     * next tap is not ignored.
     */
    private static void assertDownloadNotice() {
        assertTrue(AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载提示"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button ignores a second tap within a second
    }

    @Test
    public void aBlockTitleOpensAllItsGames() throws Exception {
        Activity main = AppTests.launchMain();
        // Tapping a block's title on home is what starts the container page awaited next.
        AppTests.clickText(main.getWindow().getDecorView(), "精品推荐");
        Activity page = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2500);
        BlockListFragment list = AppTests.fragment(page, BlockListFragment.class);
        assertEquals("精品推荐", list.viewModel.getBlock().getName());
        List<String> names = new ArrayList<>();
        for (DlApk g : list.viewModel.items) names.add(g.getName());
        // The expected names and their order come from the test server's block data.
        assertEquals("[仙剑奇缘, 三国霸业, 暗影猎手, 星际枪战, 萌宠消消乐]", names.toString());
        // Row 1 is the second game, 三国霸业.
        AppTests.clickInRow(list.recyclerView, 1, R.id.btDownload);
        assertDownloadNotice();

        HomeFragment home = AppTests.fragment(main, HomeFragment.class);
        // Scrolls one position at a time until the card title is on screen; the item count bounds
        // the loop if it never appears.
        for (int i = 0; i < home.viewModel.items.size() && AppTests.findText(home.recyclerView, "新游抢先") == null; i++) {
            home.recyclerView.scrollToPosition(i); // as a user swipes down the list
            AppTests.settle(200);
        }
        View title = AppTests.clickText(home.recyclerView, "新游抢先");
        Activity card = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2500);
        assertEquals("新游抢先", AppTests.fragment(card, BlockListFragment.class).viewModel.getBlock().getName());
        // The title sits inside home.recyclerView, so walking up the parents stops at the card's
        // row, whose own download button is then tapped.
        View row = title;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        AppTests.tap(row.findViewById(R.id.btDownload));
        assertDownloadNotice();
    }
}
