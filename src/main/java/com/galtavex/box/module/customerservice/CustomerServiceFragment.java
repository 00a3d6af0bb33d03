/*
 * Shows the customer-service screen: a three-column grid of contact entries and a vertical list of
 * help entries, both built over observable lists owned by CustomerServiceViewModel, so they update
 * whenever the view model refills those lists. The fragment registers itself with the view model
 * before building the adapters. Tapping a contact acts on its type string. Phone opens the dialer,
 * QQ opens a chat link and shows a toast if nothing can handle it, and VIP either dials or opens
 * the recharge screen, depending on the view model's firstRecharge flag.
 */
package com.galtavex.box.module.customerservice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Help;
import com.galtavex.box.data.model.ServiceType;
import com.galtavex.box.databinding.HelpBaseBinding;
import com.galtavex.box.module.category.CategorySpaceDecoration;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.pay.PayRechargeActivity;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class CustomerServiceFragment extends BaseFragment<HelpBaseBinding, CustomerServiceViewModel>
        implements CustomerServiceViewModel.CustomerServiceView {

    /**
     * Launches this fragment by class name inside FragmentContainActivity; the object is passed
     * straight to ActivityLauncher.from as the launch source.
     */
    public static void start(Object object) {
        ActivityLauncher.from(object)
                .startFragment(CustomerServiceFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d8;
    }

    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        viewModel.setView(this);

        titleBar.setTitle("客服中心");

        // The adapter wraps the view model's serviceTypes list itself rather than a copy, which is
        // how the grid reflects each clear and refill done by loadServiceTypes.
        SimpleBindingAdapter<ServiceType> typesAdapter = new SimpleBindingAdapter<ServiceType>(
                viewModel.serviceTypes, BR.viewModel, 0) {

            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.fo;
            }
        };
        typesAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ServiceType type = (ServiceType) data;
                // A type string other than Phone, QQ or VIP matches no case, and the tap does
                // nothing.
                switch (type.getType()) {
                    case "Phone":
                        // ACTION_DIAL only pre-fills the dialer with the contact number and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + type.getContact()));
                        startActivity(intent);
                        break;
                    case "QQ":
                        // Only this branch catches ActivityNotFoundException; when no installed
                        // app handles the mqqwpa link, the toast asks the user to add the QQ
                        // contact by hand.
                        try {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + type.getContact();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show4("QQ打开失败，请自行添加QQ好友");
                        }
                        break;
                    case "VIP":
                        // Users who have recharged may call the VIP line; others are sent to recharge
                        if (viewModel.firstRecharge.get()) {
                            Intent it = new Intent(Intent.ACTION_DIAL);
                            it.setData(Uri.parse("tel:" + type.getContact()));
                            startActivity(it);
                        } else {
                            // firstRecharge is set once, in the view model's initData, from the
                            // session user's first-recharge count.
                            PayRechargeActivity.start(getContext());
                        }
                        break;
                }
            }
        });
        // Three columns for the contact grid, which setTypeIcon and setTypeButton style per type.
        binding.contactList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.contactList.setAdapter(typesAdapter);

        binding.helpList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.helpList.setAdapter(new SimpleBindingAdapter<Help>(viewModel.helpList,
                BR.viewModel, 0) {

            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.ez;
            }
        });
        // The 8 dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        binding.helpList.addItemDecoration(new CategorySpaceDecoration(
                DimenUtils.dp2px(getContext(), 8.0F)));
    }
}
