/*
 * Walks from the mine tab's settings icon through the settings page to the business contact page,
 * checking the version shown on both and the contact values listed. The first contact row's phone
 * button must start a dial intent for the listed number. Its QQ button, once Robolectric is told
 * to refuse intents that no activity handles, must fall back to a failure toast.
 */
package com.galtavex.box.module.mine.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.mine.MineTest;
import com.galtavex.box.module.mine.settings.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** About / business contact (J70), from the mine tab through settings. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    /**
     * Settings and contact are both hosted by this container activity, so openFragment is given
     * its name each time.
     */
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void businessContactsAreListedAndTheirPhoneAndQqOpen() throws Exception {
        // closeIconView is the mine tab's entry to settings, the same view SettingsTest taps.
        AppTests.tap(MineTest.mineTab().binding.closeIconView);
        SettingsFragment settings = AppTests.openFragment(CONTAIN);
        assertTrue(AppTests.visibleText(settings.getView()).contains("\n当前版本：2.0.846\n"));
        AppTests.clickText(settings.getView(), "商务合作");
        ContactFragment contact = AppTests.openFragment(CONTAIN);
        String text = AppTests.visibleText(contact.getView());
        assertTrue(text, text.contains("商务合作") && text.contains("020-00000000") && text.contains("200000")
                && text.contains("box_business") && text.contains("business@example.com")
                && text.startsWith("版本号：v 2.0.846\n"));

        AppTests.clickInRow(contact.binding.recyclerView, 0, R.id.phone);
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion reports both on
        // failure.
        assertEquals(Intent.ACTION_DIAL + " tel:020-00000000", dial.getAction() + " " + dial.getData());
        // With checkActivities(true), starting an intent that resolves to no activity throws
        // instead of being queued, so the QQ button's intent fails here and the app shows its
        // failure toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppTests.clickInRow(contact.binding.recyclerView, 0, R.id.qq);
        assertEquals("QQ打开失败，请自行添加QQ好友", ShadowToast.getTextOfLatestToast());
    }
}
