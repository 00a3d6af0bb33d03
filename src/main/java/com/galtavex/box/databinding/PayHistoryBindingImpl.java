/*
 * Binds an OrderRecordViewModel to a layout whose root FrameLayout holds an included divider
 * layout, a pull-to-refresh container and a RecyclerView. The only bound value is the view model's
 * currentDateHeader record. executeBindings pushes that record into the included
 * OrderDividerBaseBinding and then runs the child's bindings in the same pass. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the child so both stay in step.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galtavex.box.R;
import com.galtavex.box.data.model.pay.OrderRecordWrap;
import com.galtavex.box.module.pay.record.OrderRecordViewModel;

public final class PayHistoryBindingImpl extends PayHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root, at index 0, contains item_pay_history_divider, whose binding takes index 1 in
        // the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"item_pay_history_divider"},
                new int[]{1},
                new int[]{R.layout.item_pay_history_divider});
        // Views with an id but no expression are found by id and placed at indices 2 and 3, giving
        // four entries in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }

    // Dirty 状态标志符
    private long dirtyFlags = -1L;
    // views
    private final OrderDividerBaseBinding mboundView0;

    public PayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[0]
                , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (OrderDividerBaseBinding) bindings[1];
        // Makes the included binding route its rebind requests through this one.
        setContainedBinding(this.mboundView0);
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x7 mask, so a full invalidation pushes the header again.
            dirtyFlags = 0x4L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190: viewModel variable
        if (190 == variableId) {
            OrderRecordViewModel viewModel = (OrderRecordViewModel) variable;
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the currentDateHeader field and slot 1 the view model; a whole-object change
        // (fieldId 0) sets 0x1 or 0x2 respectively.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentDateHeader((ObservableField<OrderRecordWrap>) object, fieldId);
            case 1:
                return onChangeViewModel((OrderRecordViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentDateHeader(ObservableField<OrderRecordWrap> ViewModelCurrentDateHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(OrderRecordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderRecordViewModel viewModel = mViewModel;
        ObservableField<OrderRecordWrap> viewModelCurrentDateHeader = null;
        OrderRecordWrap viewModelCurrentDateHeaderOrderRecord = null;

        // Bits 0x1, 0x2 and 0x4 all fall within 0x7, so any pending change re-reads
        // currentDateHeader, re-registers slot 0 to it and fetches its record.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelCurrentDateHeader = viewModel.currentDateHeader;
            }
            updateRegistration(0, viewModelCurrentDateHeader);
            if (viewModelCurrentDateHeader != null) {
                viewModelCurrentDateHeaderOrderRecord = viewModelCurrentDateHeader.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or empty field hands null to the child.
            this.mboundView0.setOrderRecord(viewModelCurrentDateHeaderOrderRecord);
        }
        // Runs the child's pending bindings now, so the header shows the new record within this
        // same pass.
        executeBindingsOn(mboundView0);
    }
}
