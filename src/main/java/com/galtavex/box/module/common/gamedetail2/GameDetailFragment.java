/*
 * Shows a game detail page with a horizontal list of related games and actions to download, share,
 * open comments or go to app management. Most behaviour is driven from GameDetailViewModel: it
 * loads the data, and its Listener callbacks come back here to start downloads, logins and other
 * screens. The game id reaches the view model through an intent extra set in start(). Items in the
 * related list either start a download or open a detail page, chosen by the button tapped and the
 * item's category.
 */
package com.galtavex.box.module.common.gamedetail2;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobstat.StatService;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.databinding.ListLayoutBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.appmanage.AppManageFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.feedback.FeedbackFragment;
import com.galtavex.box.module.main.home.ItemSpacingDecoration;
import com.galtavex.box.utils.ChannelUtils;
import com.galtavex.box.utils.SpacingCalculator;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.config.AppConfig;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class GameDetailFragment extends BaseFragment<ListLayoutBinding, GameDetailViewModel> implements GameDetailViewModel.Listener {
    @Override
    public final int getLayoutId() {
        return R.layout.bo;
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setListener(this);
        // The header image acts as a back button.
        binding.headerImage.setOnClickListener(v -> BundleUtils.goBack(true, GameDetailFragment.this, null));
        binding.arrowImage.setOnClickListener(v -> shareGame());
        // Download counts are bound to the view model's DlCount field, which starts as a fresh
        // instance so it is never null here.
        DownloadCountHelper.create(viewModel).bind(viewModel.info.get());
        binding.statusText.setText("应用详情");
        binding.foldableText.setFoldView(binding.descriptionText);

        // The adapter shares the view model's likes list, so clearing and refilling it during a
        // load updates the row without creating a new adapter.
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.likes, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.dn;
            }
        };

        adapter.setOnItemClickListener((view, item, position) -> {
            DlApk apk = (DlApk) item;
            // Taps on an item's download button are told apart from taps elsewhere in the item by
            // the clicked view's id.
            if (view.getId() == R.id.btDownload) {
                DownloadActionHandler.of(GameDetailFragment.this).onButtonClick(apk);
            } else {
                // Category 4 items open this page, all others open the game detail page
                if (apk.getCategoryId() == 4) {
                    GameDetailFragment.start(getContext(), apk.getId());
                } else {
                    com.galtavex.box.module.common.gamedetail.GameDetailFragment.launch(getContext(), apk.getId());
                }
            }

        });
        binding.itemList.setAdapter(adapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Item spacing is derived from a dimension resource; the first computed size is used in
        // both the first and third decoration slots, the second in the second, and the last slot
        // is zero.
        int deltaDp = DimenUtils.getDimensionPixelSize(R.dimen.bx);
        int[] spacings = SpacingCalculator.computeGridSizes(AppContext.context, deltaDp);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(spacings[0], spacings[1], spacings[0], 0);
        binding.itemList.addItemDecoration(decoration);
    }

    /**
     * Takes an Object rather than a Context so callers can pass whatever ActivityLauncher.from
     * accepts; the extra key must match the one read in GameDetailViewModel.onInitialize.
     */
    public static void start(Object context, int gameId) {
        ActivityLauncher.from(context)
                .putExtra("intent_app_detail_game_id", gameId)
                .startFragment(GameDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onDownloadClick() {
        // Uses the game loaded by the view model, so it relies on the detail having been fetched.
        DownloadActionHandler.of(this).onButtonClick(viewModel.game.get());
    }

    @Override
    public final void onLoginRequired() {
        PhoneLoginFragment.start(getContext());
    }

    @Override
    public final void onCommunityClick() {
        AppManageFragment.launch(getContext());
    }

    @Override
    public final void onCommentsClick() {
        // Both the id and the name come from the loaded game, so this must only run after the
        // detail is available.
        FeedbackFragment.startForGame(getContext(),
                viewModel.game.get().getId(),
                viewModel.game.get().getName());
    }

    public final void shareGame() {
        // Without a session the user is sent to phone login and nothing is shared.
        if (!UserSession.hasSession()) {
            PhoneLoginFragment.start(getContext());
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        DlApk apk = viewModel.game.get();
        // The text puts the game name in title marks, then a newline and the resolved URL with
        // package id, channel and app package name appended as '&'-joined parameters, e.g. the URL
        // followed by &package_id=…&subpackage_id=…&package_name=….
        String shareContent = "这个《" + apk.getName() + "》" + "应用不错，推荐给你" + "\n" + UrlResolver.resolveApiUrl(apk.getUri())
                + "&package_id=" + AppConfig.getPackageId()
                + "&subpackage_id=" + ChannelUtils.getChannel(getContext())
                + "&package_name=" +
                AppContext.context.getPackageName();
        share.putExtra(Intent.EXTRA_TEXT, shareContent);
        startActivity(Intent.createChooser(share, "分享到"));
        StatService.onEvent(AppContext.context, "AppShare", "AppDetail");
    }
}
