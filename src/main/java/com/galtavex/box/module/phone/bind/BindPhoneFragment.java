/*
 * Hosts the phone-binding form inside AuthActivity and acts as the view model's Callback for
 * showing saved phone accounts and closing the page. initView registers the callback. Choosing an
 * account from the dropdown copies its user name into confirmInput, the field the dropdown hangs
 * from.
 */
package com.galtavex.box.module.phone.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.databinding.PasswordFormBinding;
import com.galtavex.box.module.account.AccountPopupWindow;
import com.galtavex.box.module.account.AuthActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

public class BindPhoneFragment extends BaseFragment<PasswordFormBinding, BindPhoneViewModel>
        implements BindPhoneViewModel.Callback {

    /**
     * Opens this fragment in AuthActivity; the result comes back to the caller under request code
     * 1000.
     */
    public static void start(Object object) {
        ActivityLauncher.from(object)
                .setRequestCode(1000)
                .startFragment(BindPhoneFragment.class.getName(),
                        AuthActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.password_form;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setCallback(this);
        titleBar.setTitle("绑定手机号");
    }

    @Override
    public final void finishPage() {
        BundleUtils.finish(true, this, null);
    }

    private AccountPopupWindow dropDownPopup;

    @Override
    public final void showAccountList(List<AccountStore.Account> accounts) {
        if (getContext() == null) {
            return;
        }
        // The popup is created only once, with the first account list and confirmInput's width;
        // later calls show that same popup again.
        if (dropDownPopup == null) {
            dropDownPopup = new AccountPopupWindow(getContext(),
                    binding.confirmInput.getWidth(), accounts, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onAccountItemClick(parent, view, position, id);
                }
            });
        }
        dropDownPopup.showAsDropDown(binding.confirmInput);
    }

    /**
     * Item clicks arrive here from the listener. The adapter item is cast to AccountStore.Account,
     * so the popup's adapter must hold that type.
     */
    private void onAccountItemClick(AdapterView<?> parent, View view, int position, long id) {
        AccountStore.Account item = (AccountStore.Account) parent.getItemAtPosition(position);
        binding.confirmInput.setText(item.getUserName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the popup from staying on screen over a paused page; the
        // instance is kept for reuse.
        if (dropDownPopup != null) {
            dropDownPopup.dismiss();
        }
    }
}
