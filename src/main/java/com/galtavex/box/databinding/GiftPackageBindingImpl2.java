/*
 * Binds a Giftpackage to a dialog layout. Its content goes into contentText and its code into an
 * untagged text view, while the dismiss and confirm buttons forward to a DialogActionForwarder.
 * Another view gets a PositionClickListener built with this binding as its callback. onItemClick
 * then copies the gift code to the clipboard and shows a toast, but only when both variables are
 * set. The Giftpackage is observed as slot 0, and code and content notifications set separate
 * dirty bits, so executeBindings refreshes only the changed text. titleText gets no value from
 * this class.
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
import com.galtavex.box.listener.PositionClickListener;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.sight.dialog.DialogActionForwarder;
import com.galtavex.box.utils.AndroidUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.peldevia.module.base.ui.ToastUtils;

public final class GiftPackageBindingImpl2 extends GiftPackageBinding2 implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, card layout and two separators have no binding tag and are found by id, into
     * slots 6 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.code, 8);
        sViewsWithIds.put(R.id.line2, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    /**
     * mboundView1 shows the gift code, and mboundView2 carries the copy listener.
     */
    private final TextView mboundView2;
    // listeners
    private ConfirmClickListener mCallbackOnConfirmAndroidViewViewOnClick;
    private DismissClickListener mCallbackOnCancelAndroidViewViewOnClick;
    /**
     * Final and tied to this binding, so it is attached only on a full invalidation and never
     * changes.
     */
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Ten slots: 0 root, 1 code text, 2 copy view, 3 content, 4 dismiss, 5 confirm, 6 title, 7
     * first separator, 8 card layout, 9 second separator.
     */
    public GiftPackageBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftPackageBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (QMUIRoundLinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (View) bindings[9]
            , (TextView) bindings[6]
            );
        this.dismissButton.setTag(null);
        this.confirmButton.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 gift package replaced, 0x2 callback, 0x4 code, 0x8 content, 0x10
                // everything.
                mDirtyFlags = 0x10L;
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
        // Id 79 selects the callback and id 190 the gift package; any other id returns false.
        if (79 == variableId) {
            setCallback((DialogActionForwarder) variable);
        }
        else if (190 == variableId) {
            setGiftPackage((Giftpackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(DialogActionForwarder Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setGiftPackage(Giftpackage GiftPackage) {
        // Observes the new package as slot 0, so notifications from the previous package stop
        // reaching this binding.
        updateRegistration(0, GiftPackage);
        this.mGiftPackage = GiftPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftPackage(fieldId);
        }
        return false;
    }
    private boolean onChangeGiftPackage(int fieldId) {
        // Field id 0 flags the whole model, with the same effect as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // code
        else if (fieldId == 15) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String giftPackageContent = null;
        DialogActionForwarder callback = mCallback;
        String giftPackageCode = null;
        ConfirmClickListener callbackOnConfirmAndroidViewViewOnClick = null;
        DismissClickListener callbackOnCancelAndroidViewViewOnClick = null;
        Giftpackage giftPackage = mGiftPackage;

        // Mask 0x12 means the callback changed or everything was invalidated. A null callback
        // leaves both listeners null, which clears the buttons' listeners below.
        if ((dirtyFlags & 0x12L) != 0 && callback != null) {
            if (mCallbackOnConfirmAndroidViewViewOnClick == null) {
                mCallbackOnConfirmAndroidViewViewOnClick = new ConfirmClickListener();
            }
            callbackOnConfirmAndroidViewViewOnClick = mCallbackOnConfirmAndroidViewViewOnClick.setValueCallbackOnConfirmAndroidViewView(callback);

            if (mCallbackOnCancelAndroidViewViewOnClick == null) {
                mCallbackOnCancelAndroidViewViewOnClick = new DismissClickListener();
            }
            callbackOnCancelAndroidViewViewOnClick = mCallbackOnCancelAndroidViewViewOnClick.setValueCallbackOnCancelAndroidViewView(callback);
        }
        // Mask 0x1d is every bit except the callback's 0x2, so a change to the callback alone
        // skips the text reads.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    // A null package leaves both texts null, which clears the views when they are
                    // set below.
                    if (giftPackage != null) {
                        // read giftPackage.getContent()
                        giftPackageContent = giftPackage.getContent();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (giftPackage != null) {
                        // read giftPackage.getCode()
                        giftPackageCode = giftPackage.getCode();
                    }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.dismissButton.setOnClickListener(callbackOnCancelAndroidViewViewOnClick);
            this.confirmButton.setOnClickListener(callbackOnConfirmAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, giftPackageContent);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, giftPackageCode);
        }
        // Only a full invalidation rebinds mCallback2, since it never changes after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position) {
        DialogActionForwarder callback = mCallback;
        Giftpackage giftPackage = mGiftPackage;
        boolean callbackJavaLangObjectNull = false;

        // The callback is only tested for null; the copy action never calls it.
        callbackJavaLangObjectNull = (callback) != (null);
        // Reads the current fields at click time rather than the values from the last bind. If
        // either is null, the click does nothing.
        if (callbackJavaLangObjectNull && giftPackage != null) {
            // copy the gift code and confirm with a toast
            AndroidUtils.copyToClipboard(giftPackage.getCode());
            // The toast text is a fixed string and does not include the code.
            ToastUtils.show("\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f");
        }
    }
    // Listener Stub Implementations
    public static final class ConfirmClickListener implements View.OnClickListener{
        private DialogActionForwarder value;
        public ConfirmClickListener setValueCallbackOnConfirmAndroidViewView(DialogActionForwarder value) {
            this.value = value;
            // A null forwarder yields null, so no listener is installed.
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
            // The dismiss button's click is forwarded as onCancel.
            this.value.onCancel();
        }
    }
}
