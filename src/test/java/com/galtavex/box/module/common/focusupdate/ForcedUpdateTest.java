/*
 * Each test raises the server's force_below setting, launches SplashActivity by class name and
 * waits for FocusUpdateActivity. With the update's own sign, the APK is downloaded and
 * MainActivity is started with action 2 and the APK's path, whose MD5 must match the sign. With
 * the sign overridden, the screen shows the failure text, nothing is started and no file is left
 * under dlapk. Both tests restore the settings and remove FocusUpdateActivity's tag in finally.
 */
package com.galtavex.box.module.common.focusupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.utils.TagRegistry;
import com.peldevia.common.util.FileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BoxServer;

/**
 * J03: a server answering 1101 (app version below force_below) sends the user to the forced update,
 * which downloads the APK, checks its MD5 against the update's sign and hands it to install; a
 * file that fails the check is deleted and not installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** Starts as a guest: a user left signed in by another test would not be this server's. */
    @Before
    public void signedOut() {
        // The user is held in a static field, so it would carry over between tests in one process
        // unless cleared here.
        UserSession.user = null;
    }

    private static Activity restartIntoUpdate() throws Exception {
        // The splash class is looked up by name and cast with asSubclass. Robolectric's setup then
        // runs it through create, start and resume.
        Robolectric.buildActivity(
                Class.forName("com.random.splash.SplashActivity").asSubclass(Activity.class)).setup();
        return AppTests.open(AppTests.waitForStart(FocusUpdateActivity.class.getName()));
    }

    @Test
    public void status1101DownloadsCheckedApkAndHandsItToInstall() throws Exception {
        BoxServer server = AppTests.server();
        AppTests.launchMain();
        // The value returned here is kept and written back in finally.
        String old = server.setting("update", "force_below", "9.0.0");
        try {
            Activity screen = restartIntoUpdate();
            assertTrue(AppTests.visibleText(screen.getWindow().getDecorView()).contains("新版本2.1.0"));
            // The update info travels in the screen's intent under key_update; its sign is the
            // expected MD5.
            UpdateInfo info = (UpdateInfo) screen.getIntent().getExtras().get("key_update");

            Intent install = AppTests.waitForStart("com.galtavex.box.module.main.MainActivity");
            // getIntExtra defaults to 0, so a missing action fails against 2.
            assertEquals(2, install.getIntExtra("key_action", 0));
            File apk = new File(install.getStringExtra("key_update_apk_path"));
            assertTrue(apk.length() > 0);
            assertEquals(info.getSign(), FileUtils.md5Of(apk));
        } finally {
            server.setting("update", "force_below", old);
            TagRegistry.getInstance().removeTag(FocusUpdateActivity.class.getName());
        }
    }

    @Test
    public void apkNotMatchingSignIsDeletedAndNotInstalled() throws Exception {
        BoxServer server = AppTests.server();
        AppTests.launchMain();
        String old = server.setting("update", "force_below", "9.0.0");
        // Overrides the update's sign; the finally block clears it again with null.
        server.setting("update", "sign", "00000000000000000000000000000000");
        try {
            Activity screen = restartIntoUpdate();
            // Four seconds let the download and its check run before the screen's text is read.
            AppTests.settle(4000);
            assertTrue(AppTests.visibleText(screen.getWindow().getDecorView())
                    .contains("下载失败，请过十分钟后点击屏幕重试..."));
            // No activity, including the install hand-off, may have been started.
            assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity());
            // The file checked is the version 2.1.0 under the dlapk folder in the app's files
            // directory.
            assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "dlapk/2.1.0").exists());
        } finally {
            server.setting("update", "force_below", old);
            server.setting("update", "sign", null);
            TagRegistry.getInstance().removeTag(FocusUpdateActivity.class.getName());
        }
    }
}
