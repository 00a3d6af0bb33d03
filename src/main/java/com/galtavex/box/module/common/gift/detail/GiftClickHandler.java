/*
 * Handles a tap on a gift package: it requires login, then either copies an existing code or
 * claims a new one, and finally offers to launch the installed game or leads to its download. A
 * claim request is sent only when the game is installed and the package is multi-use or still has
 * codes left; GiftReceiveSubscriber writes the result back and calls showCopyDialog. Dialogs are
 * built on the held fragment's activity, so that fragment should be attached when handleClick
 * runs.
 */
package com.galtavex.box.module.common.gift.detail;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.galtavex.box.R;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.sight.dialog.ConfirmDialog;
import com.galtavex.box.sight.dialog.DialogCallback;
import com.galtavex.box.sight.dialog.GiftPackageDialog;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.PackageUtils;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.RxTransformers;

public final class GiftClickHandler {
    private Fragment fragment;

    public static GiftClickHandler create(Fragment fragment) { return new GiftClickHandler(fragment); }

    private GiftClickHandler(Fragment fragment) { this.fragment = fragment; }

    public final void handleClick(Giftpackage giftpackage) {
        // The event is logged before the login check, so taps by users who are sent to log in are
        // counted too.
        StatService.onEvent(AppContext.context, "GifClick", giftpackage.getGameName());
        if (!UserSession.isLoggedIn()) { PhoneLoginFragment.start(fragment); return; }

        String code = giftpackage.getCode();
        int codeNum = giftpackage.getCodeNum();
        int receiveCodeNum = giftpackage.getReceiveCodeNum();
        // An existing code is copied whether or not the game is installed; installation only
        // decides between the copy dialog and the download prompt.
        if (!TextUtils.isEmpty(code)) { //已有 code
            AndroidUtils.copyToClipboard(code);
            if (InstallEngine.getInstance().isInstalled(giftpackage.getGame().getPackageName()))
                showCopyDialog(giftpackage);
            else showReceiveDialog(giftpackage); //引导下载
            return;
        }

        // A code is claimable if the package is multi-use or fewer codes were received than exist;
        // for example, codeNum 100 and receiveCodeNum 100 on a single-use package fails both
        // tests, and the tap shows nothing.
        if (giftpackage.getIsMultipleUse() > 0 || receiveCodeNum < codeNum) { //可领取 code
            if (InstallEngine.getInstance().isInstalled(giftpackage.getGame().getPackageName())) {
                ((BaseApplication) AppContext.context)
                        .createComponent()
                        .createApi(MainApi.class)
                        .receiveGiftPackage(MainApiPostJsonBuilder.giftpackageId(giftpackage.getId()))
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(new GiftReceiveSubscriber(this, giftpackage));
            } else showReceiveDialog(giftpackage); //引导下载
        }
    }

    private void showReceiveDialog(Giftpackage giftpackage) {
        String gameName = giftpackage.getGameName();
        // The game object's name is the fallback when the package carries no game name; if both
        // are empty, the text uses an empty name.
        if (TextUtils.isEmpty(gameName) && giftpackage.getGame() != null) gameName = giftpackage.getGame().getName();
        if (TextUtils.isEmpty(gameName)) gameName = "";
        else gameName = "" + gameName + "";
        ConfirmDialog dialog = new ConfirmDialog(
                fragment.getActivity(),
                "",
                AppContext.context.getString(R.string.c5) + gameName + "",
                "",
                ""
        );
        dialog
                .setCallback(new DialogCallback(){
                    @Override public void onConfirm() {
                        dialog.dismiss();
                        // Inside the detail screen the download starts at once; from elsewhere the
                        // detail screen opens with autoDownload true, and GiftDetailViewModel then
                        // calls onDownloadClick once the game loads.
                        if (fragment instanceof GiftDetailFragment) ((GiftDetailFragment) fragment).onDownloadClick();
                        else GiftDetailFragment.open(fragment.getContext(), giftpackage.getId(), true);
                    }

                    @Override public void onCancel() { dialog.dismiss(); }
                })
                .show2();
    }


    /**
     * Package-private so GiftReceiveSubscriber can show it after a claim; confirming launches the
     * game by its package name.
     */
    final void showCopyDialog(Giftpackage giftpackage) {
        GiftPackageDialog dialog = new GiftPackageDialog(
                fragment.getActivity(),
                giftpackage
        );
        dialog
                .setCallback(new DialogCallback() {
                    @Override public void onConfirm() {
                        dialog.dismiss();
                        PackageUtils.launchApp(giftpackage.getGame().getPackageName(), AppContext.context);
                    }

                    @Override public void onCancel() { dialog.dismiss(); }
                })
                .show3();
    }

}
