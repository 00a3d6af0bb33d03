/*
 * Binds a forum comment, its user and a click listener onto a ten-view layout with a dirty-bit
 * scheme: setters and observable callbacks mark bits, and executeBindings clears the mask under
 * the lock, recomputes only values whose bits are set and writes them to the views. The comment is
 * observed in slot 1 and the user it returns in slot 0, re-registered on each pass that reads it.
 * Bit 0x1000, set by invalidateAll, is in every mask and forces a full refresh.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.data.model.forum.SubComment;
import com.galtavex.box.module.commentdetail.CommentDetailViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class CommentItemBindingImpl extends ReplyItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        // No view is reserved for id-only lookup, so every mapped slot holds a bound view.
        sViewIds = null;
    }
    private final FrameLayout rootFrame;

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 10 views indexed by binding slot; slot 0 is the root frame, kept
        // here because the superclass does not hold it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.actionSeparator1.setTag(null);
        this.contentText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.actionSeparator2.setTag(null);
        this.nicknameText.setTag(null);
        this.replyToText.setTag(null);
        this.replyCountText.setTag(null);
        this.replyLabel.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The listener only sets bit 0x4, which is tested solely by the listener step, so swapping
        // it never re-reads the comment.
        if (116 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
            ForumComment comment = (ForumComment) variable;
            // Slot 1 now follows the new comment. Bit 0x2 is in every comment-derived mask, so
            // replacing the comment refreshes all of them, including the user fields because 0x2
            // is also in 0x101b.
            updateRegistration(1, comment);
            this.mComment = comment;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries the user object and slot 1 the comment; true asks the superclass for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onUserChanged(fieldId);
            case 1 :
                return onCommentChanged(fieldId);
        }
        return false;
    }
    private boolean onUserChanged(int fieldId) {
        // Id 0 means the whole user changed and sets 0x1, which re-reads both avatar and nickname.
        // Id 5 (0x8) refreshes only the avatar and id 115 (0x10) only the nickname.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentChanged(int fieldId) {
        // Each property id maps to a single bit: 183 reuses the user bit 0x1 so the user is
        // fetched and registered again, 32 the time, 142 the reply-to line, 24 the content, 122
        // the phone model, 20 the reply count, 58 the fabulous icon and colour, and 59 the
        // fabulous count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask inside the lock keeps bits set during the view writes for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        ForumComment comment = mComment;
        int colorId;
        String commentPhoneModel;
        Drawable fabulousDrawable;
        String commentFabulousNumStr;
        String commentCommentNumStr;
        SubComment commentReplyComment;
        long commentCreateTime;
        String userNullAvatar;
        String userNullNickname;
        String commentContent;

        // 0x1ffb covers every low bit except the listener bit 0x4, so a listener-only change skips
        // all getters.
        if ((dirtyFlags & 0x1ffbL) != 0L) {
            if ((dirtyFlags & 0x101bL) != 0L) {
                // Re-registering slot 0 on each read makes user notifications follow whichever
                // user the current comment returns.
                UserInfo user = comment != null ? comment.getUser() : null;
                updateRegistration(0, user);
                userNullAvatar = (dirtyFlags & 0x100bL) != 0L && user != null ? user.getAvatar() : null;
                userNullNickname = (dirtyFlags & 0x1013L) != 0L && user != null ? user.getNickname() : null;
            } else {
                userNullNickname = null;
                userNullAvatar = null;
            }
            long fabulousFlags = dirtyFlags & 0x1402L;
            if (fabulousFlags != 0L) {
                // A null comment counts as fabulous 0, so it takes the second resource of each
                // pair.
                boolean commentFabulousGt = (comment != null ? comment.getFabulous() : 0) > 0;
                if (fabulousFlags != 0L) {
                    if (commentFabulousGt) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // liked and not-liked comments use different colour and icon
                colorId = getColorFromResource(this.replyLabel, commentFabulousGt ? R.color.ay : R.color.gc);
                fabulousDrawable = getDrawableFromResource(this.replyLabel, commentFabulousGt ? R.drawable.i7 : R.drawable.h5);
            } else {
                colorId = 0;
                fabulousDrawable = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                // String.valueOf turns the count into display text, so a count of 12 shows as "12"
                // and a null comment shows "0" rather than blank.
                commentFabulousNumStr = String.valueOf(comment != null ? comment.getFabulousNum() : 0);
            } else {
                commentFabulousNumStr = null;
            }
            commentPhoneModel = (dirtyFlags & 0x1102L) != 0L && comment != null ? comment.getPhoneModel() : null;
            commentContent = (dirtyFlags & 0x1082L) != 0L && comment != null ? comment.getContent() : null;
            if ((dirtyFlags & 0x1202L) != 0L) {
                commentCommentNumStr = String.valueOf(comment != null ? comment.getCommentNum() : 0);
            } else {
                commentCommentNumStr = null;
            }
            commentReplyComment = (dirtyFlags & 0x1042L) != 0L && comment != null ? comment.getReplyComment() : null;
            if ((dirtyFlags & 0x1022L) != 0L) {
                // safeUnbox turns a null creation time into 0, so the time adapter always receives
                // a primitive long.
                commentCreateTime = ViewDataBinding.safeUnbox(comment != null ? comment.getCreateTime() : null);
            } else {
                commentCreateTime = 0L;
            }
        } else {
            commentCreateTime = 0L;
            commentCommentNumStr = null;
            commentContent = null;
            userNullNickname = null;
            colorId = 0;
            userNullAvatar = null;
            commentReplyComment = null;
            commentPhoneModel = null;
            fabulousDrawable = null;
            commentFabulousNumStr = null;
        }
        if ((dirtyFlags & 0x100bL) != 0L) {
            DataBindingAdapters.bindAvatarOrDefault(this.avatar, userNullAvatar);
        }
        if ((dirtyFlags & 0x1202L) != 0L) {
            TextViewBindingAdapter.setText(this.actionSeparator1, commentCommentNumStr);
        }
        // One listener is shared by actionSeparator1, replyCountText and replyLabel.
        if ((dirtyFlags & 0x1004L) != 0L) {
            this.actionSeparator1.setOnClickListener(clickListener);
            this.replyCountText.setOnClickListener(clickListener);
            this.replyLabel.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1082L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
        }
        if ((dirtyFlags & 0x1102L) != 0L) {
            TextViewBindingAdapter.setText(this.actionSeparator2, commentPhoneModel);
        }
        if ((dirtyFlags & 0x1013L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, userNullNickname);
        }
        if ((dirtyFlags & 0x1042L) != 0L) {
            // The reply-to target is handed to a static method of CommentDetailViewModel, which
            // decides how replyToText shows it.
            CommentDetailViewModel.bindReplyTo(this.replyToText, commentReplyComment);
        }
        // replyLabel gets its icon and colour from the 0x1402 branch and its text from the 0x1802
        // branch. A change to only the count (id 59) keeps the icon, and a change to only the flag
        // (id 58) keeps the text.
        if ((dirtyFlags & 0x1402L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.replyLabel, fabulousDrawable);
            this.replyLabel.setTextColor(colorId);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.replyLabel, commentFabulousNumStr);
        }
        if ((dirtyFlags & 0x1022L) != 0L) {
            DataBindingAdapters.bindDurationSeconds(this.timeText, commentCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
