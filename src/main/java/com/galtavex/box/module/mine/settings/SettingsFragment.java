/*
 * Settings screen whose rows open the feedback and contact pages, and which acts on
 * UpdateViewModel callbacks by opening FocusUpdateActivity with the returned update info or by
 * opening the phone login page.
 */
package com.galtavex.box.module.mine.settings;

import android.content.Context;
import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.databinding.ProfileBaseBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.focusupdate.FocusUpdateActivity;
import com.galtavex.box.module.feedback.FeedbackFragment;
import com.galtavex.box.module.mine.contact.ContactFragment;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class SettingsFragment extends BaseFragment<ProfileBaseBinding, UpdateViewModel>
        implements UpdateViewModel.UpdateView {

    public static void start(Context context) {
        ActivityLauncher.from(context)
                .startFragment(SettingsFragment.class.getName(),
                        FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d9;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("设置");
        // Go by the click target, not the view name: statusText leads to feedback and titleText to
        // the contact page.
        binding.statusText.setOnClickListener(v -> FeedbackFragment.start(getContext()));
        binding.titleText.setOnClickListener(v -> ContactFragment.start(getContext()));
        // When the wifi-download setting is on, download logging is switched off, and nothing here
        // turns it back on otherwise.
        if (UserSession.isWifiDownload()) {
            DownloadEngine.logEnabled = false;
        }
    }

    @Override
    public final void showUpdate(UpdateInfo updateInfo) {
        // Called by UpdateViewModel only when the server reports that an update is available.
        FocusUpdateActivity.start(getContext(), updateInfo);
    }

    @Override
    public final void openAccountPage() {
        PhoneLoginFragment.start(getContext());
    }
}
