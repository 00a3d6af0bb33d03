/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone binding, password and
 * real-name verification. ProfileViewModel exposes the bound fields and routes each row click back
 * here through the ProfileView callbacks. This fragment then picks an avatar image, validates a
 * new nickname in a dialog, or opens the other editing screens. Results come back through
 * onActivityResult, which either uploads the chosen image through the view model or reloads the
 * fields from UserSession. setupViews must register this fragment with the view model before any
 * click reaches it.
 */
package com.galtavex.box.module.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.ListItemBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.password.modify.ModifyPasswordFragment;
import com.galtavex.box.module.phone.bind.BindPhoneFragment;
import com.galtavex.box.module.realname.RealNameFragment;
import com.galtavex.box.utils.PermissionRationale;
import com.peldevia.common.util.AppContext;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.a.c;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment<ListItemBinding, ProfileViewModel>
        implements ProfileViewModel.ProfileView {
    @Override
    public int getLayoutId() {
        return R.layout.cx;
    }

    /**
     * Entry point from any launcher context. Guests are sent to phone login instead, so the
     * profile screen only opens with a logged-in session, which loadUserInfo relies on.
     */
    public static void open(Object object) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(object);
            return;
        }
        ActivityLauncher.from(object).startFragment(ProfileFragment.class.getName(),
                FragmentContainActivity.class);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        viewModel.setView(this);

        titleBar.setTitle("个人资料");
    }

    @Override
    public void pickAvatar() {
        // Without storage read permission the picker is not opened. The request runs first, and on
        // grant it calls pickAvatar again, which then passes this check and goes on to the picker;
        // denial only shows a toast.
        if (!AndPermission.hasPermissions(AppContext.context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AndPermission.with(this.getActivity())
                    .runtime()
                    .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .rationale(new Rationale<List<String>>() {
                        @Override
                        public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                            // The rationale dialog receives the executor so it can resume or
                            // cancel the pending permission request.
                            PermissionRationale.show(ProfileFragment.this.getActivity(), executor);
                        }
                    })
                    .onGranted(permissions -> ProfileFragment.this.pickAvatar())
                    .onDenied(permissions -> ToastUtils.show4("必须同意访问手机照片权限才能选择头像"))
                    .start();
            return;
        }

        c options = new c();
        options.b = 250;
        options.c = 250;

        // Single-image picker; its result returns to onActivityResult under request code 1001.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .a(options)
                .a()
                .forResult(1001);
    }

    @Override
    public void editNickname() {
        final com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder dialog = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.EditTextDialogBuilder(getActivity());
        // Prefilled with the current nickname. The confirm action validates before dismissing, so
        // invalid input keeps the dialog open and shows a toast.
        dialog.setTitle("修改昵称").setDefaultText((CharSequence) viewModel.nickname.get()).setPlaceholder("请输入昵称").setCanceledOnTouchOutside(true)
                .addAction(0, "取消", 2, new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog qmuiDialog, int i) {
                        qmuiDialog.dismiss();
                    }
                })
                .addAction(0, "确定", 0, new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog qmuiDialog, int i) {
                        String nick = dialog.getEditText().getText().toString();
                        // Trims surrounding whitespace, then removes any remaining newlines, so
                        // "ab\ncd" becomes "abcd" (length 4, accepted) while " ab " becomes "ab"
                        // (length 2, rejected); accepted lengths are 3 to 8 inclusive.
                        String content = nick.trim().replaceAll("\n", "");
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show4("昵称不能为空");
                            return;
                        }
                        if (content.length() < 3) {
                            ToastUtils.show4("昵称长度不能小于3");
                            return;
                        }
                        if (content.length() > 8) {
                            ToastUtils.show4("昵称长度不能大于8");
                            return;
                        }
                        qmuiDialog.dismiss();
                        // The field is set before the request is sent, so the screen shows the new
                        // nickname while the update is pending, and nothing here reverts it if the
                        // update fails.
                        viewModel.nickname.set(content);
                        viewModel.updateNickname(content);
                    }
                })
                .show();
        // Styled only after show(); if getEditText() returns null, the default background stays.
        EditText editText = dialog.getEditText();
        if(editText != null) {
            editText.setBackgroundResource(R.drawable.b1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the picker code from pickAvatar; 1000, 1002 and 1003 only reload the fields from
        // the session on RESULT_OK.
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadUserInfo();
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is used, matching maxSelectable(1), and it is
                    // uploaded only if MimeType.isImage accepts it.
                    ArrayList<String> images = data.getStringArrayListExtra("extra_result_selection_path");
                    if (images != null && images.size() > 0) {
                        String path = images.get(0);
                        if (MimeType.isImage(path)) {
                            viewModel.uploadAvatar2(path);
                        }
                    }
                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadUserInfo();
                }
                break;
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loadUserInfo();
                }
                break;
        }
    }

    @Override
    public void openPhoneBinding() {
        BindPhoneFragment.start(this);
    }

    @Override
    public void openPasswordChange() {
        ModifyPasswordFragment.start(this);
    }

    @Override
    public void openRealNameAuth() {
        RealNameFragment.start(this);
    }
}
