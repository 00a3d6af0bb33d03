/*
 * Drives the daily sign-in card and the task list. The list comes from createSource, which
 * flattens grouped tasks. The card is filled into viewModel from the SignEveryDay task. initData
 * and completeSignTask both replace the check-in days, copy the render's totals into viewModel,
 * and keep render as the last loaded state that maxIntegral, notifyDataChanged and onDetailClick
 * read. The user's integral is kept in viewModel.remainTime from the session, the account request
 * and user-change events. Click callbacks forward to a TaskView, so setView must be called before
 * any click arrives.
 */
package com.galtavex.box.module.integral.make;

import android.os.Bundle;
import android.view.View;

import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.data.model.integral.BoxTaskWrap;
import com.galtavex.box.data.model.integral.Complete;
import com.galtavex.box.data.model.integral.TaskRender;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnUserChangeEvent;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.BaseListViewModel;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntegralTaskPresenter extends BaseListViewModel<BoxTask> implements CheckInClickListener {
    /**
     * Last render from a SignEveryDay task response; it is null until one arrives, and each reader
     * checks for null before use.
     */
    TaskRender render;

    /**
     * Screen callbacks: onSignSuccess fires after completeSignTask rebuilds the card, and
     * showCompleteResult fires when a task completion comes back unfinished, with the joined
     * server messages.
     */
    interface TaskView {
        void onSignClick();

        void onSignSuccess();

        void showToast(String msg);

        void showCompleteResult(BoxTask task, String msg);
    }

    /**
     * Observable state the sign-in card binds to: check-in days, total, signed flag, streak and
     * remaining integral, all written by this presenter.
     */
    public CheckInObservable viewModel = new CheckInObservable(this);
    private TaskView view;


    /**
     * Returns 0 until a render has loaded.
     */
    public final int maxIntegral() {
        return render != null ? render.getMaxIntegral(): 0;
    }

    /**
     * Returns the render's today-sign flag, where 1 counts as signed for viewModel.signed, or 0
     * before a render loads.
     */
    public final int notifyDataChanged() {
        return render != null ? render.getIsTodaySign() : 0;
    }

    @Override
    protected boolean autoLoad() {
        return true;
    }

    /**
     * Shows the cached session integral at once, then refreshes it from the network, and loads the
     * SignEveryDay task to fill the check-in card.
     */
    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        updateUserInfo(UserSession.getUser());
        loadUserInfo();

        api().getTask(TaskDispatcher.TYPE.SignEveryDay.getType())
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver<BoxTask>() {
                    @Override
                    public void onNext(BoxTask task) {
                        // Cleared before filling so that a repeated load replaces the days instead
                        // of appending to them.
                        if (!CollectionUtils.isEmpty(viewModel.checkInDays)) {
                            viewModel.checkInDays.clear();
                        }
                        render = task.getRender();
                        // A null render or an empty day list only shows a toast; with a null
                        // render, the earlier totals in viewModel stay unchanged.
                        if (render != null) {
                            if (!CollectionUtils.isEmpty(render.getList())) {
                                viewModel.checkInDays.addAll(render.getList());
                            } else {
                                ToastUtils.show4("签到天数列表为空");
                            }
                            viewModel.totalDays.set(render.getMaxIntegral());
                            // signed is true only when the flag equals exactly 1; any other value
                            // reads as not signed.
                            viewModel.signed.set(render.getIsTodaySign() == 1);
                            viewModel.continuousDays.set(render.getContinuitySignDay());
                        } else {
                            ToastUtils.show4("签到天数列表为空");
                        }
                    }
                });


    }

    /**
     * Reloads the list through the base class and also the account info, so the shown integral
     * follows completed tasks.
     */
    @Override
    public void refresh() {
        super.refresh();
        loadUserInfo();
    }

    /**
     * Delivered on the main thread; events carrying no user are ignored, so the last known
     * integral stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(OnUserChangeEvent e) {
        UserInfo user = e.getUserInfo();
        if (user != null) {
            updateUserInfo(e.getUserInfo());
        }
    }

    private void updateUserInfo(UserInfo info) {
        viewModel.remainTime.set(info.getIntegral());
    }

    /**
     * Stores the fetched user in the session first, then updates the displayed integral.
     */
    private void loadUserInfo() {
        api().getMyAccountInfo()
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo info) {
                        UserSession.updateUser(info);
                        updateUserInfo(info);
                    }
                });
    }

    /**
     * Flattens each group into one list and marks the first task of every group with the group's
     * name and a first-category flag. For groups A[t1,t2] and B[t3], the result is t1(A, first),
     * t2, t3(B, first). A group with no tasks adds nothing.
     */
    @Override
    public Observable<List<BoxTask>> createSource() {
        return api().getTaskList().map(new Function<List<BoxTaskWrap>, List<BoxTask>>() {
            @Override
            public List<BoxTask> apply(List<BoxTaskWrap> wraps) throws Exception {
                List<BoxTask> tasks = new ArrayList<>();
                for (BoxTaskWrap wrap : wraps) {
                    for (int i = 0; i < wrap.getTask().size(); i++) {
                        BoxTask task = wrap.getTask().get(i);
                        if (i == 0) {
                            task.setCategoryName(wrap.getName());
                            task.setFirstCategory(true);
                        }
                        tasks.add(task);
                    }
                }
                return tasks;
            }
        });
    }

    /**
     * Creates a MainApi from the shared dependencies on each call.
     */
    private MainApi api() {
        return dependencies.create(MainApi.class);
    }

    public final void setView(TaskView view) {
        this.view = view;
    }

    @Override
    public void onCheckInClick(View view) {
        this.view.onSignClick();
    }

    /**
     * The help button completes the daily sign task.
     */
    @Override
    public void onHelpClick(View view) {
        completeSignTask();

    }

    /**
     * Does nothing until a render has loaded.
     */
    @Override
    public void onDetailClick(View view) {
        if (render != null) {
            this.view.showToast(render.getToast());
        }
    }

    /**
     * Sends the completion and fetches the task again, zipping the first response of each into one
     * CompleteResult. The card is rebuilt from the fetched task, while showLoading covers the
     * combined request.
     */
    public void completeSignTask() {
        final String SignEveryDayType = TaskDispatcher.TYPE.SignEveryDay.getType();

        api().completeTask(MainApiPostJsonBuilder.completeTask(SignEveryDayType))
                .zipWith(api().getTask(SignEveryDayType), new BiFunction<Complete, BoxTask, CompleteResult>() {
                    @Override
                    public CompleteResult apply(Complete complete, BoxTask task) throws Exception {
                        return new CompleteResult(task, complete);
                    }

                })
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<CompleteResult>(showLoading()) {

                    @Override
                    public void onNext(CompleteResult result) {
                        BoxTask task = result.task;

                        // Same rebuild as in initData: clear, refill the days, then copy totals,
                        // the signed flag and the streak from the new render.
                        if (!CollectionUtils.isEmpty(viewModel.checkInDays)) {
                            viewModel.checkInDays.clear();
                        }
                        render = task.getRender();
                        if (render != null) {
                            if (!CollectionUtils.isEmpty(render.getList())) {
                                viewModel.checkInDays.addAll(render.getList());
                            } else {
                                ToastUtils.show4("签到天数列表为空");
                            }
                            viewModel.totalDays.set(render.getMaxIntegral());
                            viewModel.signed.set(render.getIsTodaySign() == 1);
                            viewModel.continuousDays.set(render.getContinuitySignDay());
                        } else {
                            ToastUtils.show4("签到天数列表为空");
                        }

                        // Runs even when the render was missing, followed by an account reload so
                        // the new integral appears.
                        IntegralTaskPresenter.this.view.onSignSuccess();
                        loadUserInfo();
                    }
                });

    }

    /**
     * Completes any task by its key; throttleFirst drops further emissions arriving within two
     * seconds of the first.
     */
    public void completeTask2(BoxTask task) {
        api().completeTask(MainApiPostJsonBuilder.completeTask(task.getKey()))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new DataObserver<Complete>() {
                    @Override
                    public void onNext(Complete complete) {
                        // refresh reloads the list and integral, while the passed task object gets
                        // the new completion flag right away.
                        refresh();
                        task.setComplete(complete.getComplete());

                        if (complete.getComplete() == 1) {//1为完成某个任务
                            ToastUtils.show4("恭喜您，任务已完成！获得" + complete.getIntegral() + "积分。");
                        } else {
                            complete.getSuccess();
                            // Messages are joined with no separator, so ["a","b"] reaches the view
                            // as "ab".
                            StringBuilder msg = new StringBuilder();
                            for (String m : complete.getMessage()) {
                                msg.append(m);
                            }
                            view.showCompleteResult(task, msg.toString());
                        }


                    }
                });

    }


}
