/*
 * Holds the form state for resetting a password by SMS and makes the two network calls behind it.
 * sendSmsCode checks the phone, requests a reset-type code, stores the returned Sms and runs a
 * 60-second countdown on the send button. onClickSubmit needs that stored Sms, an entered code and
 * a valid password. It sends a SHA-1 hash of the password and, on success, updates the local
 * account store and session before asking the Callback to close the page. initData and
 * loadAccounts both read the phone accounts saved in AccountStore.
 */
package com.galtavex.box.module.password.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.config.AutoFillConfig;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ModifyPasswordViewModel extends BaseViewModel {

    /**
     * Two-way form fields bound from the layout; sendCodeText and codeEnabled are changed only by
     * the countdown in sendSmsCode.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean codeEnabled = new ObservableBoolean(true);

    /**
     * loadAccounts and the submit success path call this directly, so setCallback must run before
     * either of them.
     */
    @Nullable
    Callback callback;

    public final void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public final void loadAccounts() {
        List<AccountStore.Account> list = AccountStore.getInstance().getPhoneAccounts();
        // A null or empty account list opens no dropdown.
        if (list != null && list.size() > 0) {
            callback.showAccountList(list);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void sendSmsCode() {
        final String phone = this.phone.get();
        if (!ValidationUtils.isValidPhone(phone)) {
            ToastUtils.show4("手机号格式不正确");
            return;
        }
        createApi(MainApi.class)//
                .accountSendCode(phone, RequestTypes.resetPwd)//
                .compose(RxTransformers.ioMain())//
                .compose(getLifecycleTransformer())//
                .subscribe(new DataObserver<Sms>() {
                    @Override
                    public void onNext(Sms value) {
                        sms = value;

                        // With auto-fill enabled, a code returned in the response is copied into
                        // the code field; otherwise the field is left as it is.
                        if (AutoFillConfig.isEnabled() && !TextUtils.isEmpty(value.getCode())) {
                            code.set(value.getCode());
                        }

                        // take(60) yields ticks 0 to 59, one second apart. onSubscribe disables
                        // sending and shows 60s. Tick 0 shows 59s and tick 30 shows 29s. Tick 59
                        // briefly shows 0s, then the retry label replaces it and sending is
                        // enabled again.
                        Observable.interval(1L, TimeUnit.SECONDS)
                                .compose(RxTransformers.ioMain())
                                .compose(getLifecycleTransformer())
                                .take(60L)
                                .subscribe(new DataObserver<Long>() {
                                    @Override
                                    public void onNext(Long o) {
                                        sendCodeText.set(59L - o + "s重新获取");
                                        if (o == 59) {
                                            codeEnabled.set(true);
                                            sendCodeText.set("获取验证码");
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        codeEnabled.set(false);
                                        sendCodeText.set("60s重新获取");
                                    }
                                });
                    }
                });
    }

    /**
     * Result of the last successful sendSmsCode; its id goes into the submit request, and submit
     * refuses to proceed while it is null.
     */
    Sms sms;

    public final void onClickSubmit(View view) {
        final String phone = this.phone.get();
        final String password = this.password.get();
        if (!ValidationUtils.isValidPhone(phone)) {
            ToastUtils.show4("手机号格式不正确");
            return;
        }
        // A code typed before any code was requested is rejected, because there is no sms id to
        // send with it.
        if (sms == null || TextUtils.isEmpty(code.get())) {
            ToastUtils.show4("请填写短信验证码");
            return;
        }

        if (!ValidationUtils.isValidPassword(password)) {
            ToastUtils.show4("密码格式不正确");
            return;
        }

        // Both the request and the saved third-party account receive this hash rather than the
        // typed password.
        final String psw1 = AccountStore.sha1(password);
        Map map = MainApiPostJsonBuilder
                .accountModifyPassword(phone, sms.getId(), code.get(), psw1);
        createApi(MainApi.class)//
                .accountModifyPassword(map)//
                .compose(RxTransformers.ioMain())//
                .compose(getLifecycleTransformer())//
                .subscribe(new LifecycleDataObserver(showLoading()) {
                    @Override
                    public void onNext(Object value) {
                        // Local records change only when the session has a non-empty user name.
                        // The user name is saved with the new hash, the phone is saved as a phone
                        // account, and the session's phone is updated. The page closes in either
                        // case.
                        String username = UserSession.getUser().getName();
                        if (!TextUtils.isEmpty(username)) {
                            AccountStore.getInstance().addAccount(
                                    AccountStore.Account.createThirdPartyAccount(username,
                                            psw1, AndroidUtils.getAppName()));
                            AccountStore.getInstance().addAccount(
                                    AccountStore.Account.createPhoneAccount(phone,
                                            AndroidUtils.getAppName()));
                            UserSession.updatePhoneAndSetPassword(phone);
                        }
                        callback.finishPage();
                    }
                });
    }

    @Override
    public final void initData(@Nullable Bundle arguments) {
        // Pre-fills the phone field with the first saved phone account's user name; if none are
        // saved, the field stays empty.
        List<AccountStore.Account> list = AccountStore.getInstance().getPhoneAccounts();
        if (list != null && list.size() > 0) {
            final AccountStore.Account account = list.get(0);
            this.phone.set(account.getUserName());
        }
    }

    interface Callback {
        void showAccountList(List<AccountStore.Account> accounts);

        void finishPage();
    }
}
