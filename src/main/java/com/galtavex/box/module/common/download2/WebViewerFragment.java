/*
 * Shows a web page in a WebView inside FragmentContainActivity, with a progress bar, a page title
 * and optional download and share actions. The static starters put the URL, and optionally a game
 * id, into the launch extras. initData reads the arguments, configures the WebView and wires its
 * clients to WebProgressHelper and the title bar, then loads the URL or else inline HTML. The view
 * model calls back through DetailView to hand its download info to DownloadActionHandler or to add
 * a share button. onDestroy tears down the WebView and releases the helper.
 */
package com.galtavex.box.module.common.download2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.mobstat.StatService;
import com.galtavex.box.R;
import com.galtavex.box.databinding.WebDownloadBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.AppInfo;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class WebViewerFragment extends BaseFragment<WebDownloadBinding, WebViewerViewModel> implements WebViewerViewModel.DetailView {

    /**
     * Passes only the URL, so no game id extra is set.
     */
    public static void startWebViewer(Object fromObject, String url) {
        ActivityLauncher.from(fromObject)
                .putExtra("intent_web_viewer_url", url)
                .startFragment(WebViewerFragment.class.getName(), FragmentContainActivity.class);
    }

    /**
     * The game id goes under the key the view model reads when no apk parcel is present; a
     * non-zero id makes it fetch the game detail.
     */
    public static void startWebViewerWithGameId(Object fromObject, String url, int gameId) {
        ActivityLauncher.from(fromObject)
                .putExtra("intent_web_viewer_url", url)
                .putExtra("intent_web_viewer_game_id", gameId)
                .startFragment(WebViewerFragment.class.getName(), FragmentContainActivity.class);
    }

    String url;
    private String html;
    WebProgressHelper progressHelper;
    String title;

    private void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        viewModel.setView(this);

        // With no arguments, url, title and html stay null and neither load branch below runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("intent_web_viewer_url");
            title = bundle.getString("intent_web_viewer_title");
            html = bundle.getString("intent_web_viewer_html");
        }

        WebSettings settings = ((WebDownloadBinding)binding).webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        String benzema = settings.getUserAgentString();
        String string = " KWBrowser/" + AppInfo.getVersionName();
        // The agent becomes the WebView default followed by " KWBrowser/" and the app version
        // name.
        settings.setUserAgentString(benzema + string);

        // Must exist before the clients are set, because their callbacks call into it.
        progressHelper = new WebProgressHelper(((WebDownloadBinding)binding).progressBar);
        ((WebDownloadBinding)binding).webView.setWebViewClient(new WebViewClient() {
            // Only HTTPS links are loaded inside the WebView
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Returning true cancels the navigation, so a non-HTTPS link is dropped rather
                // than opened anywhere else.
                return !URLUtil.isHttpsUrl(s);
            }

            @Override
            public final void onLoadResource(WebView view, String url) { }

            @Override
            public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressHelper.show();
            }

            @Override
            public final void onPageFinished(WebView view, String url) {

            }
        });

        ((WebDownloadBinding)binding).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                // Every reported value goes to the helper; the first value of 100 starts its
                // fade-out.
                progressHelper.setProgress(newProgress);
            }

            @Override
            public final void onReceivedTitle(WebView view, String webPageTitle) {
                if (webPageTitle != null) {
                    title = webPageTitle;
                    setTitle(webPageTitle);
                } else if (!TextUtils.isEmpty(url)) {
                    setTitle(url.substring(0, Math.min(10, url.length())));
                }
            }
        });


        // A URL wins over inline HTML. The argument title is applied only for HTML, since a loaded
        // URL reports its own title through onReceivedTitle.
        if (!TextUtils.isEmpty(url)) {
            ((WebDownloadBinding)binding).webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            ((WebDownloadBinding)binding).webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (((WebDownloadBinding)binding).webView != null) {
            ((WebDownloadBinding)binding).webView.removeAllViews();
            ((WebDownloadBinding)binding).webView.destroy();
            // The helper is released only when the binding still has a WebView.
            progressHelper.release();
        }

        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.web_download;
    }

    @Override
    public final void showDownloadBar() {
        // Hands whatever DlApk the view model currently holds to the download action, as if its
        // button had been clicked.
        DownloadActionHandler.of(this).onButtonClick(viewModel.downloadInfo.get());
    }

    @Override
    public final void bindShareButton() {
        // Adds a "Share" text button on the right of the title bar, with a freshly generated view
        // id.
        titleBar.addRightTextButton("分享", View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                share();
            }
        });
    }

    public final void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is the current title, a newline, and then the URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        startActivity(Intent.createChooser(shareIntent, "分享到"));

        // Records a "GameShare" event labelled "WebView" through Baidu's StatService.
        StatService.onEvent(AppContext.context, "GameShare", "WebView");

    }
}
