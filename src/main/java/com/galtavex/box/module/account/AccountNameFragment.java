/*
 * Hosts the username-and-password login form and turns the view model's callbacks into UI actions.
 * It attaches itself to the view model and watches the account field, so that typing over a
 * prefilled saved account drops that selection. The view model then calls back to show the
 * saved-account dropdown, open the forgotten-password screen, switch the clear mode, or close the
 * screen after login.
 */
package com.galtavex.box.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.databinding.AccountFormBinding;
import com.galtavex.box.utils.AndroidUtils;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

public class AccountNameFragment extends BaseFragment<AccountFormBinding, AccountNameViewModel> implements AccountNameViewModel.AccountNameView {

    /**
     * Opens this form in AuthActivity with request code 1008, the code PhoneLoginFragment checks
     * to close itself when this login succeeds.
     */
    public static void start(Object context) {
        ActivityLauncher.from(context)
                .setRequestCode(1008)
                .startFragment(AccountNameFragment.class.getName(), AuthActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 1009 refills the form with the first stored third-party
        // account, if there is one.
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            viewModel.loadFirstAccount();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cr;
    }

    @Override
    public final void onCreated(Bundle savedInstanceState) {
        // Must come first, since the view model's callbacks use its view field without a null
        // check.
        viewModel.setView(this);
        titleBar.setTitle("用户名登录");

        binding.accountEdit.setClearType(1);
        binding.accountEdit.addTextChangedListener(new TextWatcher() { // 编辑已保存的密码时清空输入
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A saved account leaves the mask in the field; any other text means the user is
                // typing, so the text is wiped, clear type 1 is restored and the selection
                // dropped, making submit validate and hash the typed password.
                if (viewModel.selectedAccount != null && !s.toString().equals("******")) {
                    Log.d(tag, "afterTextChanged() called");
                    s.clear();
                    binding.accountEdit.setClearType(1);
                    viewModel.selectedAccount = null;
                }
            }
        });

        binding.passwordEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showKeyboard(binding.passwordEdit);
            }
        }, 500);
    }

    @Override
    public void showAccountList(List<AccountStore.Account> accounts) {
        // Returns without showing anything once the fragment has no context, since the popup needs
        // one.
        if (getContext() == null) {
            return;
        }
        // The dropdown matches the password field's width and is anchored below it; picking an
        // entry prefills the form through selectAccount.
        AccountPopupWindow popupWindow = new AccountPopupWindow(
                getContext(),
                binding.passwordEdit.getWidth(),
                accounts,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        viewModel.selectAccount((AccountStore.Account) parent.getItemAtPosition(position));
                    }
                });
        popupWindow.showAsDropDown(binding.passwordEdit);
    }

    @Override
    public void openPhoneLogin() {
        ForgetPasswordActivity.launch(this);
    }

    @Override
    public void resetPasswordClear() {
        binding.accountEdit.setClearType(2);
    }

    @Override
    public void showProgress() {
        // Closes the screen with a success result; the view model calls it only after a login
        // response is stored.
        BundleUtils.finishWithResult(true, this, null);
    }
}
