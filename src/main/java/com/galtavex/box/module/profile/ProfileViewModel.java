/*
 * Holds the profile screen's bindable fields and performs its account updates. loadUserInfo copies
 * the cached UserSession user into the observable fields, and the click handlers forward to the
 * ProfileView that the fragment sets. updateNickname and uploadAvatar2 post to MainApi and store
 * the returned UserInfo back in UserSession. The view must be set before any click handler runs,
 * since each of them dereferences it.
 */
package com.galtavex.box.module.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.AvatarUploadBase64;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ProfileViewModel extends BaseViewModel {

    interface ProfileView {
        void pickAvatar();
        void editNickname();
        void openPhoneBinding();
        void openPasswordChange();
        void openRealNameAuth();
    }

    private ProfileView view;

    public void setView(ProfileView view) {
        this.view = view;
    }

    @Override
    public void initData(Bundle bundle) {
        loadUserInfo();
    }

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableBoolean passwordSet = new ObservableBoolean();
    public ObservableField<String> realName = new ObservableField<>();

    /**
     * Requires a cached user, because getUser() is dereferenced without a check. A missing
     * nickname is replaced by the "玩家" prefix plus the first 8 characters of the digest of "wk"
     * and the user id (for id 42, the digest of "wk42"), so the digest must be at least 8
     * characters long.
     */
    public void loadUserInfo() {
        UserInfo userInfo = UserSession.getUser();
        phone.set(userInfo.getPhone());
        name.set(userInfo.getName());
        if (TextUtils.isEmpty(userInfo.getNickname())) {
            String content = "wk" + userInfo.getId();
            String nick = SignatureUtils.digest(content);
            nick = nick.substring(0, 8);
            nickname.set("玩家" + nick);
        } else {
            nickname.set(userInfo.getNickname());
        }
        avatar.set(userInfo.getAvatar());
        realName.set(userInfo.getRealName());
        // Only the value 1 counts as a password being set; any other value, including 0, maps to
        // false.
        passwordSet.set(userInfo.getIsSetPassword() == 1 ? true : false);
    }

    public void onAvatarClick() {
        view.pickAvatar();
    }

    public void onNicknameClick() {
        view.editNickname();
    }

    public void onPhoneClick() {
        view.openPhoneBinding();
    }

    public void onPasswordClick() {
        view.openPasswordChange();
    }

    /**
     * Real-name verification opens only while realName is empty, so a click from an already
     * verified user does nothing.
     */
    public void onRealNameClick() {
        if (TextUtils.isEmpty(realName.get())) {
            view.openRealNameAuth();
        }
    }

    public void updateNickname(String nick) {
        // Sends only the nickname, with null for the avatar. On success the returned UserInfo
        // replaces the session user; the nickname field was already set by the caller, so it is
        // not touched here.
        createApi(MainApi.class).updateAccountInfo(MainApiPostJsonBuilder.nicknameAvatar(nick, null))
                .compose(RxTransformers.applySchedulers())
                .compose(this.getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showLoading()) {
                    @Override
                    public void onNext(Object o) {
                        UserInfo userInfo = (UserInfo) o;
                        ToastUtils.show4("修改成功");
                        UserSession.updateUser(userInfo);
                    }
                });
    }

    /**
     * Reads one byte at a time until end of stream and returns everything read, so an empty stream
     * yields an empty array. The caller owns the stream and closes it.
     */
    private static byte[] readStreamBytes(InputStream in)
            throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            bytestream.write(b);
        }
        byte[] bytedata = bytestream.toByteArray();
        bytestream.close();
        return bytedata;
    }

    public void uploadAvatar2(String path) {
        FileInputStream inputStream = null;
        // A missing or unreadable file leaves inputStream null, and the method ends with a toast
        // before any request is made.
        try {
            inputStream = new FileInputStream(new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            ToastUtils.show4("获取图片失败");
            return;
        }
        // Starts empty, so a read failure falls through to the same toast as an empty file.
        byte[] b = new byte[0];
        try {
            b = readStreamBytes(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (b.length == 0) {
            ToastUtils.show4("获取图片失败");
            return;
        }
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, and the request
        // carries that text as is.
        String avatarBase64 = Base64.encodeToString(b, Base64.DEFAULT);
        AvatarUploadBase64 base64 = new AvatarUploadBase64();
        base64.setAvatar(avatarBase64);
        // The current nickname goes along with the avatar only when both the session user and its
        // nickname are non-null.
        if (UserSession.getUser() != null && UserSession.getUser().getNickname() != null) {
            base64.setNickname(UserSession.getUser().getNickname());
        }
        createApi(MainApi.class).uploadAvatar(base64)
                .compose(RxTransformers.applySchedulers())
                .compose(this.getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showLoading()) {
                    @Override
                    public void onNext(Object o) {
                        UserInfo userInfo = (UserInfo) o;
                        ToastUtils.show4("修改成功");
                        UserSession.updateUser(userInfo);
                    }
                });
    }
}
