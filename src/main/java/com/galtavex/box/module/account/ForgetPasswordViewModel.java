/*
 * Holds the form for resetting a password by phone: number, SMS code and new password. sendCode
 * checks the number, asks the server for a code, then locks the send button through a 60-second
 * countdown. onClickSubmit checks all three fields and posts the SHA-1 of the new password with
 * the SMS id and code. On success it stores the account and tells the view to open the main
 * screen. initData fills the number from the first saved phone account.
 */
package com.galtavex.box.module.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.AccountStore.Account;
import com.galtavex.box.data.model.ForgetPassword;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.env.Testings;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ForgetPasswordViewModel extends BaseViewModel {

    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> sendCodeLabel = new ObservableField<>("发送验证码");
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean sendEnabled = new ObservableBoolean(true);
    /**
     * Set only by a successful sendCode. onClickSubmit needs its id, so submitting before a code
     * is received stops at the SMS-code check.
     */
    Sms sms;
    /**
     * Set through setView. loadAccounts and the submit success path call it without a null check.
     */
    ForgetPasswordView view;

    interface ForgetPasswordView {

        void showAccounts(List<Account> accounts);

        void openMain();

    }

    public void setView(ForgetPasswordView view) {
        this.view = view;
    }

    /**
     * The popup is requested only when at least one phone account is saved.
     */
    public void loadAccounts() {
        List<Account> accounts = AccountStore.getInstance().getPhoneAccounts();
        if (accounts != null && accounts.size() > 0) {
            view.showAccounts(accounts);
        }
    }

    public void sendCode() {
        final String pn = account.get();
        // An invalid number only shows a toast, and no request is made.
        if (ValidationUtils.isPhoneNumber(pn)) {

            createApi(MainApi.class)
                    .accountSendCode(pn, RequestTypes.resetPwd)
                    .compose(RxTransformers.applySchedulers())
                    .compose(getLifecycleTransformer())
                    .subscribe(new DataObserver<Sms>() {
                        @Override
                        public void onNext(Sms value) {
                            sms = value;
                            // In the test environment the returned code is filled in
                            // automatically, but only when the server includes one.
                            if (Testings.isTestEnv()
                                    && !TextUtils.isEmpty(value.getCode())) {
                                code.set(value.getCode());
                            }

                            // interval emits 0, 1, 2 … once per second, and take(60) stops after
                            // 59. onSubscribe shows "60s", value 0 shows "59s", and value 59
                            // briefly shows "0s". It then re-enables sending with the label
                            // "获取验证码". The countdown is also bound to the lifecycle, so leaving
                            // the screen stops it.
                            Observable.interval(1, TimeUnit.SECONDS)
                                    .compose(RxTransformers.applySchedulers())
                                    .compose(getLifecycleTransformer())
                                    .take(60)
                                    .subscribe(new DataObserver<Long>() {

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            super.onSubscribe(d);
                                            sendEnabled.set(false);
                                            sendCodeLabel.set("60s重新获取");
                                        }

                                        @Override
                                        public void onNext(Long value) {
                                            sendCodeLabel.set((59 - value) + "s重新获取");
                                            if (value == 59) {
                                                sendEnabled.set(true);
                                                sendCodeLabel.set("获取验证码");
                                            }
                                        }

                                    });
                        }
                    });
        } else {
            ToastUtils.show("手机号格式不正确");
        }
    }

    public void onClickSubmit(View ignore) {
        final String pn = account.get();
        final String pwd = password.get();
        if (!ValidationUtils.isPhoneNumber(pn)) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // Requires a code request to have succeeded (sms) and a code to be entered; this message
        // covers both cases.
        if (sms == null || TextUtils.isEmpty(code.get())) {
            ToastUtils.show("请填写短信验证码");
            return;
        }
        if (!ValidationUtils.isValidPassword(pwd)) {
            ToastUtils.show("密码格式不正确");
            return;
        }
        // The hash is computed once and used both in the request and for the stored account.
        final String sha1 = AccountStore.sha1(pwd);
        Map<String, Object> params = MainApiPostJsonBuilder.accountForgetPassword(pn, sms.getId(), code.get(), sha1);

        createApi(MainApi.class).accountForgetPassword(params)
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<ForgetPassword>(showLoading()) {
                    @Override
                    public void onNext(ForgetPassword value) {
                        String name = value.getName();
                        if (!TextUtils.isEmpty(name)) {
                            // An account is stored only when the response carries a name. openMain
                            // is called either way.
                            AccountStore.getInstance().addAccount(Account.createThirdPartyAccount(name, sha1, AndroidUtils.getAppName()));
                        }
                        view.openMain();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Account> accounts = AccountStore.getInstance().getPhoneAccounts();
        if (accounts != null && accounts.size() > 0) {
            // Only the first entry returned by getPhoneAccounts is used to prefill the number.
            Account account = accounts.get(0);
            this.account.set(account.getUserName());
        }
    }
}
