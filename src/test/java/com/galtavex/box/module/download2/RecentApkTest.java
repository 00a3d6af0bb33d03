package com.galtavex.box.module.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TabWidget;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J11: the new-games tab lists the server's recent games and asks for the next page by start; J75: a row's 下载 downloads. */
@RunWith(RobolectricTestRunner.class)
public class RecentApkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void listsRecentGamesAndPagesByStartOnScroll() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        AppTests.settle(3000);
        RecentApkFragment tab = AppTests.fragment(main, RecentApkFragment.class);
        int first = tab.viewModel.items.size();
        assertTrue("recent games shown: " + first, first >= 2);
        assertTrue(AppTests.visibleText(tab.getView()).contains(tab.viewModel.items.get(0).getName()));

        // J75: a row's download button downloads (its notice first) and opens no detail page.
        AppTests.clickInRow(tab.recyclerView, 0, R.id.btDownload);
        assertTrue(AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载提示"));
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        AppTests.server().requests.clear();
        tab.recyclerView.smoothScrollToPosition(first);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppTests.settle(2000);
        assertTrue(AppTests.server().requests.toString(),
                AppTests.server().requests.stream().anyMatch(r -> r.startsWith("game/list?") && r.contains("start=" + first)));
        // The server has no more: the list keeps its page and shows its end.
        assertEquals(first, tab.viewModel.items.size());
        assertTrue(tab.viewModel.loadMoreEnd.get());
    }
}
