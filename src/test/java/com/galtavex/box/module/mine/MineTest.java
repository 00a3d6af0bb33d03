/*
 * Drives the mine tab against the shared test server, signed in as the seed user or as a guest,
 * and checks what the hub lists and which screen each shortcut starts. mineTab signs in before
 * launching the main activity and opens its tab at index 4. started reads one queued intent and
 * reduces it to a simple class name, and the game and settings tests call it too. Each click must
 * be followed by exactly one started call, since every call takes one intent off Robolectric's
 * queue.
 */
package com.galtavex.box.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galtavex.box.AppTests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mine tab (J62), signed in as the seed user mine1162, who plays 暗影猎手 with two roles. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started once per class, before any test, so the app's requests have
        // something to answer them.
        AppTests.server();
    }

    public static PlayingGameFragment mineTab() throws Exception {
        AppTests.login("mine1162", "mine1162");
        // Login comes before launch so the tab is built for the signed-in user; the cast holds
        // only while index 4 is the mine tab.
        return (PlayingGameFragment) AppTests.openTab(AppTests.launchMain(), 4);
    }

    /** The screen (fragment name, or activity) the app starts next. */
    public static String started() throws InterruptedException {
        // The settle lets the click's handler run and queue its intent before the queue is read;
        // when nothing was started, i is null and the next line throws.
        AppTests.settle(300);
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String fragment = i.getStringExtra("INTENT_FRAGMENT_NAME");
        // Screens hosted in the fragment container carry their fragment's name as an extra, which
        // wins over the component; the greedy pattern removes everything up to the last dot, so
        // com.galtavex.box.module.mine.settings.SettingsFragment becomes SettingsFragment.
        return (fragment != null ? fragment : i.getComponent().getClassName()).replaceAll(".*\\.", "");
    }

    @Test
    public void hubShowsPlayedGameRolesOnDemandAndItsShortcutsOpenTheirScreens() throws Exception {
        PlayingGameFragment mine = mineTab();
        View hub = mine.getView();
        String text = AppTests.visibleText(hub);
        // The expected last-login text is built from the fixed timestamp with SimpleDateFormat in
        // the JVM's default time zone, so no zone-specific string is written into the test.
        assertTrue(text, text.contains("酒剑仙") && text.contains("暗影猎手\n最近登录时间："
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1745884800000L))));
        // 剑圣 is shown only once the roles are expanded, so its absence here proves they start
        // collapsed.
        assertFalse(text, text.contains("剑圣"));

        AppTests.clickText(hub, "展开角色信息");
        AppTests.settle(300);
        text = AppTests.visibleText(hub);
        // The expanded block is matched as a single substring, so the changed toggle text, the
        // order of both roles and each role's server and figures are all checked together.
        assertTrue(text, text.contains("收起角色信息\n剑圣\n服务器名：暗影1服\n88\n99+\n最近登录\n月如\n服务器名：暗影2服\n30\n42\n"));

        // The shortcuts: icons tapped where they are, the others by the word they show.
        Object[] shortcuts = {mine.binding.waveView, "签到", mine.binding.closeIconView, "我的收藏", "我的礼包",
                "客服中心", "我的返利", mine.binding.iconView, "充值", "积分", "代金券"};
        // Names are appended in click order, so the expected string lines up one to one with the
        // eleven entries of the array.
        StringBuilder opened = new StringBuilder();
        for (Object s : shortcuts) {
            if (s instanceof String) AppTests.clickText(hub, (String) s);
            else AppTests.tap((View) s);
            opened.append(started()).append(' ');
        }
        // 签到 and 积分 both lead to CheckInFragment, and 充值 starts an activity rather than a hosted
        // fragment, so started falls back to its class name.
        assertEquals("AppManageFragment CheckInFragment SettingsFragment FavoriteFragment GiftFragment "
                + "CustomerServiceFragment RebatePagerFragment InvitationFragment PayRechargeActivity "
                + "CheckInFragment CouponFragment ", opened.toString());
    }

    @Test
    public void aGuestIsSentToLoginFromTheShortcutsThatNeedAnAccount() throws Exception {
        // No login is made in this test before the tab opens.
        PlayingGameFragment mine = (PlayingGameFragment) AppTests.openTab(AppTests.launchMain(), 4);
        for (Object s : new Object[]{"我的收藏", mine.binding.iconView, "代金券", "充值"}) {
            if (s instanceof String) AppTests.clickText(mine.getView(), (String) s);
            else AppTests.tap((View) s);
            // Each of the four shortcuts must start the phone login screen, and started consumes
            // that intent so the next iteration reads its own.
            assertEquals("PhoneLoginFragment", started());
        }
    }
}
