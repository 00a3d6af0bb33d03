/*
 * Shows one rebate in a row: icon, game name, recharge ratio, server, role and a progress icon.
 * Setting the rebate, or a change the rebate reports on one of its properties, sets bits in
 * mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views those bits reach. Bit 0x1 means the whole rebate, 0x2 to 0x40 one
 * property each, and 0x80 comes from invalidateAll.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RebateBindingImpl extends RebateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings finds all seven views by their binding tags: the root at index 0
    // and the rest at 1 to 6.
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mRootLayout;
  /**
   * The progress icon is held only here, not in the base class, and only this class sets it.
   */
  private final ImageView mProgressIconView;

  public RebateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.gameIconView.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mProgressIconView = (ImageView) bindings[6];
    this.mProgressIconView.setTag(null);
    this.gameNameView.setTag(null);
    this.rechargeRatioView.setTag(null);
    this.roleView.setTag(null);
    this.serverView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 is in every mask tested below, so the first pass fills every view.
        mDirtyFlags = 0x80L;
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
    if (190 == variableId) {
      com.galtavex.box.data.model.Rebate rebate = (com.galtavex.box.data.model.Rebate) variable;
      // Watching the rebate at slot 0 sends its property changes to onChangeRebate.
      updateRegistration(0, rebate);
      this.mRebate = rebate;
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
    switch (localFieldId) {
      case 0 :
        return onChangeRebate(fieldId);
    }
    return false;
  }
  // Marks the bindings that depend on the changed property of the rebate as dirty.
  private boolean onChangeRebate(int fieldId) {
    // Field id 0 means the whole rebate changed and shares bit 0x1 with replacing it. Each other
    // id sets one bit: 69 icon 0x2, 71 name 0x4, 72 ratio 0x8, 149 server 0x10, 145 role 0x20, 127
    // progress 0x40. An unlisted id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 149) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 145) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 127) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    // Copying and clearing the bits in one locked step keeps a change that arrives during binding
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galtavex.box.data.model.Rebate rebate = this.mRebate;
    java.lang.String rebateGetServerName = null;
    java.lang.String rebateProgress = null;
    java.lang.String rebateGetGameName = null;
    java.lang.String rebateGetGameIcon = null;
    java.lang.String stringFormatRebateGameRechargeRatio = null;
    java.lang.String stringFormatRebateRoleName = null;
    java.lang.String stringFormatRebateServerName = null;

    if ((dirtyFlags & 0xffL) != 0) {

        // Each mask joins the whole-rebate bit 0x1, invalidateAll's 0x80 and one property bit. For
        // example, a server-name change sets 0x10, which hits only 0x91, so only the server text
        // is rebuilt.
        if ((dirtyFlags & 0xc1L) != 0) {
          if (rebate != null) {
            // read rebate.progress
            rebateProgress = rebate.getProgress();
          }
        }
        // A null rebate counts as ratio 0, so the text is the fixed label followed by 0%; a ratio
        // of 15 gives the label followed by 15%.
        if ((dirtyFlags & 0x89L) != 0) {
          // read ("返利") + (rebate.gameRechargeRatio) + ("%")
          stringFormatRebateGameRechargeRatio = ("返利").concat(java.lang.String.valueOf(rebate != null ? rebate.getGameRechargeRatio() : 0)) + "%";
        }
        if ((dirtyFlags & 0x83L) != 0) {
          if (rebate != null) {
            // read rebate.gameIcon
            rebateGetGameIcon = rebate.getGameIcon();
          }
        }
        if ((dirtyFlags & 0x85L) != 0) {
          if (rebate != null) {
            // read rebate.gameName
            rebateGetGameName = rebate.getGameName();
          }
        }
        // String.valueOf turns a null role name, or a null rebate, into the text "null" after the
        // label.
        if ((dirtyFlags & 0xa1L) != 0) {
          // read ("角色：") + (rebate.roleName)
          stringFormatRebateRoleName = ("角色：").concat(java.lang.String.valueOf(rebate != null ? rebate.getRoleName() : null));
        }
        // In the same way, a null server name or a null rebate gives the label followed by "null".
        if ((dirtyFlags & 0x91L) != 0) {
          if (rebate != null) {
            // read rebate.serverName
            rebateGetServerName = rebate.getServerName();
          }
          // read ("区服：") + (rebate.serverName)
          stringFormatRebateServerName = ("区服：").concat(java.lang.String.valueOf(rebateGetServerName));
        }
    }
    if ((dirtyFlags & 0x83L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.loadImage(this.gameIconView, rebateGetGameIcon);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // The progress string, which may be null, decides which status icon is shown.
      com.galtavex.box.module.rebate.apply.RebateApplyViewModel.setStatusIcon(this.mProgressIconView, rebateProgress);
    }
    if ((dirtyFlags & 0x85L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameView, rebateGetGameName);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeRatioView, stringFormatRebateGameRechargeRatio);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleView, stringFormatRebateRoleName);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverView, stringFormatRebateServerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
