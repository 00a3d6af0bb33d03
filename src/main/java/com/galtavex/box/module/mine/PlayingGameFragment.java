/*
 * Shows the list of played games on a page whose header views each open another screen, such as
 * app management, check-in, settings, favorites, gifts, customer service, rebates, invitations,
 * recharge and coupons. PlayingGameViewModel supplies the rows in items and the DlCount in
 * downloadInfo. The adapter sends each row click to the download handler, the role toggle or the
 * game detail page, depending on which view was tapped. The fragment registers itself as the view
 * model's Callback, and refresh() from Refreshable only moves the view back to the top.
 */
package com.galtavex.box.module.mine;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.PlayingGame;
import com.galtavex.box.databinding.WaveRefreshBaseBinding;
import com.galtavex.box.module.common.appmanage.AppManageFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.integral.make.CheckInFragment;
import com.galtavex.box.module.main.Refreshable;
import com.galtavex.box.module.profile.coupon.CouponFragment;
import com.galtavex.box.module.customerservice.CustomerServiceFragment;
import com.galtavex.box.module.mine.game.favorite.FavoriteFragment;
import com.galtavex.box.module.mine.gift.GiftFragment;
import com.galtavex.box.module.profile.invitation.InvitationFragment;
import com.galtavex.box.module.profile.ProfileFragment;
import com.galtavex.box.module.rebate.RebatePagerFragment;
import com.galtavex.box.module.mine.settings.SettingsFragment;
import com.galtavex.box.module.pay.PayRechargeActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

/**
 * 玩过的游戏页面，登录后显示玩过的游戏
 */
public class PlayingGameFragment extends RefreshListFragment<WaveRefreshBaseBinding, PlayingGameViewModel, PlayingGame> implements PlayingGameViewModel.Callback, Refreshable {

    @Override
    protected boolean shouldUseDefaultTitle() {
        // Returning false turns off the default title that the base list fragment would otherwise
        // set up.
        return false;
    }

    @Override
    public ListConfig getConfig() {
        // Pull-to-refresh is disabled on the inherited config, so the list reloads when the view
        // model calls refresh(), which it does on a login event.
        ListConfig config = super.getConfig();
        config.disableRefresh();
        return config;
    }

    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        // Registers this fragment as the Callback. notifyDataChanged in the view model
        // dereferences this reference, so it must be set before that method runs.
        viewModel.setView(this);
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

        // A fixed opaque light grey (ARGB 0xFFEEEEEE) sits behind the rows.
        recyclerView.setBackgroundColor(0xFFEEEEEE);
        // The binding field names do not describe their destinations, so tell the header views
        // apart by the screen each lambda launches.
        binding.waveView.setOnClickListener(v -> AppManageFragment.launch(getContext()));
        binding.emptyTextView.setOnClickListener(v -> CheckInFragment.open(getActivity()));
        binding.closeIconView.setOnClickListener(v ->SettingsFragment.start(getContext()));
        binding.subtitleView.setOnClickListener(v -> FavoriteFragment.start(getContext()));
        binding.titleView.setOnClickListener(v -> GiftFragment.start(getContext()));
        binding.timeView.setOnClickListener(v -> CustomerServiceFragment.start(getContext()));
        binding.actionView.setOnClickListener(v -> RebatePagerFragment.open(getContext()));
        binding.iconView.setOnClickListener(v ->InvitationFragment.start(getContext()));
        binding.bottomLayout.setOnClickListener(v -> PayRechargeActivity.start(getActivity()));
        binding.headerLayout.setOnClickListener(v -> CheckInFragment.open(this.getActivity()));
        binding.emptyLayout.setOnClickListener(v ->CouponFragment.start(this));
        // The helper binds to the DlCount held in downloadInfo. That field starts with a new
        // DlCount, so get() is not null here.
        DownloadCountHelper.create(viewModel).bind(viewModel.downloadInfo.get());
    }

    @Override
    public SimpleBindingAdapter<PlayingGame> createAdapter() {
        // Rows come from viewModel.items, and each row layout receives the viewModel and
        // onItemElementClick binding variables.
        SimpleBindingAdapter<PlayingGame> adapter = new SimpleBindingAdapter<PlayingGame>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.et;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                PlayingGame game = (PlayingGame) item;
                // Clicks are dispatched by view id. The download button hands the game to
                // DownloadActionHandler, toggleShowRole flips the row's showRole flag, and any
                // other view opens game details using the game's id.
                if (v.getId() == R.id.downloadBtn) {
                    DownloadActionHandler.of(PlayingGameFragment.this).onButtonClick(game);
                } else if (v.getId() == R.id.toggleShowRole) {
                    game.setShowRole(!game.getShowRole());
                } else {
                    GameDetailFragment.launch(getContext(), game.getId());
                }
            }
        });
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d3;
    }

    @Override
    public void openHelp() {
        // This fragment carries out the Callback's openHelp by opening ProfileFragment.
        ProfileFragment.open(getContext());
    }

    @Override
    public void refresh() {
        // The recycler view jumps to the top and the app bar expands without animation. No data is
        // reloaded here.
        recyclerView.scrollToPosition(0);
        binding.appBarLayout.setExpanded(true, false);
    }
}
