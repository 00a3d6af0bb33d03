/*
 * Hosts the points exchange screen in a dialog-themed container activity and serves as
 * ExchangeViewModel's navigator. The view model drives it: a successful order shows a toast and
 * finishes with a true result, while back and close finish with false. Address choice goes to the
 * address list or edit screen. The result that comes back updates the view model's
 * selectedAddress, either from the returned address or by matching the current one again against
 * AddressCache.
 */
package com.galtavex.box.module.integral.exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.galtavex.box.R;
import com.galtavex.box.databinding.ExchangeBinding;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.fragmentcontain.DialogFragmentContainActivity;
import com.galtavex.box.module.integral.address.AddressCache;
import com.galtavex.box.module.integral.address.AddressEditFragment;
import com.galtavex.box.module.integral.address.AddressListFragment;
import com.galtavex.box.data.account.UserSession;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

/**
 * 简述:积分兑换页面
 */

public class ExchangeFragment extends BaseFragment<ExchangeBinding, ExchangeViewModel>
        implements ExchangeViewModel.ExchangeNavigator {

    /**
     * Logged-out users go to phone login and the exchange screen does not open. Otherwise the
     * goods travel under INTENT_GOODS, which ExchangeViewModel.onInitialize reads back, and the
     * request code lets the caller receive the finish result.
     */
    public static void start(Object target, Goods body) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(target);
            return;
        }
        ActivityLauncher.from(target)
                .putExtra("INTENT_GOODS", body)
                .setRequestCode(1006)
                .putExtra("IT_THEME", R.style.s)
                .startFragment(ExchangeFragment.class.getName(), DialogFragmentContainActivity.class);
    }

    @Override
    protected boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel.setNavigator(this);
    }

    @Override
    public void onExchangeSuccess() {
        ToastUtils.show4("积分兑换成功");
        BundleUtils.finishWithResult(true,this,null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with data and an INTENT_ADDRESS extra replaces the selection. An OK result
        // whose data has no such extra changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelableExtra = data.getParcelableExtra("INTENT_ADDRESS");
            if (parcelableExtra != null) {
                viewModel.selectedAddress.set((Address) parcelableExtra);
            }
        } else {
            // Every other result, such as a cancel or an OK without data, syncs the shown address
            // with AddressCache, because it may have been edited or deleted on the address
            // screens. A cached entry with the same id replaces it, and when none matches it is
            // reset to a fresh empty Address.
            if (viewModel.selectedAddress.get() != null) {
                // 检查是不是存在不一致
                for (Address address : AddressCache.INSTANCE.getAddressList()) {
                    if (address.getId() == viewModel.selectedAddress.get().getId()) {
                        viewModel.selectedAddress.set(address);
                        return;
                    }
                }
                viewModel.selectedAddress.set(new Address());
            }
        }
    }

    @Override
    public void openAddressList() {
        AddressListFragment.startAddressList(this);
    }

    @Override
    public void openAddressEdit() {
        AddressEditFragment.startAddressEdit(this);
    }

    @Override
    public void close() {
        BundleUtils.finishWithResult(false,this,null);
    }

    @Override
    public boolean onBackPress() {
        // Returning true consumes the back press, so back always ends the screen with a false
        // result.
        BundleUtils.finishWithResult(false,this,null);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ci;
    }
}
