/*
 * Shows one news article as HTML in a web view, titled with its related game, and starts that
 * game's download on request. open puts the news and game ids into a container activity; the view
 * model loads both and calls refreshContent or refreshTitle after storing each result, so each of
 * those reads a field that is already set.
 */
package com.galtavex.box.module.common.game.news.detail;

import android.content.Context;
import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.databinding.DownloadItemBaseBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class GameNewsDetailFragment extends BaseFragment<DownloadItemBaseBinding, GameNewsDetailViewModel> implements GameNewsDetailViewModel.GameNewsDetailCallback {

    public static void open(Context context, int newsId, int gameId) {
        ActivityLauncher.from(context)
                .putExtra("intent_news_detail_news_id", Integer.valueOf(newsId))
                .putExtra("intent_news_detail_game_id", Integer.valueOf(gameId))
                .startFragment(GameNewsDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override public final void onNewsDownload() {
        DownloadActionHandler.of(this).onButtonClick(viewModel.game.get());
    }

    @Override public final void refreshContent() {
        // With a null base URL the HTML string loads against about:blank, so relative links inside
        // the article have no base to resolve against.
        binding.webView.loadDataWithBaseURL(
                null,
                viewModel.news.get().getContent(),
                "text/html",
                "utf-8",
                null
        );
    }

    @Override public final void refreshTitle() {
        titleBar.setTitle(viewModel.game.get().getName());
    }

    @Override public final int getLayoutId() { return R.layout.cs; }

    @Override public final void onCreated(Bundle savedInstance) {
        viewModel.setCallback(this);
    }

    @Override public void onDestroy() {
        // The web view's child views are removed and the view destroyed while the binding is still
        // reachable, before the base class tears down.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
