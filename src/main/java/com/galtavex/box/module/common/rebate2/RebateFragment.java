/*
 * Shows the rebate application form for one Rebate, or opens the login screen instead when the
 * user is not logged in. launch passes the rebate under the key RebateViewModel reads in
 * onInitialize. When the view model reports a successful submit, onApplySuccess sets a true result
 * through BundleUtils.
 */
package com.galtavex.box.module.common.rebate2;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.databinding.AbstractDetailBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class RebateFragment extends BaseFragment<AbstractDetailBinding, RebateViewModel> implements RebateViewModel.RebateView {
	public static void launch(Context context, Rebate rebate) {
		if (!UserSession.isLoggedIn()) {
			PhoneLoginFragment.start(context);
			return;
		}
		ActivityLauncher.from(context)
				.putExtra("intent_apply_rebate_rebate", rebate)
				.startFragment(RebateFragment.class.getName(), FragmentContainActivity.class);
	}

	@Override
	public final void onCreated(@Nullable Bundle savedInstanceState) {
		viewModel.setView(this);
		titleBar.setTitle("申请返利");
		// Resizes the window when the soft keyboard opens so the input field stays in view.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public final void onApplySuccess() {
		BundleUtils.setResult(true, this, null);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.bp;
	}
}
