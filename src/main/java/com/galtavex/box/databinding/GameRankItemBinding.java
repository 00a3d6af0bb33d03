/*
 * Binds one GameRank to a row made of an image and four text views. setVariable stores the rank
 * and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind; executeBindings
 * then takes the dirty bits under the lock and, if either bit is set, reads the rank once and
 * writes the index, nickname, role and server, and level into the views. The rank is never
 * registered as an observed object, so edits inside an existing GameRank appear only after
 * setVariable or invalidateAll is called again.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.detail.GameRank;
import com.galtavex.box.module.common.gamerank.GameRankViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class GameRankItemBinding extends GameRankBaseBinding {

    /**
     * There are no included layouts and no views looked up by resource id, so every bound view
     * comes from the tagged layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public GameRankItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array in layout tag order: slot 0 is the root, 1 the image
        // and 2 to 5 the text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GameRankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.ImageView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        // invalidateAll runs only after every view field is assigned, and it replaces the all-ones
        // starting flags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because
                // executeBindings tests both bits with the single mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a call to executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; any other id leaves the state unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (190 == variableId) {
            this.mRank = (GameRank) variable;
            synchronized(this) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class reserves no observed slots, so no local field id can arrive and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setVariable racing this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameRank rank = mRank;
        long rankFlags = dirtyFlags & 0x3L;
        int rankIndex = 0;
        String rankIndexText;
        String rankNickname;
        String roleAndServerText;
        String rankLevel;
        boolean rankIndexAbove3;

        if (rankFlags != 0) {
            String rankRoleName;
            String rankServerName;
            if (rank != null) {
                rankLevel = rank.getLevel();
                rankRoleName = rank.getRoleName();
                rankServerName = rank.getServerName();
                rankIndex = rank.getIndex();
                rankNickname = rank.getNickname();
            } else {
                rankLevel = null;
                rankRoleName = null;
                rankNickname = null;
                rankServerName = null;
                rankIndex = 0;
            }
            // role name on the first line, server name on the second
            roleAndServerText = rankRoleName + "\n" + rankServerName;
            // Example: index 5 gives "5." and the label is shown because 5 > 3; index 3 gives "3."
            // but the label is hidden. bindRankIcon receives the index in every case.
            rankIndexText = rankIndex + ".";
            rankIndexAbove3 = rankIndex > 3;
        } else {
            rankNickname = null;
            roleAndServerText = null;
            rankLevel = null;
            rankIndexText = null;
            rankIndexAbove3 = false;
        }
        // Views are written only when the rank or invalidate bit was set; otherwise the values
        // from the else branch above go unused.
        if (rankFlags != 0) {
            GameRankViewModel.bindRankIcon(this.mboundView0, rankIndex);
            TextViewBindingAdapter.setText(this.mboundView1, rankIndexText);
            DataBindingAdapters.setVisibleOrGone(this.mboundView1, rankIndexAbove3);
            TextViewBindingAdapter.setText(this.mboundView2, rankNickname);
            TextViewBindingAdapter.setText(this.mboundView3, roleAndServerText);
            TextViewBindingAdapter.setText(this.mboundView4, rankLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rank
        flag 1 (0x2L): null
    flag mapping end*/
}
