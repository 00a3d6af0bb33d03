/*
 * Hosts the phone-and-SMS-code login form and turns the view model's callbacks into UI actions.
 * The launcher can pass a phone number for the view model to prefill. The form lists stored phone
 * numbers in a dropdown and can switch to username login. It closes with a success result after
 * its own login, or when the username login it opened returns OK.
 */
package com.galtavex.box.module.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.databinding.LoginBinding;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.TagRegistry;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

public class PhoneLoginFragment extends BaseFragment<LoginBinding, PhoneLoginViewModel> implements PhoneLoginViewModel.PhoneLoginView {

    public static void start(Object context) {
        startWithPhone(context, null);
    }

    public static void startWithPhone(Object context, String phone) {
        ActivityLauncher.from(context)
                .putExtra("intent_account_phone", phone)
                .setRequestCode(1008)
                .startFragment(PhoneLoginFragment.class.getName(), AuthActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1008 is the code AccountNameFragment.start uses, so a successful username login
        // also closes this screen as a success.
        if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            onCodeSent();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cy;
    }

    @Override
    public final void onCreated(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("手机号登录");

        binding.accountEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showKeyboard(binding.accountEdit);
            }
        }, 500);
    }

    @Override
    public void displayPhones(List<AccountStore.Account> accounts) {
        if (getContext() == null) {
            return;
        }
        AccountPopupWindow popupWindow = new AccountPopupWindow(
                getContext(),
                binding.accountEdit.getWidth(),
                accounts,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only the field text changes; the cursor is moved to the end of the
                        // chosen number.
                        AccountStore.Account account = (AccountStore.Account)parent.getItemAtPosition(position);
                        binding.accountEdit.setText(account.getUserName());
                        binding.accountEdit.setSelection(account.getUserName().length());
                    }
                }
        );
        popupWindow.showAsDropDown(binding.accountEdit);
    }

    @Override
    public void openAccountLogin() {
        AccountNameFragment.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the entry registered under this class name.
        TagRegistry.getInstance().removeTag(PhoneLoginFragment.class.getName());
    }

    @Override
    public boolean onBackPress() {
        // Back closes the screen with a failure result and returns true to report the press as
        // handled.
        BundleUtils.finishWithResult(false, this, null);
        return true;
    }

    @Override
    public void onCodeSent() {
        // Reached after a successful phone login or a forwarded OK result; despite its name it
        // closes the screen with a success result.
        BundleUtils.finishWithResult(true, this, null);
    }
}
