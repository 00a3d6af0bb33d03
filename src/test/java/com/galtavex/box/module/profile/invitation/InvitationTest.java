/*
 * Reaches the invitation page by tapping the mine tab's icon and checks its counts and reward
 * line. It opens the QR dialog and requires a bitmap in its image. It then follows the share
 * button into a chooser whose wrapped send intent carries the invite link.
 */
package com.galtavex.box.module.profile.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.mine.MineTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Invite friends (J68), from the mine tab: counts, the server's QR code, the share link. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void showsCountsTheServersQrCodeAndSharesTheLink() throws Exception {
        AppTests.tap(MineTest.mineTab().binding.iconView);
        InvitationFragment invitation = AppTests.openFragment(CONTAIN);
        String text = AppTests.visibleText(invitation.getView());
        // The shown text is the assertion message, so a failure prints what the page displayed.
        assertTrue(text, text.contains("700\n7\n") && text.contains("\n邀请好友注册，双方各得100积分"));

        AppTests.clickText(invitation.getView(), "二维码");
        // Gives the dialog time to show and fill its image before it is inspected.
        AppTests.settle(300);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QrCodeDialog && qr.isShowing());
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode)).getDrawable()).getBitmap());
        qr.dismiss();

        AppTests.clickText(invitation.getView(), "分享邀请");
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is the chooser; the share intent itself travels inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected link is the server's base URL without its API path, followed by the invite
        // page's path.
        assertEquals("邀请你一起来玩游戏，下载地址：" + AppTests.server().baseUrl().replace("/box/v1/", "")
                + "/files/invite/1162.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
