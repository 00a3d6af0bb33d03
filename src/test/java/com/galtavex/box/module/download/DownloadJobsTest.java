package com.galtavex.box.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.module.download2.RecentApkFragment;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.WaveSquareView;
import com.peldevia.common.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import server.BoxServer;

/**
 * J75/J76: the download button on a game's detail page, reached from the main screen. On mobile data
 * with the Wi-Fi-only setting it asks first; without room for the game it refuses; otherwise
 * okdownload fetches the APK from the server, and its MD5 is checked against the server's sign.
 * The button also pauses and continues, hands the APK to the installer and opens the installed
 * game; J77: the installed package is matched to the download, a look-alike one reported and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /** Starts as a guest: a user left signed in by another test would not be this server's. */
    @Before
    public void signedOut() {
        UserSession.user = null;
    }

    private static <T extends View> List<T> find(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v) && v.isShown()) out.add(c.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), c, out);
        }
        return out;
    }

    /** From the main screen (仙剑奇缘 on the home tab, others on the new-games tab, scrolled to) into the game's detail page. */
    public static Activity openGameDetail(Activity main, String name) throws Exception {
        View root = main.getWindow().getDecorView();
        if (!"仙剑奇缘".equals(name)) {
            RecentApkFragment tab = (RecentApkFragment) AppTests.openTab(main, 1);
            root = tab.recyclerView;
            for (int i = 0; i < tab.viewModel.items.size() && AppTests.findText(root, name) == null; i++) {
                tab.recyclerView.scrollToPosition(i);
                AppTests.settle(200);
            }
        }
        AppTests.clickText(root, name);
        Activity detail = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        return detail;
    }

    /** Taps the download button (it ignores clicks within a second of the last one). */
    private static void click(Activity detail) throws Exception {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        List<DownloadProgressView> buttons = find(detail.getWindow().getDecorView(), DownloadProgressView.class, new ArrayList<>());
        if (buttons.isEmpty()) throw new AssertionError(detail.getIntent().getExtras() + AppTests.visibleText(detail.getWindow().getDecorView()));
        AppTests.tap(buttons.get(0));
        AppTests.settle(300);
    }

    /** The label the download button draws. */
    private static String buttonText(Activity detail) throws Exception {
        DownloadProgressView button = find(detail.getWindow().getDecorView(),
                DownloadProgressView.class, new ArrayList<>()).get(0);
        button.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, button.getWidth()), Math.max(1, button.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        java.lang.reflect.Field text = DownloadProgressView.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(button);
    }

    /** The activity start the page asked for, by the APK type or the package it opens. */
    private static Intent started(Activity page, String typeOrPackage) {
        for (Intent i; (i = Shadows.shadowOf(page).getNextStartedActivity()) != null; ) {
            if (typeOrPackage.equals(i.getType()) || i.getComponent() != null
                    && typeOrPackage.equals(i.getComponent().getPackageName())) return i;
        }
        return null;
    }

    /** Taps the download button and confirms the "market may replace" notice. */
    public static String clickDownload(Activity detail) throws Exception {
        click(detail);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.visibleText(notice.getWindow().getDecorView()).contains("下载提示"));
        AppTests.tap(notice.findViewById(R.id.btnSubmit));
        AppTests.settle(300);
        Dialog next = ShadowDialog.getLatestDialog();
        return next == notice ? "" : AppTests.visibleText(next.getWindow().getDecorView());
    }

    @Test
    public void downloadFetchesTheApkChecksItsSignAndHandsItToInstall() throws Exception {
        Activity detail = openGameDetail(AppTests.launchMain(), "仙剑奇缘");
        File storage = RuntimeEnvironment.getApplication().getFilesDir(); // no SD card mounted

        // on mobile data with the Wi-Fi-only setting the download waits for the user's consent
        assertTrue(clickDownload(detail).contains("您已设置仅在WiFi下载"));
        ShadowDialog.getLatestDialog().dismiss();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        Shadows.shadowOf(cm).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(2), wifi);

        // the game is 512 MB: with no free space the download is refused
        ShadowStatFs.registerStats(storage, 1000, 0, 0);
        assertTrue(clickDownload(detail).contains("可用储存空间不足"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(null, DownloadCache.getInstance().get(1));

        ShadowStatFs.registerStats(storage, 1 << 20, 1 << 20, 1 << 20); // 4 GB free
        assertEquals("", clickDownload(detail));
        AppTests.settle(5000);
        DlApk apk = DownloadCache.getInstance().get(1);
        assertEquals(DlStates.complete, apk.getDlStates());
        File file = new File(apk.getDownloadedPath());
        assertEquals(apk.getSign(), FileUtils.md5Of(file));
    }

    /** On Wi-Fi with 4 GB free, where a download goes ahead without asking. */
    public static void onWifiWithRoom() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 20, 1 << 20);
    }

    public static void waitForLabel(Activity detail, String part) throws Exception {
        for (int i = 0; i < 100 && !buttonText(detail).contains(part); i++) {
            // okdownload reports progress at most once a (looper) second
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            AppTests.settle(100);
        }
        assertTrue(buttonText(detail), buttonText(detail).contains(part));
    }

    @Test
    public void pauseStopsTheDownloadAndContinueFinishesIt() throws Exception {
        BoxServer server = AppTests.server();
        Activity detail = openGameDetail(AppTests.launchMain(), "三国霸业");
        onWifiWithRoom();
        server.apkStallMs = 10000;
        try {
            assertEquals("", clickDownload(detail));
            waitForLabel(detail, "/"); // done / total
            click(detail);
            waitForLabel(detail, "继续");
            AppTests.settle(1000);
            assertEquals("继续", buttonText(detail));
        } finally {
            server.apkStallMs = 0;
        }
        assertEquals("", clickDownload(detail));
        waitForLabel(detail, "安装");
        DlApk apk = DownloadCache.getInstance().get(2);
        assertEquals(apk.getSign(), FileUtils.md5Of(new File(apk.getDownloadedPath())));
    }

    /** CheckSignException: a file whose MD5 is not the server's sign is deleted, never installed. */
    @Test
    public void apkNotMatchingTheSignIsDeletedAndNotInstalled() throws Exception {
        BoxServer server = AppTests.server();
        server.setting("games/3", "sign", "00000000000000000000000000000000");
        try {
            Activity detail = openGameDetail(AppTests.launchMain(), "星际枪战");
            onWifiWithRoom();
            assertEquals("", clickDownload(detail));
            AppTests.settle(5000);
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("下载异常"));
            assertTrue(buttonText(detail).startsWith("下载") || buttonText(detail).equals("重试"));
            File dir = new File(FileUtils.getDirPath(4, "dlapk", false), "com.example.xingji");
            assertTrue(dir.isDirectory());
            assertFalse(new File(dir, "3.apk").exists());
            assertEquals(null, started(detail, "application/vnd.android.package-archive"));
        } finally {
            server.setting("games/3", "sign", null);
        }
    }

    /** J75 install hand-off and open, J77 install tracking: the installed package ends the download. */
    @Test
    public void downloadedGameGoesToInstallIsTrackedAndOpens() throws Exception {
        Activity detail = openGameDetail(AppTests.launchMain(), "萌宠消消乐");
        onWifiWithRoom();
        assertEquals("", clickDownload(detail));
        waitForLabel(detail, "安装");
        DlApk apk = DownloadCache.getInstance().get(4);
        File file = new File(apk.getDownloadedPath());

        click(detail); // 安装
        AppTests.settle(1000);
        assertTrue(started(detail, "application/vnd.android.package-archive") != null);

        String pkg = "com.example.xiaoxiaole";
        try {
            AppTests.installPackage(pkg, "1.0.0", "萌宠消消乐");
            ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            Shadows.shadowOf(pm).addActivityIfNotPresent(launcher);
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            Shadows.shadowOf(pm).addIntentFilterForActivity(launcher, main);
            AppTests.settle(2000);
            assertTrue(apk.isInstalled());
            assertFalse(file.exists()); // the finished download is cleared

            click(detail); // 打开
            assertTrue(started(detail, pkg) != null);
        } finally {
            AppTests.removePackage(pkg);
        }
    }

    /** The top bar's waves keep moving when a download starts while they flatten after the last one stopped. */
    @Test
    public void topBarWavesKeepMovingWhenADownloadStartsWhileTheyFlatten() throws Exception {
        Activity main = AppTests.launchMain();
        WaveSquareView wave = find(main.getWindow().getDecorView(), WaveSquareView.class, new ArrayList<>()).get(0);
        wave.setIsFlashing(true);
        wave.setIsFlashing(false);
        wave.setIsFlashing(true);
        AppTests.settle(1500);
        assertTrue(wave.getIsFlashing());
    }

    /** J77: another package taking the game's place is reported and the user asked to remove it. */
    @Test
    public void marketReplacingTheGameIsReportedAndShown() throws Exception {
        Activity detail = openGameDetail(AppTests.launchMain(), "暗影猎手");
        onWifiWithRoom();
        assertEquals("", clickDownload(detail));
        waitForLabel(detail, "安装");
        DlApk apk = DownloadCache.getInstance().get(5);
        click(detail); // 安装
        String pkg = "com.example.anying.market";
        try {
            AppTests.installPackage(pkg, "1.0.0", "市场版暗影猎手");
            AppTests.settle(2000);
            assertTrue(AppTests.server().requests.toString().contains("game/bi/hijack"));
            assertEquals(1, apk.getForceUpdate());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(AppTests.visibleText(dialog.getWindow().getDecorView()).contains("市场版暗影猎手"));
        } finally {
            AppTests.removePackage(pkg);
        }
    }
}
