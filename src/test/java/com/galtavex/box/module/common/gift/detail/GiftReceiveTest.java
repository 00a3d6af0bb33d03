/*
 * Receives gift codes on the gift detail page. The UI is driven by taps, and each outcome is
 * checked through direct MainApi calls against the test server. Helpers log a user in through the
 * account API, fake a package install with its broadcast, open the detail page for a gift id and
 * read the clipboard. The first test covers a receive followed by a repeat tap. The second checks
 * three refusals in order: no login, the game not installed, and no codes left. Server state
 * carries across calls, so each check compares with the received count read just before it.
 */
package com.galtavex.box.module.common.gift.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavex.box.AppTests;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.BaseApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Receiving a gift code on the gift's detail page: the code dialog, the clipboard, and what the code refuses. */
@RunWith(RobolectricTestRunner.class)
public class GiftReceiveTest {
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Builds the API from the application's component on every call instead of keeping one
     * instance.
     */
    static MainApi api() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).createComponent().createApi(MainApi.class);
    }

    /**
     * Requests a register-type SMS code and sends the id and code from that reply straight back to
     * phone login. It then passes the returned user to UserSession.login, so the app sees a
     * signed-in user.
     */
    static void login(String phone) {
        Sms sms = api().accountSendCode(phone, RequestTypes.register).blockingFirst();
        UserInfo user = api().accountPhoneLogin(
                MainApiPostJsonBuilder.accountPhoneLogin(phone, sms.getId(), sms.getCode())).blockingFirst();
        UserSession.login(user);
    }

    /** Installs a game's package as the system would, broadcast included. */
    static void install(String packageName) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Robolectric's shadow package manager registers the package. The ACTION_PACKAGE_ADDED
        // broadcast is sent by hand, as a real install would send it, and the short settle lets
        // its receivers run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        AppTests.settle(200);
    }

    /** The gift detail page as search results, a game's gift tab and my gifts open it. */
    static GiftDetailFragment openDetail(Activity from, int giftId) throws Exception {
        // Starts the page through the fragment's static opener. The fragment is then found by type
        // among the container's fragments, and an AssertionError is thrown if none of them is a
        // GiftDetailFragment.
        GiftDetailFragment.open(from, giftId, false);
        Activity page = AppTests.open(AppTests.waitForStart(CONTAINER));
        AppTests.settle(1500);
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftDetailFragment) return (GiftDetailFragment) f;
        }
        throw new AssertionError("gift detail not shown");
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was copied. The refusal test relies on this to prove no code
        // reached the clipboard.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void receiveShowsTheCodeThenASecondReceiveCopiesTheSameCode() throws Exception {
        login("13900009101");
        install("com.example.sanguo");
        // The count is read before receiving so only the rise to received + 1 is checked, whatever
        // earlier calls left on the server.
        int received = api().getGiftDetail(3).blockingFirst().getReceiveCodeNum();
        Activity main = AppTests.launchMain();
        GiftDetailFragment detail = openDetail(main, 3);
        // Before the receive, the loaded gift holds no code for this user.
        assertNull(detail.viewModel.gift.get().getCode());

        AppTests.tap(detail.binding.giftReceiveProgress);
        AppTests.settle(1500);
        // The code dialog is the latest dialog Robolectric saw, and its text must contain the code
        // the server now returns for this user.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = AppTests.visibleText(dialog.getWindow().getDecorView());
        Giftpackage mine = api().getGiftDetail(3).blockingFirst();
        assertTrue(text, text.contains(mine.getCode()));
        assertEquals(received + 1, mine.getReceiveCodeNum());

        // After the dialog is dismissed, a second tap copies the same code to the clipboard and a
        // dialog shows again. The count stays at received + 1, so a repeat receive takes no second
        // code.
        dialog.dismiss();
        AppTests.tap(detail.binding.giftReceiveProgress);
        AppTests.settle(1000);
        assertEquals(mine.getCode(), clipboard());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(received + 1, api().getGiftDetail(3).blockingFirst().getReceiveCodeNum());
    }

    @Test
    public void receiveNeedsLoginTheGameAndACodeLeftAtTheServer() throws Exception {
        Activity main = AppTests.launchMain();
        // Logged out, the tap starts the auth activity instead of receiving anything.
        GiftDetailFragment detail = openDetail(main, 5);
        AppTests.tap(detail.binding.giftReceiveProgress);
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");

        login("13900009102");
        int received = api().getGiftDetail(5).blockingFirst().getReceiveCodeNum();
        AppTests.tap(detail.binding.giftReceiveProgress);   // game not installed: offers the download
        AppTests.settle(1000);
        String text = AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("请先下载安装游戏暗影猎手"));
        // An unchanged count proves the not-installed path sent no receive.
        assertEquals(received, api().getGiftDetail(5).blockingFirst().getReceiveCodeNum());

        install("com.example.xingji");
        // Gift 6 loads while it still has codes. Two other users then take codes straight through
        // the API, and a failure is ignored because a code may already be gone.
        GiftDetailFragment last = openDetail(main, 6);      // codes left when the page loaded
        for (String other : new String[] {"13900009103", "13900009104"}) {
            login(other);
            try {
                api().receiveGiftPackage(MainApiPostJsonBuilder.giftpackageId(6)).blockingFirst();
            } catch (RuntimeException alreadyGone) {
            }
        }
        login("13900009102");
        // The latest dialog is kept before the tap so the test can prove no new dialog appeared.
        // With the code still null and the clipboard empty, this shows the refusal left the page
        // as it was.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTests.tap(last.binding.giftReceiveProgress);     // the server has none left
        AppTests.settle(1500);
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(last.viewModel.gift.get().getCode());
        assertNull(clipboard());
    }
}
