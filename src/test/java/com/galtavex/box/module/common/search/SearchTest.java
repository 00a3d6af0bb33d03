/*
 * Drives the search page reached from the main screen's top bar and checks its view model, its
 * bindings and the stored history. Helpers find the top bar and its first text by walking the view
 * tree. They also type and submit a keyword through the search editor action and read history
 * chips by position. One test checks the hot words and that a blank keyword changes nothing. The
 * other searches twice, checks game and gift results, then clears the input and searches again
 * from an older chip.
 */
package com.galtavex.box.module.common.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.common.topview.CommonTopView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: search from the top bar: hot words, game and gift results, history chips kept in prefs. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * A depth-first walk that visits children in order and returns the first TextView, which may
     * be the view itself. It returns null when the subtree has none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Uses the same walk as firstText but stops at the first CommonTopView.
     */
    private static CommonTopView topView(View view) {
        if (view instanceof CommonTopView) return (CommonTopView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommonTopView t = topView(((ViewGroup) view).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Sets the text and lets watchers run, then fires the search editor action as the keyboard's
     * search key would. The long settle waits for results from the server.
     */
    public static void type(SearchFragment search, String text) throws Exception {
        search.binding.searchInput.setText(text);
        AppTests.settle(300);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTests.settle(2500);
    }

    /** From the main screen's top bar to the search page, with its hot words loaded. */
    public static SearchFragment openSearch() throws Exception {
        Activity main = AppTests.launchMain();
        // The search entry is taken to be the first TextView inside the top bar.
        AppTests.tap(firstText(topView(main.getWindow().getDecorView())));
        Activity page = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2500);
        return AppTests.fragment(page, SearchFragment.class);
    }

    private static String chip(SearchFragment search, int i) {
        // Reads chips as TextViews by position, with index 0 holding the latest keyword.
        return ((TextView) search.binding.historyLayout.getChildAt(i)).getText().toString();
    }

    @Test
    public void showsHotWordsAndRefusesABlankKeyword() throws Exception {
        SearchFragment search = openSearch();
        // At least two hot words are needed because the second one's name is looked for on screen.
        assertTrue("hot words: " + search.viewModel.hotSearchApks,
                search.viewModel.hotSearchApks.size() >= 2);
        assertTrue(AppTests.visibleText(search.getView())
                .contains(search.viewModel.hotSearchApks.get(1).getName()));
        // The chip count is taken before the blank search so the test can prove no chip was added.
        int chips = search.binding.historyLayout.getChildCount();

        // A blank keyword is refused: no search, no history.
        type(search, "   ");
        assertFalse(search.viewModel.hasSearchText.get());
        assertEquals(chips, search.binding.historyLayout.getChildCount());
        assertFalse(UserSession.getSearchHistory().contains("   "));
    }

    @Test
    public void firstSearchListsGamesAndGiftsAndKeepsHistoryChips() throws Exception {
        SearchFragment search = openSearch();
        type(search, "仙剑");
        assertTrue(search.viewModel.hasSearchText.get());
        // The results cover the history and hot list.
        assertEquals(0, search.binding.errorContainer.getHeight());
        // Heights are read after layout: the error view has collapsed to 0 while the results pager
        // takes space.
        assertTrue(search.binding.viewPager.getHeight() > 0);
        assertEquals("[仙剑奇缘]", names(search.gameFragment.viewModel.items));
        AppTests.showPage(search.getView(), "礼包");
        AppTests.settle(500);
        // The 礼包 page is shown first so the gift fragment has a view. Two gifts match the first
        // keyword.
        assertEquals(2, search.giftFragment.viewModel.items.size());
        assertTrue(AppTests.visibleText(search.giftFragment.getView()).contains("仙剑独家礼包"));

        // A second keyword goes to the front of the chips; once the input is emptied the chips show
        // again, and tapping an older one searches it again and moves it to the front. The history
        // is kept in prefs.
        type(search, "三国");
        assertEquals("[三国霸业]", names(search.gameFragment.viewModel.items));
        assertEquals("三国", chip(search, 0));
        // Emptying the input clears hasSearchText, which brings the chips back with a non-zero
        // height.
        search.binding.searchInput.setText("");
        AppTests.settle(500);
        assertFalse(search.viewModel.hasSearchText.get());
        assertTrue(search.binding.historyLayout.getHeight() > 0);
        AppTests.clickText(search.binding.historyLayout, "仙剑");
        AppTests.settle(2500);
        // Tapping a chip fills the search text and runs the search, so the results return to the
        // first keyword's game.
        assertEquals("仙剑", search.viewModel.searchText.get());
        assertEquals("仙剑", chip(search, 0));
        assertEquals("三国", chip(search, 1));
        // Exactly two chips remain: searching a keyword already in the history moves it rather
        // than adding a duplicate.
        assertEquals(2, search.binding.historyLayout.getChildCount());
        assertEquals("[仙剑奇缘]", names(search.gameFragment.viewModel.items));
        // Only membership is checked in the stored history, not its order.
        assertTrue(UserSession.getSearchHistory().containsAll(java.util.Arrays.asList("仙剑", "三国")));
    }

    /**
     * Joins names the way List.toString does, so one result compares as a single string, such as
     * [仙剑奇缘].
     */
    private static String names(java.util.List<? extends com.galtavex.box.data.model.Apk> games) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.galtavex.box.data.model.Apk g : games) out.add(g.getName());
        return out.toString();
    }
}
