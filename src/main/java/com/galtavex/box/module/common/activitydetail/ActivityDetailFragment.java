/*
 * Shows one activity's details by fetching them through ActivityDetailViewModel and rendering the
 * returned HTML in a WebView, with a title-bar button that shares the activity's name and link.
 * The fragment registers itself as the view model's listener in initView, and the view model calls
 * back onDataLoaded once the fetch succeeds. The activity id travels from start() to the view
 * model as an intent extra under a shared key.
 */
package com.galtavex.box.module.common.activitydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.galtavex.box.R;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.databinding.WebBaseBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class ActivityDetailFragment extends BaseFragment<WebBaseBinding, ActivityDetailViewModel> implements ActivityDetailViewModel.Listener {

    /**
     * Both this extra key and the one read in ActivityDetailViewModel.onInitialize must match, or
     * the view model reads the default id.
     */
    public static void start(Context context, int activityId) {
        ActivityLauncher.from(context)
                .putExtra("intent_activity_detail_activity_id", activityId)
                .startFragment(ActivityDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bm;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setListener(this);

        // The button is added on every initView call, and its click handler reads the view model
        // at click time, so it does nothing until data has loaded.
        View shareText = titleBar.addRightTextButton("分享", View.generateViewId());
        shareText.setOnClickListener(view -> {
            ActivityInfo info = viewModel.activityInfo.get();
            if (info != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is a string resource followed directly by the name, a newline
                // and the URI, all in one plain-text extra.
                share.putExtra(Intent.EXTRA_TEXT,
                        AppContext.context.getString(R.string.dy) +
                                viewModel.activityInfo.get().getName() + "\n" +
                                viewModel.activityInfo.get().getUri());
                startActivity(Intent.createChooser(share, "分享到"));
                StatService.onEvent(AppContext.context, "GameShare", "Activity");
            }
        });
    }

    @Override
    public final void onDataLoaded() {
        ActivityInfo info = viewModel.activityInfo.get();
        if (info != null) {
            if (info.getGame() != null) {
                titleBar.setTitle(viewModel.activityInfo.get().getGame().getName());
            }
            // The page body arrives as an HTML string and is rendered directly rather than loaded
            // from a URL.
            binding.webView.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the base class's own destroy runs; once destroyed it
        // must not be used again.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
