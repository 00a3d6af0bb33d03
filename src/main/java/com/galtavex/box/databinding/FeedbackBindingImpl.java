/*
 * Binds the feedback layout to a FeedbackViewModel. The constructor collects the views into an
 * array by index and hands them to FeedbackBinding, setVariable stores and observes the view
 * model, and executeBindings gives the submit button a click listener that forwards to the model's
 * onClickSubmit. All changes go through mDirtyFlags: bit 0x1 marks a new or changed view model and
 * bit 0x2 marks a full invalidation. Setting a bit requests a rebind, and executeBindings takes a
 * copy of the flags and clears them before acting.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.module.feedback.FeedbackViewModel;

public final class FeedbackBindingImpl extends FeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to indexes in the array built by mapBindings. Indexes 0 and 1, the
     * scroll view and the submit button, are not listed because mapBindings finds them through
     * their view tags. That is why the constructor clears those two tags afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedback_name_et, 2);
        sViewsWithIds.put(R.id.feedback_type_tv, 3);
        sViewsWithIds.put(R.id.feedback_rv, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.imageList, 6);
        sViewsWithIds.put(R.id.feedback_number_et, 7);
    }
    // listeners
    @Nullable
    private com.galtavex.box.databinding.FeedbackBindingImpl.SubmitClickListener submitListener;

    public FeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length and covers indexes 0 through 7, the highest index in
        // sViewsWithIds. The private constructor then casts each slot to the type FeedbackBinding
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Removes the lookup tags from the two tag-found views so they cannot be taken for binding
        // markers again.
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can later be fetched from the view.
        setRootTag(root);
        // Forces a first executeBindings pass, so the button's listener state is set even before
        // any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
                // executeBindings treats any bit inside 0x3 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags. The field starts as all ones, so a
            // fresh binding reports pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 190 is the binding variable id of the view model
            if (190 == variableId) {
                FeedbackViewModel ViewModel = (FeedbackViewModel) variable;
                // Moves observed slot 0 to the new model, so change notifications from it arrive
                // in onFieldChange with localFieldId 0.
                updateRegistration(0, ViewModel);
                this.viewModel = ViewModel;
                synchronized(this) {
                    // Bit 0x1 makes the next executeBindings rebuild the submit listener for this
                    // model.
                    mDirtyFlags |= 0x1L;
                }
                // Tells anyone observing this binding that variable 190 changed, then schedules
                // the rebind that applies it.
                notifyPropertyChanged(190);
                super.requestRebind();
            }
            else {
                // Any other id is answered with false, so callers can tell this layout has no such
                // variable. Nothing is stored or rebound in that case.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only slot this class registers. Changes reported for any
        // other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a change of the whole object dirties the view; a change to one named
                    // property returns false, because this layout reads no single property of the
                    // model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galtavex.box.module.feedback.FeedbackViewModel viewModel = this.viewModel;
        com.galtavex.box.databinding.FeedbackBindingImpl.SubmitClickListener viewModelOnClickSubmitAndroidViewViewOnClickListener = null;
        // Either 0x1 or 0x2 rebuilds the listener; for example, flags 0x2 from invalidateAll give
        // 0x2 & 0x3 = 0x2, which is non-zero. With a null model the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onClickSubmit
                        viewModelOnClickSubmitAndroidViewViewOnClickListener = (((submitListener == null) ? (submitListener = new com.galtavex.box.databinding.FeedbackBindingImpl.SubmitClickListener()) : submitListener).setValue(viewModel));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition, so a null listener from a null model also removes any
            // earlier click handler from the button.
            this.submitButton.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class SubmitClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced by setValue on each bind rather than by
         * building a new listener.
         */
        private com.galtavex.box.module.feedback.FeedbackViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view on to the model. The listener is only attached after
            // setValue has stored a non-null model.
            this.value.onClickSubmit(arg0); 
        }
        public com.galtavex.box.databinding.FeedbackBindingImpl.SubmitClickListener setValue(com.galtavex.box.module.feedback.FeedbackViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller attach no listener at all instead
            // of one that would call through a null value.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
