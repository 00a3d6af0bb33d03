/*
 * Binds a ForumComment and its nested user to a forum comment row: avatar, nickname, phone model,
 * content, images, reward coins, like count and state, reply count, date and sub-comments. The
 * comment sits in local observable slot 1 and its user in slot 0, so changes on either object
 * arrive through onFieldChange and become bits in mDirtyFlags. executeBindings takes a snapshot of
 * those bits, reads from the comment only the values whose bits are dirty, and pushes each into
 * its view. Bit 0x2000 marks a full invalidation and appears in every mask, while 0x4 is the click
 * listener alone.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.adapter.ForumPresenter;
import com.galtavex.box.sight.OnePicSizeImageView;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class ForumCommentItemBinding extends ForumCommentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts fully set, so the binding is pending until the constructor's invalidateAll narrows it
     * to 0x2000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The reward view has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 14 of the 15-entry array.
        sViewsWithIds.put(R.id.reward, 14);
    }

    public ForumCommentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ForumCommentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order must follow the ForumCommentBinding2 constructor; the casts expect the
        // view type the layout places in each slot.
        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (OnePicSizeImageView) bindings[9]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[6]
                , (ImageView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
        );
        this.avatarView.setTag(null);
        this.commentNumText.setTag(null);
        this.contentText.setTag(null);
        this.imageList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneModelText.setTag(null);
        this.nicknameText.setTag(null);
        this.imageView.setTag(null);
        this.tagLayout.setTag(null);
        this.replyText.setTag(null);
        this.likeText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // The listener is a plain variable, not observed, and only dirties bit 0x4.
        if (116 == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            ForumComment comment = (ForumComment) variable;
            // Registering the comment in slot 1 routes its property changes to onChangeComment;
            // the user is registered in slot 0 later, during executeBindings.
            updateRegistration(1, comment);
            mComment = comment;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentUser(fieldId);
            case 1 :
                return onChangeComment(fieldId);
        }
        return false;
    }

    // local field 0: comment.user
    private boolean onChangeCommentUser(int fieldId) {
        // Property id 0 on the user, like a replaced user, sets 0x1, which both user masks
        // include, so the avatar and nickname are both re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Id 5 dirties only the avatar (mask 0x200b) and id 115 only the nickname (mask
            // 0x2013).
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // local field 1: comment
    private boolean onChangeComment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Property id 0 on the comment sets 0x2, the same bit as assigning a new comment,
                // and every comment-derived mask contains it.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // Id 183 sets the user bit 0x1 rather than a comment bit, so a change of this property
            // re-runs the user lookup and moves the slot 0 registration.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                // Each remaining id owns one bit that a single inner mask in executeBindings
                // tests; for example, 32 sets 0x40, which only the date mask 0x2042 contains.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that land during binding for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        ForumComment comment = mComment;
        List<String> commentImages;
        int colorResId;
        String commentUserNickname;
        Drawable fabulousDrawable;
        String fabulousNumText;
        String firstImage;
        boolean hasReward;
        String commentUserAvatar;
        String commentPhoneModel;
        String commentContent;
        String commentNumText;
        String rewardCoinText;
        long safeUnboxCommentCreateTime;
        boolean singleImage;
        int commentRewardCoin;

        // 0x3ffb holds every bit except the listener's 0x4, so a listener-only change reads
        // nothing from the comment.
        if ((dirtyFlags & 0x3ffbL) != 0) {
            if ((dirtyFlags & 0x2102L) != 0) {
                if (comment != null) {
                    commentImages = comment.getImages();
                } else {
                    commentImages = null;
                }
                int imageCount;
                if (commentImages != null) {
                    imageCount = commentImages.size();
                    // getFromList returns null for an out-of-range index, so an empty list leaves
                    // firstImage null.
                    firstImage = getFromList(commentImages, 0);
                } else {
                    firstImage = null;
                    imageCount = 0;
                }
                // Exactly one image sets singleImage; with 3 images it is false, so imageView gets
                // false for visibility while imageList still receives all three.
                singleImage = imageCount == 1;
            } else {
                commentImages = null;
                firstImage = null;
                singleImage = false;
            }

            if ((dirtyFlags & 0x201bL) != 0) {
                UserInfo commentUser;
                if (comment != null) {
                    commentUser = comment.getUser();
                } else {
                    commentUser = null;
                }
                // Re-registering slot 0 each time the user group is dirty drops the watch on a
                // previous user and follows the current one; a null user leaves slot 0 unwatched.
                updateRegistration(0, commentUser);
                if ((dirtyFlags & 0x200bL) != 0 && commentUser != null) {
                    commentUserAvatar = commentUser.getAvatar();
                } else {
                    commentUserAvatar = null;
                }
                if ((dirtyFlags & 0x2013L) != 0 && commentUser != null) {
                    commentUserNickname = commentUser.getNickname();
                } else {
                    commentUserNickname = null;
                }
            } else {
                commentUserNickname = null;
                commentUserAvatar = null;
            }

            long fabulousDirty = dirtyFlags & 0x2802L;
            if (fabulousDirty != 0) {
                // Any positive fabulous value counts as liked; a null comment gives 0 and so the
                // unliked color and drawable.
                boolean fabulous = (comment != null ? comment.getFabulous() : 0) > 0;
                if (fabulousDirty != 0) {
                    if (fabulous) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The color and the left drawable are chosen together from the same flag, as two
                // resource pairs.
                colorResId = getColorFromResource(this.likeText, fabulous ? R.color.ay : R.color.gc);
                fabulousDrawable = getDrawableFromResource(this.likeText, fabulous ? R.drawable.i7 : R.drawable.h5);
            } else {
                fabulousDrawable = null;
                colorResId = 0;
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                // String.valueOf renders the count, so a null comment shows "0".
                fabulousNumText = String.valueOf(comment != null ? comment.getFabulousNum() : 0);
            } else {
                fabulousNumText = null;
            }

            if ((dirtyFlags & 0x2202L) != 0 && comment != null) {
                commentPhoneModel = comment.getPhoneModel();
            } else {
                commentPhoneModel = null;
            }

            if ((dirtyFlags & 0x2082L) != 0 && comment != null) {
                commentContent = comment.getContent();
            } else {
                commentContent = null;
            }

            if ((dirtyFlags & 0x2402L) != 0) {
                commentNumText = String.valueOf(comment != null ? comment.getCommentNum() : 0);
            } else {
                commentNumText = null;
            }

            if ((dirtyFlags & 0x2022L) != 0) {
                if (comment != null) {
                    commentRewardCoin = comment.getRewardCoin();
                } else {
                    commentRewardCoin = 0;
                }
                hasReward = commentRewardCoin > 0;
                // The coin count is always formatted, but hasReward is true only above zero; a
                // count of 0 sets the text "0" while the reward container gets false.
                rewardCoinText = String.valueOf(commentRewardCoin);
            } else {
                rewardCoinText = null;
                hasReward = false;
                commentRewardCoin = 0;
            }

            if ((dirtyFlags & 0x2042L) != 0) {
                // safeUnbox turns a null create time into 0, so the date adapter always receives a
                // primitive long.
                safeUnboxCommentCreateTime = ViewDataBinding.safeUnbox(comment != null ? comment.getCreateTime() : null);
            } else {
                safeUnboxCommentCreateTime = 0L;
            }
        } else {
            safeUnboxCommentCreateTime = 0L;
            rewardCoinText = null;
            commentImages = null;
            firstImage = null;
            commentUserAvatar = null;
            commentNumText = null;
            commentContent = null;
            commentUserNickname = null;
            fabulousDrawable = null;
            fabulousNumText = null;
            hasReward = false;
            commentRewardCoin = 0;
            singleImage = false;
            colorResId = 0;
            commentPhoneModel = null;
        }

        if ((dirtyFlags & 0x200bL) != 0) {
            DataBindingAdapters.loadImage(this.avatarView, commentUserAvatar);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            TextViewBindingAdapter.setText(this.commentNumText, commentNumText);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // The same listener goes on the reply-count text, the single image, the reply view and
            // the like view, which it can tell apart by the clicked view.
            this.commentNumText.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
            this.replyText.setOnClickListener(clickListener);
            this.likeText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            // bindImageList always receives the full list, even when it has a single entry.
            DataBindingAdapters.bindImageList(this.imageList, commentImages);
            this.imageView.setSinglePicUrl(firstImage);
            DataBindingAdapters.setVisibleOrGone(this.imageView, singleImage);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.mboundView1, hasReward);
            ForumPresenter.setCountTextSize(this.mboundView2, commentRewardCoin);
            TextViewBindingAdapter.setText(this.mboundView2, rewardCoinText);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            TextViewBindingAdapter.setText(this.phoneModelText, commentPhoneModel);
        }
        if ((dirtyFlags & 0x2013L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, commentUserNickname);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // Sub-comments are redrawn from the whole comment only on 0x2002, so a single property
            // change does not refresh them.
            ForumPresenter.showSubComments(this.tagLayout, comment);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.likeText, fabulousDrawable);
            // colorResId holds the color value already resolved by getColorFromResource, which
            // setTextColor takes directly.
            this.likeText.setTextColor(colorResId);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.likeText, fabulousNumText);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            // The unboxed create time goes to the duration adapter; a missing time arrives as 0.
            DataBindingAdapters.bindDurationSeconds(this.dateText, safeUnboxCommentCreateTime);
        }
    }

}
