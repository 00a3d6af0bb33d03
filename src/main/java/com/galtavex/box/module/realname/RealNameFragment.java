/*
 * Shows the real-name certification form inside AuthActivity and registers itself with
 * RealNameViewModel. It is started with request code 1003, so the caller can receive the outcome.
 * When the view model reports success through onCertified, it finishes with a true result.
 */
package com.galtavex.box.module.realname;

import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.databinding.BindPhoneBinding;
import com.galtavex.box.module.account.AuthActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class RealNameFragment extends BaseFragment<BindPhoneBinding, RealNameViewModel> implements RealNameViewModel.RealNameView {

    public static void start(Object object) {
        ActivityLauncher.from(object).setRequestCode(1003)
                .startFragment(RealNameFragment.class.getName(), AuthActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bt;
    }

    @Override
    public void onActivityCreated2(Bundle savedInstanceState) {
        viewModel.setView(this);

        titleBar.setTitle("实名认证");
    }

    @Override
    public void onCertified() {
        // Called from the view model's success callback, after the session's real name has been
        // updated.
        BundleUtils.finishWithResult(true, this, null);
    }
}
