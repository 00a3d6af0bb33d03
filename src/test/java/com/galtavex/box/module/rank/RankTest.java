package com.galtavex.box.module.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.main.home.HomeSection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J12: the rank tab has a page per top category; a page holds the top three apart (side by side, each tapped to its detail or download), then the rest. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void rankPagePerTopCategoryWithTopThreeApart() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2));
        AppTests.settle(4000);
        CategoryTabFragment tab = AppTests.fragment(main, CategoryTabFragment.class);
        assertTrue(tab.binding.viewPager.getAdapter().getCount() >= 2);
        assertTrue(String.valueOf(tab.binding.viewPager.getAdapter().getPageTitle(0)).endsWith("榜"));

        RankListFragment page = AppTests.fragment(main, RankListFragment.class);
        assertTrue("rank rows: " + page.viewModel.items, page.viewModel.items.size() >= 2);
        HomeSection top = (HomeSection) page.viewModel.items.get(0);
        assertEquals(3, top.items.size());

        // The top three stand side by side, each with its name: a tap on the third's name opens
        // its detail, a tap on its 下载 downloads (the notice first).
        RecyclerView cells = page.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        DlApk third = (DlApk) top.items.get(2);
        assertTrue(AppTests.clickToFragment(cells, third.getIndex() + "." + third.getName()).contains("GameDetail"));
        AppTests.tap(cells.getLayoutManager().findViewByPosition(2).findViewById(R.id.btDownload));
        assertTrue(AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载提示"));
    }
}
