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
import com.peldevia.common.util.FileUtils2;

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
        DownloadEngine.logEnabled = false;
    }

    @Test
    public void switchesAreKeptCacheIsClearedUpdateIsCheckedAndLinksOpen() throws Exception {
        File cached = new File(FileUtils2.getDir(5, null, true), "img.cache");
        Files.write(cached.toPath(), new byte[4096]);
        PlayingGameFragment mine = MineTest.mineTab();
        mine.binding.closeIconView.performClick();
        SettingsFragment settings = AppTests.openFragment(CONTAIN);

        assertTrue(UserSession.isWifiDownload() && UserSession.isAutoInstall());
        settings.binding.infoLayout.performClick();
        settings.binding.rootLayout.performClick();
        assertFalse(UserSession.isWifiDownload() || UserSession.isAutoInstall());

        String size = settings.viewModel.versionText.get();
        assertNotEquals("0.0B", size);
        assertTrue(AppTests.visibleText(settings.getView()).contains(size));
        settings.binding.descriptionText.performClick();
        AppTests.settle(300);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTests.visibleText(settings.getView()).contains("0.0B\n"));
        assertFalse(cached.exists());

        settings.binding.actionText.performClick();
        AppTests.settle(1500);
        assertEquals("FocusUpdateActivity", MineTest.started());
        settings.binding.statusText.performClick();
        assertEquals("FeedbackFragment", MineTest.started());
        settings.binding.titleText.performClick();
        assertEquals("ContactFragment", MineTest.started());

        mine.binding.closeIconView.performClick();
        SettingsFragment again = AppTests.openFragment(CONTAIN);
        assertFalse(again.viewModel.autoCheckEnabled.get() || again.viewModel.autoDownloadEnabled.get());
    }
}
