package com.galtavex.box.module.rebate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.mine.PlayingGameFragment;
import com.galtavex.box.module.mine.rebate.record.RebateRecordFragment;
import com.galtavex.box.module.rebate.apply.RebateApplyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rebates (J33–J36), from the mine tab of a signed-in user who has played games with recharges. */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @After
    public void logout() {
        UserSession.user = null;
    }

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

    private static <F extends Fragment> F child(Fragment pager, Class<F> type) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    @Test
    public void applyForARebateFromTheMineTabAndSeeItInTheRecords() throws Exception {
        AppTests.loginByPhone("13800000001");
        Activity main = AppTests.launchMain();
        PlayingGameFragment mine = (PlayingGameFragment) AppTests.openTab(main, 4);
        mine.binding.actionView.performClick();
        RebatePagerFragment pager = AppTests.openFragment(CONTAIN);
        AppTests.settle(1500);

        RecyclerView rebates = child(pager, RebateRecordFragment.class).recyclerView;
        assertTrue(AppTests.visibleText(rebates), rebates.getChildCount() > 0);
        rebates.getChildAt(0).performClick();
        Fragment form = AppTests.openFragment(CONTAIN);
        Button submit = first(form.getView(), Button.class);

        // No contact given: the server refuses and nothing is recorded.
        RebateApplyFragment records = child(pager, RebateApplyFragment.class);
        submit.performClick();
        AppTests.settle(1500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        records.viewModel.refresh();
        AppTests.settle(1500);
        assertEquals(0, records.viewModel.items.size());

        first(form.getView(), EditText.class).setText("13800000001");
        submit.performClick();
        AppTests.settle(1500);
        assertEquals("申请成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        records.viewModel.refresh();
        AppTests.settle(1500);
        assertEquals(1, records.viewModel.items.size());
    }
}
