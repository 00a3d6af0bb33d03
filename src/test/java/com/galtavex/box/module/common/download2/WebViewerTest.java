/*
 * Opens WebViewerFragment twice from a launched main screen. With game id 1, it checks the loaded
 * URL, the progress bar at 40 and at 100 percent, the game's name on screen, the download button's
 * notice, and that the share text ends with the URL. Without a game, the download button must not
 * be shown.
 */
package com.galtavex.box.module.common.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtavex.box.AppTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The in-app web viewer for a game's page: load progress, the game's download bar, share; no bar without a game (J86). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WebViewerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void gamePageShowsProgressTheGameBarAndShares() throws Exception {
        Activity main = AppTests.launchMain();
        // The page is served by the test server, so the URL is built from its base URL.
        String url = AppTests.server().baseUrl() + "files/page/act-1.html";
        WebViewerFragment.startWebViewerWithGameId(main, url, 1);
        Activity page = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        WebViewerFragment web = AppTests.fragment(page, WebViewerFragment.class);
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
        // The bar shows while the page loads and is gone once it has loaded.
        shadowOf(web.binding.webView).getWebChromeClient().onProgressChanged(web.binding.webView, 40);
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        shadowOf(web.binding.webView).getWebChromeClient().onProgressChanged(web.binding.webView, 100);
        AppTests.settle(2500);
        assertEquals(View.GONE, web.binding.progressBar.getVisibility());
        String text = AppTests.visibleText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("仙剑奇缘"));

        // the game bar's button starts the game's download (its notice comes first)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        AppTests.tap(web.binding.downloadButton);
        assertTrue(AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载提示"));
        ShadowDialog.getLatestDialog().dismiss();

        AppTests.clickText(page.getWindow().getDecorView(), "分享");
        // Sharing goes through a chooser intent. The text to share sits in the wrapped intent
        // under EXTRA_INTENT and must end with the page URL.
        Intent chooser = AppTests.nextStarted();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.endsWith(url));

        // a page with no game shows no game bar
        WebViewerFragment.startWebViewer(main, url);
        Activity plain = AppTests.open(AppTests.waitForStart("com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2000);
        // isShown is false if the button or any of its parents is not visible, so this covers a
        // hidden bar as well as a hidden button.
        assertFalse(AppTests.fragment(plain, WebViewerFragment.class).binding.downloadButton.isShown());
    }
}
