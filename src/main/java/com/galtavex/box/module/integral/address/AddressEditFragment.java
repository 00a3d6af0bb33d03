/*
 * Screen for adding or editing one shipping address. startAddressEdit sends users who are not
 * logged in to phone login. Otherwise it opens this fragment in a container activity with request
 * code 1005, passing the address to edit, or none for a new one. AddressEditPresenter holds the
 * form and calls back here to switch the title to edit mode, to open the region picker and to hand
 * the saved address back as the result. The chosen province, city and district are written both to
 * the presenter's Region fields and to the bound Address.
 */
package com.galtavex.box.module.integral.address;

import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.AddressItemBaseBinding;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.integral.addressselect.AddressDialogFragment;
import com.galtavex.box.module.integral.addressselect.region.Region;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class AddressEditFragment extends BaseFragment<AddressItemBaseBinding, AddressEditPresenter>
        implements AddressEditPresenter.AddressEditView {
    public static void startAddressEdit(Object source) {
        startAddressEdit(source, null);
    }

    /**
     * Request code 1005 is the one AddressListFragment.onActivityResult checks before it reloads
     * its rows from AddressCache.
     */
    public static void startAddressEdit(Object source, Address address) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(source);
            return;
        }

        ActivityLauncher.from(source)
                .putExtras("INTENT_ADDRESS", address)
                .setRequestCode(1005)
                .startFragment(AddressEditFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onCreated(Bundle savedInstanceState) {
        // The view must be set before the presenter calls showEditMode or showAddressPicker on it.
        viewModel.setView(this);
        titleBar.setTitle("新增收货地址");
    }

    @Override
    public final void showEditMode() {
        titleBar.setTitle("修改收货地址");
    }

    @Override
    public final void showAddressPicker() {
        // Without an attached context the dialog can't be shown, so the call is dropped.
        if (getContext() == null) {
            return;
        }
        // The picker opens preset with the current regions, which are null for a new address and
        // rebuilt from the saved one in edit mode.
        AddressDialogFragment addressFragment = AddressDialogFragment.newInstance(viewModel.province, viewModel.city, viewModel.district);
        addressFragment.setStreetListener(this::applySelection);
        addressFragment.show(this.getChildFragmentManager(), "address-select");
    }

    /**
     * The picker calls this with the three chosen regions. It copies the name and code of each
     * into the bound Address, then recomputes the formatted text fields.
     */
    private void applySelection(Region province, Region city, Region district) {
        this.viewModel.province = province;
        this.viewModel.city = city;
        this.viewModel.district = district;
        Address address = this.viewModel.address.get();
        address.setProvince(province.name);
        address.setProvinceCode(province.code);
        address.setCity(city.name);
        address.setCityCode(city.code);
        address.setDistrict(district.name);
        address.setDistrictCode(district.code);
        AddressFormatter.format(address);
    }

    @Override
    public final void returnAddress(Address address) {
        // Returns the address under key INTENT_ADDRESS as a successful result to whoever started
        // this screen.
        BundleUtils.setResult(true, this, BundleUtils.of("INTENT_ADDRESS", address));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bn;
    }
}
