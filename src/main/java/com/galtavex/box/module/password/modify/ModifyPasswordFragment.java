/*
 * Hosts the password-change form inside AuthActivity and acts as the view model's Callback, which
 * opens the saved-account dropdown and closes the page. initView must register this fragment as
 * the callback before the view model calls either method. Picking a dropdown entry writes its user
 * name into inputSecond, which is the same field that receives the keyboard and anchors the popup.
 */
package com.galtavex.box.module.password.modify;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.databinding.EditFormBinding;
import com.galtavex.box.module.account.AccountPopupWindow;
import com.galtavex.box.module.account.AuthActivity;
import com.galtavex.box.utils.AndroidUtils;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

public class ModifyPasswordFragment extends
        BaseFragment<EditFormBinding, ModifyPasswordViewModel> implements ModifyPasswordViewModel.Callback {

    /**
     * Opens this fragment hosted in AuthActivity; the result comes back to the caller under
     * request code 1002.
     */
    public static void start(Object object) {
        ActivityLauncher.from(object)
                .setRequestCode(1002)
                .startFragment(ModifyPasswordFragment.class.getName(),
                        AuthActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.edit_form;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setCallback(this);
        titleBar.setTitle("修改密码");

        binding.inputThird.setClearType(1);
        // The keyboard is raised 300 ms after initView, through the field's own message queue
        // rather than at once.
        binding.inputSecond.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showKeyboard(binding.inputSecond);
            }
        }, 300L);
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
        // The popup is built only once, using the account list and inputSecond's width from the
        // first call; later calls reuse it and just show it again.
        if (dropDownPopup == null) {
            dropDownPopup = new AccountPopupWindow(getContext(),
                    binding.inputSecond.getWidth(), accounts,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AccountStore.Account item = (AccountStore.Account) parent.getItemAtPosition(position);
                            binding.inputSecond.setText(item.getUserName());
                        }
                    });
        }
        dropDownPopup.showAsDropDown(binding.inputSecond);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the dropdown from staying on screen over a paused page; the
        // instance is kept for reuse.
        if (dropDownPopup != null) {
            dropDownPopup.dismiss();
        }
    }
}
