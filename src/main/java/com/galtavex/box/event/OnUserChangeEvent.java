/*
 * An event describing a change to the user, such as login, update or modify, which can carry the
 * affected UserInfo.
 */
package com.galtavex.box.event;

import com.galtavex.box.data.model.UserInfo;

/**
 * 用户变化事件
 */
public final class OnUserChangeEvent {

    CHANGE_TYPE changeType;
    private UserInfo userInfo;

    /**
     * Used when the change carries no user data; getUserInfo then returns null.
     */
    public OnUserChangeEvent(CHANGE_TYPE type) {
        this.changeType = type;
    }

    public OnUserChangeEvent(UserInfo info, CHANGE_TYPE type) {
        this.changeType = type;
        this.userInfo = info;
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final CHANGE_TYPE getChangeType() {
        return changeType;
    }

    @Override
    public final String toString() {
        return "UserChangeEvent{" +
                "mType=" + changeType +
                ", mUserInfo=" + userInfo +
                '}';
    }

    public enum CHANGE_TYPE {

        login,
        update,
        loignOut,
        modify,
    }
}
