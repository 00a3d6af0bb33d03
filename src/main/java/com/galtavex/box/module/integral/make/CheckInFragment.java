/*
 * Points page: a pull-to-refresh list of BoxTask tasks under a header with a horizontal strip of
 * check-in days. The presenter supplies both the task items and the header's nested view model,
 * and answers through TaskView. showToast opens the sign-in confirm dialog, and onSignSuccess
 * shows the streak result. showCompleteResult offers to go and finish a task, which a lazily
 * created TaskDispatcher turns into navigation. Taps on task rows go to completeTask2, depending
 * on which child view was tapped.
 */
package com.galtavex.box.module.integral.make;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.data.model.integral.CheckInOfDay;
import com.galtavex.box.databinding.CheckInBindingBase;
import com.galtavex.box.databinding.CoordinatorPtrBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.integral.dialog.CheckInSuccessDialog;
import com.galtavex.box.module.integral.dialog.ConfirmDialog;
import com.galtavex.box.module.integral.mall.MallFragment;
import com.galtavex.box.module.integral.record.RecordFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.galtavex.box.utils.click.ClickWrapper;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.prov.list.RefreshListWithHeaderFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * 签到页面（赚积分）
 */

public class CheckInFragment
        extends RefreshListWithHeaderFragment<CoordinatorPtrBinding, IntegralTaskPresenter, BoxTask>
        implements IntegralTaskPresenter.TaskView {
    private TaskDispatcher taskDispatcher;

    /**
     * A user who is not logged in is sent to phone login instead of this page.
     */
    public static void open(Object from) {

        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(from);

        } else {
            ActivityLauncher.from(from)
                    .startFragment(CheckInFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    @Override
    public final void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        viewModel.setView(this);

        titleBar.setTitle("积分");

        titleBar.addRightTextButton("积分明细", View.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RecordFragment.start(CheckInFragment.this);
                    }
                });

        // The header layout must produce a CheckInBindingBase, because the cast below reaches its
        // rvCheckIn list.
        headerBinding.setVariable(BR.viewModel, viewModel.viewModel);

        CheckInBindingBase header = (CheckInBindingBase) headerBinding;

        header.rvCheckIn.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        final NotifyAllObservableArrayList<CheckInOfDay> checkInDays = viewModel.viewModel.checkInDays;

        header.rvCheckIn.setAdapter(new SimpleBindingAdapter<CheckInOfDay>(checkInDays, BR.viewModel) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.ei;
            }

            // View type 1 marks a day already checked in (is_check_in == 1). Any other value, an
            // empty list or position -1 gives type 2. The decoration below colours each connecting
            // line by this type.
            @Override
            public int getItemViewType(int position) {

                if (checkInDays.size() == 0 || position == -1) {
                    return 2;
                }

                CheckInOfDay checkInOfDay = checkInDays.get(position);
                int is_check_in = checkInOfDay.getIs_check_in();
                return is_check_in == 1 ? 1 : 2;

            }
        });

        // The dimen bx is doubled and taken off each side, so the usable width is the screen width
        // minus four times bx. Each day is 30dp wide, and the gap between days is (width - 7 *
        // 30dp) / 6, which fits seven days with six gaps. Example: 1000px usable and 30dp = 90px
        // gives (1000 - 630) / 6 = 61px after integer division.
        int screenPadding = DimenUtils.getDimen(R.dimen.bx) * 2;

        int screenSize = DimenUtils.getScreenWidth(AppContext.context) - (2 * screenPadding);

        int outer = DimenUtils.dp2px(AppContext.context, 30.0F);


        int itemWidth = (screenSize - (outer * 7)) / 6;


        int strikeHeight = DimenUtils.dp2px(AppContext.context, 2.0F);
        // The 2dp line is centred on a 30dp tall day. At 3x density it starts 90 / 2 - 6 / 2 =
        // 42px from the top.
        int strikeTop = DimenUtils.dp2px(AppContext.context, 30.0F) / 2 - (strikeHeight / 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        header.rvCheckIn.addItemDecoration(new EdgeSpacingDecoration() {
            private Rect bounds = new Rect();

            @Override
            protected void applyOffset(Rect outRect, int adapterPosition) {

                // Every item except the last (-2) gets the gap as a right offset, so no trailing
                // space follows the final day.
                if (adapterPosition == -2) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, itemWidth, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // Draws a line across each item's right-hand gap, from the end of the child to the
                // end of its decorated bounds. Drawing stops at the first child without an adapter
                // position.
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);

                    int childAdapterPosition = parent.getChildAdapterPosition(child);
                    int itemViewType = parent.getAdapter().getItemViewType(childAdapterPosition);
                    if (childAdapterPosition < 0) {
                        return;
                    }

                    parent.getDecoratedBoundsWithMargins(child, bounds);

                    final int right = bounds.left + child.getWidth();
                    final int left = bounds.right;

                    if (itemViewType == 1) {
                        paint.setColor(-10240);
                    } else {

                        paint.setColor(DimenUtils.getColor(R.color.gf));
                    }

                    RectF rect = new RectF(right, strikeTop, left, strikeTop + strikeHeight);

                    c.drawRect(rect, paint);

                }
            }
        });

        // Dividers for the task list below the header.
        DividerBuilder divider = new DividerBuilder(getContext());

        recyclerView.addItemDecoration(divider);

    }

    @Override
    public final SimpleBindingAdapter<BoxTask> createAdapter() {
        SimpleBindingAdapter<BoxTask> bindingAdapter
                = new SimpleBindingAdapter<BoxTask>(viewModel.items, BR.viewModel, BR.onItemElementClick) {

            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.f3;
            }

        };

        // Tapping tvComplete or tvTaskRemainCount asks the presenter to complete the task. Tapping
        // tvTitle does the same only for an unfinished PerfectUserInfo task. Taps on other views
        // do nothing.
        bindingAdapter.setOnItemClickListener(ClickWrapper.wrap((view, item, position) -> {

            BoxTask m = (BoxTask) item;

            if (view.getId() == R.id.tvComplete) {
                viewModel.completeTask2(m);
            } else if (view.getId() == R.id.tvTaskRemainCount
                    || (view.getId() == R.id.tvTitle
                    && TaskDispatcher.TYPE.PerfectUserInfo.getType().equals(m.getKey())
                    && m.getComplete() == 0)) {

                viewModel.completeTask2(m);
            }

        }));

        return bindingAdapter;
    }


    /**
     * Load-more is off, so the task list comes from refresh alone.
     */
    @Override
    public ListConfig getConfig() {
        ListConfig config = super.getConfig();
        config.disableLoadMore();
        return config;
    }


    @Override
    public void onSignClick() {
        MallFragment.start(this);
    }

    @Override
    public void showToast(String message) {

        // When notifyDataChanged returns 1, the dialog has a single "确定" button that only closes
        // it. Otherwise it offers "签到" and "取消", and confirming calls completeSignTask.
        boolean confirmOnly
                = viewModel.notifyDataChanged() == 1;

        String confirm = confirmOnly ? "确定" : "签到";
        String cancel = confirmOnly ? null : "取消";

        new ConfirmDialog.Builder(
                message, "签到提示", confirm, cancel,
                new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {

                        if (!confirmOnly) {
                            viewModel.completeSignTask();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getContext()).show();
    }

    @Override
    public void onSignSuccess() {

        // Shows the current continuous-day count together with the presenter's maxIntegral value.
        new CheckInSuccessDialog(getContext(),
                viewModel.viewModel.continuousDays.get(),
                viewModel.maxIntegral()
        ).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck;
    }

    @Override
    public void showCompleteResult(BoxTask task, String result) {
        new ConfirmDialog.Builder(
                result,
                task.getName(),
                "去完成",
                "取消",
                new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {

                        // The dispatcher is created on first use and then reused; it keeps a
                        // reference to this fragment.
                        if (taskDispatcher == null) {
                            taskDispatcher = new TaskDispatcher(CheckInFragment.this);
                        }

                        taskDispatcher.dispatch(task);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        ).build(getContext()).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the dispatcher here releases its reference to the fragment.
        if (taskDispatcher != null) {
            taskDispatcher = null;
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.cl;
    }
}
