/*
 * Handles a tap on one banner page. It first logs an analytics event named "HomeBanner" with the
 * ad's name. It then opens a screen chosen by the ad's skip type: "GameDetails" opens a game
 * detail screen for the ad's game, and "OutChain" opens the ad's URL in a web viewer. Any other
 * skip type only logs the event.
 */
package com.galtavex.box.module.main.home;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.peldevia.common.util.AppContext;

final class BannerClickListener implements View.OnClickListener {
    BannerAdapter bannerAdapter;
    Ad ad;

    public BannerClickListener(BannerAdapter bannerAdapter, Ad ad) {
        this.bannerAdapter = bannerAdapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {
        StatService.onEvent(AppContext.context, "HomeBanner", ad.getName());

        String skipType = ad.getSkipType();
        if ("GameDetails".equals(skipType)) {
            Apk gameInfo = ad.getGame();
            // A category id of 4 picks the gamedetail2 variant. Every other id uses the regular
            // detail fragment.
            if (((HomeViewModel) bannerAdapter.fragment.viewModel).categoryId == 4) {
                com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(bannerAdapter.fragment, gameInfo.getId());
            } else {
                GameDetailFragment.launch(bannerAdapter.fragment, gameInfo.getId());
            }
        } else if ("OutChain".equals(skipType)) {
            WebViewerFragment.startWebViewer(bannerAdapter.fragment, ad.getUrl());
        }
    }
}
