/*
 * Binds a comment-detail screen to a CommentDetailViewModel. The model's showBackToTop, order and
 * comment observables, and the comment's UserInfo, feed the text, images, visibility and drawables
 * of views held by the superclass. Each observable sits in a numbered registration slot, and
 * onFieldChange turns a slot and changed field id into bits in mDirtyFlags. After requestRebind,
 * executeBindings takes and clears those bits, recomputes only the values whose masks match, then
 * pushes them to the views. Four nested click listeners keep the model and send reply, detail,
 * sort and support clicks back into it.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.adapter.ForumPresenter;
import com.galtavex.box.module.commentdetail.CommentDetailViewModel;
import com.galtavex.box.sight.OnePicSizeImageView;
import com.galtavex.box.utils.DataBindingAdapters;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public final class ForumCommentBindingImpl extends SelectedGroupBinding  {

    /**
     * Always null, so mapBindings looks for no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 23 of the 24-slot bindings array, so views that are never
     * updated still get found and passed to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 18);
        sViewsWithIds.put(R.id.layAppbar, 19);
        sViewsWithIds.put(R.id.layHeader, 20);
        sViewsWithIds.put(R.id.reward, 21);
        sViewsWithIds.put(R.id.allReplyCountTxt, 22);
        sViewsWithIds.put(R.id.recycleView, 23);
    }
    // views
    private final LinearLayout replyLayout;
    /**
     * Kept here rather than in the superclass, like replyLayout and rewardText, because only this
     * binding sets them: the frame's visibility follows the reward, and the reply row gets a click
     * listener.
     */
    private final FrameLayout rewardLayout;
    private final TextView rewardText;
    // listeners
    private ForumCommentBindingImpl.ReplyClickListener replyListener;
    /**
     * Each listener is created once on first need and then re-bound on later passes, so a rebind
     * does not allocate a new object per view.
     */
    private ForumCommentBindingImpl.DetailClickListener detailListener;
    private ForumCommentBindingImpl.SortClickListener sortListener;
    private ForumCommentBindingImpl.FabulousClickListener fabulousListener;

    public ForumCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 24 passed to mapBindings is the size of the array it fills, and it matches the
        // highest index used, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ForumCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (ImageView) bindings[16]
            , (RecyclerView) bindings[9]
            , (AppBarLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (OnePicSizeImageView) bindings[10]
            , (PtrFrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (TextView) bindings[7]
            , (ImageView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other use once binding is set up.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.contentFrame.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        this.backImage.setTag(null);
        this.groupRecyclerView.setTag(null);
        this.replyLayout = (LinearLayout) bindings[1];
        this.replyLayout.setTag(null);
        this.rewardLayout = (FrameLayout) bindings[2];
        this.rewardLayout.setTag(null);
        this.rewardText = (TextView) bindings[3];
        this.rewardText.setTag(null);
        this.loadingText.setTag(null);
        this.moreText.setTag(null);
        this.onePicImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.groupNameText.setTag(null);
        this.summaryText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, so the all-ones starting value of mDirtyFlags is
        // replaced by the single full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is part of every mask tested in executeBindings, so this one bit
                // makes the next pass recompute and rebind every view.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; sIncludes is null, so there are no child
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190 is the variable id of the view model
        if (190 == variableId) {
            // The cast throws ClassCastException if the caller passes another type under id 190; a
            // null value is accepted and leaves every derived value at its default.
            CommentDetailViewModel viewModel = (CommentDetailViewModel) variable;
            // Slot 5 watches the model object itself, so a whole-object change later sets 0x20
            // through onChangeViewModel.
            updateRegistration(5, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                // Bit 0x20 appears in every mask in executeBindings, so a new model refreshes
                // every view and re-binds all four listeners.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            // Any other variable id is not part of this layout; returning false lets the caller
            // know it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots: 0 showBackToTop, 1 the comment, 2 its
        // user, 3 order, 4 the comment holder, 5 the model. An unknown slot returns false and
        // changes no flags.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked(fieldId);
            case 1 :
                return onChangeComment(fieldId);
            case 2 :
                return onChangeUser(fieldId);
            case 3 :
                return onChangeSortOrder(fieldId);
            case 4 :
                return onChangeCommentHolder(fieldId);
            case 5 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(int fieldId) {
        // Field id 0 is the whole-object notification that ObservableBoolean and ObservableField
        // send from set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(int fieldId) {
        // Each property id sets its own bit, so only the views fed by that property are redone.
        // For example, id 144 sets 0x40. The bit passes the 0x1fff6 test and the 0x10072 reward
        // test, but 0x40 & 0x10832 is zero, so the comment counts are not touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(int fieldId) {
        // A whole-user change sets 0x4, which is in the 0x1c036 user mask, so both the nickname
        // and the avatar are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortOrder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentHolder(int fieldId) {
        // Bit 0x10 marks that the holder now wraps another comment, so the whole comment branch
        // runs and slot 1 is moved to the new object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        // Only whole-object changes of the model count here; its other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentDetailViewModel viewModel = mViewModel;
        Drawable orderDrawable = null;
        java.lang.String orderText = null;
        java.lang.String phoneModel = null;
        int fabulousColor = 0;
        Drawable fabulousDrawable = null;
        java.lang.String firstImage = null;
        int rewardCoin = 0;
        java.lang.String rewardCoinText = null;
        boolean singleImage = false;
        java.lang.String fabulousNumText = null;
        java.lang.String nickname = null;
        java.lang.String content = null;
        long createTime = 0L;
        List<java.lang.String> images = null;
        DetailClickListener detailClickListener = null;
        SortClickListener sortClickListener = null;
        FabulousClickListener fabulousClickListener = null;
        java.lang.String avatar = null;
        boolean showBackToTop = false;
        ReplyClickListener replyClickListener = null;
        java.lang.String commentNumBracketText = null;
        java.lang.String commentNumText = null;
        boolean hasReward = false;

        // 0x1ffff covers all 17 flag bits that the change handlers and invalidateAll can set. The
        // first phase only computes values; views are written after the batch ends.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            if ((dirtyFlags & 0x10021L) != 0) {
                ObservableBoolean viewModelShowBackToTop = null;
                if (viewModel != null) {
                    viewModelShowBackToTop = viewModel.showBackToTop;
                }
                // Registering with a null observable drops the slot's old listener, so a missing
                // model leaves nothing watched in slot 0.
                updateRegistration(0, viewModelShowBackToTop);

                if (viewModelShowBackToTop != null) {
                    showBackToTop = viewModelShowBackToTop.get();
                }
            }
            // With a null model all four local listeners stay null, and the click setters below
            // then clear any listener bound on an earlier pass.
            if ((dirtyFlags & 0x10020L) != 0 && viewModel != null) {
                detailClickListener = (detailListener == null ? (detailListener = new DetailClickListener()) : detailListener).bind(viewModel);
                replyClickListener = (replyListener == null ? (replyListener = new ReplyClickListener()) : replyListener).bind(viewModel);
                sortClickListener = (sortListener == null ? (sortListener = new SortClickListener()) : sortListener).bind(viewModel);
                fabulousClickListener = (fabulousListener == null ? (fabulousListener = new FabulousClickListener()) : fabulousListener).bind(viewModel);
            }
            if ((dirtyFlags & 0x10028L) != 0) {
                ObservableField<java.lang.String> order = null;
                java.lang.String orderValue = null;
                boolean orderDesc = false;
                if (viewModel != null) {
                    order = viewModel.order;
                }
                // As in the other branches, registering on each pass moves the watch onto whatever
                // observable the model holds now.
                updateRegistration(3, order);

                if (order != null) {
                    orderValue = order.get();
                }
                if (orderValue != null) {
                    // Only the exact string "Desc" counts as descending. A null or any other
                    // value, "Asc" included, gives the second label and R.drawable.h6.
                    orderDesc = orderValue.equals("Desc");
                }
                if ((dirtyFlags & 0x10028L) != 0) {
                    if (orderDesc) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                orderText = orderDesc ? "倒序" : "正序";
                orderDrawable = orderDesc ? getDrawableFromResource(this.summaryText, R.drawable.h7) : getDrawableFromResource(this.summaryText, R.drawable.h6);
            }
            if ((dirtyFlags & 0x1fff6L) != 0) {
                ObservableField<ForumComment> commentHolder = null;
                ForumComment comment = null;
                if (viewModel != null) {
                    commentHolder = viewModel.comment;
                }
                // Slot 4 watches the holder, and slot 1 below watches the comment it holds. The
                // first catches a swap of the comment, the second catches changes to its
                // properties.
                updateRegistration(4, commentHolder);

                if (commentHolder != null) {
                    comment = commentHolder.get();
                }
                updateRegistration(1, comment);

                if ((dirtyFlags & 0x10072L) != 0) {
                    if (comment != null) {
                        rewardCoin = comment.getRewardCoin();
                    }
                    // With no comment, rewardCoin stays 0, so hasReward is false and the reward
                    // frame is hidden. A rewardCoin of 5 shows the frame with the text "5".
                    hasReward = rewardCoin > 0;
                    rewardCoinText = String.valueOf(rewardCoin);
                }
                if ((dirtyFlags & 0x1c036L) != 0) {
                    UserInfo user = null;
                    if (comment != null) {
                        user = comment.getUser();
                    }
                    // Slot 2 is registered on each pass through this branch, so replacing the
                    // comment's user moves the watch to the new UserInfo.
                    updateRegistration(2, user);

                    if ((dirtyFlags & 0x18036L) != 0 && user != null) {
                        nickname = user.getNickname();
                    }
                    if ((dirtyFlags & 0x14036L) != 0 && user != null) {
                        avatar = user.getAvatar();
                    }
                }
                if ((dirtyFlags & 0x10432L) != 0 && comment != null) {
                    phoneModel = comment.getPhoneModel();
                }
                if ((dirtyFlags & 0x11032L) != 0) {
                    // A missing comment counts as 0, so it is shown in the not-supported state
                    // with R.drawable.h5 and R.color.gc.
                    boolean fabulous = (comment != null ? comment.getFabulous() : 0) > 0;
                    if ((dirtyFlags & 0x11032L) != 0) {
                        if (fabulous) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    fabulousDrawable = getDrawableFromResource(this.timeText, fabulous ? R.drawable.i7 : R.drawable.h5);
                    fabulousColor = fabulous ? getColorFromResource(this.timeText, R.color.ay) : getColorFromResource(this.timeText, R.color.gc);
                }
                if ((dirtyFlags & 0x10832L) != 0) {
                    int commentNum = 0;
                    if (comment != null) {
                        commentNum = comment.getCommentNum();
                    }
                    // For a commentNum of 12 this gives "(12)" for titleText and "12" for
                    // emptyText. A missing comment gives "(0)" and "0".
                    commentNumBracketText = "(" + commentNum + ")";
                    commentNumText = String.valueOf(commentNum);
                }
                if ((dirtyFlags & 0x12032L) != 0) {
                    // String.valueOf on the int result, with 0 used when there is no comment.
                    fabulousNumText = String.valueOf(comment != null ? comment.getFabulousNum() : 0);
                }
                if ((dirtyFlags & 0x10132L) != 0 && comment != null) {
                    content = comment.getContent();
                }
                if ((dirtyFlags & 0x10232L) != 0) {
                    if (comment != null) {
                        images = comment.getImages();
                    }
                    int imageCount = 0;
                    if (images != null) {
                        // firstImage is used only for the single-picture view, which is hidden
                        // unless exactly one image exists. For three images, imageCount is 3 and
                        // singleImage is false, so only the list view shows them.
                        firstImage = getFromList(images, 0);
                        imageCount = images.size();
                    }
                    singleImage = imageCount == 1;
                }
                if ((dirtyFlags & 0x100b2L) != 0) {
                    // safeUnbox turns a null creation time, or a missing comment, into 0L instead
                    // of throwing on unboxing.
                    createTime = ViewDataBinding.safeUnbox(comment != null ? comment.getCreateTime() : null);
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x10832L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, commentNumBracketText);
            TextViewBindingAdapter.setText(this.emptyText, commentNumText);
        }
        if ((dirtyFlags & 0x14036L) != 0) {
            // Runs for avatar changes (0x4000) and whole-user changes, not for nickname-only
            // changes (0x8000).
            DataBindingAdapters.bindAvatarOrDefault(this.iconImage, avatar);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            // contentFrame and replyLayout share one reply listener, so both react to a click in
            // the same way.
            this.contentFrame.setOnClickListener(replyClickListener);
            this.replyLayout.setOnClickListener(replyClickListener);
            this.groupNameText.setOnClickListener(detailClickListener);
            this.summaryText.setOnClickListener(sortClickListener);
            this.timeText.setOnClickListener(fabulousClickListener);
        }
        if ((dirtyFlags & 0x10132L) != 0) {
            TextViewBindingAdapter.setText(this.countText, content);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            // Driven by slot 0 and the model bit, so toggling showBackToTop updates only this view
            // and nothing else.
            DataBindingAdapters.setVisibleOrGone(this.backImage, showBackToTop);
        }
        if ((dirtyFlags & 0x10232L) != 0) {
            // The list adapter and the single-picture view get the same images, and visibility
            // decides which one shows: onePicImage is visible only when singleImage is true.
            DataBindingAdapters.bindImageList(this.groupRecyclerView, images);
            this.onePicImage.setSinglePicUrl(firstImage);
            DataBindingAdapters.setVisibleOrGone(this.onePicImage, singleImage);
        }
        if ((dirtyFlags & 0x10072L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.rewardLayout, hasReward);
            // setText runs after setCountTextSize, so the plain count is the final text if both set
            // it.
            ForumPresenter.setCountTextSize(this.rewardText, rewardCoin);
            TextViewBindingAdapter.setText(this.rewardText, rewardCoinText);
        }
        if ((dirtyFlags & 0x10432L) != 0) {
            TextViewBindingAdapter.setText(this.loadingText, phoneModel);
        }
        if ((dirtyFlags & 0x18036L) != 0) {
            TextViewBindingAdapter.setText(this.moreText, nickname);
        }
        if ((dirtyFlags & 0x10028L) != 0) {
            // Drawable and label come from the same orderDesc test, so they always change
            // together.
            TextViewBindingAdapter.setDrawableLeft(this.summaryText, orderDrawable);
            TextViewBindingAdapter.setText(this.summaryText, orderText);
        }
        if ((dirtyFlags & 0x11032L) != 0) {
            // Drawable and colour of timeText follow the support state, while its text comes from
            // the separate 0x12032 branch. A change to the support count alone does not reset the
            // drawable.
            TextViewBindingAdapter.setDrawableLeft(this.timeText, fabulousDrawable);
            this.timeText.setTextColor(fabulousColor);
        }
        if ((dirtyFlags & 0x12032L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, fabulousNumText);
        }
        if ((dirtyFlags & 0x100b2L) != 0) {
            // Gets 0 when createTime was missing, since safeUnbox already replaced null.
            DataBindingAdapters.bindDurationSeconds(this.priceText, createTime);
        }
    }
    // callback impls
    public static final class ReplyClickListener implements android.view.View.OnClickListener{
        /**
         * Set by bind, and only used in onClick. The listener is only installed when bind got a
         * non-null model.
         */
        private CommentDetailViewModel value;
        public ForumCommentBindingImpl.ReplyClickListener bind(CommentDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so binding with a missing model clears the view's
            // listener instead of leaving one that calls into nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A reply click only calls notifyDataChanged on the bound model.
            value.notifyDataChanged();
        }
    }
    public static final class DetailClickListener implements android.view.View.OnClickListener{
        private CommentDetailViewModel value;
        public ForumCommentBindingImpl.DetailClickListener bind(CommentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on groupNameText calls report on the bound model.
            value.report();
        }
    }
    public static final class SortClickListener implements android.view.View.OnClickListener{
        private CommentDetailViewModel value;
        public ForumCommentBindingImpl.SortClickListener bind(CommentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            CommentDetailViewModel viewModel = value;
            // Toggles between the two values: "Asc" becomes "Desc", and any other current value
            // becomes "Asc". set() notifies slot 3, which redraws the sort label, and refresh then
            // asks the model to load again in the new order.
            viewModel.order.set(viewModel.order.get().equals("Asc") ? "Desc" : "Asc");
            viewModel.refresh();
        }
    }
    public static final class FabulousClickListener implements android.view.View.OnClickListener{
        private CommentDetailViewModel value;
        public ForumCommentBindingImpl.FabulousClickListener bind(CommentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            CommentDetailViewModel viewModel = value;
            // Passes the comment the holder wraps at click time, not one cached from the last
            // binding pass.
            viewModel.toggleSupport(viewModel.comment.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
