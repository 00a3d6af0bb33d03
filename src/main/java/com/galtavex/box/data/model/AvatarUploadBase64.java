package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * Request body of the avatar upload: the image as Base64 text, and the nickname when the user has
 * one (left null, and so left out of the JSON, otherwise).
 */
public class AvatarUploadBase64 {

    @Expose
    private String avatar;

    @Expose
    private String nickname;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
