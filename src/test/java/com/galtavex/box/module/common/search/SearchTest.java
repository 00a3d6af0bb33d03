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

    private static void type(SearchFragment search, String text) throws Exception {
        search.binding.searchInput.setText(text);
        AppTests.settle(300);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTests.settle(2500);
    }

    @Test
    public void showsHotWordsAndRefusesABlankKeyword() throws Exception {
        Activity main = AppTests.launchMain();
        firstText(topView(main.getWindow().getDecorView())).performClick();
        Activity page = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2500);
        SearchFragment search = AppTests.fragment(page, SearchFragment.class);
        assertTrue("hot words: " + search.viewModel.hotSearchApks,
                search.viewModel.hotSearchApks.size() >= 2);
        assertTrue(AppTests.visibleText(search.getView())
                .contains(search.viewModel.hotSearchApks.get(1).getName()));
        int chips = search.binding.historyLayout.getChildCount();

        // A blank keyword is refused: no search, no history.
        type(search, "   ");
        assertFalse(search.viewModel.hasSearchText.get());
        assertEquals(chips, search.binding.historyLayout.getChildCount());
        assertFalse(UserSession.getSearchHistory().contains("   "));
    }
}
