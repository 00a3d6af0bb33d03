/*
 * Shows a scrollable list of contacts held in ContactViewModel.contacts and turns taps on an
 * item's phone or qq views into outside intents. The adapter is built on the same observable list
 * that the view model appends to after its network request, so items appear once that list
 * changes. The fragment registers itself with the view model in initView, which lets the view
 * model call back into showBuildInfo to pop up a dialog of package and channel details.
 */
package com.galtavex.box.module.mine.contact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Contact;
import com.galtavex.box.databinding.ListBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.utils.ChannelUtils;
import com.galtavex.box.utils.DividerBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.config.AppConfig;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class ContactFragment extends BaseFragment<ListBinding, ContactViewModel>
        implements ContactViewModel.ContactView {

    public static void start(Context context) {
        // Opens the fragment inside FragmentContainActivity, passing the fragment by its class
        // name rather than as an instance.
        ActivityLauncher.from(context)
                .startFragment(ContactFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bl;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Must run before the view model calls showBuildInfo, since that callback goes through
        // this stored view.
        viewModel.setView(this);
        titleBar.setTitle("商务合作");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(
                new DividerBuilder(getContext())
                        .build()
                        .size(DimenUtils.dpToPx(getContext(), 15f)));
        // Built on viewModel.contacts, the list that loadContacts appends to when the request
        // returns.
        SimpleBindingAdapter<Contact> adapter = new SimpleBindingAdapter<Contact>(viewModel.contacts,
                BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.eg;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View view, Object data, int position) {
                Contact contact = (Contact) data;
                // Dispatch goes by the id of the tapped child view, and a tap on any other view
                // does nothing.
                if (view.getId() == R.id.phone) {
                    // ACTION_DIAL only puts the number into the dialer, so placing the call is
                    // left to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + contact.getPhone()));
                    startActivity(intent);
                    return;
                } else if (view.getId() == R.id.qq) {
                    try {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + contact.getQq();
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // If no installed app handles this URI, startActivity throws, and the user
                        // is told to add the contact by hand instead.
                        ToastUtils.show4("QQ打开失败，请自行添加QQ好友");
                    }
                    return;
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void showBuildInfo() {
        // Each entry is a label, a value and a newline, covering build time, package name, package
        // id, channel and sub-channel.
        StringBuilder b = new StringBuilder();
        b.append("打包时间：").append("2020-04-29 20:18:43").append("\n")
                .append("包名：").append(getContext().getPackageName()).append("\n")
                .append("packageId：").append(AppConfig.getPackageId()).append("\n")
                .append("渠道：").append(ChannelUtils.getChannel(getContext())).append("\n")
                .append("subPackageId：").append(ChannelUtils.getSubChannel(getContext())).append("\n");
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(b)
                .show();
    }
}
