/*
 * Opens the category filter from the home screen's category menu and from a game's tag, then reads
 * the games on the filter's first page. openFilter waits for FragmentContainActivity to be
 * started, opens it and lets it load for three seconds before returning its FilterFragment. games
 * turns the first page's items into a bracketed, comma-separated list of names, the form the
 * assertions compare against.
 */
package com.galtavex.box.module.category.filter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.module.category.filter.list.FilterPageFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J13: the category filter, opened from the home category menu and from a game's tag. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FilterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    private static FilterFragment openFilter() throws Exception {
        Activity page = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(3000);
        // Looks up the FilterFragment in the opened page, the fragment that every test then
        // drives.
        return AppTests.fragment(page, FilterFragment.class);
    }

    /** The games on the filter's first page ("全部"). */
    private static String games(FilterFragment filter) {
        List<String> names = new ArrayList<>();
        // Finds the first FilterPageFragment in the filter's activity and reads its viewModel
        // items.
        for (Apk g : AppTests.fragment(filter.getActivity(), FilterPageFragment.class).viewModel.items) {
            names.add(g.getName());
        }
        // List.toString gives "[a, b]", so a single game reads as "[name]".
        return names.toString();
    }

    @Test
    public void homeMenuOpensTheFilterAndTheSidePanelNarrowsIt() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.clickText(main.getWindow().getDecorView(), "动作冒险");
        FilterFragment filter = openFilter();
        // The pager's first page is titled "全部", which confirms the list read below.
        assertEquals("全部", filter.binding.viewPager.getAdapter().getPageTitle(0));
        assertEquals("[暗影猎手]", games(filter));

        // The side panel: another category and a size order, then confirm.
        View root = filter.getView();
        AppTests.clickText(root, "筛选");
        AppTests.settle(500);
        // Tapping "筛选" makes rightSwipeView visible. After confirming, it is GONE again.
        assertEquals(View.VISIBLE, filter.binding.rightSwipeView.getVisibility());
        View panel = filter.binding.sideFilterLayout;
        AppTests.clickText(panel, "二次元");
        AppTests.clickText(panel, "从大到小");
        AppTests.clickText(panel, "确定");
        AppTests.settle(2000);
        // With the second category and the size order applied, the page lists two games in this
        // order.
        assertEquals("[暗影猎手, 萌宠消消乐]", games(filter));
        assertEquals(View.GONE, filter.binding.rightSwipeView.getVisibility());
    }

    @Test
    public void aGamesTagOpensTheFilterForThatTag() throws Exception {
        // Opens the detail page of the app "极速清理" in the "应用" section, and its tag "免费" then leads
        // to a filter holding only that app.
        Activity app = GameDetailTest.openGame("应用", "极速清理");
        AppTests.clickText(app.getWindow().getDecorView(), "免费");
        FilterFragment filter = openFilter();
        assertEquals("[极速清理]", games(filter));
    }
}
