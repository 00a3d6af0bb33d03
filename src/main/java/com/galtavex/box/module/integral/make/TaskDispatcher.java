/*
 * Turns a task's key into navigation from the host fragment. Depending on the key it opens a
 * recharge screen, a main tab with a hint toast, the forum block list, the invitation page or the
 * profile page. The TYPE enum holds the known keys and their labels.
 */
package com.galtavex.box.module.integral.make;

import androidx.fragment.app.Fragment;

import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.module.forum.myblock.ForumBlockListFragment;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.module.pay.PayRechargeActivity;
import com.galtavex.box.module.profile.invitation.InvitationFragment;
import com.galtavex.box.module.profile.ProfileFragment;
import com.peldevia.module.base.ui.ToastUtils;

/**
 * 分发{@link BoxTask}的executor
 */

public final class TaskDispatcher {
    private BoxTask task;
    private final Fragment fragment;

    /**
     * @param fragment 上下文
     */
    public TaskDispatcher(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keys are compared with each TYPE's type string. SignEveryDay, unknown keys and a null key
     * open nothing. CumulativeRecharge and RechargeEveryDay lead to the same recharge screen.
     */
    public final void dispatch(BoxTask task) {
        this.task = task;
        String key = task.getKey();

        if (TYPE.CumulativeRecharge.getType().equals(key)) {
            PayRechargeActivity.start(fragment);
        } else if (TYPE.DownloadApp.getType().equals(key)) {
            MainActivity.launchTab(fragment, 0);
            ToastUtils.show("请下载游戏/应用赚取积分");
        } else if (TYPE.GameComment.getType().equals(key)) {
            ForumBlockListFragment.openForumList(fragment);
        } else if (TYPE.InviteFriend.getType().equals(key)) {
            InvitationFragment.start(fragment);
        } else if (TYPE.OnlineDuration.getType().equals(key)) {
            MainActivity.launchTab(fragment, 4);
            ToastUtils.show("请开始玩游戏赚取积分");
        } else if (TYPE.PerfectUserInfo.getType().equals(key)) {
            ProfileFragment.open(fragment);
        } else if (TYPE.RechargeEveryDay.getType().equals(key)) {
            PayRechargeActivity.start(fragment);
        }
    }

    /**
     * type is the key matched against BoxTask.getKey(), and des is a Chinese label for that key.
     */
    public enum TYPE {
        //每日签到
        SignEveryDay("SignEveryDay", "签到"),
        //完善用户信息
        PerfectUserInfo("PerfectUserInfo", "完善用户信息"),
        //每日充值
        RechargeEveryDay("RechargeEveryDay", "每日充值"),
        //邀请好友
        InviteFriend("InviteFriend", "邀请好友"),
        //游戏点评
        GameComment("GameComment", "游戏点评"),
        //在线时长任务
        OnlineDuration("OnlineDuration", "在线时长任务"),
        //累计充值
        CumulativeRecharge("CumulativeRecharge", "累计充值"),
        //下载应用
        DownloadApp("DownloadApp", "下载应用");

        public String type;
        public String des;

        TYPE(String type, String des) {
            this.type = type;
            this.des = des;
        }

        public final String getType() {
            return type;
        }

        public final String getDes() {
            return des;
        }
    }
}
