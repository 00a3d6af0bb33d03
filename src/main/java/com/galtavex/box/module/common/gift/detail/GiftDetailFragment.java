/*
 * Shows a gift package detail screen and serves as callback for GiftDetailViewModel: it sets the
 * title, forwards gift taps to GiftClickHandler and hands the gift's game to
 * DownloadActionHandler. open passes the gift id and the auto-download flag as extras. The
 * download and launch actions read the gift from the view model, so both need the gift to have
 * loaded.
 */
package com.galtavex.box.module.common.gift.detail;

import android.content.Context;
import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.databinding.DownloadGiftProgressBinding;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class GiftDetailFragment extends BaseFragment<DownloadGiftProgressBinding, GiftDetailViewModel> implements GiftDetailViewModel.GiftDetailCallback {

    public static void open(Context context, int giftId, boolean autoDownload) { //打开礼包详情
        ActivityLauncher.from(context)
                .putExtra("intent_gift_detail_gift_id", Integer.valueOf(giftId))
                .putExtra("intent_gift_detail_auto_download", Boolean.valueOf(autoDownload))
                .startFragment(GiftDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override public final void setTitle(String title) { titleBar.setTitle(title); } //设置标题

    @Override public final void onDownloadClick() {
        // A tap is ignored while the game is downloading; launchGame passes the same game to the
        // handler without this check.
        if (viewModel.gift.get().getGame().getDlStates().equals(DlStates.downloading)) return;
        DownloadActionHandler.of(this).onButtonClick(viewModel.gift.get().getGame());
    } //点击下载

    @Override public final void launchGame() {
        DownloadActionHandler.of(this).onButtonClick(viewModel.gift.get().getGame());
    }

    @Override public final void handleGiftClick(Giftpackage giftpackage) { //处理礼包点击
        // A new handler bound to this fragment is made for each tap, so its download prompt calls
        // onDownloadClick here directly instead of opening another detail screen.
        GiftClickHandler.create(this).handleClick(giftpackage);
    }

    @Override public final int getLayoutId() { return R.layout.cd; }

    @Override public final void onCreated(Bundle savedInstance) {
        viewModel.setCallback(this);
    }
}
