/*
 * Binds a WebPayViewModel to a payment screen that holds a web view, a progress dialog and two
 * clickable text views. setVariable stores and observes the view model. executeBindings then
 * attaches reusable click listeners that forward a click on the title view to onCancelClick and a
 * click on the status view to onClickSubmit. Only two dirty bits are used: 0x1 for a new or wholly
 * changed view model and 0x2 for full invalidation.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.pay.webpay.WebPayViewModel;

public final class WebPayBinding2 extends WebPayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view, dialog layout, progress bar and progress text have no binding expressions,
        // so they are found by id and land in slots 3 to 6.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.layDialog, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.tvProgress, 6);
    }
    private final FrameLayout mRootLayout;
    private ActionClickListener mPayViewModelOnCancelClickAndroidViewViewOnClickListener;
    private SubmitClickListener mPayViewModelOnClickSubmitAndroidViewViewOnClickListener;

    public WebPayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebPayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base class: 6 progress text, 2 status, 4 dialog layout, 5 progress
        // bar, 1 title, 3 web view.
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[1]
            , (WebView) bindings[3]
            );
        this.title.setTag(null);
        this.status.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            WebPayViewModel payViewModel = (WebPayViewModel) variable;
            // Registers the view model as local field 0 so onFieldChange hears its notifications.
            updateRegistration(0, payViewModel);
            this.mPayViewModel = payViewModel;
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
                return onChangePayViewModel(fieldId);
        }
        return false;
    }
    // only a change of the whole view model is tracked
    private boolean onChangePayViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebPayViewModel payViewModel = mPayViewModel;
        SubmitClickListener payViewModelOnClickSubmitAndroidViewViewOnClickListener = null;
        ActionClickListener payViewModelOnCancelClickAndroidViewViewOnClickListener = null;

        // Listeners are set up only for a non-null view model; otherwise both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (payViewModel != null) {
                    // the listener objects are reused across rebinds
                    if (mPayViewModelOnCancelClickAndroidViewViewOnClickListener == null) {
                        mPayViewModelOnCancelClickAndroidViewViewOnClickListener = new ActionClickListener();
                    }
                    // setValue points the listener at the current view model and returns the
                    // listener itself, so a later view model replaces the target instead of
                    // creating a new object.
                    payViewModelOnCancelClickAndroidViewViewOnClickListener = mPayViewModelOnCancelClickAndroidViewViewOnClickListener.setValue(payViewModel);
                    if (mPayViewModelOnClickSubmitAndroidViewViewOnClickListener == null) {
                        mPayViewModelOnClickSubmitAndroidViewViewOnClickListener = new SubmitClickListener();
                    }
                    payViewModelOnClickSubmitAndroidViewViewOnClickListener = mPayViewModelOnClickSubmitAndroidViewViewOnClickListener.setValue(payViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any click handler, which happens when the view model is
            // null.
            this.title.setOnClickListener(payViewModelOnCancelClickAndroidViewViewOnClickListener);
            this.status.setOnClickListener(payViewModelOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    /**
     * Click listener for the title view; it holds the view model it forwards to and calls
     * onCancelClick on it.
     */
    public static final class ActionClickListener implements View.OnClickListener{
        private WebPayViewModel value;
        public ActionClickListener setValue(WebPayViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no listener is attached in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCancelClick();
        }
    }
    /**
     * Click listener for the status view; it passes the clicked view on to onClickSubmit of the
     * held view model.
     */
    public static final class SubmitClickListener implements View.OnClickListener{
        private WebPayViewModel value;
        public SubmitClickListener setValue(WebPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickSubmit(arg0);
        }
    }
    /**
     * Begins with all bits set, so bindings count as pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
