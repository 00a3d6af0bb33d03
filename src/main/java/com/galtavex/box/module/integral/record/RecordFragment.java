/*
 * Shows the signed-in user's points history as a pull-to-refresh list. RecordViewModel supplies
 * the pages, and row bindings format each time through its static bindTime. Logged-out callers are
 * sent to phone login before the screen opens.
 */
package com.galtavex.box.module.integral.record;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.integral.IntegralRecord;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class RecordFragment extends RefreshListFragment<ViewDataBinding, RecordViewModel, IntegralRecord>
        implements RecordViewModel.RecordNavigator {

    /**
     * The login check lives here, so every caller of start gets the redirect without a check of
     * its own.
     */
    public static void start(Object target) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(target);
            return;
        }
        ActivityLauncher.from(target).startFragment(RecordFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The root takes the same background color as the mall grid, and rows are separated by a
        // divider decoration built from the app context.
        binding.getRoot().setBackgroundColor(DimenUtils.getColor(R.color.gg));
        viewModel.setNavigator(this);
        titleBar.setTitle("积分明细");
        if (getContext() != null) {
            recyclerView.addItemDecoration(new DividerBuilder(AppContext.context).build());
        }
    }

    @Override
    public SimpleBindingAdapter<IntegralRecord> createAdapter() {
        // Rows come from viewModel.items and are bound into R.layout.f2 through binding variable
        SimpleBindingAdapter<IntegralRecord> adapter = new SimpleBindingAdapter<IntegralRecord>(viewModel.items, BR.viewModel, 0) {
            // Every row uses this same layout, whatever its view type.
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.f2;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<IntegralRecord>() {
            @Override
            public void onItemClick(View view, IntegralRecord objectT, int position) {
            }
        });
        return adapter;
    }
}
