/*
 * Binds an UpdateViewModel to the settings screen. Two on/off fields pick the drawable on avatar
 * and badgeIcon, a debug flag drives the feedback button's visibility, and the model's versionText
 * field fills the cache size line. Five reusable listeners turn taps into view-model calls or
 * setting changes. Observation slots 0 to 4 (auto download, debug mode, versionText, auto check,
 * view model) set bits 0x1 to 0x10, and invalidateAll sets 0x20; executeBindings clears them under
 * the lock and updates only the views whose masks overlap. The toggle listeners save through
 * UserSession, and their field writes notify this binding, so the views follow on the next pass.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.module.mine.settings.UpdateViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.StorageUtils;
import com.peldevia.module.base.ui.ToastUtils;

import java.io.File;

public final class SettingsBinding extends ProfileBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ten views found by id fill slots 10 to 19; slots 0 to 9 come from binding tags, which the
    // constructor clears.
    sViewsWithIds.put(R.id.setting_line_1, 10);
    sViewsWithIds.put(R.id.setting_line_2, 11);
    sViewsWithIds.put(R.id.setting_line_3, 12);
    sViewsWithIds.put(R.id.setting_line_4, 13);
    sViewsWithIds.put(R.id.setting_line_5, 14);
    sViewsWithIds.put(R.id.setting_line_6, 15);
    sViewsWithIds.put(R.id.setting_wifi_tv, 16);
    sViewsWithIds.put(R.id.setting_auto_install_tv, 17);
    sViewsWithIds.put(R.id.setting_feedback_tv, 18);
    sViewsWithIds.put(R.id.setting_about_tv, 19);
  }

  /**
   * Replaced with 0x20 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout1;

  /**
   * Shows a fixed text and carries AboutListener; the view model's field named versionText feeds
   * cacheSizeText instead.
   */
  private final TextView versionText;

  private final TextView cacheSizeText;

  /**
   * Its visibility follows debugMode, and its clicks call openAccount through FeedbackListener.
   */
  private final Button feedbackButton;

  /**
   * Listeners are kept across passes; executeBindings hands each the current view model before
   * attaching it.
   */
  private AboutListener aboutListener;

  private AutoInstallListener autoInstallListener;

  private ClearCacheListener clearCacheListener;

  private FeedbackListener feedbackListener;

  private WifiSwitchListener wifiSwitchListener;

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 20 slots, indices 0 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1]
        , (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[7], (TextView) bindings[18]
        , (android.view.View) bindings[10], (android.view.View) bindings[11], (android.view.View) bindings[12]
        , (android.view.View) bindings[13], (android.view.View) bindings[14], (android.view.View) bindings[15]
        , (TextView) bindings[5], (TextView) bindings[16], (ImageView) bindings[2]);
    this.rootLayout.setTag(null);
    this.avatar.setTag(null);
    this.infoLayout.setTag(null);
    this.rootLayout1 = (ConstraintLayout) bindings[0];
    this.rootLayout1.setTag(null);
    this.versionText = (TextView) bindings[6];
    this.versionText.setTag(null);
    this.cacheSizeText = (TextView) bindings[8];
    this.cacheSizeText.setTag(null);
    this.feedbackButton = (Button) bindings[9];
    this.feedbackButton.setTag(null);
    this.descriptionText.setTag(null);
    this.actionText.setTag(null);
    this.badgeIcon.setTag(null);
    setRootTag(root);
    // Makes the first pass run with every group dirty. With no view model, both toggles load
    // R.drawable.ha, the feedback flag is false and cacheSizeText is given null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 overlaps every mask below, including the 0x20-only test that writes the fixed
        // version line.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any of bits 0x1 to 0x20 still waits for executeBindings.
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
      // Only variable id 190 is accepted; any other id returns false.
      if (190 == variableId) {
        UpdateViewModel viewModel = (UpdateViewModel) variable;
        // Slot 4 tracks the view model itself. A whole-object change there sets 0x10, which reruns
        // every group except the fixed version line.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
          mDirtyFlags |= 0x10L;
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
    // Slots 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order; an unknown slot reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onAutoDownloadEnabledChanged(fieldId);
      case 1 :
        return onDebugModeChanged(fieldId);
      case 2 :
        return onCacheSizeChanged(fieldId);
      case 3 :
        return onAutoCheckEnabledChanged(fieldId);
      case 4 :
        return onViewModelChanged(fieldId);
    }
    return false;
  }

  /**
   * As in each handler here, only fieldId 0 counts as a change.
   */
  private boolean onAutoDownloadEnabledChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onDebugModeChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Named for the cache size but fed by versionText in slot 2; bit 0x4 rewrites cacheSizeText.
   */
  private boolean onCacheSizeChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onAutoCheckEnabledChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onViewModelChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copied and cleared in one locked step, so changes arriving mid-pass set bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelCacheSizeGet = null;
    ObservableField<String> viewModelCacheSize = null;
    boolean viewModelAutoDownloadEnabledGet = false;
    ObservableBoolean viewModelAutoDownloadEnabled = null;
    com.galtavex.box.module.mine.settings.UpdateViewModel viewModel = this.viewModel;
    com.galtavex.box.databinding.SettingsBinding.FeedbackListener viewModelFeedbackListenerAndroidViewViewOnClickListenerNullViewModelFeedbackListener = null;
    boolean viewModelDebugModeGet = false;
    ObservableBoolean viewModelDebugMode = null;
    com.galtavex.box.databinding.SettingsBinding.AutoInstallListener viewModelAutoInstallListenerAndroidViewViewOnClickListenerNullViewModelAutoInstallListener = null;
    boolean viewModelAutoCheckEnabledGet = false;
    ObservableBoolean viewModelAutoCheckEnabled = null;
    Drawable viewModelAutoDownloadEnabledDrawable = null;
    Drawable viewModelAutoCheckEnabledDrawable = null;
    com.galtavex.box.databinding.SettingsBinding.AboutListener viewModelAboutListenerAndroidViewViewOnClickListenerNullViewModelAboutListener = null;
    com.galtavex.box.databinding.SettingsBinding.ClearCacheListener viewModelClearCacheListenerAndroidViewViewOnClickListenerNullViewModelClearCacheListener = null;
    com.galtavex.box.databinding.SettingsBinding.WifiSwitchListener viewModelWifiSwitchListenerAndroidViewViewOnClickListenerNullViewModelWifiSwitchListener = null;

    // 0x3f is any bit from 0x1 to 0x20.
    if ((dirtyFlags & 0x3fL) != 0) {

        // With a null view model all five listeners stay null, and the click listeners below are
        // cleared.
        if ((dirtyFlags & 0x30L) != 0) {
          if (viewModel != null) {
            // listeners are created once and reused for later view models
            viewModelFeedbackListenerAndroidViewViewOnClickListenerNullViewModelFeedbackListener = (((feedbackListener == null) ? (feedbackListener = new FeedbackListener()) : feedbackListener).setValue(viewModel));
            viewModelAutoInstallListenerAndroidViewViewOnClickListenerNullViewModelAutoInstallListener = (((autoInstallListener == null) ? (autoInstallListener = new AutoInstallListener()) : autoInstallListener).setValue(viewModel));
            viewModelAboutListenerAndroidViewViewOnClickListenerNullViewModelAboutListener = (((aboutListener == null) ? (aboutListener = new AboutListener()) : aboutListener).setValue(viewModel));
            viewModelClearCacheListenerAndroidViewViewOnClickListenerNullViewModelClearCacheListener = (((clearCacheListener == null) ? (clearCacheListener = new ClearCacheListener()) : clearCacheListener).setValue(viewModel));
            viewModelWifiSwitchListenerAndroidViewViewOnClickListenerNullViewModelWifiSwitchListener = (((wifiSwitchListener == null) ? (wifiSwitchListener = new WifiSwitchListener()) : wifiSwitchListener).setValue(viewModel));
          }
        }
        // 0x31 means auto download, view model or full refresh.
        if ((dirtyFlags & 0x31L) != 0) {

              if (viewModel != null) {
                // read viewModel.autoDownloadEnabled
                viewModelAutoDownloadEnabled = viewModel.autoDownloadEnabled;
              }
              // Re-points slot 0 at the current field so its later changes reach
              // onAutoDownloadEnabledChanged.
              updateRegistration(0, viewModelAutoDownloadEnabled);

              if (viewModelAutoDownloadEnabled != null) {
                viewModelAutoDownloadEnabledGet = viewModelAutoDownloadEnabled.get();
              }
              if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelAutoDownloadEnabledGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
              }

                // true picks R.drawable.hb and false R.drawable.ha; a null view model or field
                // reads as false. The drawable is loaded through avatar's context.
                viewModelAutoDownloadEnabledDrawable = ((viewModelAutoDownloadEnabledGet) ? (getDrawableFromResource(avatar, R.drawable.hb)) : (getDrawableFromResource(avatar, R.drawable.ha)));
        }
        // 0x32 means debug mode, view model or full refresh; a null field leaves the flag false.
        if ((dirtyFlags & 0x32L) != 0) {

              if (viewModel != null) {
                // read viewModel.debugMode
                viewModelDebugMode = viewModel.debugMode;
              }
              // Re-points slot 1 at the current debugMode field.
              updateRegistration(1, viewModelDebugMode);

              if (viewModelDebugMode != null) {
                viewModelDebugModeGet = viewModelDebugMode.get();
              }
        }
        if ((dirtyFlags & 0x34L) != 0) {

              if (viewModel != null) {
                // read viewModel.versionText
                viewModelCacheSize = viewModel.versionText;
              }
              // Slot 2 follows versionText. A null field leaves the text null.
              updateRegistration(2, viewModelCacheSize);

              if (viewModelCacheSize != null) {
                viewModelCacheSizeGet = viewModelCacheSize.get();
              }
        }
        // 0x38 covers the auto-check field; the same true/false drawable choice as above goes to
        // badgeIcon.
        if ((dirtyFlags & 0x38L) != 0) {

              if (viewModel != null) {
                // read viewModel.autoCheckEnabled
                viewModelAutoCheckEnabled = viewModel.autoCheckEnabled;
              }
              updateRegistration(3, viewModelAutoCheckEnabled);

              if (viewModelAutoCheckEnabled != null) {
                viewModelAutoCheckEnabledGet = viewModelAutoCheckEnabled.get();
              }
              if ((dirtyFlags & 0x38L) != 0) {
                if(viewModelAutoCheckEnabledGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
              }

                // For example, with autoCheckEnabled true badgeIcon gets hb. After a
                // WifiSwitchListener click sets it false, slot 3 sets bit 0x8 and the next pass
                // loads ha.
                viewModelAutoCheckEnabledDrawable = ((viewModelAutoCheckEnabledGet) ? (getDrawableFromResource(badgeIcon, R.drawable.hb)) : (getDrawableFromResource(badgeIcon, R.drawable.ha)));
        }
    }
    // rootLayout toggles auto install and infoLayout toggles the auto-check field. versionText and
    // actionText run checkUpdate2, cacheSizeText and descriptionText clear the cache, and
    // feedbackButton calls openAccount.
    if ((dirtyFlags & 0x30L) != 0) {
        this.rootLayout.setOnClickListener(viewModelAutoInstallListenerAndroidViewViewOnClickListenerNullViewModelAutoInstallListener);
        this.infoLayout.setOnClickListener(viewModelWifiSwitchListenerAndroidViewViewOnClickListenerNullViewModelWifiSwitchListener);
        this.versionText.setOnClickListener(viewModelAboutListenerAndroidViewViewOnClickListenerNullViewModelAboutListener);
        this.cacheSizeText.setOnClickListener(viewModelClearCacheListenerAndroidViewViewOnClickListenerNullViewModelClearCacheListener);
        this.feedbackButton.setOnClickListener(viewModelFeedbackListenerAndroidViewViewOnClickListenerNullViewModelFeedbackListener);
        this.descriptionText.setOnClickListener(viewModelClearCacheListenerAndroidViewViewOnClickListenerNullViewModelClearCacheListener);
        this.actionText.setOnClickListener(viewModelAboutListenerAndroidViewViewOnClickListenerNullViewModelAboutListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.avatar, viewModelAutoDownloadEnabledDrawable);
    }
    // Written only on a full refresh, since the text is a constant no field change can alter.
    if ((dirtyFlags & 0x20L) != 0) {
        TextViewBindingAdapter.setText(this.versionText, "\u5f53\u524d\u7248\u672c\uff1a2.0.846");
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // Runs on bit 0x4, so the text ClearCacheListener writes into versionText appears here.
        TextViewBindingAdapter.setText(this.cacheSizeText, viewModelCacheSizeGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The debugMode value goes to the project's setVisibleOrGone adapter.
        DataBindingAdapters.setVisibleOrGone(this.feedbackButton, viewModelDebugModeGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.badgeIcon, viewModelAutoCheckEnabledDrawable);
    }
  }

  /**
   * Runs checkUpdate2 on the bound view model; the model is set by setValue before the listener is
   * attached.
   */
  public static final class AboutListener implements android.view.View.OnClickListener{
        private UpdateViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.checkUpdate2();
      }

      public AboutListener setValue(UpdateViewModel value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Flips autoDownloadEnabled and saves the new value with UserSession.setAutoInstall. The write
   * also notifies slot 0, so avatar's drawable swaps on the next pass. For example true becomes
   * false, false is saved, and avatar loads ha.
   */
  public static final class AutoInstallListener implements android.view.View.OnClickListener{
        private UpdateViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        UpdateViewModel viewModel = this.value;
        viewModel.autoDownloadEnabled.set(!viewModel.autoDownloadEnabled.get());
        // Reads the field after the flip, so the saved value is the new one.
        UserSession.setAutoInstall(viewModel.autoDownloadEnabled.get());
      }

      public AutoInstallListener setValue(UpdateViewModel value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Deletes the path StorageUtils gives for 3 only when hasExternalStorage is true, then deletes
   * the path for 5 in every case. It then resets the field and shows a toast.
   */
  public static final class ClearCacheListener implements android.view.View.OnClickListener{
        private UpdateViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        UpdateViewModel viewModel = this.value;
        if (StorageUtils.hasExternalStorage()) {
          FileUtils.delete(new File(StorageUtils.getPath(3, null, false)));
        }
        FileUtils.delete(new File(StorageUtils.getPath(5, null, false)));
        // Setting versionText notifies slot 2, which rewrites cacheSizeText on the next pass.
        viewModel.versionText.set("0.0B");
        ToastUtils.show("\u7f13\u5b58\u5df2\u6e05\u7406");
      }

      public ClearCacheListener setValue(UpdateViewModel value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Calls openAccount on the bound view model.
   */
  public static final class FeedbackListener implements android.view.View.OnClickListener{
        private UpdateViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        this.value.openAccount();
      }

      public FeedbackListener setValue(UpdateViewModel value) {
        this.value = value;
        return value == null ? null : this;
      }
  }

  /**
   * Flips autoCheckEnabled, saves it, then sets DownloadEngine.logEnabled to its inverse.
   * For example, a click turning false into true saves true and leaves logEnabled false.
   */
  public static final class WifiSwitchListener implements android.view.View.OnClickListener{
        /**
         * Bound view model, set by setValue before the listener is attached.
         */
        private UpdateViewModel value;
      @Override
      public void onClick(android.view.View arg0) {
        UpdateViewModel viewModel = this.value;
        viewModel.autoCheckEnabled.set(!viewModel.autoCheckEnabled.get());
        // Saved through setWifiDownload; the field write notifies slot 3, so badgeIcon's drawable
        // follows on the next pass.
        UserSession.setWifiDownload(viewModel.autoCheckEnabled.get());
        DownloadEngine.logEnabled = !viewModel.autoCheckEnabled.get();
      }

      /**
       * Like the other listeners, returns null for a null model so the result can go straight to
       * setOnClickListener.
       */
      public WifiSwitchListener setValue(UpdateViewModel value) {
        this.value = value;
        return value == null ? null : this;
      }
  }
}
