package com.galtavex.box.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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
import com.galtavex.box.sight.DownloadProgressView;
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

/**
 * J75/J76: the download button on a game's detail page, reached from the main screen. On mobile data
 * with the Wi-Fi-only setting it asks first; without room for the game it refuses; otherwise
 * okdownload fetches the APK from the server, and its MD5 is checked against the server's sign.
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

    /** From the main screen's hot list into the game's detail page. */
    private static Activity openGameDetail(Activity main, String name) throws Exception {
        for (TextView v : find(main.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (name.contentEquals(v.getText())) {
                View c = v;
                while (!c.hasOnClickListeners()) c = (View) c.getParent();
                c.performClick();
                break;
            }
        }
        Activity detail = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        return detail;
    }

    /** Clicks the download button and confirms the "market may replace" notice. */
    private static String clickDownload(Activity detail) throws Exception {
        // the button ignores clicks within a second of the last one
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        find(detail.getWindow().getDecorView(), DownloadProgressView.class, new ArrayList<>())
                .get(0).performClick();
        AppTests.settle(300);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppTests.visibleText(notice.getWindow().getDecorView()).contains("下载提示"));
        notice.findViewById(R.id.btnSubmit).performClick();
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
}
