/*
 * Holds the state and logic of the phone login form: the bound phone and code fields, the
 * send-button label and enabled flag, and the last SMS response. sendCode validates the number,
 * requests a code, keeps the returned Sms and runs a 60-second countdown that blocks resending.
 * onClickSubmit requires that Sms and a typed code and posts them with the phone. On success it
 * stores the phone account, starts the session, puts the session into the shared extras map and
 * tells the view.
 */
package com.galtavex.box.module.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.config.AppConfig;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PhoneLoginViewModel extends BaseViewModel {
    interface PhoneLoginView {
        void displayPhones(List<AccountStore.Account> accounts);

        void openAccountLogin();

        void onCodeSent();
    }

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableBoolean sendEnabled = new ObservableBoolean(true);

    PhoneLoginView view;
    /**
     * Supplied by the constructor; a successful login writes the session into it under "session".
     */
    public final Map<String, String> extras;
    /**
     * Replaced by each successful send; submit refuses to proceed while it is null and sends its
     * id with the typed code.
     */
    Sms sms;
    private String phoneNumber;

    public PhoneLoginViewModel(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setView(PhoneLoginView view) {
        this.view = view;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        // Reads the same key that startWithPhone passes as an extra; start() passes null for it.
        this.phoneNumber = savedInstanceState.getString("intent_account_phone");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A passed number wins; otherwise the first stored phone account prefills the field, and
        // with neither the field stays empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            List<AccountStore.Account> accounts = AccountStore.getInstance().getPhoneAccounts();
            if (accounts != null && accounts.size() > 0) {
                AccountStore.Account first = accounts.get(0);
                phone.set(first.getUserName());
            }
        } else {
            phone.set(phoneNumber);
        }
    }

    public void loadPhones() {
        List<AccountStore.Account> accounts = AccountStore.getInstance().getPhoneAccounts();
        if (accounts != null && accounts.size() > 0) { // 本地非空
            view.displayPhones(accounts);
        }
    }

    public void sendCode() {
        String phone = this.phone.get();
        // An invalid number sends nothing, so sms and the countdown keep their state.
        if (!ValidationUtils.isPhone(phone)) {
            ToastUtils.show("手机号格式不正确");
            return;
        }

        createApi(MainApi.class).accountSendCode(phone, RequestTypes.register)
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver<Sms>() {
                    @Override
                    public void onNext(Sms sms) {
                        PhoneLoginViewModel.this.sms = sms;

                        // Debug builds fill the code field when the response carries the code.
                        if (AppConfig.isDebug() && !TextUtils.isEmpty(sms.getCode())) {
                            code.set(sms.getCode());
                        }

                        // rxjava 倒计时
                        Observable.interval(1, TimeUnit.SECONDS)
                                .compose(RxTransformers.applySchedulers())
                                .compose(getLifecycleTransformer())
                                .take(60)
                                .subscribe(new DataObserver<Long>() {
                                    // Runs on subscription, a second before the first tick, so the
                                    // button is disabled and reads 60s at once.
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        sendEnabled.set(false);
                                        sendCodeText.set("60s重新获取");
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // take(60) allows ticks 0 to 59, one per second: tick 0
                                        // shows 59s, tick 58 shows 1s, and tick 59, about 60
                                        // seconds in, shows 0s and is then overwritten as sending
                                        // is enabled again and the label reset.
                                        sendCodeText.set((59 - aLong) + "s重新获取");
                                        if (aLong == 59) {
                                            sendEnabled.set(true);
                                            sendCodeText.set("获取验证码");
                                        }
                                    }
                                });
                    }
                });
    }

    public void openAccountLogin() {
        view.openAccountLogin();
    }

    public void onClickSubmit(View v) {
        String phone = this.phone.get();
        if (!ValidationUtils.isPhone(phone)) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        // A code can be submitted only after a send succeeded in this view model, because the
        // request carries the id from that response.
        if (sms == null || TextUtils.isEmpty(this.code.get())) {
            ToastUtils.show("请填写短信验证码");
            return;
        }

        // The phone is revalidated above because it may have changed since the code was sent.
        createApi(MainApi.class).accountPhoneLogin(MainApiPostJsonBuilder.accountPhoneLogin(phone, sms.getId(), this.code.get()))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<UserInfo>(showLoading()) {
                    @Override
                    public void onNext(UserInfo user) {
                        // Saves the number so later visits can prefill it or list it in the
                        // dropdown.
                        AccountStore.getInstance().addAccount(AccountStore.Account.createPhoneAccount(phone, AndroidUtils.getAppName()));
                        UserSession.login(user);

                        // Written into the constructor's map so its holder can read the session;
                        // this must precede onCodeSent, which closes the screen.
                        extras.put("session", user.getSession());
                        view.onCodeSent();
                    }
                });

    }

}
