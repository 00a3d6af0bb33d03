/*
 * Holds the login and user state for the played-games page as observable fields and provides the
 * list source, which hits the API only when the user is logged in. On creation, initData reads the
 * session and fetches account details. Afterwards, user change events on the main thread keep the
 * fields in step: a logout clears everything, other changes reload the account, and a login
 * reloads the list. Two static helpers fill a row's role list and last-login text.
 */
package com.galtavex.box.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.R;
import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.GameRole;
import com.galtavex.box.data.model.PlayingGame;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.utils.TimeUtils;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Although it extends DownloadAwareListFragment, it acts as the view model of PlayingGameFragment,
 * which uses its items, downloadInfo and setView.
 */
public final class PlayingGameViewModel extends DownloadAwareListFragment<PlayingGame> {

    /**
     * Implemented by PlayingGameFragment and reached through notifyDataChanged.
     */
    interface Callback {
        void openHelp();
    }

    public ObservableField<UserInfo> userInfo = new ObservableField<>();
    public ObservableBoolean hasToken = new ObservableBoolean();
    /**
     * hasToken tracks whether a session exists and isLoggedIn tracks UserSession.isLoggedIn().
     * After a non-logout event hasToken is true, while isLoggedIn can still be false.
     */
    public ObservableBoolean isLoggedIn = new ObservableBoolean();
    public ObservableField<DlCount> downloadInfo = new ObservableField<>(new DlCount());
    /**
     * Stays null until setView is called.
     */
    private Callback view;

    /**
     * @param linearLayout 角色列表
     * @param gameRoleList 游戏角色列表
     */
    public static void bindRoles(LinearLayout linearLayout, List<GameRole> gameRoleList) {
        ((View) linearLayout.getParent()).setVisibility(View.VISIBLE);
        // Old children are cleared first so that binding a row again does not append duplicate
        // role views.
        linearLayout.removeAllViews();
        for (int i = 0; i < gameRoleList.size(); i++) {
            Log.d("bindRoleList", "bindRoleList() called with: linearLayout = [" + linearLayout + "], gameRoleList = [" + gameRoleList.get(i).getRoleName() + "]");
            GameRole gameRole = gameRoleList.get(i);
            // Roles with an empty id are skipped, but i still counts them. The latestLogin marker
            // therefore appears only when the first element has an id: for [no id, A], A sits at
            // i=1 and gets no marker.
            if (!TextUtils.isEmpty(gameRole.getRoleId())) {
                // The view is inflated against linearLayout with attachToRoot false, so it takes
                // that parent's layout params and is then added explicitly.
                View childView = LayoutInflater.from(AppContext.context).inflate(R.layout.ev, linearLayout, false);
                TextView roleName = childView.findViewById(R.id.roleName);
                roleName.setText(gameRole.getRoleName());
                TextView serverName = childView.findViewById(R.id.serverName);
                serverName.setText("服务器名：" + gameRole.getServerName());
                TextView level = childView.findViewById(R.id.level);
                level.setText(gameRole.getLevel());
                TextView rank = childView.findViewById(R.id.rank);
                // The rank is capped for display: 42 shows as "42", while 100 or more shows as
                // "99+".
                rank.setText(gameRole.getKwRank() < 100 ? String.valueOf(gameRole.getKwRank()) : "99+");
                if (i == 0) {
                    childView.findViewById(R.id.latestLogin).setVisibility(View.VISIBLE);
                } else {
                    childView.findViewById(R.id.latestLogin).setVisibility(View.GONE);
                }
                linearLayout.addView(childView);
            }
        }
        linearLayout.post(()->((View) linearLayout.getParent()).setVisibility(View.GONE));
    }

    /**
     * 设置最近登录时间
     */
    public static void bindLastLoginTime(TextView loginTime, long lastLoginTime) {
        // The value is divided by 1000 with integer division before formatting, so 1999 becomes 1.
        loginTime.setText("最近登录时间：" + TimeUtils.format(lastLoginTime / 1000));
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enabling the event bus is what lets onUserInfoChange receive OnUserChangeEvent.
        return true;
    }

    public void setView(Callback view) {
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(OnUserChangeEvent event) {
        // A logout resets the user to an empty UserInfo, clears both flags and removes every list
        // item.
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.loignOut)) {
            userInfo.set(new UserInfo());
            hasToken.set(false);
            isLoggedIn.set(false);
            items.clear();
        } else {
            if (event.getChangeType() == OnUserChangeEvent.CHANGE_TYPE.modify) {
                loadAccountInfo();
            }
            hasToken.set(true);
            isLoggedIn.set(UserSession.isLoggedIn());
            // When logged in without a user in the event, the account is fetched. Otherwise the
            // event's user is taken directly, even when it is null.
            if (isLoggedIn.get() && event.getUserInfo() == null) {
                loadAccountInfo();
            } else {
                userInfo.set(event.getUserInfo());
            }
            // Only a login event reloads the list. A modify event refreshes just the account.
            if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
                refresh();
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // The flags are set before super.initData, so any load started from it sees the current
        // login state in createSource.
        hasToken.set(UserSession.hasSession());
        isLoggedIn.set(UserSession.isLoggedIn());
        super.initData(bundle);
        if (hasToken.get()) {
            // The cached session user is shown right away and then replaced by the fetched
            // account.
            userInfo.set(UserSession.getUser());
            loadAccountInfo();
        } else {
            userInfo.set(new UserInfo());
        }
    }

    @Override
    public Observable<List<PlayingGame>> createSource() {
        if (isLoggedIn.get()) {
            // getLastSize() is passed to the API. The double cast retypes the normalized list as
            // PlayingGame without a check.
            return DownloadEngine.normalizeAll(createApi(MainApi.class).getPlayingGameList(getLastSize())).map(datas -> (List<PlayingGame>) (List) datas);
        }
        // When not logged in, an empty list is emitted and no request is made.
        return Observable.just(new ArrayList<>());
    }

    private void loadAccountInfo() {
        MainApi mainApi = createApi(MainApi.class);
        // Work runs on io with results on main, tied to the lifecycle. Each result is cast to
        // UserInfo, published to userInfo and saved through UserSession.updateUser.
        mainApi.getMyAccountInfo()
                .compose(RxTransformers.ioMainTransformer())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver() {
                    @Override
                    public void onNext(Object data) {
                        UserInfo model = (UserInfo) data;
                        userInfo.set(model);
                        UserSession.updateUser(model);
                    }
                });
    }

    public void notifyDataChanged() {
        // Forwards to the registered Callback, so setView must have been called first.
        view.openHelp();
    }
}
