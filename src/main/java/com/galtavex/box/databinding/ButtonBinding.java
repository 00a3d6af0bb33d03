/*
 * Binds an ErrorViewModel to a row that has an action button. The button's visibility follows the
 * model's ObservableBoolean visible, and a click on the button calls dispatchClick on the model.
 * Clicks on the root layout go to a listener that does nothing. setVariable stores the model and
 * registers it as observable slot 1, and executeBindings registers item.visible as slot 0 and
 * reads it. A notification from either slot goes through onFieldChange, which sets a bit in
 * mDirtyFlags and returns true so a rebind is scheduled; executeBindings then consumes the bits
 * and updates only the views whose inputs changed.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.common.states.ErrorViewModel;

public final class ButtonBinding extends ItemBinding {

    /**
     * There are no included layouts, so mapping resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag go into fixed slots of the bindings array:
     * ivIcon into slot 2 and the error description text into slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.common_error_text_des, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private ItemClickListener itemClickEmptyViewModelDispatchClickAndroidViewView;
    /**
     * Created once and reused on later rebinds; executeBindings only swaps its target model.
     */
    private EmptyClickListener mItemEmptyClickScomGaltavexBoxModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The bindings array has four slots, matching the casts below: 0 is the root layout, 1 the
     * action button, 2 the icon and 3 the error text.
     */
    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (QMUIRoundButton) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // The tags are needed only to locate views while mapping, so they are cleared once the
        // views are held in fields.
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners and the
        // visibility even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full invalidation and replaces the all-ones starting value.
                // executeBindings treats it as a change of every input, because both masks it
                // tests (0x7 and 0x6) include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted, and it carries the ErrorViewModel. Any other id
        // returns false and leaves the binding unchanged.
        if (190 == variableId) {
            ErrorViewModel item = (ErrorViewModel) variable;
            // Registers the model as observable slot 1, so its whole-object notifications reach
            // onChangeItem.
            updateRegistration(1, item);
            this.item = item;
            synchronized(this) {
                // Bit 0x2 marks the model itself as replaced, which rebinds both the click
                // listeners and the visibility.
                mDirtyFlags |= 0x2L;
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
        // Slot 0 is the visible flag and slot 1 the model, matching the ids passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisible(fieldId);
            case 1 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItemVisible(int fieldId) {
        // Only field id 0 is handled. A notification under any other id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the visible value changed. It rebinds the visibility but not
                    // the listeners, because 0x1 lies outside the 0x6 listener mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemVisibleViewVISIBLEViewGONE = 0;
        boolean itemVisibleGet = false;
        ItemClickListener itemClick = null;
        EmptyClickListener itemEmptyClick = null;
        ErrorViewModel item = this.item;
        ObservableBoolean itemVisible = null;

        // Mask 0x7 covers visible (0x1), item (0x2) and full invalidation (0x4). For example, if
        // only visible flips, the flags are 0x1: this block runs, but the 0x6 listener block
        // further down does not.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.visible
                itemVisible = item.visible;
            }
            // Registering again on every pass moves the observer to the current model's visible
            // field. When there is no model or no field, null is passed.
            updateRegistration(0, itemVisible);

            if (itemVisible != null) {
                // read item.visible.get()
                itemVisibleGet = itemVisible.get();
            }
            // Bits 0x8 and 0x10 only record which branch was taken in this local copy; they are
            // never written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // A null model or null visible field leaves itemVisibleGet false, so the button
                // becomes GONE.
                if (itemVisibleGet) {
                    itemVisibleViewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    itemVisibleViewVISIBLEViewGONE = View.GONE;
                }

            // The listeners are rebuilt only when the model changed or on a full invalidation.
            // With a null model both stay null, and setOnClickListener(null) below drops any
            // earlier listener.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                if (mItemEmptyClickScomGaltavexBoxModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1 == null) {
                    mItemEmptyClickScomGaltavexBoxModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1 = new EmptyClickListener();
                }
                // setValue returns null for a null model, so a listener is only installed when it
                // has a target.
                itemEmptyClick = mItemEmptyClickScomGaltavexBoxModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1.setValueModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1(item);

                if (itemClickEmptyViewModelDispatchClickAndroidViewView == null) {
                    itemClickEmptyViewModelDispatchClickAndroidViewView = new ItemClickListener();
                }
                itemClick = itemClickEmptyViewModelDispatchClickAndroidViewView.setValueItemClickViewModelDispatchClickAndroidViewView(item);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(itemClick);
            // The root gets a listener whose onClick is empty, so a click on the row itself runs
            // no action.
            this.mboundView0.setOnClickListener(itemEmptyClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setVisibility(itemVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static final class ItemClickListener implements View.OnClickListener{
        /**
         * The model that receives button clicks, replaced on each rebind that touches the
         * listeners.
         */
        private ErrorViewModel value;
        public ItemClickListener setValueItemClickViewModelDispatchClickAndroidViewView(ErrorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null model, so value is set whenever
            // this listener is installed.
            this.value.dispatchClick(arg0);
        }
    }
    public static final class EmptyClickListener implements View.OnClickListener{
        /**
         * Held only so this class mirrors ItemClickListener; onClick never reads it.
         */
        private ErrorViewModel value;
        public EmptyClickListener setValueModuleBaseBindingViewModelViewModelClickLambdaAndroidViewViewOnClick1(ErrorViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // clicks on the root are consumed without any action
        }
    }
}
