/*
 * Concrete binding for the forum comment detail layout. It maps the inflated views into the
 * base-class fields plus five private ones, then keeps them in step with a ForumComment and a
 * click listener. setVariable and the onChange callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, reads only
 * the comment values whose bits are set, and writes the matching views. The comment and its nested
 * user, game and comment block are registered in slots 3, 0, 1 and 2, so their property changes
 * come back through onFieldChange.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.adapter.ForumPresenter;
import com.galtavex.box.sight.OnePicSizeImageView;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class ForumCommentDetailBinding extends ForumCommentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression. mapBindings stores the view with id reward
     * at index 22, and the constructor passes it on as rewardIcon.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reward, 22);
    }

    // Dirty bits: 0x1 user, 0x2 game, 0x4 comment block, 0x8 comment, 0x10 click handler,
    // higher bits mark single properties of those objects.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final FrameLayout rewardFrame;
    @NonNull
    private final TextView blockNameText;
    @NonNull
    private final TextView publishCountText;
    @NonNull
    private final TextView rewardCoinText;

    /**
     * mapBindings walks the root and fills a 23-slot array (indices 0 to 22) with the layout's
     * views. The private constructor then casts each index to its view type.
     */
    public ForumCommentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ForumCommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (OnePicSizeImageView) bindings[9]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[6]
            , (ImageView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.avatarView.setTag(null);
        this.blockLayout.setTag(null);
        this.blockIcon.setTag(null);
        this.commentCount.setTag(null);
        this.contentText.setTag(null);
        this.gameLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameSlogan.setTag(null);
        this.imageList.setTag(null);
        // These five views are used only by this layout, so they are private fields here rather
        // than base-class fields.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rewardFrame = (FrameLayout) bindings[1];
        this.rewardFrame.setTag(null);
        this.blockNameText = (TextView) bindings[16];
        this.blockNameText.setTag(null);
        this.publishCountText = (TextView) bindings[17];
        this.publishCountText.setTag(null);
        this.rewardCoinText = (TextView) bindings[2];
        this.rewardCoinText.setTag(null);
        this.phoneModelText.setTag(null);
        this.nicknameText.setTag(null);
        this.singlePicView.setTag(null);
        this.footerLayout.setTag(null);
        this.replyText.setTag(null);
        this.fabulousText.setTag(null);
        this.timeText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400000 is the full-rebind bit. Every mask tested in executeBindings includes
                // it, so this single bit makes each section recompute and each view update.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is stale, including the full-rebind bit that
            // construction leaves before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two handled below return false, meaning the variable was not set on
        // this binding.
        boolean variableSet = true;
        if (116 == variableId) {
            // click handler
            this.clickHandler = (View.OnClickListener) variable;
            synchronized(this) {
                // Only 0x10 is set. The value section of executeBindings is guarded by 0x7fffef,
                // which leaves out 0x10, so the next pass reapplies the listeners without
                // re-reading any comment data.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
            // comment
            ForumComment comment = (ForumComment) variable;
            // Moves slot 3 from the old comment to the new one, or drops it when the new one is
            // null, so later property changes arrive through onChangeComment.
            updateRegistration(3, comment);
            this.comment = comment;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // localFieldId is the slot number given to updateRegistration. A true result tells the
        // base class to schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser(fieldId);
            case 1 :
                return onChangeGame(fieldId);
            case 2 :
                return onChangeCommentBlock(fieldId);
            case 3 :
                return onChangeComment(fieldId);
        }
        return false;
    }
    private boolean onChangeUser(int fieldId) {
        // fieldId 0 marks a change of the whole user object. Its bit 0x1 is in both the avatar
        // mask 0x400029 and the nickname mask 0x400049, so both are re-read. A change to the
        // avatar alone sets only 0x20 and refreshes only the avatar view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // avatar
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // nickname
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGame(int fieldId) {
        // A whole-game change sets 0x2, which is in all four game masks (0x40000a, 0x40008a,
        // 0x40010a, 0x40020a). Visibility, icon, name and slogan therefore all refresh, while a
        // single-property id sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // icon
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // slogan
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentBlock(int fieldId) {
        // The block uses the same icon and name field ids as the game (82 and 113). Its separate
        // slot (2) keeps them apart, mapping them to 0x400 and 0x800 instead of 0x80 and 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // icon
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 175) {
            // today's publish count
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // total publish count
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(int fieldId) {
        // A whole-comment change sets 0x8, the same bit setVariable uses. Every comment-derived
        // mask contains it, so all comment values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // reward coin
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // user
            synchronized(this) {
                    // Replacing the comment's user reuses the user's base bit 0x1. The next pass
                    // re-fetches getUser(), moves slot 0 to the new object and refreshes avatar
                    // and nickname.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // create time
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // images
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // game
            synchronized(this) {
                    // Likewise, a new game object reuses 0x2, so slot 1 moves to it and all game
                    // views refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // comment block
            synchronized(this) {
                    // A new comment block reuses 0x4, so slot 2 moves to it and all block views
                    // refresh.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // phone model
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // comment count
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            // fabulous state
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // fabulous count
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock before any value is read. A change
            // that arrives while views are being written sets fresh bits, and a later pass picks
            // them up instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ForumComment comment = this.comment;
        List<String> images;
        String commentNumString;
        boolean hasGame;
        String blockName;
        String firstImage;
        String nickname;
        Drawable fabulousDrawable;
        String fabulousNumString;
        String avatar;
        String slogan;
        String rewardCoinString;
        String gameNameString;
        int todayPublishNum;
        long createTime;
        String phoneModel;
        String blockIconUrl;
        int rewardCoin;
        boolean hasReward;
        int countPublishNum;
        String content;
        String gameIconUrl;
        int fabulousColor;
        boolean hasBlock;
        boolean singleImage;

        // 0x7fffef covers every bit except the click-handler bit 0x10. When only the handler
        // changed, all values keep the defaults from the else branch and only the listener step
        // runs.
        if ((dirtyFlags & 0x7fffefL) != 0) {
            if ((dirtyFlags & 0x420008L) != 0) {
                if (comment != null) {
                    images = comment.getImages();
                } else {
                    images = null;
                }
                int size;
                if (images != null) {
                    // getFromList yields null for an empty list, so an empty list gives firstImage
                    // null and size 0. With 1 image, singleImage is true and the single picture is
                    // shown. With 3 images it is false and the picture is hidden.
                    firstImage = getFromList(images, 0);
                    size = images.size();
                } else {
                    firstImage = null;
                    size = 0;
                }
                singleImage = size == 1;
            } else {
                images = null;
                firstImage = null;
                singleImage = false;
            }
            if ((dirtyFlags & 0x400069L) != 0) {
                UserInfo user;
                if (comment != null) {
                    user = comment.getUser();
                } else {
                    user = null;
                }
                // Registration runs whenever this section runs, even for a null user, so slot 0
                // follows whichever user the comment currently holds.
                updateRegistration(0, user);
                if ((dirtyFlags & 0x400029L) != 0 && user != null) {
                    avatar = user.getAvatar();
                } else {
                    avatar = null;
                }
                if ((dirtyFlags & 0x400049L) != 0 && user != null) {
                    nickname = user.getNickname();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
                avatar = null;
            }
            long fabulousFlags = dirtyFlags & 0x500008L;
            if (fabulousFlags != 0) {
                // A null comment counts as 0, so fabulous is true only when getFabulous() is above
                // 0.
                boolean fabulous = (comment != null ? comment.getFabulous() : 0) > 0;
                if (fabulousFlags != 0) {
                    if (fabulous) {
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    }
                }
                // The color and the left drawable are chosen from the same flag, so the fabulous
                // text's icon and color match.
                fabulousColor = getColorFromResource(this.fabulousText, fabulous ? R.color.ay : R.color.gc);
                if (fabulous) {
                    fabulousDrawable = getDrawableFromResource(this.fabulousText, R.drawable.i7);
                } else {
                    fabulousDrawable = getDrawableFromResource(this.fabulousText, R.drawable.h5);
                }
            } else {
                fabulousColor = 0;
                fabulousDrawable = null;
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                // With no comment the count shows as "0", not an empty text; the comment count
                // below works the same way.
                fabulousNumString = String.valueOf(comment != null ? comment.getFabulousNum() : 0);
            } else {
                fabulousNumString = null;
            }
            commentNumString = (dirtyFlags & 0x480008L) != 0
                    ? String.valueOf(comment != null ? comment.getCommentNum() : 0) : null;
            if ((dirtyFlags & 0x40038aL) != 0) {
                Apk game;
                if (comment != null) {
                    game = comment.getGame();
                } else {
                    game = null;
                }
                updateRegistration(1, game);
                // hasGame drives the game layout's visibility. With no comment or no game it is
                // false and the layout is gone.
                hasGame = (dirtyFlags & 0x40000aL) != 0 && game != null;
                if ((dirtyFlags & 0x40008aL) != 0 && game != null) {
                    gameIconUrl = game.getIcon();
                } else {
                    gameIconUrl = null;
                }
                if ((dirtyFlags & 0x40020aL) != 0 && game != null) {
                    slogan = game.getSlogan();
                } else {
                    slogan = null;
                }
                if ((dirtyFlags & 0x40010aL) != 0 && game != null) {
                    gameNameString = game.getName();
                } else {
                    gameNameString = null;
                }
            } else {
                gameNameString = null;
                hasGame = false;
                gameIconUrl = null;
                slogan = null;
            }
            if ((dirtyFlags & 0x403c0cL) != 0) {
                ForumBlock commentBlock;
                if (comment != null) {
                    commentBlock = comment.getCommentBlock();
                } else {
                    commentBlock = null;
                }
                updateRegistration(2, commentBlock);
                if ((dirtyFlags & 0x40080cL) != 0 && commentBlock != null) {
                    blockName = commentBlock.getName();
                } else {
                    blockName = null;
                }
                if ((dirtyFlags & 0x40000cL) != 0) {
                    hasBlock = commentBlock != null;
                } else {
                    hasBlock = false;
                }
                if ((dirtyFlags & 0x40300cL) != 0 && commentBlock != null) {
                    // Today's and total counts share one guard (0x40300c), so a change to either
                    // re-reads both, because showTodayAndTotal takes them as a pair.
                    todayPublishNum = commentBlock.getTodayPublishNum();
                    countPublishNum = commentBlock.getCountPublishNum();
                } else {
                    todayPublishNum = 0;
                    countPublishNum = 0;
                }
                if ((dirtyFlags & 0x40040cL) != 0 && commentBlock != null) {
                    blockIconUrl = commentBlock.getIcon();
                } else {
                    blockIconUrl = null;
                }
            } else {
                blockName = null;
                blockIconUrl = null;
                hasBlock = false;
                todayPublishNum = 0;
                countPublishNum = 0;
            }
            if ((dirtyFlags & 0x408008L) != 0) {
                // safeUnbox turns a null time, or a missing comment, into 0L before it reaches
                // bindDateTime.
                createTime = safeUnbox(comment != null ? comment.getCreateTime() : null);
            } else {
                createTime = 0L;
            }
            if ((dirtyFlags & 0x440008L) != 0 && comment != null) {
                phoneModel = comment.getPhoneModel();
            } else {
                phoneModel = null;
            }
            if ((dirtyFlags & 0x410008L) != 0 && comment != null) {
                content = comment.getContent();
            } else {
                content = null;
            }
            if ((dirtyFlags & 0x404008L) != 0) {
                if (comment != null) {
                    rewardCoin = comment.getRewardCoin();
                } else {
                    rewardCoin = 0;
                }
                // Only a positive coin count shows the reward frame. Zero or a negative count
                // hides it, though the text is still set, for example to "0".
                hasReward = rewardCoin > 0;
                rewardCoinString = String.valueOf(rewardCoin);
            } else {
                rewardCoin = 0;
                hasReward = false;
                rewardCoinString = null;
            }
        } else {
            firstImage = null;
            hasGame = false;
            gameIconUrl = null;
            images = null;
            gameNameString = null;
            singleImage = false;
            slogan = null;
            hasBlock = false;
            content = null;
            avatar = null;
            blockIconUrl = null;
            commentNumString = null;
            fabulousColor = 0;
            todayPublishNum = 0;
            countPublishNum = 0;
            rewardCoin = 0;
            hasReward = false;
            rewardCoinString = null;
            blockName = null;
            phoneModel = null;
            nickname = null;
            fabulousDrawable = null;
            fabulousNumString = null;
            createTime = 0L;
        }

        // From here each view is written only when one of its mask bits is set. For example, a
        // content change (0x10000) updates just contentText.
        if ((dirtyFlags & 0x400029L) != 0) {
            DataBindingAdapters.bindAvatarOrDefault(this.avatarView, avatar);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
            // One listener serves all six views; which one was clicked reaches it only as the View
            // argument.
            this.blockLayout.setOnClickListener(clickHandler);
            this.commentCount.setOnClickListener(clickHandler);
            this.gameLayout.setOnClickListener(clickHandler);
            this.singlePicView.setOnClickListener(clickHandler);
            this.replyText.setOnClickListener(clickHandler);
            this.fabulousText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x40000cL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.blockLayout, hasBlock);
        }
        if ((dirtyFlags & 0x40040cL) != 0) {
            DataBindingAdapters.loadImage(this.blockIcon, blockIconUrl);
        }
        if ((dirtyFlags & 0x480008L) != 0) {
            TextViewBindingAdapter.setText(this.commentCount, commentNumString);
        }
        if ((dirtyFlags & 0x410008L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
        if ((dirtyFlags & 0x40000aL) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.gameLayout, hasGame);
        }
        if ((dirtyFlags & 0x40008aL) != 0) {
            DataBindingAdapters.loadImage(this.gameIcon, gameIconUrl);
        }
        if ((dirtyFlags & 0x40010aL) != 0) {
            TextViewBindingAdapter.setText(this.gameName, gameNameString);
        }
        if ((dirtyFlags & 0x40020aL) != 0) {
            TextViewBindingAdapter.setText(this.gameSlogan, slogan);
        }
        if ((dirtyFlags & 0x420008L) != 0) {
            // The list, the single picture and its visibility all come from the same images value,
            // so they agree on the image count.
            DataBindingAdapters.bindImageList(this.imageList, images);
            this.singlePicView.setSinglePicUrl(firstImage);
            DataBindingAdapters.setVisibleOrGone(this.singlePicView, singleImage);
        }
        if ((dirtyFlags & 0x404008L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.rewardFrame, hasReward);
            // The text size is chosen from the raw coin count, and the text is set after it.
            ForumPresenter.setCountTextSize(this.rewardCoinText, rewardCoin);
            TextViewBindingAdapter.setText(this.rewardCoinText, rewardCoinString);
        }
        if ((dirtyFlags & 0x40080cL) != 0) {
            TextViewBindingAdapter.setText(this.blockNameText, blockName);
        }
        if ((dirtyFlags & 0x40300cL) != 0) {
            ForumPresenter.showTodayAndTotal(this.publishCountText, todayPublishNum, countPublishNum);
        }
        if ((dirtyFlags & 0x440008L) != 0) {
            TextViewBindingAdapter.setText(this.phoneModelText, phoneModel);
        }
        if ((dirtyFlags & 0x400049L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x400008L) != 0) {
            // Sub-comments are rebuilt only on a whole-comment change or a full rebind (0x400008).
            // A single comment property change, such as the comment count, leaves the footer as it
            // is.
            ForumPresenter.showSubComments(this.footerLayout, comment);
        }
        // fabulousText has separate masks for its drawable and color (0x500008) and for its count
        // text (0x600008), so a count change alone leaves the icon and color untouched.
        if ((dirtyFlags & 0x500008L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.fabulousText, fabulousDrawable);
            this.fabulousText.setTextColor(fabulousColor);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            TextViewBindingAdapter.setText(this.fabulousText, fabulousNumString);
        }
        if ((dirtyFlags & 0x408008L) != 0) {
            // createTime is 0L when the comment or its time is null, and 0L is what bindDateTime
            // then receives.
            DataBindingAdapters.bindDateTime(this.timeText, createTime);
        }
    }
}
