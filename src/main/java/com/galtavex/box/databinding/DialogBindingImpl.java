/*
 * Fills a dialog layout from a Dialog model and routes its two buttons to a DialogActionForwarder.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. The Dialog is also
 * registered as observable slot 0, so its property notifications reach onChangeDialog, which sets
 * one bit per property. executeBindings takes and clears the bits, then reads and sets only the
 * texts whose own bit, the model's bit or the full-invalidation bit is set. It rebuilds the click
 * listeners only when the callback changed or everything was invalidated.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Dialog;
import com.galtavex.box.sight.dialog.DialogActionForwarder;

public final class DialogBindingImpl extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two dividers have no binding tag and are found by id, into slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.line2, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private ConfirmClickListener mCallbackOnConfirmAndroidViewViewOnClick;
    /**
     * Both listener objects are created once and reused; only their forwarder is swapped when the
     * callback changes.
     */
    private DismissClickListener mCallbackOnCancelAndroidViewViewOnClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Seven slots: 0 is the root, 1 the title, 2 the content, 3 cancel, 4 confirm, and 5 and 6 the
     * dividers. The super call reorders them into the base class's parameter order.
     */
    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.cancelText.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts from bit 0x40, so the first pass sets every text and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 dialog replaced, 0x2 callback, 0x4 title, 0x8 content, 0x10
                // cancel, 0x20 confirm, 0x40 everything.
                mDirtyFlags = 0x40L;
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
        // Id 79 selects the callback and id 190 the dialog; any other id returns false.
        if (79 == variableId) {
            setCallback((DialogActionForwarder) variable);
        }
        else if (190 == variableId) {
            setDialog((Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(DialogActionForwarder Callback) {
        // The callback is not observed, so only another call to this setter refreshes the
        // listeners.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setDialog(Dialog Dialog) {
        // Observes the new Dialog as slot 0, so notifications from the previous Dialog stop
        // reaching this binding.
        updateRegistration(0, Dialog);
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is part of every text mask, so replacing the dialog rereads all four texts
            // but leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialog(fieldId);
        }
        return false;
    }
    private boolean onChangeDialog(int fieldId) {
        // Field id 0 flags the whole model, with the same effect as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // content
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // cancel
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // confirm
        else if (fieldId == 22) {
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
        String dialogContent = null;
        String dialogConfirm = null;
        DialogActionForwarder callback = mCallback;
        ConfirmClickListener callbackOnConfirmAndroidViewViewOnClick = null;
        String dialogTitle = null;
        DismissClickListener callbackOnCancelAndroidViewViewOnClick = null;
        Dialog dialog = mDialog;
        String dialogCancel = null;

        // Mask 0x42 means the callback changed or everything was invalidated. With a null callback
        // both listener locals stay null, and the buttons lose their click listeners below.
        if ((dirtyFlags & 0x42L) != 0 && callback != null) {
            if (mCallbackOnConfirmAndroidViewViewOnClick == null) {
                mCallbackOnConfirmAndroidViewViewOnClick = new ConfirmClickListener();
            }
            callbackOnConfirmAndroidViewViewOnClick = mCallbackOnConfirmAndroidViewViewOnClick.setValueCallbackOnConfirmAndroidViewView(callback);

            if (mCallbackOnCancelAndroidViewViewOnClick == null) {
                mCallbackOnCancelAndroidViewViewOnClick = new DismissClickListener();
            }
            callbackOnCancelAndroidViewViewOnClick = mCallbackOnCancelAndroidViewViewOnClick.setValueCallbackOnCancelAndroidViewView(callback);
        }
        // Mask 0x7d is every bit except the callback's 0x2, so a change to the callback alone
        // skips all text reads.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Each inner mask is one property bit plus 0x1 and 0x40: content 0x49, title 0x45,
            // confirm 0x61, cancel 0x51.
            if ((dirtyFlags & 0x49L) != 0) {

                    // A null dialog leaves the text null, which clears the view when it is set
                    // below.
                    if (dialog != null) {
                        // read dialog.getContent()
                        dialogContent = dialog.getContent();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (dialog != null) {
                        // read dialog.getTitle()
                        dialogTitle = dialog.getTitle();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (dialog != null) {
                        // read dialog.getConfirm()
                        dialogConfirm = dialog.getConfirm();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (dialog != null) {
                        // read dialog.getCancel()
                        dialogCancel = dialog.getCancel();
                    }
            }
        }
        // Listeners and texts use separate masks, so a callback change never resets the texts and
        // a text change never rebuilds the listeners.
        if ((dirtyFlags & 0x42L) != 0) {
            this.cancelText.setOnClickListener(callbackOnCancelAndroidViewViewOnClick);
            this.confirmText.setOnClickListener(callbackOnConfirmAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            TextViewBindingAdapter.setText(this.cancelText, dialogCancel);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, dialogContent);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, dialogConfirm);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogTitle);
        }
    }
    // Listener Stub Implementations
    public static final class ConfirmClickListener implements View.OnClickListener{
        private DialogActionForwarder value;
        public ConfirmClickListener setValueCallbackOnConfirmAndroidViewView(DialogActionForwarder value) {
            this.value = value;
            // A null forwarder yields null, so no listener is installed when there is nothing to
            // call.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The confirm button's click is forwarded without the clicked view.
            this.value.onConfirm();
        }
    }
    public static final class DismissClickListener implements View.OnClickListener{
        private DialogActionForwarder value;
        public DismissClickListener setValueCallbackOnCancelAndroidViewView(DialogActionForwarder value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The cancel button's click is forwarded as onCancel, again without the view.
            this.value.onCancel();
        }
    }
}
