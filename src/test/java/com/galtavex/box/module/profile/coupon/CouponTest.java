/*
 * Opens the coupon pager from the mine tab and maps each child list fragment by its coupon-type
 * argument. Each list's visible text is reduced to its coupon label and state word, so all three
 * lists are checked in one string comparison. The test then checks that the usable coupon's framed
 * amount is laid out. Tapping the first row starts no activity on the used page, but starts the
 * recharge screen on the unused page.
 */
package com.galtavex.box.module.profile.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.mine.MineTest;
import com.galtavex.box.module.profile.coupon.list.CouponListFragment;

import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** My coupons (J67), from the mine tab: one list per state; an unused one leads to recharge. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void couponsAreListedByStateAndOnlyAnUnusedOneLeadsToRecharge() throws Exception {
        AppTests.clickText(MineTest.mineTab().getView(), "代金券");
        CouponFragment coupons = AppTests.openFragment(CONTAIN);
        // TreeMap keeps the keys in ascending order, so the summary always prints 1, 2, 3 in that
        // order.
        Map<Integer, CouponListFragment> lists = new TreeMap<>();
        for (Fragment f : coupons.getChildFragmentManager().getFragments()) {
            lists.put(f.getArguments().getInt("INTENT_COUPON_TYPE"), (CouponListFragment) f);
        }
        assertEquals("{1=8元充值券 立即使用, 2=6元充值券 已使用, 3=4元充值券 已过期}", summary(lists));
        // the usable coupon's amount stands in its coloured frame (R.drawable.av), shown with a size
        TextView amount = AppTests.findText(lists.get(1).recyclerView, "8");
        View frame = amount;
        while (frame.getBackground() == null) frame = (View) frame.getParent();
        assertEquals(R.drawable.av, Shadows.shadowOf(frame.getBackground()).getCreatedFromResId());
        assertTrue(amount.isShown() && amount.getWidth() > 0 && amount.getHeight() > 0);

        AppTests.showPage(coupons.getView(), "已使用");
        AppTests.clickInRow(lists.get(2).recyclerView, 0, 0);
        // Null means the tap on a used coupon started no activity.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppTests.showPage(coupons.getView(), "未使用");
        AppTests.clickInRow(lists.get(1).recyclerView, 0, 0);
        assertEquals("PayRechargeActivity", MineTest.started());
    }

    private static String summary(Map<Integer, CouponListFragment> lists) {
        Map<Integer, String> out = new TreeMap<>();
        for (Map.Entry<Integer, CouponListFragment> e : lists.entrySet()) {
            String text = AppTests.visibleText(e.getValue().recyclerView);
            // Skips lazily to the first single-digit "元充值券" label, then greedily to the line break
            // before the final line, and keeps that final line. For example,
            // "...8元充值券\n...\n立即使用\n" becomes "8元充值券 立即使用". Text that does not end in a newline is
            // left unchanged.
            out.put(e.getKey(), text.replaceAll("(?s).*?(\\d元充值券).*\\n(\\S+)\\n$", "$1 $2"));
        }
        return out.toString();
    }
}
