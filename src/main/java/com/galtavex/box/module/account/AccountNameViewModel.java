/*
 * Holds the state and logic of the username login form: the two bound fields and the saved account
 * currently prefilled. Selecting a stored third-party account fills the form with the mask and
 * keeps its stored sign. Submit validates the name, posts it with that sign or a SHA-1 of the
 * typed password, and on success saves the account, starts the session and tells the view.
 */
package com.galtavex.box.module.account;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.ValidationUtils;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 账户名登录 ViewModel
 */
public final class AccountNameViewModel extends BaseViewModel {

    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    /**
     * Non-null only while a saved account fills the form; submit then skips password validation
     * and sends its stored sign.
     */
    public AccountStore.Account selectedAccount;

    interface AccountNameView {
        void showAccountList(List<AccountStore.Account> accounts);
        void openPhoneLogin();
        void resetPasswordClear();
        void showProgress();
    }

    AccountNameView view;

    public AccountNameViewModel() {

    }

    public void setView(AccountNameView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadFirstAccount();
    }

    /**
     * Also called after an OK result for request 1009; it does nothing when no third-party
     * accounts are stored.
     */
    public void loadFirstAccount() {
        List<AccountStore.Account> accounts = AccountStore.getInstance().getThirdPartyAccounts();
        if (accounts != null && accounts.size() > 0) {
            selectAccount(accounts.get(0));
        }
    }

    public void selectAccount(AccountStore.Account account) {
        // Cleared first so the fragment's watcher, which acts only when a selection exists,
        // ignores the field updates below; the view must already be set, as it is called
        // unguarded.
        selectedAccount = null;
        this.account.set(account.getUserName());
        password.set("******");
        selectedAccount = account;
        view.resetPasswordClear();
    }

    public void showAccountList() {
        List<AccountStore.Account> accounts = AccountStore.getInstance().getThirdPartyAccounts();
        if (accounts != null && accounts.size() > 0) { // 本地非空
            view.showAccountList(accounts);
        }
    }

    public void switchToPhoneLogin() {
        view.openPhoneLogin();
    }

    public void onClickSubmit(View v) {
        String account = this.account.get();
        String pwd = password.get();
        boolean empty = account.isEmpty();
        boolean valid = false;
        // 用户名为 6-20 位字母或数字
        if (!empty && account.length() >= 6 && account.length() <= 20) {
            account.substring(0, 1);
            valid = Pattern.compile("^[A-Za-z0-9]+").matcher(account).matches();
        }
        if (!valid) {
            ToastUtils.show("用户名格式不正确");
            return;
        }
        // A saved account skips this check because its password is never typed.
        if (selectedAccount == null && !ValidationUtils.isPassword(pwd)) {
            ToastUtils.show("密码格式不正确");
            return;
        }

        // A saved account reuses its stored sign, so logging in again needs no typed password.
        String sign = selectedAccount != null ? selectedAccount.getSign() : AccountStore.sha1(pwd);
        createApi(MainApi.class).accountNameLogin(MainApiPostJsonBuilder.accountNameLogin(account, sign))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<UserInfo>(showLoading()) {
                    @Override
                    public void onNext(UserInfo user) {
                        // Stores the name with the sign just sent, so it is offered again in the
                        // dropdown and by loadFirstAccount.
                        AccountStore.getInstance().addAccount(AccountStore.Account.createThirdPartyAccount(account, sign, AndroidUtils.getAppName()));
                        UserSession.login(user);
                        view.showProgress();
                    }
                });
    }
}
