/*
 * Holds the forum screen's data and actions. It pages hot comments from MainApi through the base
 * list machinery, keeps the user's blocks and all blocks in two observable lists that the fragment
 * binds to grids, and sends navigation back through a ForumNavigator supplied by setView.
 * Event-bus handlers keep the loaded comments in step with logins, new replies, new comments and
 * support changes made elsewhere. refresh reloads the comments plus both block lists, while
 * supportComment updates one comment in place once the server accepts the request. Static helpers
 * fill count sizes, today/total labels and reply previews in item views.
 */
package com.galtavex.box.module.adapter;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.forum.SubComment;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.galtavex.box.event.OnUserChangeEvent;
import com.galtavex.box.utils.CountFormatter;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ForumPresenter extends DownloadAwareListFragment<ForumComment> {

    /**
     * Bound to the fragment's four-column grid; it is replaced only when loadMyBlocks sees a
     * different id sequence or the list is empty.
     */
    public NotifyAllObservableArrayList<ForumBlock> myBlocks = new NotifyAllObservableArrayList<>();

    /**
     * Bound to the two-column grid; it is replaced in full on every successful load.
     */
    public NotifyAllObservableArrayList<ForumBlock> allBlocks = new NotifyAllObservableArrayList<>();

    /**
     * Set by the fragment in setView. Every navigator call below uses it without a null check, so
     * those calls fail if they run first.
     */
    private ForumNavigator view;

    @Override
    protected final boolean isEventBusEnabled() {
        // Opts in to event delivery, which the two @Subscribe handlers below rely on.
        return true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The user's own blocks are fetched here only when signed in; the full block list is
        // fetched either way.
        if (UserSession.isLoggedIn()) {
            loadMyBlocks();
        }
        loadAllBlocks();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserChange(OnUserChangeEvent event) {
        // Only a login change triggers a refresh, and other change types are ignored. equals is
        // called on the change type, so the type must be non-null.
        if (event.getChangeType().equals(OnUserChangeEvent.CHANGE_TYPE.login)) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCommentChange(OnCommentChangeEvent event) {
        int commentId = event.getCommentId();
        switch (event.getChangeType()) {
            // A reply triggers a full refresh only if the replied-to comment is among the loaded
            // items. The loop stops at the first match, so refresh runs at most once.
            case replyAdd:
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        refresh();
                        break;
                    }
                }
                break;

            case commentSupport:
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        // Updates the loaded copy in place so the shown count follows a support
                        // made on another screen; for example, a count of 7 becomes 8 with the
                        // flag set to 1.
                        comment.setFabulousNum(comment.getFabulousNum() + 1);
                        comment.setFabulous(1);
                        break;
                    }
                }
                break;

            case commentCancelSupport:
                for (ForumComment comment : items) {
                    if (comment.getId() == commentId) {
                        comment.setFabulousNum(comment.getFabulousNum() - 1);
                        comment.setFabulous(0);
                        break;
                    }
                }
                break;

            // A new comment always refreshes, with no lookup in the loaded items. The switch has
            // no default, so any other change type does nothing.
            case commentAdd:
                refresh();
                break;
        }
    }

    @Override public final void onViewClick(View v) {
        super.onViewClick(v);
        // Besides the base handling, a view click also reloads both block lists.
        loadMyBlocks();
        loadAllBlocks();
    }

    @Override
    public final Observable<List<ForumComment>> createSource() {
        // Passes getLastSize() as the paging argument of the hot-comments request.
        return createApi(MainApi.class).getHotForumComment(getLastSize());
    }

    @Override public final void refresh() {
        // super.refresh reloads the comment list, and both block lists are reloaded as well; here
        // the user's blocks are requested without a login check.
        super.refresh();
        loadMyBlocks();
        loadAllBlocks();
    }

    private void loadAllBlocks() {
        // The request runs through applySchedulers and the lifecycle transformer, and its observer
        // is built with showContent(); loadMyBlocks uses the same chain.
        createApi(MainApi.class)
            .getForumBlock()
            .compose(RxTransformers.applySchedulers())
            .compose(getLifecycleTransformer())
            .subscribe(new LifecycleDataObserver<List<ForumBlock>>(showContent()) {
                @Override public final void onNext(List<ForumBlock> result) {
                    // Clearing before adding makes the list match the latest result exactly, even
                    // when that result is empty.
                    allBlocks.clear();
                    allBlocks.addAll(result);
                }
            });
    }

    public final void loadMyBlocks() {
        createApi(MainApi.class)
            .getMyForumBlock()
            .compose(RxTransformers.applySchedulers())
            .compose(getLifecycleTransformer())
            .subscribe(new LifecycleDataObserver<List<ForumBlock>>(showContent()) {
                @Override public final void onNext(List<ForumBlock> result) {
                    // Compares the lengths, then ids position by position. Old [1,2] vs new [1]
                    // and old [1,2] vs new [1,2,3] both count as changed, so the list is replaced.
                    boolean changed = myBlocks.size() != result.size();
                    for (int i = 0; i < myBlocks.size(); i++) {
                        if (result.size() > i && myBlocks.get(i).getId() == result.get(i).getId()) {
                            continue;
                        } else {
                            changed = true;
                            break;
                        }
                    }
                    // An empty current list always takes the result, so the first load fills it.
                    // An unchanged, non-empty list is left as it is: old [1,2] with new [1,2]
                    // keeps the existing objects even if their other fields differ in the result.
                    if (CollectionUtils.isEmpty(myBlocks) || changed) {
                        myBlocks.clear();
                        myBlocks.addAll(result);
                    }
                }
            });
    }

    public final void setView(ForumNavigator view) {
        this.view = view;
    }

    public final void notifyDataChanged() {
        view.openReportPage();
    }

    public final void requestReportDialog() {
        // Reporting needs a signed-in user; otherwise the login page opens and no dialog is shown.
        if (!UserSession.isLoggedIn()) {
            view.openLoginPage();
            return;
        }
        view.showReportDialog();
    }

    /**
     * 点赞或取消点赞
     *
     * @param comment 评论
     */
    public final void supportComment(final ForumComment comment) {
        if (!UserSession.isLoggedIn()) {
            view.openLoginPage();
            return;
        }
        // The same request is sent both to support and to cancel. onNext decides which one
        // happened from the comment's current flag, and nothing changes locally unless the request
        // succeeds.
        createApi(MainApi.class)
                .fabulousComment(MainApiPostJsonBuilder.commentId(comment.getId()))
                .compose(RxTransformers.applySchedulers())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<Object>(showLoading()) {
                    @Override
                    public final void onNext(Object result) {
                        int fabulousNum = comment.getFabulousNum();
                        // Example: flag 1 with a count of 5 becomes flag 0 with 4, and flag 0 with
                        // 5 becomes flag 1 with 6; each branch shows its own toast.
                        if (comment.getFabulous() > 0) {
                            //当前已点赞，取消点赞
                            ToastUtils.show4("\u53d6\u6d88\u70b9\u8d5e\u6210\u529f");
                            comment.setFabulous(0);
                            comment.setFabulousNum(--fabulousNum);

                        } else {
                            //当前没点赞，点赞
                            ToastUtils.show4("\u70b9\u8d5e\u6210\u529f");
                            comment.setFabulous(1);
                            comment.setFabulousNum(++fabulousNum);
                        }
                    }
                });
    }


    /**
     * Implemented by ForumFragment, which the presenter calls for login, report-dialog and
     * block-list navigation. The interface is package-private, so only code in this package can
     * implement it.
     */
    interface ForumNavigator {
        void openReportPage();

        void showReportDialog();

        void openLoginPage();
    }

    public static void setCountTextSize(TextView textView, int countNum) {
        // setTextSize takes sp here. Counts above 99 get the smaller size, so 100 gives 14 and 99
        // gives 18.
        if (countNum > 99) {
            textView.setTextSize(14);
        } else {
            textView.setTextSize(18);
        }
    }


    /**
     * 今日:今日数 |主题:总数
     */
    public static void showTodayAndTotal(TextView tvToday, int todayNum, int totalNum) {
        // Both numbers go through CountFormatter and get the same accent colour across their whole
        // length, while the fixed labels between them keep the view's default colour.
        String today = CountFormatter.formatCount(todayNum);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("\u4eca\u65e5\uff1a");

        SpannableString spannableStringToday = new SpannableString(today);
        spannableStringToday.setSpan(new ForegroundColorSpan(0xff5298df), 0,
            today.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringToday);

        spannableStringBuilder.append(" | \u4e3b\u9898\uff1a");

        String total = CountFormatter.formatCount(totalNum);
        SpannableString spannableStringTotal = new SpannableString(total);
        spannableStringTotal.setSpan(new ForegroundColorSpan(0xff5298df), 0,
            total.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStringTotal);

        tvToday.setText(spannableStringBuilder);
    }

    /**
     * 评论回复列表
     */
    public static void showSubComments(LinearLayout llSubComment, ForumComment forumComment) {
        List<SubComment> subComments = forumComment.getSubComment();
        // Null and empty both hide the container and return before removeAllViews, so any earlier
        // rows stay attached but hidden.
        if (subComments == null || subComments.size() == 0) {
            llSubComment.setVisibility(View.GONE);
            return;
        }
        // Clearing first stops repeated calls on the same container from stacking rows.
        llSubComment.removeAllViews();

        for (SubComment subComment : subComments) {
            TextView textView = new TextView(llSubComment.getContext());
            textView.setTextSize(10);
            textView.setPadding(0,0,10,10);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            // Each reply becomes one TextView: the nickname plus a colon in one colour, then the
            // content in another, with 10sp text and 10px of right and bottom padding.
            SpannableString spannableStringName = new SpannableString(subComment.getUserNickname() + ":");
            spannableStringName.setSpan(new ForegroundColorSpan(0xffc43422), 0,
                    spannableStringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableStringName);

            SpannableString spannableStringContent = new SpannableString(subComment.getContent());
            spannableStringContent.setSpan(new ForegroundColorSpan(0xff666666), 0,
                    spannableStringContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableStringContent);
            textView.setText(spannableStringBuilder);
            llSubComment.addView(textView);
        }

        // The extra line depends on getCommentNum(), not on how many replies were listed: a count
        // of 5 adds it after the shown replies, but a count of 3 does not. Its text includes that
        // count.
        if (forumComment.getCommentNum() > 3) {
            TextView textView = new TextView(llSubComment.getContext());
            textView.setTextSize(10);
            textView.setPadding(0,0,10,10);
            textView.setTextColor(0xff5298df);
            textView.setText("\u67e5\u770b\u5168\u90e8" + forumComment.getCommentNum() + "\u6761\u56de\u590d >");
            llSubComment.addView(textView);
        }

        // Made visible on every non-empty call, since an earlier call on the same container may
        // have hidden it.
        llSubComment.setVisibility(View.VISIBLE);
    }
}
