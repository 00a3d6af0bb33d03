/*
 * Holds the state of the forum block tab screen: the block taken from the launch extras, the
 * comment types that define the tabs, and observable flags that the layout and fragment read.
 * Loading the comment types, both on init and on a view click, replaces the list and asks the view
 * to rebuild its pager. EventBus subscriptions bump the block's counters when a comment is added
 * and re-apply the current sort after login. Both callbacks go through the view set by setView, so
 * it must be set before they fire.
 */
package com.galtavex.box.module.forum.block;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.utils.CountFormatter;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ForumTabsViewModel extends BaseViewModel {

    /**
     * Implemented by ForumTabsFragment; the view model drives the pager and sorting only through
     * these calls.
     */
    interface ForumTabsView {

        void setupViewPager();

        void showSortPopup();

        void applySort(String sort);
    }

    public ObservableField<ForumBlock> block = new ObservableField<>();
    /**
     * A plain list, not observable; entry i backs pager page i+1.
     */
    public List<CommentType> commentTypes = new ArrayList<>();
    public ObservableBoolean backToTopVisible = new ObservableBoolean();
    /**
     * Starts at "Hot"; the fragment's popup switches it between "Hot" and "New".
     */
    public ObservableField<String> sortOrder = new ObservableField<>("Hot");
    public ObservableBoolean collapsed = new ObservableBoolean();

    private ForumTabsView view;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCommentChange(OnCommentChangeEvent event) {
        switch (event.getChangeType()) {
            case commentAdd:
                ForumBlock block = this.block.get();
                if (block != null) {
                    block.setTodayPublishNum(block.getTodayPublishNum() + 1);
                    block.setCountPublishNum(block.getCountPublishNum() + 1);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChange(OnUserChangeEvent event) {
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            // After login, the active sort is sent again to every loaded page.
            view.applySort(sortOrder.get());
        }
    }

    /**
     * Builds "今日：<today> 主题：<total>", with each count passed through CountFormatter and colored
     * white over exactly its own characters.
     */
    public static void bindStats(TextView stats, int todayPublishNum, int countPublishNum) {
        String todayNumText = CountFormatter.formatCount(todayPublishNum);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("今日：");

        SpannableString span = new SpannableString(todayNumText);
        span.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, todayNumText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span);
        builder.append(" 主题：");

        String countNumText = CountFormatter.formatCount(countPublishNum);
        SpannableString span2 = new SpannableString(countNumText);
        span2.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, countNumText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span2);

        stats.setText(builder);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Registers the @Subscribe handlers above with EventBus.
        return true;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        // Reads the block under the same key that openForumTabs writes.
        block.set(savedInstanceState.getParcelable("intent_plate_forum_block"));
    }

    @Override
    public void onViewClick(View v) {
        // A view click runs the same load as initData, so the type list can be fetched again.
        loadCommentTypes();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCommentTypes();
    }

    private void loadCommentTypes() {
        createApi(MainApi.class)
                .getCommentTypeList()
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<List<CommentType>>(showContent()) {
                    @Override
                    public void onNext(List<CommentType> data) {
                        // Clearing before adding means a repeated load replaces the tabs instead
                        // of duplicating them; the view then rebuilds its pager.
                        commentTypes.clear();
                        commentTypes.addAll(data);
                        view.setupViewPager();
                    }
                });
    }

    public void setView(ForumTabsView view) {
        this.view = view;
    }

    public void showSortMenu(){
        view.showSortPopup();
    }
}
