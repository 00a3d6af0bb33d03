/*
 * Binds a CommonTopViewModel to a top bar made of a search text view and a WaveSquareView. The
 * view model (slot 2), its downloadCount field (slot 0), the DlCount held in that field (slot 1)
 * and its searchHint field (slot 3) are each observed, and each change sets its own dirty bit. The
 * DlCount also sets separate bits for property ids 51, 26 and 2. executeBindings masks these bits
 * so that each wave property, the hint text and the two click listeners are recomputed and applied
 * only when something they read has changed.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.module.common.topview.CommonTopViewModel;
import com.galtavex.box.sight.WaveSquareView;

public final class TopViewBinding extends TopViewBaseBinding  {

    public TopViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the title text and the wave view, all found by tag because
        // there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , ((TextView) bindings[1])
                , ((WaveSquareView) bindings[2])
        );
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-rebind bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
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
            CommonTopViewModel viewModel = (CommonTopViewModel) variable;
            // Observes the new view model in slot 2 and drops the previous one. Its bit 0x4
            // appears in every mask, so assigning a view model refreshes every view.
            updateRegistration(2, viewModel);
            this.topViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
                return onChangeDownloadInfo(fieldId);
            case 1 :
                return onChangeDownloadTask(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
            case 3 :
                return onChangeTitle(fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTask(int fieldId) {
        // A whole-object change (fieldId 0) refreshes all three wave values, while ids 51, 26 and
        // 2 each set a bit that only one value's mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String titleTitle = null;
        android.view.View.OnClickListener viewModelDownloadClickListener = null;
        int cornerMarkNum = 0;
        float waveProgress = 0f;
        androidx.databinding.ObservableField<com.galtavex.box.data.download.DlCount> downloadInfo = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        boolean isDownloading = false;
        com.galtavex.box.data.download.DlCount downloadTask = null;
        android.view.View.OnClickListener viewModelSearchClickListener = null;
        com.galtavex.box.module.common.topview.CommonTopViewModel viewModel = topViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xf7 covers every bit except the searchHint bit (0x8), so a change to the hint alone
            // skips re-reading the download data.
            if ((dirtyFlags & 0xf7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadCount
                        downloadInfo = viewModel.downloadCount;
                    }
                    // Re-pointing slots 0 and 1 here keeps observing whichever downloadCount field
                    // and DlCount are current; a null clears the slot.
                    updateRegistration(0, downloadInfo);


                    // When the view model, its field or the field's value is null, downloadTask
                    // stays null and the wave falls back to count 0, not flashing and progress 0f.
                    if (downloadInfo != null) {
                        // read viewModel.downloadCount.get()
                        downloadTask = downloadInfo.get();
                    }
                    updateRegistration(1, downloadTask);


                    // For example, a DlCount change with fieldId 51 sets only 0x10, which matches
                    // 0x97 but not 0xa7 or 0xc7, so only isDownloading is read and only
                    // setIsFlashing runs below.
                    if ((dirtyFlags & 0xa7L) != 0 && downloadTask != null) {
                        cornerMarkNum = downloadTask.getCount();
                    }
                    if ((dirtyFlags & 0x97L) != 0 && downloadTask != null) {
                        isDownloading = downloadTask.isDownloading();
                    }
                    if ((dirtyFlags & 0xc7L) != 0 && downloadTask != null) {
                        waveProgress = downloadTask.getAllProgress();
                    }
            }
            // The listeners are re-read only when 0x4 or 0x80 is set: a new view model, a
            // whole-object notification from it, or a full rebind.
            if ((dirtyFlags & 0x84L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadClickListener
                        viewModelDownloadClickListener = viewModel.downloadClickListener;
                        // read viewModel.searchClickListener
                        viewModelSearchClickListener = viewModel.searchClickListener;
                    }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchHint
                        title = viewModel.searchHint;
                    }
                    // Slot 3 tracks searchHint so that onChangeTitle can set 0x8; a null hint sets
                    // null text.
                    updateRegistration(3, title);


                    if (title != null) {
                        // read viewModel.searchHint.get()
                        titleTitle = title.get();
                    }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The text view gets searchClickListener and the wave view gets downloadClickListener;
            // a null view model removes both.
            this.titleText.setOnClickListener(viewModelSearchClickListener);
            this.waveView.setOnClickListener(viewModelDownloadClickListener);
        }
        if ((dirtyFlags & 0x97L) != 0) {

            this.waveView.setIsFlashing(isDownloading);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTitle);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            this.waveView.setCornerMarkNum(cornerMarkNum);
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            this.waveView.setWaveProgress(waveProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
}
