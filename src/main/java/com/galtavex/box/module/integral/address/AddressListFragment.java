/*
 * Lets a logged-in user pick one of their shipping addresses, edit or add one, and delete one by
 * long press. It is started with request code 1004 and returns the tapped address as its result
 * under INTENT_ADDRESS. Rows come from AddressListPresenter. After AddressEditFragment returns
 * with request code 1005, the rows are rebuilt from AddressCache, which the edit screen fills with
 * the freshly loaded list.
 */
package com.galtavex.box.module.integral.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.shop.Address;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.integral.dialog.ConfirmDialog;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.util.List;

public class AddressListFragment extends RefreshListFragment<ViewDataBinding, AddressListPresenter, Address>
        implements AddressListPresenter.AddressListView {
    public static void startAddressList(Object source) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(source);
            return;
        }

        ActivityLauncher.from(source)
                .setRequestCode(1004)
                .startFragment(AddressListFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel.setView(this);
        titleBar.setTitle("请选择收货地址");
        // The add button opens the edit screen with no address, which starts it in add mode.
        titleBar.addRightTextButton("新增地址", View.generateViewId())
                .setOnClickListener(v -> {
                    AddressEditFragment.startAddressEdit(this);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers the rebuild, so a cancelled edit
        // leaves the rows as they were.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            List<Address> addresses = AddressCache.INSTANCE.getAddressList();
            // An empty cache leaves the current rows untouched rather than clearing them.
            if (!CollectionUtils.isEmpty(addresses)) {
                for (Address address : addresses) {
                    // Every cached address is formatted here because the edit screen formats only
                    // the first entry of the list it stored.
                    AddressFormatter.format(address);
                }
                // Rows are replaced rather than merged, so the list matches the cached one.
                this.viewModel.items.clear();
                this.viewModel.items.addAll(addresses);

            }
        }
    }

    @Override
    public final SimpleBindingAdapter<Address> createAdapter() {
        SimpleBindingAdapter<Address> adapter = new SimpleBindingAdapter<Address>(viewModel.items,
                BR.viewModel, BR.onItemElementClick) {
            @Override
            public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The long-press listener is set on every bind, so a recycled row gets one that
                // deletes the position it was last bound to.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Builder takes the message first and the title second. The cancel text is
                        // null, so the dialog shows only the delete button and can otherwise be
                        // closed by back press or an outside tap, as ConfirmDialog allows.
                        new ConfirmDialog.Builder("确认删除当前地址", "提示", "删除", null, new ConfirmDialog.Listener() {
                            @Override
                            public final void onConfirm() {
                                // The presenter deletes through the API and reloads the list when
                                // the call succeeds.
                                viewModel.deleteAddress(position);
                            }

                            @Override
                            public final void onCancel() {
                            }
                        }).build(getActivity()).show();
                        return true;
                    }
                });
            }

            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.dh;
            }
        };

        adapter.setOnItemClickListener((view, item, position) -> {
            Address address = (Address) item;
            // The edit icon opens the edit screen for that address, while a tap anywhere else
            // selects the address and returns it to the caller.
            if (view.getId() == R.id.ivEdit) {
                AddressEditFragment.startAddressEdit(this, address);
            } else {
                BundleUtils.setResult(true, this, BundleUtils.of("INTENT_ADDRESS", address));
            }
        });
        return adapter;
    }
}
