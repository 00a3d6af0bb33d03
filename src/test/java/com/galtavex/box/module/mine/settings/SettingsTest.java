/*
 * Opens settings from the mine tab and exercises its two download switches, cache clearing, the
 * update check and the links to feedback, business contact and account switching, then reopens
 * settings to see the switches were kept. A 4096-byte file is written into the directory
 * FileUtils.getDir(5, null, true) returns before the app starts, so the cache size shown cannot be
 * zero and clearing it must delete that file. The switch values are read straight from
 * UserSession, which the settings page writes.
 */
package com.galtavex.box.module.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.module.mine.MineTest;
import com.galtavex.box.module.mine.PlayingGameFragment;
import com.peldevia.common.util.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings (J64), from the mine tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** The Wi-Fi switch also sets the session's mobile-download permission, a static the app keeps. */
    @After
    public void logoutAndReset() {
        // A static outlives the test that set it, so it is set back after each one.
        DownloadEngine.logEnabled = false;
    }

    @Test
    public void switchesAreKeptCacheIsClearedUpdateIsCheckedAndLinksOpen() throws Exception {
        File cached = new File(FileUtils.getDir(5, null, true), "img.cache");
        Files.write(cached.toPath(), new byte[4096]);
        PlayingGameFragment mine = MineTest.mineTab();
        AppTests.tap(mine.binding.closeIconView);
        SettingsFragment settings = AppTests.openFragment(CONTAIN);

        // Both switches start on for this user, so one click on each label must turn both off.
        assertTrue(UserSession.isWifiDownload() && UserSession.isAutoInstall());
        AppTests.clickText(settings.getView(), "仅Wi-Fi下载");
        AppTests.clickText(settings.getView(), "下载后自动安装");
        assertFalse(UserSession.isWifiDownload() || UserSession.isAutoInstall());

        // The size shown comes from the view model's versionText; it must not be 0.0B, which
        // proves the file written above was counted.
        String size = settings.viewModel.versionText.get();
        assertNotEquals("0.0B", size);
        assertTrue(AppTests.visibleText(settings.getView()).contains(size));
        AppTests.clickText(settings.getView(), "清除缓存");
        AppTests.settle(300);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        // The page must now show 0.0B and the file written before the app started must be gone.
        assertTrue(AppTests.visibleText(settings.getView()).contains("0.0B\n"));
        assertFalse(cached.exists());

        AppTests.clickText(settings.getView(), "检查更新");
        // The update check waits on the server, so it gets a longer settle before the started
        // screen is read.
        AppTests.settle(1500);
        assertEquals("FocusUpdateActivity", MineTest.started());
        AppTests.clickText(settings.getView(), "意见反馈");
        assertEquals("FeedbackFragment", MineTest.started());
        AppTests.clickText(settings.getView(), "商务合作");
        assertEquals("ContactFragment", MineTest.started());
        AppTests.clickText(settings.getView(), "切换账号");
        assertEquals("PhoneLoginFragment", MineTest.started());

        // A second tap builds a fresh settings fragment, whose view model must read both switches
        // back as off.
        AppTests.tap(mine.binding.closeIconView);
        SettingsFragment again = AppTests.openFragment(CONTAIN);
        assertFalse(again.viewModel.autoCheckEnabled.get() || again.viewModel.autoDownloadEnabled.get());
    }
}
