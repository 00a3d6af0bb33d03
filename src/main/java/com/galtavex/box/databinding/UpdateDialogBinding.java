/*
 * Binds a DownloadUpdateViewModel to a dialog layout under a top bar: a version line, a
 * description, a progress bar, a colored status line and a clickable container. The view model
 * sits in observable slot 4, and four of its fields sit in slots 0 to 3 (observableUpdateInfo,
 * canRetry, progress, statusText). Each change sets the bit for its slot, from 0x1 to 0x10, and
 * invalidateAll sets 0x20. executeBindings snapshots and clears these bits under the lock,
 * recomputes only the values whose mask matches, then applies them to the views under the same
 * masks.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.module.common.focusupdate.DownloadUpdateViewModel;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class UpdateDialogBinding extends TopBarFrameBinding  {

    public UpdateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are the tagged root, container, version text, description, progress
        // bar and status text, and slot 6 is the top bar found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((FrameLayout) bindings[1])
                , ((QMUITopBar) bindings[6])
        );
        this.container.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.versionText = ((TextView) bindings[2]);
        this.versionText.setTag(null);
        this.descriptionText = ((TextView) bindings[3]);
        this.descriptionText.setTag(null);
        this.progressBar = ((ProgressBar) bindings[4]);
        this.progressBar.setTag(null);
        this.statusText = ((TextView) bindings[5]);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit and lies in every mask (0x31, 0x32, 0x34, 0x38, 0x30),
            // so the first pass after construction sets every view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            DownloadUpdateViewModel focusUpdate = (DownloadUpdateViewModel) variable;
            // Moves slot 4 to the new view model. Bit 0x10 is also in every mask, so assigning a
            // view model refreshes every view, just as a full rebind does.
            updateRegistration(4, focusUpdate);
            this.focusUpdate = focusUpdate;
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
        // Each slot maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10. Each
        // handler sets its bit only for fieldId 0, and any other property id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfo(fieldId);
            case 1 :
                return onChangeHighlight(fieldId);
            case 2 :
                return onChangeProgress(fieldId);
            case 3 :
                return onChangeStatusText(fieldId);
            case 4 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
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
        // Taking the bits and zeroing them inside one lock means a change that lands during this
        // pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String focusUpdateUpdateInfoObservableUpdateInfoDes = null;
        java.lang.String focusUpdateStatusTextGet = null;
        int statusTextViewR_color_go = 0;
        boolean focusUpdateCanRetryGet = false;
        java.lang.String stringUpdatefocusUpdateUpdateInfoObservableUpdateInfoVersion = null;
        UpdateInfo updateInfo = null;
        androidx.databinding.ObservableBoolean focusUpdateCanRetry = null;
        androidx.databinding.ObservableField<UpdateInfo> focusUpdateUpdateInfoObservableUpdateInfo = null;
        UpdateClickListener focusUpdateUpdateClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> focusUpdateStatusText = null;
        androidx.databinding.ObservableInt focusUpdateProgress = null;
        java.lang.String focusUpdateUpdateInfoObservableUpdateInfoVersion = null;
        int focusUpdateProgressGet = 0;
        com.galtavex.box.module.common.focusupdate.DownloadUpdateViewModel focusUpdate = this.focusUpdate;
        int statusTextViewR_color_ga = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers the update info field, the view model and full rebinds, which are what
            // both info text views derive from.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (focusUpdate != null) {
                        // read focusUpdate.observableUpdateInfo
                        focusUpdateUpdateInfoObservableUpdateInfo = focusUpdate.observableUpdateInfo;
                    }
                    // Registration uses whatever field the current view model holds, or clears
                    // slot 0 when there is none.
                    updateRegistration(0, focusUpdateUpdateInfoObservableUpdateInfo);


                    if (focusUpdateUpdateInfoObservableUpdateInfo != null) {
                        // read focusUpdate.observableUpdateInfo.get()
                        updateInfo = focusUpdateUpdateInfoObservableUpdateInfo.get();
                    }


                    // When the field or its value is null, version and description stay null. The
                    // description view then gets null text, while the concatenation below renders
                    // the null version as the text null after the fixed prefix.
                    if (updateInfo != null) {
                        // read focusUpdate.observableUpdateInfo.get().des
                        focusUpdateUpdateInfoObservableUpdateInfoDes = updateInfo.getDes();
                        // read focusUpdate.observableUpdateInfo.get().version
                        focusUpdateUpdateInfoObservableUpdateInfoVersion = updateInfo.getVersion();
                    }


                    // read ("新版本") + (focusUpdate.observableUpdateInfo.get().version)
                    stringUpdatefocusUpdateUpdateInfoObservableUpdateInfoVersion = ("新版本") + (focusUpdateUpdateInfoObservableUpdateInfoVersion);
            }
            // For example, canRetry flipping from false to true sets only 0x2, which matches 0x32
            // alone, so only the status color is recomputed and reapplied.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (focusUpdate != null) {
                        // read focusUpdate.canRetry
                        focusUpdateCanRetry = focusUpdate.canRetry;
                    }
                    updateRegistration(1, focusUpdateCanRetry);


                    // A missing view model or canRetry field leaves focusUpdateCanRetryGet false,
                    // which selects R.color.ga.
                    if (focusUpdateCanRetry != null) {
                        // read focusUpdate.canRetry.get()
                        focusUpdateCanRetryGet = focusUpdateCanRetry.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(focusUpdateCanRetryGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read focusUpdate.canRetry.get() ? R.color.go : R.color.ga
                    statusTextViewR_color_go = ((focusUpdateCanRetryGet) ? (R.color.go) : (R.color.ga));


                    // The chosen resource id is resolved to a color int against the status text
                    // view, so statusTextViewR_color_ga holds a color value, not a resource id.
                    statusTextViewR_color_ga = getColorFromResource(this.statusText, statusTextViewR_color_go);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (focusUpdate != null) {
                        // read focusUpdate.progress
                        focusUpdateProgress = focusUpdate.progress;
                    }
                    updateRegistration(2, focusUpdateProgress);


                    // With no progress field, the bar is set to 0.
                    if (focusUpdateProgress != null) {
                        // read focusUpdate.progress.get()
                        focusUpdateProgressGet = focusUpdateProgress.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (focusUpdate != null) {
                        // read focusUpdate.statusText
                        focusUpdateStatusText = focusUpdate.statusText;
                    }
                    updateRegistration(3, focusUpdateStatusText);


                    // With no status field, the status text is set to null.
                    if (focusUpdateStatusText != null) {
                        // read focusUpdate.statusText.get()
                        focusUpdateStatusTextGet = focusUpdateStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // The listener depends only on the view model reference, so it is rebuilt only
                    // under 0x30. The holder is created once and re-pointed, and setViewModel
                    // returns null for a null view model, so the container's listener is removed.
                    if (focusUpdate != null) {
                        // read focusUpdate::updateClickListener
                        focusUpdateUpdateClickListener = (((updateClickListener == null) ? (updateClickListener = new UpdateClickListener()) : updateClickListener).setViewModel(focusUpdate));
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A click on the container calls retryDownload on the bound view model.
            this.container.setOnClickListener(focusUpdateUpdateClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.versionText, stringUpdatefocusUpdateUpdateInfoObservableUpdateInfoVersion);
            TextViewBindingAdapter.setText(this.descriptionText, focusUpdateUpdateInfoObservableUpdateInfoDes);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setProgress(focusUpdateProgressGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, focusUpdateStatusTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The color follows canRetry, the view model or a full rebind, never the status text
            // itself.
            this.statusText.setTextColor(statusTextViewR_color_ga);
        }
    }
    // Listener Stub Implementations
    public static final class UpdateClickListener implements android.view.View.OnClickListener{
        private DownloadUpdateViewModel viewModel;

        public UpdateClickListener setViewModel(DownloadUpdateViewModel viewModel){
            this.viewModel = viewModel;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener, which clears the listener.
            return viewModel == null ? null :this;
        }
        @Override
        public void onClick(android.view.View view) {
            // viewModel is non-null here because the holder is only attached after setViewModel
            // with a non-null view model.
            viewModel.retryDownload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout rootLayout;
    private final TextView descriptionText;
    private final TextView statusText;
    private final ProgressBar progressBar;
    private final TextView versionText;
    private UpdateClickListener updateClickListener;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simpleToolBar, 6);
    }
}
