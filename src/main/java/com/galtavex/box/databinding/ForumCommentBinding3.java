/*
 * Binds a forum comment card: setVariable stores the click listener and the comment, the comment's
 * game and comment block are observed as they are read, and change notices from these three
 * objects become bits in mDirtyFlags. executeBindings takes and clears the bits, reads only the
 * matching values and writes each view under the same mask. The card hides its block section when
 * the comment has no block, its game section when there is no game, and its reward badge when
 * rewardCoin is 0 or less. invalidateAll sets only the full-rebind bit 0x8000, which every write
 * mask includes.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;

public final class ForumCommentBinding3 extends ForumCommentItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 16 and 17 hold views found by id only; they go to the parent constructor and receive
     * no tag clearing or binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 game, 0x2 comment block, 0x4 comment, 0x8 click listener,
    // 0x10-0x40 game fields, 0x80-0x400 comment block fields, 0x800-0x4000 comment fields, 0x8000 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reward, 16);
        sViewsWithIds.put(R.id.imageList, 17);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout rewardLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView sloganText;
    private final android.widget.TextView commentBlockNameText;
    private final android.widget.TextView publishNumText;
    private final android.widget.TextView rewardText;
    private final androidx.recyclerview.widget.RecyclerView imageList;

    public ForumCommentBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Eighteen slots: 0 is the root layout and 1 to 15 are the bound views, followed by the
        // two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ForumCommentBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[5]
        );
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.likeIcon.setTag(null);
        this.likeCount.setTag(null);
        this.replyLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardLayout = (android.widget.FrameLayout) bindings[1];
        this.rewardLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[10];
        this.nameText.setTag(null);
        this.sloganText = (android.widget.TextView) bindings[11];
        this.sloganText.setTag(null);
        this.commentBlockNameText = (android.widget.TextView) bindings[14];
        this.commentBlockNameText.setTag(null);
        this.publishNumText = (android.widget.TextView) bindings[15];
        this.publishNumText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[2];
        this.rewardText.setTag(null);
        this.imageList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.imageList.setTag(null);
        this.replyCount.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Queues the first full bind via bit 0x8000.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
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
        // Variable 116 is the click listener; it is stored but not observed, so only bit 0x8
        // records it. Variable 190 is the comment, which is observed under local id 2.
        if (116 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            ForumComment comment = (ForumComment) variable;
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
        // Local ids follow the registrations: 0 is the game and 1 the comment block in
        // executeBindings, and 2 is the comment in setVariable.
        switch (localFieldId) {
            case 0:
                return onChangeGame(fieldId);
            case 1:
                return onChangeCommentBlock(fieldId);
            case 2:
                return onChangeComment(fieldId);
        }
        return false;
    }

    private boolean onChangeGame(int fieldId) {
        // Game fields 82, 113 and 158 set 0x10, 0x20 and 0x40, which by the masks refresh the
        // reply icon, the name text and the slogan text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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

    private boolean onChangeCommentBlock(int fieldId) {
        // Block field 82 sets 0x80 for the icon and 113 sets 0x100 for the block name; 175 and 28
        // set 0x200 and 0x400, both of which lead to the today-and-total count pair.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComment(int fieldId) {
        // Comment field 144 sets 0x800 for the reward, 32 sets 0x1000 for the time, 24 sets 0x2000
        // for the content and 84 sets 0x4000 for the images. Fields 67 and 18 set the game bit 0x1
        // and the block bit 0x2, so replacing either held object re-reads and re-registers it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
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
        // Bits are copied and cleared under the lock; changes during the pass set new bits and
        // request another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String gameName = null;
        java.lang.String gameIcon = null;
        int rewardCoin = 0;
        java.lang.String gameSlogan = null;
        com.galtavex.box.data.model.forum.ForumComment comment = this.comment;
        java.util.List<java.lang.String> imagesComment = null;
        java.lang.String commentBlockIcon = null;
        java.lang.String commentBlockName = null;
        int todayPublishNumCommentBlock = 0;
        boolean rewardCoinLayoutVisibleRewardCoinInt0 = false;
        java.lang.String contentComment = null;
        java.lang.String valueOfRewardCoin = null;
        int countPublishNumCommentBlock = 0;
        boolean commentBlockLayoutVisibleCommentBlockNull = false;
        com.galtavex.box.data.model.forum.ForumBlock commentBlock = null;
        boolean replyLayoutVisibleGameNull = false;
        com.galtavex.box.data.model.Apk game = null;
        long createTime = 0L;

        // 0xfff7 is every bit except 0x8, so a new click listener alone skips all reads: with
        // dirtyFlags 0x8, only the 0x8008 step below runs.
        if ((dirtyFlags & 0xfff7L) != 0) {
            // Images mask 0xc004 covers a replaced comment, the images field (0x4000) or a full
            // rebind.
            if ((dirtyFlags & 0xc004L) != 0) {
                if (comment != null) {
                    // read comment.images
                    imagesComment = comment.getImages();
                }
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                if (comment != null) {
                    // read comment.content
                    contentComment = comment.getContent();
                }
            }
            // Example: rewardCoin 25 gives a visible flag of true and the text "25"; rewardCoin 0,
            // or a null comment, gives false and "0".
            if ((dirtyFlags & 0x8804L) != 0) {
                if (comment != null) {
                    // read comment.rewardCoin
                    rewardCoin = comment.getRewardCoin();
                }

                // read RewardCoin > 0
                rewardCoinLayoutVisibleRewardCoinInt0 = (rewardCoin) > (0);

                // read String.valueOf(RewardCoin)
                valueOfRewardCoin = java.lang.String.valueOf(rewardCoin);
            }
            // Mask 0x8075 covers a replaced comment, a replaced game, any of the three game
            // fields, or a full rebind.
            if ((dirtyFlags & 0x8075L) != 0) {
                if (comment != null) {
                    // read comment.game
                    game = comment.getGame();
                }
                // Runs even for a null game, moving observation under id 0 to the comment's
                // current game.
                updateRegistration(0, game);
                // game != null drives the reply layout's visibility; mask 0x8005 includes the game
                // bit, so replacing the game rechecks it.
                if ((dirtyFlags & 0x8005L) != 0) {
                    // read game != null
                    replyLayoutVisibleGameNull = (game) != (null);
                }
                if ((dirtyFlags & 0x8025L) != 0) {
                    if (game != null) {
                        // read game.name
                        gameName = game.getName();
                    }
                }
                if ((dirtyFlags & 0x8015L) != 0) {
                    if (game != null) {
                        // read game.icon
                        gameIcon = game.getIcon();
                    }
                }
                if ((dirtyFlags & 0x8045L) != 0) {
                    if (game != null) {
                        // read game.slogan
                        gameSlogan = game.getSlogan();
                    }
                }
            }
            // Mask 0x8786 covers a replaced comment or block, any of the four block fields, or a
            // full rebind.
            if ((dirtyFlags & 0x8786L) != 0) {
                if (comment != null) {
                    // read comment.commentBlock
                    commentBlock = comment.getCommentBlock();
                }
                // Moves observation under id 1 to the comment's current block, including null.
                updateRegistration(1, commentBlock);
                if ((dirtyFlags & 0x8086L) != 0) {
                    if (commentBlock != null) {
                        // read commentBlock.icon
                        commentBlockIcon = commentBlock.getIcon();
                    }
                }
                if ((dirtyFlags & 0x8106L) != 0) {
                    if (commentBlock != null) {
                        // read commentBlock.name
                        commentBlockName = commentBlock.getName();
                    }
                }
                // Both counts are read together because showTodayAndTotal takes them as one pair.
                if ((dirtyFlags & 0x8606L) != 0) {
                    if (commentBlock != null) {
                        // read commentBlock.countPublishNum
                        countPublishNumCommentBlock = commentBlock.getCountPublishNum();
                        // read commentBlock.todayPublishNum
                        todayPublishNumCommentBlock = commentBlock.getTodayPublishNum();
                    }
                }
                if ((dirtyFlags & 0x8006L) != 0) {
                    // read commentBlock != null
                    commentBlockLayoutVisibleCommentBlockNull = (commentBlock) != (null);
                }
            }
            // safeUnbox turns a null comment or a null createTime into 0.
            if ((dirtyFlags & 0x9004L) != 0) {
                // read safeUnbox(comment.createTime)
                createTime = androidx.databinding.ViewDataBinding.safeUnbox(comment != null ? comment.getCreateTime() : null);
            }
        }
        // Only the full-rebind bit reaches this step and its argument is a constant, so no field
        // change ever re-binds the avatar.
        if ((dirtyFlags & 0x8000L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindUserAvatar(this.avatarView, "");
        }
        // contentLayout and replyLayout share the single click listener, and setting a new one
        // updates both.
        if ((dirtyFlags & 0x8008L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
            this.replyLayout.setOnClickListener(clickListener);
        }
        // contentLayout shows only when the comment has a block; likeIcon and likeCount below
        // receive the block icon and the comment content.
        if ((dirtyFlags & 0x8006L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.contentLayout, commentBlockLayoutVisibleCommentBlockNull);
        }
        if ((dirtyFlags & 0x8086L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.likeIcon, commentBlockIcon);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // likeCount shows the comment's content text and is refreshed by bit 0x2000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, contentComment);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.replyLayout, replyLayoutVisibleGameNull);
        }
        if ((dirtyFlags & 0x8015L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.replyIcon, gameIcon);
        }
        // The text size is set from the raw number before the text itself is set; the badge
        // visibility uses the same rewardCoin > 0 flag computed above.
        if ((dirtyFlags & 0x8804L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.rewardLayout, rewardCoinLayoutVisibleRewardCoinInt0);
            com.galtavex.box.module.adapter.ForumPresenter.setCountTextSize(this.rewardText, rewardCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, valueOfRewardCoin);
        }
        if ((dirtyFlags & 0x8025L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
        }
        if ((dirtyFlags & 0x8045L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sloganText, gameSlogan);
        }
        if ((dirtyFlags & 0x8106L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentBlockNameText, commentBlockName);
        }
        if ((dirtyFlags & 0x8606L) != 0) {
            com.galtavex.box.module.adapter.ForumPresenter.showTodayAndTotal(this.publishNumText, todayPublishNumCommentBlock, countPublishNumCommentBlock);
        }
        // bindImageList receives the comment's images list, which is null when the comment is
        // null.
        if ((dirtyFlags & 0xc004L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindImageList(this.imageList, imagesComment);
        }
        // bindCommentText receives the whole comment, but only when the comment is replaced or on
        // a full rebind; changes to single comment fields do not rerun it.
        if ((dirtyFlags & 0x8004L) != 0) {
            com.galtavex.box.module.mycomment.MyCommentViewModel.bindCommentText(this.replyCount, comment);
        }
        // bindPublishTime gets the unboxed time, which is 0 when absent.
        if ((dirtyFlags & 0x9004L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindPublishTime(this.timeText, createTime);
        }
    }
}
