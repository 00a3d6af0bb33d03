/*
 * Invite-a-friend screen. It opens only for logged-in users and carries out the share and QR-code
 * actions that InvitationViewModel forwards to it, using the invitation that model has loaded.
 */
package com.galtavex.box.module.profile.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.ActionDialogBaseBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class InvitationFragment extends BaseFragment<ActionDialogBaseBinding, InvitationViewModel> implements InvitationViewModel.InvitationView {

    public static void start(Object object) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(object);
        } else {
            ActivityLauncher
                    .from(object)
                    .startFragment(InvitationFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("邀请好友");
    }

    /**
     * Does nothing until an invitation has loaded. After that, it sends the c9 string followed by
     * the invitation URL as plain text through the system chooser, so the user picks the target
     * app.
     */
    @Override
    public void share() {
        if (viewModel.invitation != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String text = AppContext.instance.getString(R.string.c9) + viewModel.invitation.getUrl();
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    @Override
    public void showQrCode() {
        // The dialog opens only when a loaded invitation has a non-empty base64 QR image.
        if (viewModel.invitation != null && !TextUtils.isEmpty(viewModel.invitation.getQrCodeBase64())) {
            new QrCodeDialog(getContext(), viewModel.invitation.getQrCodeBase64()).show();
        }
    }
}
