/*
 * Shows a bottom grid sheet of share targets for a title, description, URL and image taken from
 * the launching intent's extras. The targets are WeChat chat, WeChat moments, Weibo, QQ, Qzone and
 * SMS. A tap maps the item's tag to an index and passes the content to the matching SDK. Results
 * return through EventBus for WeChat, onNewIntent for Weibo and onActivityResult for QQ, and all
 * reach the same three finish helpers. Each helper stores a status code and dismisses the sheet,
 * whose dismiss listener passes resultExtras to BundleUtils.sendResult 200 ms later.
 */
package com.lannetix.prpr.share;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lannetix.R;
import com.lannetix.config.AppKeys;
import com.lannetix.config.share.TencentFactory;
import com.lannetix.config.share.WeChatShare;
import com.lannetix.config.wechat.result.WxResultHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends AppCompatActivity implements WbShareCallback, IUiListener {

    /**
     * Stays null unless Weibo is chosen. onNewIntent needs it to pass the Weibo reply back to this
     * activity.
     */
    WbShareHandler weiboHandler;

    /**
     * 分享标题
     */
    String shareTitle;
    /**
     * 分享描述
     */
    String shareDescription;
    /**
     * 分享链接
     */
    String shareUrl;
    /**
     * 分享图片路径
     */
    String shareImagePath;

    /**
     * 分享图片来自资源文件
     */
    int shareDrawableId;

    /**
     * Built once in onCreate. Every finish helper dismisses it, and that dismissal is what
     * triggers result delivery.
     */
    private Dialog resultDialog;
    /**
     * Exists from construction, so a finish helper can write into it at any time, and a later
     * putInt replaces an earlier "status". A sheet dismissed with no share outcome sends it
     * without a status key.
     */
    Bundle resultExtras = new Bundle();

    /**
     * Toggles the registration rather than setting it. The call in onCreate registers and the call
     * in onDestroy unregisters, so any extra call would flip the state.
     */
    private void updateEventBusRegistration() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. errCode 0 means success, -2 means the user cancelled, and every
     * other code counts as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatShareCallback(WxResultHolder callback) {
        switch (callback.resp.errCode) {
            case BaseResp.ErrCode.ERR_OK /*0*/:
                finishWithSuccess();
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL /*-2*/:
                finishWithCancel();
                return;
            default:
                finishWithFailure();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Without extras the share strings stay null and shareDrawableId stays 0. A missing
        // "drawable" key also reads as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareTitle = bundle.getString("title");
            shareDescription = bundle.getString("desc");
            shareUrl = bundle.getString("url");
            shareImagePath = bundle.getString("imagePath");
            shareDrawableId = bundle.getInt("drawable");
        }


        // Registration happens before the sheet is shown, so a WeChat reply can reach
        // onWeChatShareCallback while the user is away in WeChat.
        updateEventBusRegistration();

        // The third addItem argument is the tag read back in onClick. The last argument puts the
        // first four targets on one row and Qzone and contacts on a second row.
        this.resultDialog = new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.drawable.icon_share_wechat, "分享到微信", "wechat", 0)
                .addItem(R.drawable.icon_share_timeline, "分享到朋友圈", "timeline", 0)
                .addItem(R.drawable.icon_share_weibo, "分享到微博", "weibo", 0)
                .addItem(R.drawable.icon_share_qq, "分享到QQ", "qq", 0)
                .addItem(R.drawable.icon_share_qzone, "分享到QQ空间", "qzone", 1)
                .addItem(R.drawable.icon_share_message, "分享给联系人", "message", 1)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public final void onClick(QMUIBottomSheet dialog, View view) {
                        // The tag becomes an index first, for example "weibo" gives 2. An unknown
                        // tag gives -1, which reaches the default case and does nothing.
                        String tag = (String) view.getTag();
                        int i = -1;
                        switch (tag) {
                            case "timeline":
                                i = 1;
                                break;
                            case "wechat":
                                i = 0;
                                break;
                            case "qq":
                                i = 3;
                                break;
                            case "qzone":
                                i = 4;
                                break;
                            case "weibo":
                                i = 2;
                                break;
                            case "message":
                                i = 5;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        switch (i) {
                            case 0:
                                // Cases 0 and 1 differ only in the scene passed on. The thumbnail
                                // is decoded from shareDrawableId again on every tap.
                                WeChatShare.shareWebpage(shareUrl, shareTitle, shareDescription, BitmapFactory.decodeResource(ShareActivity.this.getResources(), shareDrawableId), 0);
                                return;
                            case 1:
                                WeChatShare.shareWebpage(shareUrl, shareTitle, shareDescription, BitmapFactory.decodeResource(ShareActivity.this.getResources(), shareDrawableId), 1);
                                return;
                            case 2:
                                // The Weibo SDK is installed with the configured key, redirect URL
                                // and scope. A message is then sent with text (description, URL,
                                // title) and the decoded image. The handler is kept in
                                // weiboHandler so the reply that arrives in onNewIntent can reach
                                // this activity's WbShareCallback methods.
                                String url = shareUrl;
                                String title = shareTitle;
                                String description = shareDescription;
                                Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), shareDrawableId);
                                if (ShareActivity.this != null) {
                                    WbSdk.install(ShareActivity.this,
                                            new AuthInfo(ShareActivity.this, AppKeys.weiboAppKey, AppKeys.weiboRedirectUrl, AppKeys.weiboScope));
                                }
                                WbShareHandler weiboShareHandler = new WbShareHandler(ShareActivity.this);
                                weiboShareHandler.registerApp();
                                TextObject textObject = new TextObject();
                                textObject.text = description;
                                textObject.actionUrl = url;
                                textObject.title = title;
                                ImageObject imageObject = new ImageObject();
                                imageObject.setImageObject(bitmap2);
                                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                                weiboMessage.textObject = textObject;
                                weiboMessage.imageObject = imageObject;
                                weiboShareHandler.shareMessage(weiboMessage, false);
                                weiboHandler = weiboShareHandler;
                                return;
                            case 3:
                                // QQ gets req_type 1 with title, summary, target URL and the app
                                // name string. The result returns through onActivityResult and
                                // then this activity's IUiListener methods.
                                Tencent tencent = TencentFactory.createTencent();
                                String appName = DimenUtils.getString(R.string.app_name);
                                String targetUrl = shareUrl;
                                String title2 = shareTitle;
                                String summary = shareDescription;
                                String imageUrl = shareImagePath;
                                Boolean isLocal = Boolean.FALSE;
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", title2);
                                params.putString("summary", summary);
                                params.putString("targetUrl", targetUrl);
                                params.putString("appName", appName);
                                // isLocal is FALSE, so shareImagePath goes under the "imageUrl"
                                // key.
                                if (isLocal.booleanValue()) {
                                    params.putString("imageLocalUrl", imageUrl);
                                } else {
                                    params.putString("imageUrl", imageUrl);
                                }
                                tencent.shareToQQ(ShareActivity.this, params, ShareActivity.this);
                                return;
                            case 4:
                                Tencent tencent2 = TencentFactory.createTencent();
                                String appName2 = DimenUtils.getString(R.string.app_name);
                                String targetUrl2 = shareUrl;
                                String title3 = shareTitle;
                                String summary2 = shareDescription;
                                String imgUrls = shareImagePath;
                                Boolean isLocal2 = Boolean.FALSE;
                                Bundle params2 = new Bundle();
                                params2.putInt("req_type", 1);
                                params2.putString("title", title3);
                                params2.putString("summary", summary2);
                                params2.putString("targetUrl", targetUrl2);
                                params2.putString("appName", appName2);
                                // Qzone takes image paths as a list, so the single path is wrapped
                                // in a one-element list. isLocal2 is FALSE, so the list goes under
                                // "imageUrl".
                                ArrayList<String> imgs = new ArrayList<String>();
                                imgs.add(imgUrls);
                                if (isLocal2.booleanValue()) {
                                    params2.putStringArrayList("imageLocalUrl", imgs);
                                } else {
                                    params2.putStringArrayList("imageUrl", imgs);
                                }
                                tencent2.shareToQzone(ShareActivity.this, params2, ShareActivity.this);
                                return;
                            case 5:
                                String content = shareTitle+":"+shareUrl + " " + shareDescription;
                                // ACTION_SENDTO with a bare "smsto:" URI opens a messaging app
                                // with no recipient filled in.
                                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                                sendIntent.putExtra("sms_body", content);
                                startActivity(sendIntent);
                                return;
                            default:
                                return;
                        }
                    }
                }).build();

        this.resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                // Delays the hand-off of resultExtras by 200 ms after the sheet closes, using a
                // Handler on the thread running onDismiss.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BundleUtils.sendResult(true, ShareActivity.this, resultExtras);
                    }
                }, 200);
            }
        });

        this.resultDialog.show();
    }

    /**
     * Status codes written to resultExtras are 1 for success, 3 for cancel and 2 for failure. Each
     * helper then dismisses the sheet, which sends the result.
     */
    private void finishWithSuccess() {
        resultExtras.putInt("status", 1);
        resultDialog.dismiss();
    }

    private void finishWithCancel() {
        resultExtras.putInt("status", 3);
        resultDialog.dismiss();
    }

    private void finishWithFailure() {
        resultExtras.putInt("status", 2);
        resultDialog.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo returns its result as a new intent. That intent is ignored unless a Weibo share
        // has created weiboHandler.
        if (this.weiboHandler != null) {
            this.weiboHandler.doResultIntent(intent, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes QQ and Qzone results to the Tencent SDK, which calls back onComplete, onError or
        // onCancel on this activity.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    protected void onPause() {
        super.onPause();
        // Suppresses the exit animation only when the activity is finishing, not on an ordinary
        // pause.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    protected void onDestroy() {
        // This second call to the toggle unregisters, because onCreate registered. It runs before
        // super.onDestroy.
        updateEventBusRegistration();
        super.onDestroy();
    }

    /**
     * The Weibo callbacks invoked through doResultIntent map one-to-one onto the finish helpers.
     */
    public void onWbShareSuccess() {
        finishWithSuccess();
    }

    public void onWbShareCancel() {
        finishWithCancel();
    }

    public void onWbShareFail() {
        finishWithFailure();
    }

    /**
     * Tencent IUiListener callbacks for QQ and Qzone map onto the finish helpers, and the response
     * object and error details are not inspected.
     */
    public void onComplete(Object o) {
        finishWithSuccess();
    }

    public void onError(UiError uiError) {
        finishWithFailure();
    }

    public void onCancel() {
        finishWithCancel();
    }
}
