/*
 * Binds one ForumBlock to a row showing a name, an icon, a hot marker and a publish-count text.
 * The constructor collects five views, then invalidateAll marks everything dirty and requests a
 * rebind. setVariable stores the block and registers it at observable slot 0, so later property
 * changes reach onFieldChange, which sets one dirty bit per property. executeBindings takes and
 * clears the bits under a lock on this and re-reads and applies only the properties whose masks
 * match, view by view.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.forum.ForumBlock;

public final class ForumBlockItemBinding extends ForumBlockBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForumBlockItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views under root into an array of five; with no includes
        // and no extra ids, every index comes from a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForumBlockItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 4 is the count text, 3 the hot icon, 1 the icon, 2 the name, and 0 is the
        // root ConstraintLayout.
        super(bindingComponent, root, (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings read, so the views carry no
        // leftover tag.
        this.publishCountText.setTag(null);
        this.hotIcon.setTag(null);
        this.iconView.setTag(null);
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit; invalidateAll narrows them to 0x40 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set by no field id and is in every mask executeBindings tests, so a full
                // invalidation refreshes all four views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags return to zero when a
            // rebind takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is handled; any other id returns false so the caller can tell it
        // was not taken.
        if (190 == variableId) {
            ForumBlock forumBlock = (ForumBlock) variable;
            // Registering at slot 0 moves the listener from any earlier block to this one, so only
            // the current block's property changes reach onFieldChange with localFieldId 0.
            updateRegistration(0, forumBlock);
            this.mForumBlock = forumBlock;
            synchronized(this) {
                // Bit 0x1 means the whole block changed, and every mask in executeBindings
                // includes it.
                mDirtyFlags |= 0x1L;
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
        // Slot 0 is the only observable slot, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return handleFieldChange(fieldId);
            default :
                return false;
        }
    }
    private boolean handleFieldChange(int fieldId) {
        // Each field id maps to one dirty bit: 0 to 0x1 (the same bit as a new block), 82 to 0x2,
        // 113 to 0x4, 92 to 0x8, 175 to 0x10 and 28 to 0x20; an unknown id returns false and
        // nothing is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 175: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while binding
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field forumBlock
        ForumBlock forumBlock = mForumBlock;
        // field forumBlock.todayPublishNum
        int forumBlockTodayPublishNum = 0;
        // field forumBlock.countPublishNum
        int forumBlockCountPublishNum = 0;
        // field forumBlock.isHot
        int forumBlockIsHot = 0;
        // field forumBlock.icon
        java.lang.String forumBlockIcon = null;
        // field forumBlock.name
        java.lang.String forumBlockName = null;
        // field forumBlock.isHot > 0
        boolean forumBlockIsHotJavaLangInteger0 = false;

        // 0x7f is the union of all seven bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x71 = 0x40 | 0x20 | 0x10 | 0x1, so both counts are re-read on a full invalidation,
            // a new block, or a change of field 28 or 175; with a null block both stay 0.
            if ((dirtyFlags & 0x71L) != 0) {


                if (forumBlock != null) {
                    // read forumBlock.todayPublishNum
                    forumBlockTodayPublishNum = forumBlock.getTodayPublishNum();
                    // read forumBlock.countPublishNum
                    forumBlockCountPublishNum = forumBlock.getCountPublishNum();
                }
            }
            // 0x49 = 0x40 | 0x8 | 0x1 ties this to field 92; a null block leaves isHot at 0, which
            // makes the flag false.
            if ((dirtyFlags & 0x49L) != 0) {


                if (forumBlock != null) {
                    // read forumBlock.isHot
                    forumBlockIsHot = forumBlock.getIsHot();
                }


                // read forumBlock.isHot > 0
                forumBlockIsHotJavaLangInteger0 = (forumBlockIsHot) > (0);
            }
            // 0x43 ties the icon to field 82, and 0x45 below ties the name to field 113; a null
            // block leaves both strings null.
            if ((dirtyFlags & 0x43L) != 0) {


                if (forumBlock != null) {
                    // read forumBlock.icon
                    forumBlockIcon = forumBlock.getIcon();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {


                if (forumBlock != null) {
                    // read forumBlock.name
                    forumBlockName = forumBlock.getName();
                }
            }
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Both counts go to showTodayAndTotal together, since a change in either rewrites the
            // same text.
            com.galtavex.box.module.adapter.ForumPresenter.showTodayAndTotal(this.publishCountText, forumBlockTodayPublishNum, forumBlockCountPublishNum);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The result of isHot > 0 is what setVisibleOrGone receives for the hot icon.
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.hotIcon, forumBlockIsHotJavaLangInteger0);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // A null icon string from a null block is passed on to loadImage as is.
            com.galtavex.box.utils.DataBindingAdapters.loadImage(this.iconView, forumBlockIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, forumBlockName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
