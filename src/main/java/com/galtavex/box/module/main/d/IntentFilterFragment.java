/*
 * Handles an external request that carries an action code and a string map of parameters, and
 * turns it into navigation inside the app. On start it checks the arguments and sends users
 * without a session to the splash screen. It then compares the request's uid, name or phone with
 * the logged-in user. A match dispatches the action at once. A mismatch may offer to switch to a
 * stored account, either by account-name login through AccountLoginObserver or by phone login,
 * whose result returns in onActivityResult.
 */
package com.galtavex.box.module.main.d;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.integral.make.CheckInFragment;
import com.galtavex.box.module.main.IntentFilterActivity;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.module.profile.coupon.CouponFragment;
import com.galtavex.box.module.rebate.RebatePagerFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.random.splash.SplashActivity;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.ui.ToastUtils;

import java.io.Serializable;
import java.util.Map;

public final class IntentFilterFragment extends Fragment {

    public static IntentFilterFragment newInstance(@NonNull Bundle arguments) {
        IntentFilterFragment f = new IntentFilterFragment();
        f.setArguments(arguments);
        return f;
    }

    private int action;
    private Map<String, String> params;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a context no dialog or screen can be opened, so the request is dropped here
        // without closing.
        if (getContext() == null) return;
        final Bundle args = getArguments();
        if (args == null) {
            closeFragment();
            return;
        }
        // action stays 0 when the key is absent, which the check below treats as an error.
        action = args.getInt("sdk_key_action");
        Serializable serializable = args.getSerializable("sdk_key_params");
        if (serializable != null) {
            params = (Map<String, String>) serializable;
        }
        Logger.log("IntentFilterFragment", "action|" + action + " params|" + params);
        // An action of 0 or a missing or empty params map ends the request with an error toast.
        boolean hasError =  action == 0 ||
                params == null || params.size() == 0;
        if (hasError) { // 参数错误
            closeFragment();
            ToastUtils.show4("参数错误");
            return;
        }
        // 匹配用户名/手机号/用户Id
        String uid = params.get("sdk_key_uid");
        String uname = params.get("sdk_key_uname");
        String uphone = params.get("sdk_key_uphone");

        // Without a stored session there is no account to compare, so the app is opened through
        // SplashActivity and this request is discarded.
        final boolean hasIntentLogin = UserSession.hasSession();
        if (!hasIntentLogin) { // 如果没有登录，打开SplashActivity
            SplashActivity.start(getActivity(), null);
            closeFragment();
            return;
        }
        // 已登录盒子账户
        final int localUid = UserSession.getUser().getId();
        final String localName = UserSession.getUser().getName();
        final String localPhone = UserSession.getUser().getPhone();

        // Any one of uid, name or phone matching is enough. Each equality also requires a
        // non-empty value, so two empty fields do not count as a match. For example, a request
        // with uid "15" matches a local user with id 15 even if the names differ.
        boolean accountMatch = (SignatureUtils.isEqual(uid, String.valueOf(localUid)) && !TextUtils.isEmpty(uid)) ||
                (SignatureUtils.isEqual(localName, uname) && !TextUtils.isEmpty(localName)) ||
                (SignatureUtils.isEqual(localPhone, uphone) && !TextUtils.isEmpty(localPhone));
        if (accountMatch) {
            // 匹配成功
            dispatchAction();
        } else {
            // 弹出对话框提示用户，匹配用户名/手机号
            AccountStore.Account account = AccountStore.getInstance().findAccount(uname);
            if (account == null) {
                account = AccountStore.getInstance().findAccount(uphone);
            }
            if (account == null) {
                ToastUtils.show4("盒子账户与游戏账户不一致");
                dispatchAction();
                return;
            }
            final AccountStore.Account finalAccount = account;
            String content = "检测到游戏账户和盒子账户不一致，是否切换到账户"
                    +uname;
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setMessage(content).setTitle("账户切换提示")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override public void onClick(QMUIDialog dialog, int i) {
                            dialog.dismiss();
                            closeFragment();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Accounts of type "2" are logged in directly with the stored name and
                            // sign; other types go to PhoneLoginFragment prefilled with the user
                            // name.
                            if ("2".equals(finalAccount.getType())) {
                                ProgressDialog progressDialog = new ProgressDialog(IntentFilterFragment.this.getActivity());
                                ((BaseApplication) AppContext.application).createComponent()
                                        .create(MainApi.class)
                                        .accountNameLogin(MainApiPostJsonBuilder.accountNameLogin(finalAccount.getUserName(), finalAccount.getSign()))
                                        .compose(RxTransformers.applySchedulers())
                                        .subscribe(new AccountLoginObserver(IntentFilterFragment.this, progressDialog));
                            } else {
                                PhoneLoginFragment.startWithPhone(IntentFilterFragment.this, finalAccount.getUserName());
                            }
                        }
                    }).setCancelable(false).create().show();
        }
    }

    /**
     * Removes itself with commitAllowingStateLoss, so this does not throw after the host has saved
     * its state. It finishes the host only when it is IntentFilterActivity, leaving other hosts
     * open.
     */
    void closeFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (getActivity() != null && getActivity() instanceof IntentFilterActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1008 with RESULT_OK continues; any other result,
        // including RESULT_CANCELED, closes the request.
        boolean isResultOk = requestCode == 1008 && resultCode == Activity.RESULT_OK && getArguments() != null;
        if (!isResultOk) {
            closeFragment();
            return;
        }
        String uid = params.get("sdk_key_uid");
        // A mismatch after the login is only reported; the action is dispatched anyway.
        if (!SignatureUtils.isEqual(String.valueOf(UserSession.getUser().getId()), uid)) {
            ToastUtils.show4("盒子账户与游戏账户依然不一致");
        }
        if (getArguments() != null) {
            dispatchAction();
        } else {
            closeFragment();
        }
    }

    /**
     * 派发action
     */
    void dispatchAction() {
        final int action = this.action;
        final int gameId = getGameId();
        // Both a positive action and a positive game id are required, even for actions 4, 6, 7 and
        // 8, which do not use the id.
        if (action <= 0 || gameId <= 0) {
            closeFragment();
            return;
        }
        switch (action){
            case 1:
                // 打开详情页
                GameDetailFragment.launch(this, gameId);
                break;
            case 2: // 停服补偿
                ToastUtils.show4("停服补偿待开发");
                break;
            case 3: // 账号回收
                ToastUtils.show4("账号回收待开发");
                break;
            case 4: //充值退利
                RebatePagerFragment.open(this);
                break;
            case 5: // 打开资讯
                GameDetailFragment.launch(this, gameId, "news");
                break;
            case 6:
                MainActivity.launchTab(this, 4);
                break;
            case 7: // 优惠券
                CouponFragment.start(this);
                break;
            case 8: // 积分任务
                CheckInFragment.open(this);
                break;
            // Unknown action codes cause no navigation, and the request just closes.
            default:

                break;
        }
        // Each dispatched action closes this fragment afterwards, so the target screen is started
        // from it before it is removed.
        closeFragment();
    }

    /**
     * Returns 0 when the id is missing or not a valid int, for example "12a" or a value above
     * Integer.MAX_VALUE; dispatchAction then rejects it.
     */
    private int getGameId() {
        String gameId = params.get("sdk_key_game_id");
        if (TextUtils.isEmpty(gameId)) {
            return 0;
        }
        final int id;
        try {
            id = Integer.parseInt(gameId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return id;
    }
}
