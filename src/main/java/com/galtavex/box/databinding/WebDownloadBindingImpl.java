/*
 * Drives a download bar from a WebViewerViewModel through three observed objects: the view model
 * (slot 2), its ObservableField downloadInfo (slot 0) and the DlApk currently in that field (slot
 * 1). Any change sets a dirty bit. executeBindings takes and clears the bits, re-registers slots 0
 * and 1 against the current field and DlApk, reads only the properties whose masks are hit, then
 * pushes them into the views. Bit 0x800 from invalidateAll is in every mask, and 0x1, 0x2 and 0x4
 * are in every download-info mask, so replacing the view model or its DlApk refreshes the whole
 * bar.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.module.common.download2.WebViewerViewModel;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class WebDownloadBindingImpl extends WebDownloadBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view and progress bar are matched by id into positions 6 and 7. With an array
        // size of 8, the tagged views fill the rest: root 0, container 1, icon 2, title 3, size
        // text 4, download button 5.
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    // 缓存的下载按钮点击监听，重新绑定时复用
    private DownloadClickListener mDownloadClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x800.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("all")
    public WebDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("all")
    private WebDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (DownloadButton) bindings[5],
                (ConstraintLayout) bindings[1],
                (QMUIRadiusImageView) bindings[2],
                (ProgressBar) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (WebView) bindings[6]);
        this.downloadButton.setTag(null);

        this.container.setTag(null);
        // root
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.sizeView.setTag(null);
        // root id
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted. A null view model unregisters slot 2, and on the next
        // pass the button listener becomes null and the container gets false for visibility.
        if (190 == variableId) {
            WebViewerViewModel viewModel = (WebViewerViewModel) variable;
            // 注册，使得bindable的值可以改变
            this.updateRegistration(2, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                // 切换 viewModel 时，需要全面检查其 Observable 成员值
                mDirtyFlags |= 0x4;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDownloadInfo(fieldId);
            case 1:
                return onChangeViewModelDownloadInfoDlStates(fieldId);
            case 2:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Setting a new DlApk into downloadInfo notifies with field id 0 on slot 0. That sets 0x1,
     * which re-reads every download-info property.
     */
    private boolean onChangeViewModelDownloadInfo(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // 将下载信息中各属性的变化映射到对应的脏标记位
    private boolean onChangeViewModelDownloadInfoDlStates(int fieldId) {
        // Example: field id 113 sets 0x10, which only mask 0x817 contains, so only the title is
        // re-read and set. Ids 87, 35, 46 and 180 set 0x80 to 0x400, all inside 0xf87, and rerun
        // the download-state binding. Ids 157 and 49 set 0x20 and 0x40 and refresh the size text.
        // Field id 0 sets 0x2, which is in every download-info mask.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 82:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 113:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 157:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 49:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 87:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 35:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 46:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 180:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 from the view model sets 0x4, the same bit as replacing it, so the listener
        // and every download-info view are redone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that land during the
            // pass set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        WebViewerViewModel vm = mViewModel;
        DlApk downloadInfo = null;
        View.OnClickListener vmClickDownloadButtonAndroidViewViewOnClickListener = null;
        DlStates viewModelDownloadInfoDlStates = null;
        boolean viewModelDownloadInfoInstalled = false;
        boolean viewModelDownloadInfoUpdate = false;
        int viewModelDownloadInfoSize = 0;
        int viewModelDownloadInfoDownloadedNum = 0;
        String viewModelDownloadInfoName = null;
        String viewModelDownloadInfoIcon = null;
        boolean viewModelDownloadInfoIsNotNull = false;
        long viewModelDownloadInfoCurrentOffset = 0;

        // 第一步
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0x804 is hit only by a new or changed view model or by invalidateAll, so the
            // listener is re-pointed only then.
            if ((dirtyFlags & 0x804L) != 0) {
                if (vm != null) {
                    // read vm.ensureSession()
                    if (mDownloadClickListener == null) {
                        mDownloadClickListener = new DownloadClickListener();
                    }
                    vmClickDownloadButtonAndroidViewViewOnClickListener = mDownloadClickListener.setPresenter(vm);
                }
            }
            // read vm.downloadInfo
            ObservableField<DlApk> viewModelDownloadInfo = null;
            // downloadInfo is read on every pass because the slot registrations below must track
            // the current field and the value it holds.
            if (vm != null) {
                viewModelDownloadInfo = vm.downloadInfo;
            }
            // 把一个入参变量的值在某个位置进行设置并绑定（updateRegistration），
            // 该入参变量若为可观察字段（Observable field），那么当该入参变量变动后，当前这个绑定实现会进入发现入参已无效的操作流程。
            updateRegistration(0, viewModelDownloadInfo);
            if (viewModelDownloadInfo != null) {
                downloadInfo = viewModelDownloadInfo.get();
            } else {
                downloadInfo = null;
            }

            // Registering the held DlApk in slot 1 makes its property changes reach
            // onChangeViewModelDownloadInfoDlStates; a null value drops the earlier registration.
            updateRegistration(1, downloadInfo);

            // 处理单个实体类
            if ((dirtyFlags & 0x817L) != 0) {
                if (downloadInfo != null) {
                    // read vm.downloadInfo.name
                    viewModelDownloadInfoName = downloadInfo.getName();
                }
            }
            if ((dirtyFlags & 0xf87L) != 0) {
                if (downloadInfo != null) {
                    // read vm.downloadInfo.currentOffset
                    viewModelDownloadInfoCurrentOffset = downloadInfo.getCurrentOffset();
                    // read vm.downloadInfo.dlStates
                    viewModelDownloadInfoDlStates = downloadInfo.getDlStates();
                    // read vm.downloadInfo.installed
                    viewModelDownloadInfoInstalled = downloadInfo.isInstalled();
                    // read vm.downloadInfo.update
                    viewModelDownloadInfoUpdate = downloadInfo.isUpdate();
                }
            }
            if ((dirtyFlags & 0x867L) != 0) {
                if (downloadInfo != null) {
                    // read vm.downloadInfo.size
                    viewModelDownloadInfoSize = downloadInfo.getSize();
                    // read vm.downloadInfo.downloadedNum
                    viewModelDownloadInfoDownloadedNum = downloadInfo.getDownloadedNum();
                }
            }
            if ((dirtyFlags & 0x80fL) != 0) {
                if (downloadInfo != null) {
                    // read vm.downloadInfo.icon
                    viewModelDownloadInfoIcon = downloadInfo.getIcon();
                }
            }
            // The container's visibility depends only on whether downloadInfo holds a DlApk, so
            // mask 0x807 contains no property bit.
            if ((dirtyFlags & 0x807L) != 0) {
                // read vm.downloadInfo.isNotNull
                if (downloadInfo != null) {
                    viewModelDownloadInfoIsNotNull = true;
                }
            }
        }

        // 第二步
        if ((dirtyFlags & 0x804L) != 0) {
            // A null view model gives a null listener here, which removes the button's click
            // handling.
            this.downloadButton.setOnClickListener(vmClickDownloadButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xf87L) != 0) {
            DataBindingAdapters.bindDownloadState(this.downloadButton,
                    downloadInfo,
                    viewModelDownloadInfoDlStates,
                    viewModelDownloadInfoCurrentOffset,
                    viewModelDownloadInfoInstalled,
                    viewModelDownloadInfoUpdate);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // Passes true only while downloadInfo holds a DlApk, so the container follows the
            // field being set or cleared.
            DataBindingAdapters.setVisibleOrGone(this.container, viewModelDownloadInfoIsNotNull);
        }
        if ((dirtyFlags & 0x80fL) != 0) {
            DataBindingAdapters.loadImage(this.iconView, viewModelDownloadInfoIcon);
        }
        if ((dirtyFlags & 0x817L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelDownloadInfoName);
        }
        if ((dirtyFlags & 0x867L) != 0) {
            // Size and downloadedNum go to sizeView together; both are 0 when there is no DlApk.
            DataBindingAdapters.bindPlayerCount(this.sizeView, viewModelDownloadInfoSize, viewModelDownloadInfoDownloadedNum);
        }
    }

    /**
     * setPresenter points the listener at the current view model and returns null for a null one,
     * so the button then gets no listener. A click calls ensureSession on that view model.
     */
    public static final class DownloadClickListener implements View.OnClickListener {
        private WebViewerViewModel presenter;

        public final DownloadClickListener setPresenter(WebViewerViewModel presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public final void onClick(View v) {
            this.presenter.ensureSession();
        }
    }
}
