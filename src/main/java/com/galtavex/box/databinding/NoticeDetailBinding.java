/*
 * Binds a notice's name, creation time and description from NoticeDetailViewModel into three
 * TextViews inside a ScrollView. setVariable and the onFieldChange handlers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and rewrites only the views whose masks they hit. Slot 1 observes the view model, slot
 * 2 its notice ObservableField, and slot 0 the Notice currently held in that field.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.module.common.gamedetail.notice.detail.NoticeDetailViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class NoticeDetailBinding extends HeaderBaseBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every bound view
     * through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    // Dirty 状态标志符
    private long dirtyFlags = -1L;


    /**
     * Collects the four bound views, indices 0 to 3 with the ScrollView root at 0, and hands the
     * array to the private constructor.
     */
    public NoticeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so the first pass
        // fills all three texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh bit; every text mask in executeBindings (0x4f,
                // 0x57, 0x67) contains it, so one invalidation rewrites all three views.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 190: viewModel variable
        if (190 == variableId) {
            NoticeDetailViewModel viewModel = (NoticeDetailViewModel) variable;
            // Moves slot 1 onto the new view model and drops the listener from the previous one;
            // null simply clears the slot.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                // Bit 0x2 lies in all three text masks, so replacing the view model refreshes
                // every field.
                dirtyFlags |= 0x2L;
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
                return onChangeViewModelNotice(fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
            case 2 :
                return onChangeViewModelNoticeDetail(fieldId);
        }
        return false;
    }
    /**
     * Handles the Notice in slot 0: a whole-object change sets 0x1, which reaches all masks, while
     * name 0x8, createTime 0x10 and des 0x20 each reach one mask only.
     */
    private boolean onChangeViewModelNotice(int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 113) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // createTime
        else if (fieldId == 32) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // des
        else if (fieldId == 39) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the notice ObservableField; a set() on it sets 0x4, which every text mask includes
     * because the held Notice was replaced.
     */
    private boolean onChangeViewModelNoticeDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeDetailViewModel viewModel = mViewModel;
        ObservableField<Notice> viewModelNotice = null;
        Notice viewModelNoticeDetail = null;
        String viewModelNoticeName = null;
        String viewModelNoticeDetailDes = null;
        long viewModelNoticeCreateTimeJavaLangObjectNull = 0;

        // Every bit this class sets lies inside 0x7f, so any pending change re-reads
        // viewModel.notice and its value and re-points both slots to the current objects.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (viewModel != null) {
                viewModelNotice = viewModel.notice;
            }
            updateRegistration(2, viewModelNotice);

            if (viewModelNotice != null) {
                viewModelNoticeDetail = viewModelNotice.get();
            }
            // Slot 0 follows whichever Notice is now held, so edits to the new one notify this
            // binding and the old one stops doing so.
            updateRegistration(0, viewModelNoticeDetail);

            // Example: a des change sets only 0x20; 0x20 & 0x67 is non-zero while 0x20 & 0x57 and
            // 0x20 & 0x4f are zero, so only mboundView3 is rewritten.
            if ((dirtyFlags & 0x67L) != 0 && viewModelNoticeDetail != null) {
                viewModelNoticeDetailDes = viewModelNoticeDetail.getDes();
            }
            if ((dirtyFlags & 0x57L) != 0) {
                // A missing Notice or null createTime unboxes to 0, so bindPublishTime always gets
                // a long.
                viewModelNoticeCreateTimeJavaLangObjectNull = ViewDataBinding.safeUnbox(
                        viewModelNoticeDetail != null ? viewModelNoticeDetail.getCreateTime() : null);
            }
            if ((dirtyFlags & 0x4fL) != 0 && viewModelNoticeDetail != null) {
                viewModelNoticeName = viewModelNoticeDetail.getName();
            }
        }
        // With no Notice the name stays null, and setText clears the view rather than leaving
        // stale text.
        if ((dirtyFlags & 0x4fL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelNoticeName);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            DataBindingAdapters.bindPublishTime(this.mboundView2, viewModelNoticeCreateTimeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNoticeDetailDes);
        }
    }
}
