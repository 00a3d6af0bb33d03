/*
 * Robolectric tests of the main screen launched through AppTests.launchMain. They check the tab
 * labels and home data from the server, and switching among the five tabs with their status bar
 * colours. They also check that tapping the current tab again scrolls its list back to the top,
 * and that a second back press finishes the activity. The vest test carries a "vest" counter in
 * preferences across three launches, so each launch sees the count the previous one left.
 */
package com.galtavex.box.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: launch, its five tabs, leaving with back, and the vest dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Reads all visible text under the decor view, so the assertions check what the user would see
     * on screen.
     */
    @Test
    public void launcherReachesMainWithTheServersHomeData() throws Exception {
        MainActivity main = (MainActivity) AppTests.launchMain();
        String text = AppTests.visibleText(main.getWindow().getDecorView());
        // tab labels from resources, and a game the server's home blocks list
        assertTrue(text, text.contains("首页\n新游\n排行\n专区\n我的"));
        assertTrue(text, text.contains("仙剑奇缘"));
    }

    @Test
    public void tabsSwitchAndRetappingRefreshes() throws Exception {
        MainActivity main = (MainActivity) AppTests.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Tab index 4 below is therefore the last tab.
        assertEquals(5, tabs.getTabCount());

        AppTests.tap(tabs.getChildTabViewAt(4));
        AppTests.settle(1500);
        assertTrue(main.tabHelper.getFragment(4).isVisible());
        assertFalse(main.tabHelper.getFragment(0).isVisible());
        // The fifth tab sets the status bar to this fixed ARGB value rather than to a colour
        // resource.
        assertEquals(0xFFC43422, main.getWindow().getStatusBarColor());

        AppTests.tap(tabs.getChildTabViewAt(2));
        AppTests.settle(3000);
        // The rank tab instead takes its colour from R.color.iz.
        assertEquals(main.getResources().getColor(R.color.iz), main.getWindow().getStatusBarColor());
        RecyclerView list = shownList(main.tabHelper.getFragment(2).getView());
        assertNotNull("rank list shown", list);
        // Scrolling to the last item makes a first visible position above 0 prove the list has
        // moved.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTests.settle(300);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        AppTests.tap(tabs.getChildTabViewAt(2)); // the tab already shown: refresh
        AppTests.settle(300);
        // Back at position 0 shows the repeat tap scrolled the list to the top.
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void secondBackWithinThreeSecondsExits() throws Exception {
        MainActivity main = (MainActivity) AppTests.launchMain();
        // A first back press only shows the toast and leaves the activity open.
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        // This press comes right after the first, well inside the three-second window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void vestDialogShowsAtMostTwice() throws Exception {
        // the server's vest is a subject; one showing already counted
        MainActivity first = (MainActivity) AppTests.launchMain();
        // commit() writes at once, so the next launch reads a count of 1.
        first.preferences.edit().putInt("vest", 1).commit();
        first.finish();

        MainActivity second = (MainActivity) AppTests.launchMain();
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("Subject"));
        // Showing the dialog raised the count from 1 to 2.
        assertEquals(2, second.preferences.getInt("vest", 0));
        second.finish();

        MainActivity third = (MainActivity) AppTests.launchMain();
        // At a count of 2 the dialog is not shown and the count stays at 2.
        assertNull(third.getSupportFragmentManager().findFragmentByTag("Subject"));
        assertEquals(2, third.preferences.getInt("vest", 0));
    }

    /**
     * Depth-first search that returns the first shown RecyclerView whose adapter has at least one
     * item. It returns null for a null or unshown view, so hidden fragments are skipped.
     */
    private static RecyclerView shownList(View view) {
        if (view == null || !view.isShown()) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
