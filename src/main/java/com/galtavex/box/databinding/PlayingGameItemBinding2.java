/*
 * Binds a PlayingGame and a click listener to a row with an icon, name, last-play time, download
 * button, gift marker, first-category tag, rebate and recharge-ratio tags, and a role list with a
 * toggle. Bits 0x1 to 0x20000 record which inputs changed and 0x40000 means invalidate everything;
 * executeBindings calls only the getters whose bit group is dirty, then writes only the matching
 * views. The game is observed in slot 1 and the first entry of its direct-category list in slot 0,
 * so renaming that category redraws the tag. Bits above 0x40000 exist only in the local copy
 * inside executeBindings.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.GameRole;
import com.galtavex.box.data.model.PlayingGame;
import com.galtavex.box.module.mine.PlayingGameViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class PlayingGameItemBinding2 extends PlayingGameItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layTags carries no binding tag and is found by its resource id, landing at index 13 of
        // the 14-slot array, which is why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.layTags, 13);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @Nullable
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    @Nullable
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView6;
    @Nullable
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView roleToggleText;

    public PlayingGameItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are 0 for the root, 1 to 12 for tagged views and 13 for layTags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlayingGameItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base view fields come from slots 8, 2, 1, 13, 10, 11, 7 and 3 in the order of the
        // base constructor's parameters; slots 0, 4, 5, 6, 9 and 12 are held privately here.
        super(bindingComponent, root
            , (com.galtavex.box.sight.DownloadButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.downloadButton.setTag(null);
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleToggleText = (android.widget.TextView) bindings[12];
        this.roleToggleText.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.actionContainer.setTag(null);
        this.progressContainer.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x40000, so this forces a full
                // pass.
                mDirtyFlags = 0x40000L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 116 sets the listener (bit 0x4) and id 190 the game (bit 0x2); any other id returns
        // false and changes nothing.
        if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        }
        else if (190 == variableId) {
            PlayingGame game = (PlayingGame) variable;
            // Registering the new game as slot 1 routes its property changes to
            // onChangePlayingGame.
            updateRegistration(1, game);
            this.playingGame = game;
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
        // Slot 0 is the first direct category and slot 1 the game; returning true means a dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangePlayingGameDirectCategory0(fieldId);
            case 1 :
                return onChangePlayingGame(fieldId);
        }
        return false;
    }
    private boolean onChangePlayingGameDirectCategory0(int fieldId) {
        // Category changes: the whole object (field 0) sets 0x1 and field 113 sets 0x8; both are
        // in mask 0x4008b only, so just the category tag text is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayingGame(int fieldId) {
        // Game field to bit: 0 gives 0x2 (all), 82 icon 0x10, 75 gift 0x20, 113 name 0x40, 43
        // category list 0x80, 8 category id 0x100, 97 rebate 0x200, 135 recharge ratio 0x400, 124
        // play time 0x800, 35, 46, 87 and 180 download state 0x1000 to 0x8000, 154 role toggle
        // 0x10000, 73 roles 0x20000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock so a change arriving during this pass sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        PlayingGame playingGame = this.playingGame;
        boolean playingGameIsUpdate;
        String playingGameName;
        List<GameRole> playingGameGameRole;
        String rechargeRatioText;
        boolean playingGameCategoryIdIsOne;
        boolean playingGameIsRebate;
        Drawable roleToggleDrawable;
        List<Category> playingGameDirectCategory;
        String playingGameIcon;
        boolean hasRechargeRatio;
        boolean playingGameShowRole;
        boolean hasGift;
        long playingTime;
        long playingGameCurrentOffset;
        DlStates playingGameDlStates;
        String playingGameDirectCategory0Name;
        boolean playingGameIsInstalled;
        String roleToggleLabel;

        // Mask 0x7fffb is every input bit except the listener bit 0x4, so a listener-only change
        // skips all getters and reaches only the listener step.
        if ((dirtyFlags & 0x7fffbL) != 0) {
            playingTime = (dirtyFlags & 0x40802L) != 0
                    ? ViewDataBinding.safeUnbox(playingGame != null ? playingGame.getPlayingTime() : null) : 0L;
            // Example: giftNum 3 makes hasGift true and shows the cover; giftNum 0 or a null game
            // makes it false.
            hasGift = (dirtyFlags & 0x40022L) != 0 && (playingGame != null ? playingGame.getGiftNum() : 0) > 0;
            // The four values are read together because bindDownloadState takes all of them plus
            // the game; a null game gives 0, false, false and null.
            if ((dirtyFlags & 0x4f002L) != 0 && playingGame != null) {
                playingGameCurrentOffset = playingGame.getCurrentOffset();
                playingGameIsUpdate = playingGame.isUpdate();
                playingGameIsInstalled = playingGame.isInstalled();
                playingGameDlStates = playingGame.getDlStates();
            } else {
                playingGameCurrentOffset = 0L;
                playingGameIsUpdate = false;
                playingGameIsInstalled = false;
                playingGameDlStates = null;
            }
            if ((dirtyFlags & 0x60002L) != 0 && playingGame != null) {
                playingGameGameRole = playingGame.getGameRole();
            } else {
                playingGameGameRole = null;
            }
            if ((dirtyFlags & 0x4008bL) != 0) {
                if (playingGame != null) {
                    playingGameDirectCategory = playingGame.getDirectCategory();
                } else {
                    playingGameDirectCategory = null;
                }
                Category playingGameDirectCategory0;
                if (playingGameDirectCategory != null) {
                    // Only element 0 is read and observed; slot 0 is re-pointed on each pass
                    // through this group, so it follows a replaced list, which arrives through
                    // field 43 (0x80) in this same mask.
                    playingGameDirectCategory0 = getFromList(playingGameDirectCategory, 0);
                } else {
                    playingGameDirectCategory0 = null;
                }
                updateRegistration(0, playingGameDirectCategory0);
                if (playingGameDirectCategory0 != null) {
                    playingGameDirectCategory0Name = playingGameDirectCategory0.getName();
                } else {
                    playingGameDirectCategory0Name = null;
                }
            } else {
                playingGameDirectCategory = null;
                playingGameDirectCategory0Name = null;
            }
            long categoryIdFlags = dirtyFlags & 0x40182L;
            if (categoryIdFlags != 0) {
                // The category id is compared with 1 and the outcome is recorded in the local
                // flags as 0x100000 (equal) or 0x80000 (not equal); only 0x100000 enables the
                // list-size check further down.
                playingGameCategoryIdIsOne = (playingGame != null ? playingGame.getCategoryId() : 0) == 1L;
                if (categoryIdFlags != 0) {
                    if (playingGameCategoryIdIsOne) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                playingGameCategoryIdIsOne = false;
            }
            playingGameIsRebate = (dirtyFlags & 0x40202L) != 0 && (playingGame != null ? playingGame.getIsRebate() : 0) == 1;
            long showRoleFlags = dirtyFlags & 0x50002L;
            if (showRoleFlags != 0) {
                if (playingGame != null) {
                    playingGameShowRole = playingGame.getShowRole();
                } else {
                    playingGameShowRole = false;
                }
                if (showRoleFlags != 0) {
                    if (playingGameShowRole) {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x800000L;
                    }
                }
                // The same showRole flag picks the end drawable, the toggle label and, later, the
                // visibility of mboundView9.
                roleToggleDrawable = getDrawableFromResource(roleToggleText, playingGameShowRole ? R.drawable.ig : R.drawable.ih);
                // "collapse role info" / "expand role info"
                roleToggleLabel = playingGameShowRole ? "\u6536\u8d77\u89d2\u8272\u4fe1\u606f" : "\u5c55\u5f00\u89d2\u8272\u4fe1\u606f";
            } else {
                roleToggleDrawable = null;
                playingGameShowRole = false;
                roleToggleLabel = null;
            }
            playingGameIcon = (dirtyFlags & 0x40012L) != 0 && playingGame != null ? playingGame.getIcon() : null;
            if ((dirtyFlags & 0x40402L) != 0) {
                int playingGameRechargeRatio;
                if (playingGame != null) {
                    playingGameRechargeRatio = playingGame.getRechargeRatio();
                } else {
                    playingGameRechargeRatio = 0;
                }
                // A fixed prefix joined with the ratio: ratio 10 gives the prefix plus "10" and a
                // visible label; ratio 0 or a null game gives the prefix plus "0" and a hidden
                // label.
                rechargeRatioText = "\u51451:".concat(String.valueOf(playingGameRechargeRatio));
                hasRechargeRatio = playingGameRechargeRatio > 0;
            } else {
                rechargeRatioText = null;
                hasRechargeRatio = false;
            }
            if ((dirtyFlags & 0x40042L) != 0 && playingGame != null) {
                playingGameName = playingGame.getName();
            } else {
                playingGameName = null;
            }
        } else {
            // Reached only on a listener-only change; none of these defaults are written, because
            // only the 0x40004 step matches flag 0x4.
            playingGameCurrentOffset = 0L;
            playingTime = 0L;
            playingGameCategoryIdIsOne = false;
            playingGameShowRole = false;
            roleToggleLabel = null;
            playingGameDlStates = null;
            playingGameIsInstalled = false;
            playingGameDirectCategory = null;
            roleToggleDrawable = null;
            hasGift = false;
            playingGameIcon = null;
            hasRechargeRatio = false;
            rechargeRatioText = null;
            playingGameIsRebate = false;
            playingGameIsUpdate = false;
            playingGameDirectCategory0Name = null;
            playingGameGameRole = null;
            playingGameName = null;
        }
        boolean directCategoryNotEmpty;
        // Runs only when the category id is 1. The list is read again because the category-id
        // group can be dirty without the list group, e.g. field 8 alone sets 0x100, leaving the
        // local list null from the first block.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (playingGame != null) {
                playingGameDirectCategory = playingGame.getDirectCategory();
            }
            directCategoryNotEmpty = (playingGameDirectCategory != null ? playingGameDirectCategory.size() : 0) > 0;
        } else {
            directCategoryNotEmpty = false;
        }
        long categoryFlags = dirtyFlags & 0x40182L;
        // Example: id 1 with two categories shows the tag; id 1 with an empty or null list hides
        // it; any other id hides it.
        boolean showDirectCategory = categoryFlags != 0 ? (playingGameCategoryIdIsOne ? directCategoryNotEmpty : false) : false;

        if ((dirtyFlags & 0x40004L) != 0) {
            // The same listener is placed on both the download button and the progress container.
            this.downloadButton.setOnClickListener(clickListener);
            this.progressContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4f002L) != 0) {
            DataBindingAdapters.bindDownloadState(this.downloadButton, playingGame, playingGameDlStates, playingGameCurrentOffset, playingGameIsInstalled, playingGameIsUpdate);
        }
        if ((dirtyFlags & 0x40022L) != 0) {
            // The cover is toggled with setVisibleOrInvisible, while the other flags below use
            // setVisibleOrGone.
            DataBindingAdapters.setVisibleOrInvisible(this.coverImage, hasGift);
        }
        if ((dirtyFlags & 0x40012L) != 0) {
            DataBindingAdapters.loadImage(this.iconImage, playingGameIcon);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            TextViewBindingAdapter.setText(this.roleToggleText, roleToggleLabel);
            TextViewBindingAdapter.setDrawableEnd(this.roleToggleText, roleToggleDrawable);
            DataBindingAdapters.setVisibleOrGone(this.mboundView9, playingGameShowRole);
        }
        if ((dirtyFlags & 0x4008bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, playingGameDirectCategory0Name);
        }
        // Visibility uses the category-id group while the text uses mask 0x4008b, so a change to
        // field 8 alone updates visibility without rewriting the text.
        if (categoryFlags != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.mboundView4, showDirectCategory);
        }
        if ((dirtyFlags & 0x40202L) != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.mboundView5, playingGameIsRebate);
        }
        if ((dirtyFlags & 0x40402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, rechargeRatioText);
            DataBindingAdapters.setVisibleOrGone((View) this.mboundView6, hasRechargeRatio);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Roles are rebound when field 73 changes, a new game is set, or everything is
            // invalidated.
            PlayingGameViewModel.bindRoles(this.actionContainer, playingGameGameRole);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            // titleView receives the last-play time through bindLastLoginTime, and statusView
            // below receives the game name.
            PlayingGameViewModel.bindLastLoginTime(this.titleView, playingTime);
        }
        if ((dirtyFlags & 0x40042L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, playingGameName);
        }
    }
}
