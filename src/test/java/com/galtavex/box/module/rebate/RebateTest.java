/*
 * Follows the rebate pages through the app against the test server. The mine tab's entry sends a
 * logged-out user to phone login first and, once logged in, opens the rebate pager. The same pager
 * opens from a game's detail tab, and from an external game's request handled by
 * IntentFilterActivity while MainActivity is the running task. A second test picks the single
 * applicable rebate and submits it first without a contact, then with one. It checks the records
 * list against the server after explicit refreshes.
 */
package com.galtavex.box.module.rebate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.common.gamedetail.GameDetailTest;
import com.galtavex.box.module.main.IntentFilterActivity;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.module.mine.PlayingGameFragment;
import com.galtavex.box.module.mine.rebate.record.RebateRecordFragment;
import com.galtavex.box.module.rebate.apply.RebateApplyFragment;

import java.util.Collections;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Rebates (J33–J36). 13800001301 is the seed user of this test alone: it played 仙剑奇缘 with a
 * recharged role (剑心), which is what can be applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";
    private static final String PHONE = "13800001301";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children; returns null
     * when no view of that type exists.
     */
    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks only at the pager's direct child fragments and fails the test with the type's name
     * when none matches.
     */
    private static <F extends Fragment> F child(Fragment pager, Class<F> type) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    private static String openedFragment() throws InterruptedException {
        // Waits until FragmentContainActivity is started and reads which fragment it was asked to
        // host.
        return AppTests.waitForStart(CONTAIN).getStringExtra("INTENT_FRAGMENT_NAME");
    }

    @Test
    public void myRebatesOpenFromMineFromAGamesDetailTabAndFromAGamesRequest() throws Exception {
        // Logged out, the mine tab's rebate entry asks for a login first.
        PlayingGameFragment mine = (PlayingGameFragment) AppTests.openTab(AppTests.launchMain(), 4);
        AppTests.clickText(mine.getView(), "我的返利");
        assertEquals("com.galtavex.box.module.account.PhoneLoginFragment", AppTests.waitForStart(
                "com.galtavex.box.module.account.AuthActivity").getStringExtra("INTENT_FRAGMENT_NAME"));

        AppTests.loginByPhone(PHONE);
        AppTests.clickText(mine.getView(), "我的返利");
        RebatePagerFragment pager = AppTests.openFragment(CONTAIN);
        AppTests.showPage(pager.getView(), "返利申请");
        AppTests.showPage(pager.getView(), "申请记录");

        // The rebate link on the detail tab of a game.
        Activity detail = GameDetailTest.openGame(null, "仙剑奇缘");
        AppTests.tap(AppTests.fragment(detail, com.galtavex.box.module.common.rebate.RebateFragment.class)
                .binding.actionButton);
        assertEquals(RebatePagerFragment.class.getName(), openedFragment());

        // A game asks for its rebates (action 4) while the main screen runs.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        HashMap<String, String> params = new HashMap<>();
        // The uid is taken from the logged-in session user, so it matches the account the app
        // holds.
        params.put("sdk_key_uid", String.valueOf(UserSession.getUser().getId()));
        params.put("sdk_key_game_id", "1");
        // setup() takes the activity through create, start and resume, so it handles the intent
        // before the assertion runs.
        Robolectric.buildActivity(IntentFilterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                IntentFilterActivity.class).putExtra("sdk_key_action", 4).putExtra("sdk_key_params", params)).setup();
        assertEquals(RebatePagerFragment.class.getName(), openedFragment());
    }

    @Test
    public void applyForARebateAndSeeItInTheRecords() throws Exception {
        AppTests.loginByPhone(PHONE);
        PlayingGameFragment mine = (PlayingGameFragment) AppTests.openTab(AppTests.launchMain(), 4);
        AppTests.clickText(mine.getView(), "我的返利");
        RebatePagerFragment pager = AppTests.openFragment(CONTAIN);
        // Lets the pager's lists load from the server before their items are counted.
        AppTests.settle(1500);

        // The rebates this user can apply for: the recharged role of the game played.
        RebateRecordFragment rebates = child(pager, RebateRecordFragment.class);
        RecyclerView list = rebates.recyclerView;
        assertEquals(1, rebates.viewModel.items.size());
        String row = AppTests.visibleText(list.getChildAt(0));
        assertTrue(row, row.contains("仙剑奇缘"));
        // Tapping the row opens the application form in another FragmentContainActivity.
        AppTests.clickInRow(list, 0, 0);
        Fragment form = AppTests.openFragment(CONTAIN);
        String shown = AppTests.visibleText(form.getView());
        assertTrue(shown, shown.contains("仙剑奇缘") && shown.contains("剑心"));

        // No contact given: the server refuses and nothing is recorded.
        RebateApplyFragment records = child(pager, RebateApplyFragment.class);
        AppTests.clickText(form.getView(), "提交");
        AppTests.settle(1500);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        // The records list is refreshed and settled by hand, so the count reflects the server's
        // state after the refused submit.
        records.viewModel.refresh();
        AppTests.settle(1500);
        assertEquals(0, records.viewModel.items.size());

        // The form's first EditText takes the contact, and the user's own number is used as the
        // contact.
        first(form.getView(), EditText.class).setText(PHONE);
        AppTests.clickText(form.getView(), "提交");
        AppTests.settle(1500);
        assertEquals("申请成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        records.viewModel.refresh();
        AppTests.settle(1500);
        assertEquals(1, records.viewModel.items.size());
        // A new application's progress reads "Processing".
        assertEquals("Processing", records.viewModel.items.get(0).getProgress());
    }
}
