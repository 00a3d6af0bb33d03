/*
 * Binds a two-button layout to a LoadingDelayTask. setVariable stores the task and sets a dirty
 * bit, and requestRebind schedules executeBindings, which turns the task into the click listeners
 * of the positive and negative buttons. The dirty bits are shared state guarded by synchronizing
 * on the binding: 0x1 marks a new or changed task and 0x2 a full invalidation.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.demo.LoadingDelayTask;

public final class ButtonPairBindingImpl extends TwoButtonBinding {

    // 代表此布局没有 include 的控件
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds every bound view by its binding tag, giving an array of
     * three: the root at 0, the positive button at 1 and the negative button at 2.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // view holders
    @NonNull
    private final ConstraintLayout rootLayout;

    // 缓存的点击监听，重新绑定时复用
    private FirstClickListener mFirstClickListener;
    private SecondClickListener mSecondClickListener;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ButtonPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonPairBindingImpl(DataBindingComponent component,
                                  View root, Object[] bindings) {
        super(component, root, (Button) bindings[1], (Button) bindings[2]);
        // 由于 DataBinding 是自动扫描了布局中有 ID 的控件，此处就可以直接查询对应的控件
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // 设置根视图的 Tag
        setRootTag(root);
        // 当代码中的 DataBinding 值初始化完成时，调用此方法
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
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
        // Only variable id 190 is accepted. Any other id returns false so the caller knows nothing
        // was set, and a value of the wrong type fails the cast.
        if (190 == variableId) {
            LoadingDelayTask viewModel = (LoadingDelayTask) variable;
            // Registering in slot 0 makes the task's change notifications arrive in onFieldChange
            // with localFieldId 0; passing null drops the earlier registration.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1;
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
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0, the id the library uses for a change of the whole object, marks the
        // task dirty. Other ids return false, since executeBindings reads no single property of
        // it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingDelayTask vm = viewModel;
        SecondClickListener vmToShowToastAndroidViewViewOnClickListener1 = null;
        FirstClickListener vmStartDelayedLoadingAndroidViewViewOnClickListener = null;


        // Mask 0x3 covers both a new task (0x1) and a full invalidation (0x2). If the task is
        // null, both listeners stay null and the buttons lose their click listeners.
        if ((dirtyFlags & 0x3) != 0) {
            if (vm != null) {
                if (mSecondClickListener == null) {
                    mSecondClickListener = new SecondClickListener();
                }
                vmToShowToastAndroidViewViewOnClickListener1 = mSecondClickListener.setPresenter(vm);

                // read vm.startDelayedLoading()
                if (mFirstClickListener == null) {
                    mFirstClickListener = new FirstClickListener();
                }
                vmStartDelayedLoadingAndroidViewViewOnClickListener = mFirstClickListener.setPresenter(vm);

            }
        }

        if ((dirtyFlags & 0x3) != 0) {
            // 设置对应的点击监听
            this.positiveButton.setOnClickListener(vmStartDelayedLoadingAndroidViewViewOnClickListener);
            this.negativeButton.setOnClickListener(vmToShowToastAndroidViewViewOnClickListener1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public static final class FirstClickListener implements View.OnClickListener {
        private LoadingDelayTask presenter;

        public final FirstClickListener setPresenter(LoadingDelayTask presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets the caller clear the button's listener with
            // the same call.
            return (presenter == null) ? null : this;
        }

        @Override
        public final void onClick(View arg0) {
            this.presenter.startDelayedLoading();
        }
    }

    public static final class SecondClickListener implements View.OnClickListener {
        private LoadingDelayTask presenter;

        public final SecondClickListener setPresenter(LoadingDelayTask presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public final void onClick(View arg0) {

        }
    }
}
