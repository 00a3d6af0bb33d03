/*
 * Exercises the app manager, reached by tapping the visible WaveSquareView in the main screen. One
 * test starts a download from a game's detail while the server stalls the APK. It pauses and
 * restarts all downloads from the manager, checks the finished file's MD5 against its sign, then
 * deletes the download by long press and checks that the file and the pending record are gone. The
 * other test installs a package before phone sign-in. It then expects the server's record for that
 * package in DownloadCache and DownloadDao, and the game listed on the manager's 更新 page.
 */
package com.galtavex.box.module.common.appmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.module.common.appmanage.model.DownloadManageFragment;
import com.galtavex.box.module.download.DownloadJobsTest;
import com.galtavex.box.sight.WaveSquareView;
import com.peldevia.common.util.FileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BoxServer;

/**
 * J72–J74, J76: the app manager opened from the main screen's top bar, with its downloads and
 * updates pages, and the downloads the server keeps for a user who signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Before
    public void clickClock() {
    }

    /**
     * Depth-first search that checks each view before its children. Returns the first
     * WaveSquareView that is shown, or null when none is.
     */
    private static View waveView(View v) {
        if (v instanceof WaveSquareView && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = waveView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The top bar's download icon opens the app manager (signed in). */
    private static Activity openAppManager(Activity main) throws Exception {
        AppTests.tap(waveView(main.getWindow().getDecorView()));
        Activity manager = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        return manager;
    }

    private static String textOf(Activity a) {
        return AppTests.visibleText(a.getWindow().getDecorView());
    }

    @Test
    public void downloadsArePausedAndStartedAllTogetherAndDeletedByLongPress() throws Exception {
        BoxServer server = AppTests.server();
        UserInfo user = AppTests.loginByPhone("13800001401");
        Activity main = AppTests.launchMain();
        Activity detail = DownloadJobsTest.openGameDetail(main, "仙剑奇缘");
        DownloadJobsTest.onWifiWithRoom();
        // Stalls the APK for 30 s so the download is still running when the manager opens. The
        // finally block sets it back to 0, so a failed assertion does not leave later tests
        // stalled.
        server.apkStallMs = 30000;
        try {
            DownloadJobsTest.clickDownload(detail);
            // Waits until the detail's download label contains a slash before the manager is
            // opened.
            DownloadJobsTest.waitForLabel(detail, "/");
            Activity manager = openAppManager(main);
            assertTrue(textOf(manager), textOf(manager).contains("仙剑奇缘"));
            // Polls up to 50 times at 200 ms each, about 10 s, until no row reads 0.0B. This makes
            // the pause happen after some bytes have arrived.
            for (int i = 0; i < 50 && textOf(manager).contains("\n0.0B\n"); i++) AppTests.settle(200); // the first bytes are in
            AppTests.clickText(manager.getWindow().getDecorView(), "全部暂停");
            AppTests.settle(2000);
            // the paused row offers to continue, and no install of a part-downloaded file
            assertTrue(textOf(manager), textOf(manager).contains("继续"));
            assertFalse(textOf(manager), textOf(manager).contains("安装"));
            // The stall is lifted before 全部开始 so that the resumed download can finish within the
            // following 5 s settle.
            server.apkStallMs = 0;
            AppTests.clickText(manager.getWindow().getDecorView(), "全部开始");
            AppTests.settle(300);
            AppTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了"); // "market may replace" notice
            AppTests.settle(5000);
            assertTrue(textOf(manager), textOf(manager).contains("下载完成"));
            // Id 1 is the download started from the game's detail. Its stored sign must equal the
            // MD5 of the file at its downloaded path.
            DlApk done = DownloadCache.getInstance().get(1);
            File apk = new File(done.getDownloadedPath());
            assertEquals(done.getSign(), FileUtils.md5Of(apk));

            DownloadManageFragment page = AppTests.fragment(manager, DownloadManageFragment.class);
            // A long press on the row at position 1 must raise the delete confirmation.
            View row = page.recyclerView.getLayoutManager().findViewByPosition(1);
            row.performLongClick();
            AppTests.settle(300);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(AppTests.visibleText(ask.getWindow().getDecorView()).contains("删除当前下载？"));
            AppTests.clickText(ask.getWindow().getDecorView(), "删除");
            // Advances the main looper's clock by 1.1 s before settling, so that work the delete
            // posted with a delay can run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            AppTests.settle(2000);
            assertFalse(textOf(manager).contains("仙剑奇缘"));
            assertFalse(apk.exists());
            // No pending record left for this user may still carry id 1.
            for (DlApk left : DownloadDao.findPendingItems(user.getId())) assertTrue(left.getId() != 1);
        } finally {
            server.apkStallMs = 0;
        }
    }

    @Test
    public void installedGamesSyncAfterLoginAndOlderOnesAreListedForUpdate() throws Exception {
        Activity main = AppTests.launchMain();
        // The package is installed before sign-in so the sync that follows login can see it. The
        // finally block removes it whether or not the assertions pass.
        try {
            AppTests.installPackage("com.example.sanguo", "0.9.0", "三国霸业");
            AppTests.settle(500);
            UserInfo user = AppTests.loginByPhone("13800001402");
            AppTests.settle(2000);
            // J76: the server's record of the installed game is kept in memory and in the database
            DlApk synced = DownloadCache.getInstance().get(2);
            assertNotNull(synced);
            assertNotNull(DownloadDao.findItem(user.getId(), 2));

            Activity manager = openAppManager(main);
            // Shows the 更新 page and gives it time to load before its text is read.
            AppTests.showPage(manager.getWindow().getDecorView(), "更新");
            AppTests.settle(2000);
            assertTrue(textOf(manager), textOf(manager).contains("三国霸业"));
        } finally {
            AppTests.removePackage("com.example.sanguo");
        }
    }
}
