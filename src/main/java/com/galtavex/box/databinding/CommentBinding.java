/*
 * Binds a Comment and a click handler to the views of a comment row. Setting a variable, or a
 * change reported by the comment or its user, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes and clears those bits, reads only the model values
 * whose masks they hit, and pushes each value to its view. The comment is watched in observable
 * slot 1 and its user in slot 0. Slot 0 is re-registered each time the user is read, so a replaced
 * user is followed.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.utils.DataBindingAdapters;

public final class CommentBinding extends CommentItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id star1 has no binding expression, so mapBindings finds it by id and puts it
     * at index 11. It is passed to the base class as the fifth ImageView, and executeBindings
     * never writes to it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.star1, 11);
    }
    /**
     * Bits: 0x1 is the user object or the comment's user field, 0x2 the comment, 0x4 the click
     * handler, and 0x8, 0x10 and 0x20 are user fields 5, 115 and 83. 0x40, 0x80, 0x100, 0x200 and
     * 0x400 are comment fields 146, 24, 32, 58 and 59, and 0x800 is a full rebind. The field
     * starts at -1 and is narrowed to 0x800 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the view array; the constructor reads indices 0 to 11 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. Index 0, the root ConstraintLayout, is
        // not passed on and is kept in rootLayout instead.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings has already used the views' tags to place them in the array, so the tags are
        // cleared now that each view is held by a field.
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyText.setTag(null);
        this.genderIcon.setTag(null);
        this.levelIcon.setTag(null);
        this.medalIcon.setTag(null);
        this.verifyIcon.setTag(null);
        this.coverView.setTag(null);
        this.likeText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every view mask in executeBindings, so this bit alone makes
                // every view branch run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 116 is taken as the click handler and 190 as the comment. Any other id
        // returns false so the caller knows it was not handled here.
        if (116 == variableId) {
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
            Comment comment = (Comment) variable;
            // Moves the slot 1 listener from the previous comment to this one, so the comment's
            // changes reach onFieldChange with localFieldId 1.
            updateRegistration(1, comment);
            this.comment = comment;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user and slot 1 is the comment, matching the updateRegistration calls. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onUserFieldChanged(fieldId);
            case 1 :
                return onCommentFieldChanged(fieldId);
        }
        return false;
    }
    /**
     * Field 0 (the whole object) sets 0x1, which is in the avatar, name and id masks. Returning
     * true asks the base class for a rebind; an unlisted field returns false and nothing is
     * redrawn.
     */
    private boolean onUserFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 183 sets the user bit 0x1, so the user is fetched and re-registered on the next pass.
     * Field 0 sets 0x2, which every comment mask includes.
     */
    private boolean onCommentFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 183: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 146: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        Comment comment = this.comment;
        String userAvatar;
        Drawable likeDrawable;
        String commentFabulousNum;
        Drawable scoreIcon4Drawable;
        Drawable scoreIcon5Drawable;
        Drawable scoreIcon2Drawable;
        Drawable scoreIcon3Drawable;
        String commentContent;
        int userId;
        String userName;
        long commentCreateTime;

        // 0xffb is every bit except 0x4. A change to only the click handler skips all model reads;
        // the locals then stay null or 0, but only the 0x804 branch below runs.
        if ((dirtyFlags & 0xffbL) != 0) {
            // 0x83b is the union of the avatar mask 0x80b and the name/id mask 0x833, so the user
            // is fetched only when one of those is dirty.
            if ((dirtyFlags & 0x83bL) != 0) {
                UserInfo user;
                if (comment != null) {
                    user = comment.getUser();
                } else {
                    user = null;
                }
                // Re-registering slot 0 on each read moves the listener to whatever user the
                // comment now holds, or drops it when the user is null.
                updateRegistration(0, user);
                // Example: a change to user field 5 alone sets 0x8. 0x8 & 0x80b is non-zero, so
                // the avatar is reread, while 0x8 & 0x833 is 0, so the name and id stay unset and
                // replyText is not touched.
                userAvatar = (dirtyFlags & 0x80bL) != 0 && user != null ? user.getAvatar() : null;
                if ((dirtyFlags & 0x833L) != 0 && user != null) {
                    userName = user.getNickname();
                    userId = user.getId();
                } else {
                    userId = 0;
                    userName = null;
                }
            } else {
                userId = 0;
                userAvatar = null;
                userName = null;
            }
            long fabulousDirtyFlags = dirtyFlags & 0xa02L;
            if (fabulousDirtyFlags != 0) {
                // Only a value of exactly 1 picks g1; a null comment (read as 0) or any other
                // value picks h5.
                boolean commentFabulous = (comment != null ? comment.getFabulous() : 0) == 1;
                if (fabulousDirtyFlags != 0) {
                    dirtyFlags |= commentFabulous ? 0x8000L : 0x4000L;
                }
                likeDrawable = commentFabulous ? getDrawableFromResource(nameText, R.drawable.g1)
                        : getDrawableFromResource(nameText, R.drawable.h5);
            } else {
                likeDrawable = null;
            }
            // 0xc02 is comment, field 59 and full rebind; a like-icon change (field 58, 0x200)
            // does not reread the count.
            commentFabulousNum = (dirtyFlags & 0xc02L) != 0
                    ? String.valueOf(comment != null ? comment.getFabulousNum() : null) : null;
            // 0x842 covers comment, field 146 and full rebind; all four score icons are recomputed
            // together.
            long scoreDirtyFlags = dirtyFlags & 0x842L;
            if (scoreDirtyFlags != 0) {
                int commentScore;
                if (comment != null) {
                    commentScore = comment.getScore();
                } else {
                    commentScore = 0;
                }
                // One filled star per point of the score
                boolean scoreGreaterThan3 = commentScore > 3;
                boolean scoreGreaterThan4 = commentScore > 4;
                boolean scoreGreaterThan1 = commentScore > 1;
                boolean scoreGreaterThan2 = commentScore > 2;
                if (scoreDirtyFlags != 0) {
                    dirtyFlags |= scoreGreaterThan3 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    dirtyFlags |= scoreGreaterThan4 ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    dirtyFlags |= scoreGreaterThan1 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x842L) != 0) {
                    dirtyFlags |= scoreGreaterThan2 ? 0x80000L : 0x40000L;
                }
                // A null comment gives score 0, so every icon gets h3. A score of 3 gives h1 on
                // genderIcon and levelIcon and h3 on medalIcon and verifyIcon.
                scoreIcon4Drawable = scoreGreaterThan3 ? getDrawableFromResource(medalIcon, R.drawable.h1)
                        : getDrawableFromResource(medalIcon, R.drawable.h3);
                scoreIcon5Drawable = scoreGreaterThan4 ? getDrawableFromResource(verifyIcon, R.drawable.h1)
                        : getDrawableFromResource(verifyIcon, R.drawable.h3);
                scoreIcon2Drawable = scoreGreaterThan1 ? getDrawableFromResource(genderIcon, R.drawable.h1)
                        : getDrawableFromResource(genderIcon, R.drawable.h3);
                scoreIcon3Drawable = scoreGreaterThan2 ? getDrawableFromResource(levelIcon, R.drawable.h1)
                        : getDrawableFromResource(levelIcon, R.drawable.h3);
            } else {
                scoreIcon3Drawable = null;
                scoreIcon4Drawable = null;
                scoreIcon5Drawable = null;
                scoreIcon2Drawable = null;
            }
            // safeUnbox turns a null create time into 0L. When 0x902 is not dirty the value stays
            // 0L, and the branch that uses it does not run.
            commentCreateTime = (dirtyFlags & 0x902L) != 0
                    ? ViewDataBinding.safeUnbox(comment != null ? comment.getCreateTime() : null) : 0L;
            // 0x882: the content is reread only for the comment, field 24 or a full rebind.
            if ((dirtyFlags & 0x882L) != 0 && comment != null) {
                commentContent = comment.getContent();
            } else {
                commentContent = null;
            }
        } else {
            commentCreateTime = 0L;
            scoreIcon3Drawable = null;
            scoreIcon4Drawable = null;
            commentContent = null;
            userName = null;
            userAvatar = null;
            scoreIcon5Drawable = null;
            scoreIcon2Drawable = null;
            userId = 0;
            likeDrawable = null;
            commentFabulousNum = null;
        }
        // The like icon goes to nameText as its start drawable, and the like count below goes to
        // the same view as its text.
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.nameText, likeDrawable);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, commentFabulousNum);
        }
        // 0x804 is the click-handler bit plus full rebind. The same listener goes on nameText and
        // contentText, and a null handler clears both.
        if ((dirtyFlags & 0x804L) != 0) {
            this.nameText.setOnClickListener(clickHandler);
            this.contentText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            // The comment's content is shown in timeText.
            TextViewBindingAdapter.setText(this.timeText, commentContent);
        }
        if ((dirtyFlags & 0x833L) != 0) {
            // replyText gets the nickname and id; with a null user or comment these are null and
            // 0.
            DataBindingAdapters.bindUserName(this.replyText, userName, userId, null);
        }
        // Each icon compares the score with its own threshold: genderIcon above 1, levelIcon above
        // 2, medalIcon above 3, verifyIcon above 4. A score of 5 or more gives h1 on all four.
        if ((dirtyFlags & 0x842L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, scoreIcon2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, scoreIcon3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.medalIcon, scoreIcon4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.verifyIcon, scoreIcon5Drawable);
        }
        if ((dirtyFlags & 0x80bL) != 0) {
            // The avatar string, null when there is no user, goes to coverView.
            DataBindingAdapters.bindAvatarOrDefault(this.coverView, userAvatar);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            // The create time, 0L when null or absent, is formatted into likeText.
            DataBindingAdapters.bindDateTime(this.likeText, commentCreateTime);
        }
    }
}
