/*
 * Binds one comment row: setVariable stores the comment, the comment's user and game are observed
 * as they are read, and every change is recorded as a bit in mDirtyFlags. onFieldChange turns a
 * change notice from the comment, user or game into bits. executeBindings takes and clears those
 * bits in one locked step, re-reads only the values whose masks match, and pushes each value into
 * its view. Because the same mask gates both reading a value and writing it, a view is never
 * written with a default that was not read.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.data.model.UserInfo;

public final class CommentItemBinding2 extends AbstractCommentItemBinding {

    /**
     * Slots 7 and 8 of the bindings array hold views found only by id; they are passed to the
     * parent but carry no expression, so executeBindings never writes to them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 user, 0x2 game, 0x4 comment, 0x8 user avatar,
    // 0x10-0x40 game fields, 0x80-0x100 comment fields, 0x200 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_comment_y_tv, 7);
        sViewsWithIds.put(R.id.gameBg, 8);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView sloganText;

    public CommentItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots: 0 is the root layout, 1 to 6 are the bound views, and 7 and 8 are the
        // id-only views; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (android.view.View) bindings[8]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // Each view's layout tag is cleared once mapBindings has used it to place the view in its
        // slot.
        this.gameIconImage.setTag(null);
        this.gameNameText.setTag(null);
        this.contentText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sloganText = (android.widget.TextView) bindings[6];
        this.sloganText.setTag(null);
        this.createTimeText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a fresh binding fills every view even if setVariable
        // is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: the full-rebind bit 0x200 is part of every read and
            // write mask, so any older bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 190 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (190 == variableId) {
            Comment comment = (Comment) variable;
            // Registers the comment under local id 2 so that its change notices reach
            // onChangeComment.
            updateRegistration(2, comment);
            this.comment = comment;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the user and 1 the game in
        // executeBindings, and 2 is the comment in setVariable.
        switch (localFieldId) {
            case 0:
                return onChangeUser(fieldId);
            case 1:
                return onChangeGame(fieldId);
            case 2:
                return onChangeComment(fieldId);
        }
        return false;
    }

    private boolean onChangeUser(int fieldId) {
        // Field 0 marks the whole user as changed (bit 0x1) and field 5 sets 0x8; both bits are in
        // mask 0x20d, so either one re-reads the avatar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGame(int fieldId) {
        // Field 0 sets the game bit 0x2, which reaches every game mask; fields 82, 113 and 158 set
        // 0x10, 0x20 and 0x40, which by the masks below refresh only the icon, the name and the
        // slogan respectively.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComment(int fieldId) {
        // Some comment fields set the bits of the objects they hold: 183 sets the user bit 0x1 and
        // 67 the game bit 0x2, so replacing either reference re-reads and re-registers it. Field
        // 32 sets 0x80 for the create time and 24 sets 0x100 for the content.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step; a change arriving during the pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        long gameCreateTime = 0;
        java.lang.String gameIcon = null;
        java.lang.String gameSlogan = null;
        java.lang.String gameAvatar = null;
        com.galtavex.box.data.model.Comment comment = this.comment;
        java.lang.String gameContent = null;
        java.lang.Long oldCreateTimeComment = null;
        UserInfo user = null;
        Apk game = null;

        // Worked example: a game name change calls onChangeGame(113), giving 0x20. That passes
        // 0x276, so comment.getGame() is read again, and 0x226, so the name is read; 0x246 and
        // 0x216 fail, so the slogan and icon views are left alone.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x304L) != 0) {
                if (comment != null) {
                    // read comment.content
                    gameContent = comment.getContent();
                }
            }
            // Mask 0x20d covers a replaced comment (0x4), a replaced user (0x1), user field 5
            // (0x8) and a full rebind.
            if ((dirtyFlags & 0x20dL) != 0) {
                if (comment != null) {
                    // read comment.user
                    user = comment.getUser();
                }
                // Runs even when user is null, moving the object observed under id 0 to whatever
                // user the comment now holds.
                updateRegistration(0, user);
                if (user != null) {
                    // read user.avatar
                    gameAvatar = user.getAvatar();
                }
            }
            if ((dirtyFlags & 0x276L) != 0) {
                if (comment != null) {
                    // read comment.game
                    game = comment.getGame();
                }
                // Keeps game changes observed under id 1, following the comment's current game.
                updateRegistration(1, game);
                if ((dirtyFlags & 0x226L) != 0) {
                    if (game != null) {
                        // read game.name
                        gameName = game.getName();
                    }
                }
                if ((dirtyFlags & 0x246L) != 0) {
                    if (game != null) {
                        // read game.slogan
                        gameSlogan = game.getSlogan();
                    }
                }
                if ((dirtyFlags & 0x216L) != 0) {
                    if (game != null) {
                        // read game.icon
                        gameIcon = game.getIcon();
                    }
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (comment != null) {
                    // read comment.createTime
                    oldCreateTimeComment = comment.getCreateTime();
                }
                // read safeUnbox(comment.createTime)
                gameCreateTime = androidx.databinding.ViewDataBinding.safeUnbox(oldCreateTimeComment);
            }
        }
        // Each view is written under exactly the mask that read its value, so an unchanged view
        // keeps its current content.
        if ((dirtyFlags & 0x216L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.gameIconImage, gameIcon);
        }
        if ((dirtyFlags & 0x226L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, gameName);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, gameContent);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindAvatarOrDefault(this.avatarImage, gameAvatar);
        }
        if ((dirtyFlags & 0x246L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sloganText, gameSlogan);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindDurationSeconds(this.createTimeText, gameCreateTime);
        }
    }
}
