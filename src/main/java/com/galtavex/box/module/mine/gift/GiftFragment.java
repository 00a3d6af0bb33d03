/*
 * Shows the signed-in user's gift packages as a list with a divider between rows. A tap on the
 * receive button passes the package to GiftClickHandler. A tap on any other clicked view opens the
 * package's detail page. The static start method sends users who are not logged in to phone login;
 * for everyone else it opens this list inside FragmentContainActivity by class name.
 */
package com.galtavex.box.module.mine.gift;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class GiftFragment extends RefreshListFragment<ViewDataBinding, GiftPresenter, Giftpackage> implements GiftPresenter.GiftView {

    public static void start(Object context) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(context);
        } else {
            ActivityLauncher.from(context)
                    .startFragment(GiftFragment.class.getName(),
                            FragmentContainActivity.class);
        }
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The superclass sets up the list first, and recyclerView and viewModel are used right
        // after.
        super.initView(savedInstanceState);
        viewModel.setView(this);
        titleBar.setTitle("我的礼包");
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<Giftpackage> createAdapter() {
        // The adapter is built on the presenter's items list, so rows follow what the presenter
        // loads. BR.viewModel and BR.onItemElementClick name the row layout variables that receive
        // the data and the click callback.
        SimpleBindingAdapter<Giftpackage> adapter = new SimpleBindingAdapter<Giftpackage>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.ew;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                Giftpackage giftpackage = (Giftpackage) item;
                // Only the view with id receiveBtn goes to the click handler. Every other clicked
                // view opens the details, with false as the third argument to open.
                if (view.getId() == R.id.receiveBtn) {
                    GiftClickHandler.create(GiftFragment.this).handleClick(giftpackage);
                } else {
                    GiftDetailFragment.open(getContext(), giftpackage.getId(), false);
                }
            }
        });
        return adapter;
    }
}
