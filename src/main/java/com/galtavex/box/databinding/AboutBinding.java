/*
 * Binds a layout holding an intro block, a contact list and a version label to a ContactViewModel.
 * setVariable stores the model, observes it and sets dirty bit 0x1. invalidateAll sets bit 0x2 for
 * a full refresh. Both bits are written under the object's lock and consumed together at the start
 * of executeBindings, which then attaches a click listener to emptyLayout and writes the version
 * text. The constructor must end with invalidateAll so that the first binding pass writes every
 * view.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.mine.contact.ContactViewModel;

public final class AboutBinding extends ListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts the layout ids of the intro block and the contact list at fixed indices 3 and 4 of the
     * array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.intro, 3);
        viewIds.put(R.id.contactList, 4);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView versionText;
    // listeners
    @Nullable
    private AboutBinding.AboutClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 0x2.
     */
    private long dirtyFlags = -1;

    public AboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings returns, covering indices 0 to 4 as read by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RecyclerView) bindings[4]), ((LinearLayout) bindings[1]), ((LinearLayout) bindings[3]));
        // Each view's binding tag is cleared once the view is held in a field, since the tag was
        // only needed to locate it.
        this.emptyLayout.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.versionText = ((TextView) bindings[2]);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 is part of every mask that executeBindings tests, so
            // the next pass rewrites both the listener and the version text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 190 is accepted, and its value is cast to ContactViewModel, so a value
        // of another type throws ClassCastException; any other id returns false so the caller
        // knows nothing was bound.
        if (190 == variableId) {
            ContactViewModel viewModel = (ContactViewModel) variable;
            // Observes the new model in local slot 0, replacing any earlier registration there, so
            // its change events reach onFieldChange.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only field id 0, a change of the whole object, marks the model dirty; a change to any
        // specific property returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that changes arriving while views
        // are being updated set fresh bits for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactViewModel viewModel = this.viewModel;
        AboutBinding.AboutClickListener androidViewViewOnClickListener = null;

        // One listener instance is created lazily and then rebound to the current model; withModel
        // returns null for a null model, so emptyLayout is left without a click handler while no
        // model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                    // read viewModel == null ? null : (model::onTitleTapped)
                    androidViewViewOnClickListener = (((viewModel == null) ? (null) : ((clickListener == null) ? (clickListener = new AboutBinding.AboutClickListener()) : clickListener).withModel(viewModel)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyLayout.setOnClickListener(androidViewViewOnClickListener);
        }
        // The version label is a constant, so it is written only when the full-refresh bit 0x2 is
        // set, as on the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, "版本号：v " + "2.0.846");
        }
    }
    // Listener Stub Implementations
    public static final class AboutClickListener implements View.OnClickListener{
        private ContactViewModel value;
        /**
         * Returns itself only for a non-null model, so a view receives this listener only while a
         * model exists.
         */
        public AboutBinding.AboutClickListener withModel(ContactViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is ignored; the tap goes to the model's onTitleTapped.
            this.value.onTitleTapped();
        }
    }
}
