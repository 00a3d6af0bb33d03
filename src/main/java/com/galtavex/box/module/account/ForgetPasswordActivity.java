/*
 * Despite the name, this is a fragment for the password-reset screen, bound to
 * ForgetPasswordViewModel. It registers itself as the view model's view, so the view model can
 * show the saved-account popup and ask for the main screen. When the reset succeeds, it sets a
 * true result for the caller that used request code 1009 and opens main tab 5.
 */
package com.galtavex.box.module.account;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore.Account;
import com.galtavex.box.databinding.AccountEditBinding;
import com.galtavex.box.module.main.MainActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseFragment<AccountEditBinding, ForgetPasswordViewModel> implements ForgetPasswordViewModel.ForgetPasswordView {

    private AccountPopupWindow accountPopup;

    /**
     * Starts this fragment inside the AuthActivity container with request code 1009, so the caller
     * can read the result set in openMain.
     */
    public static void launch(Object from) {
        ActivityLauncher.from(from).setRequestCode(1009)
                .startFragment(ForgetPasswordActivity.class.getName(), AuthActivity.class);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.c8;
    }

    @Override
    public final void onCreated(Bundle savedInstanceState) {
        // This must run before the view model calls showAccounts or openMain, because those calls
        // use the view without a null check.
        viewModel.setView(this);
        titleBar.setTitle("忘记密码");
    }


    @Override
    public final void openMain() {
        BundleUtils.setResult(true, this, null);
        MainActivity.launchTab(this, 5);
    }


    @Override
    public final void showAccounts(List<Account> accounts) {
        // The context is null once the fragment is detached, and the popup cannot be built without
        // it.
        if (getContext() == null) {
            return;
        }
        // Any popup already open is closed first so that repeated calls never stack two lists.
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
        // The popup is as wide as passwordInput and drops below it. Picking a row copies that
        // account's user name into passwordInput.
        accountPopup = new AccountPopupWindow(getContext(), binding.passwordInput.getWidth(), accounts, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Account item = (Account) parent.getItemAtPosition(position);
                binding.passwordInput.setText(item.getUserName());
            }
        });
        accountPopup.showAsDropDown(this.binding.passwordInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause keeps the popup from outliving the visible screen.
        if (accountPopup != null) accountPopup.dismiss();
    }

}
