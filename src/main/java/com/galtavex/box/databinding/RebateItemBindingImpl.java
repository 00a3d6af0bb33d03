/*
 * Fills a rebate row from an observable Rebate. The game icon goes into coverImage, the game name
 * into moneyText, a rebate percentage into descText, and prefixed role and server names into
 * timeText and statusText. setVariable registers the rebate, and property callbacks set one dirty
 * bit per field. executeBindings snapshots and clears the bits, recomputes only the affected
 * strings and writes only the matching views. Bits: 0x1 whole rebate, 0x2 gameIcon, 0x4 gameName,
 * 0x8 gameRechargeRatio, 0x10 serverName, 0x20 roleName, 0x40 full refresh.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RebateItemBindingImpl extends RebateBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.applyBtn is found by id into slot 6 and passed as the first constructor argument;
        // no data is bound to it and its tag is not cleared.
        sViewsWithIds.put(R.id.applyBtn, 6);
    }
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RebateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RebateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: slot 6 first, then
        // slots 1, 2, 3, 5 and 4.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (QMUIRadiusImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moneyText.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits start set; this narrows them to the full-refresh bit 0x40, so the first
                // pass writes every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190 is the id of the bound model variable
        if (190 == variableId) {
            Rebate rebate = (Rebate) variable;
            // Moves the listener in local slot 0 to the new rebate, so its property changes reach
            // onChangeRebate; the earlier rebate's changes are no longer heard.
            updateRegistration(0, rebate);
            this.rebate = rebate;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRebate(fieldId);
        }
        return false;
    }
    private boolean onChangeRebate(int fieldId) {
        // Each recognised field sets its own bit and returns true, so a rebind is scheduled; any
        // other id returns false.
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // gameIcon
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // gameName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // gameRechargeRatio
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 149) {
            // serverName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 145) {
            // roleName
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rebateGameRechargeRatioJavaLangString = null;
        int rebateGameRechargeRatio = 0;
        Rebate rebate = this.rebate;
        String gameIcon = null;
        String gameName = null;
        String roleTextJavaLangStringRoleName = null;
        String serverTextJavaLangStringServerName = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 covers ratio, whole rebate or full refresh. Example: a ratio of 15 gives
            // "返利15%"; a null rebate leaves the ratio at 0 and gives "返利0%".
            if ((dirtyFlags & 0x49L) != 0) {

                    if (rebate != null) {
                        // read rebate.gameRechargeRatio
                        rebateGameRechargeRatio = rebate.getGameRechargeRatio();
                    }


                    // read 返利 + (rebate.gameRechargeRatio) + %
                    rebateGameRechargeRatioJavaLangString = "返利" + (rebateGameRechargeRatio) + "%";
            }
            // A null rebate passes a null icon URL to loadImage and sets a null name as the
            // moneyText text.
            if ((dirtyFlags & 0x43L) != 0) {

                    if (rebate != null) {
                        // read rebate.gameIcon
                        gameIcon = rebate.getGameIcon();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (rebate != null) {
                        // read rebate.gameName
                        gameName = rebate.getGameName();
                    }
            }
            // The same variable first holds the raw role name and then the prefixed text. A null
            // rebate or a null role name becomes the prefix followed by "null", because Java
            // string concatenation writes null that way.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (rebate != null) {
                        // read rebate.roleName
                        roleTextJavaLangStringRoleName = rebate.getRoleName();
                    }


                    // read 角色： + (rebate.roleName)
                    roleTextJavaLangStringRoleName = "角色：" + (roleTextJavaLangStringRoleName);
            }
            // The server name follows the same pattern, with the same null behaviour.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (rebate != null) {
                        // read rebate.serverName
                        serverTextJavaLangStringServerName = rebate.getServerName();
                    }


                    // read 区服： + (rebate.serverName)
                    serverTextJavaLangStringServerName = "区服：" + (serverTextJavaLangStringServerName);
            }
        }
        // Each write uses the mask of the read above it. For example, a serverName change sets
        // 0x10 and rewrites only statusText.
        if ((dirtyFlags & 0x43L) != 0) {

            DataBindingAdapters.loadImage(this.coverImage, gameIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.moneyText, gameName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.descText, rebateGameRechargeRatioJavaLangString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, roleTextJavaLangStringRoleName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, serverTextJavaLangStringServerName);
        }
    }
}
