/*
 * Binds an ErrorViewModel to an error-item layout inside a NestedScrollView. setVariable or
 * setItem stores the item and sets a dirty bit, and change callbacks from the observed item (slot
 * 1) and its visible flag (slot 0) set further bits. executeBindings then takes and clears the
 * bits under the lock and updates only the views those bits affect. The click listeners on the
 * action button and the root layout are two reusable holder objects that are re-pointed at the
 * current item.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.galtavex.box.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.common.states.ErrorViewModel;

public final class ItemDetailBinding2 extends ItemBindingBase  {

    public ItemDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are the tagged scroll view, root layout and action button, while 3
        // and 4 are found by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((QMUIRoundButton) bindings[2])
                , ((TextView) bindings[4])
                , ((ImageView) bindings[3])
        );
        this.actionButton.setTag(null);
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[1]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind; it lies inside both masks used in executeBindings (0x6 and
            // 0x7), so every bound view is refreshed.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; any other id is left unset and returns false.
        if (190 == variableId) {
            setItem((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ErrorViewModel item) {
        // Moves observable slot 1 to the new item and drops the previous one, so change callbacks
        // come only from the current item.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisible(fieldId);
            case 1 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeVisible(int fieldId) {
        // Only fieldId 0 counts as a change here; any other property id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean visible = null;
        int actionButtonVisibility = 0;
        boolean visibleGet = false;
        PlaceholderClickListener itemPlaceholderClickListe = null;
        com.peldevia.common.states.ErrorViewModel item = this.item;
        ItemClickListener itemItemClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means the item was replaced or everything was invalidated. The listeners depend
            // only on the item reference, so a change to visible alone (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    // Each holder is created on first use and reused afterwards. setItem returns
                    // it only for a non-null item, so a null item leaves both listener locals null
                    // and the views have their listeners removed.
                    if (item != null) {
                        // read item::placeholderClickListener
                        itemPlaceholderClickListe = (((placeholderListener == null) ? (placeholderListener = new PlaceholderClickListener()) : placeholderListener).setItem(item));
                        // read item::ItemClickListener
                        itemItemClickListener = (((itemListener == null) ? (itemListener = new ItemClickListener()) : itemListener).setItem(item));
                    }
            }

                if (item != null) {
                    // read item.visible
                    visible = item.visible;
                }
                // Re-registers slot 0 on the current item's visible field, or clears it when the
                // item or field is null, so later toggles reach onChangeVisible.
                updateRegistration(0, visible);


                // With no item or no visible field, visibleGet stays false and the button is
                // hidden. For example, item.visible.get() returning true gives View.VISIBLE, and
                // false gives View.GONE.
                if (visible != null) {
                    // read item.visible.get()
                    visibleGet = visible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(visibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.visible.get() ? View.VISIBLE : View.GONE
                actionButtonVisibility = (visibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(itemItemClickListener);
            this.rootLayout.setOnClickListener(itemPlaceholderClickListe);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setVisibility(actionButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static final class PlaceholderClickListener implements android.view.View.OnClickListener{
        private ErrorViewModel item;

        /**
         * Returning null for a null item lets the caller pass the result straight to
         * setOnClickListener.
         */
        public PlaceholderClickListener setItem(ErrorViewModel item){
            this.item = item;
            return item == null ? null :this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        }
    }
    public static final class ItemClickListener implements android.view.View.OnClickListener{
        private ErrorViewModel item;

        public ItemClickListener setItem(ErrorViewModel item){
            this.item = item;
            return item == null ? null :this;
        }
        @Override
        public void onClick(android.view.View view) {
            // item is non-null here because this holder is only attached to a view after setItem
            // with a non-null item.
            item.dispatchClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private PlaceholderClickListener placeholderListener;
    private ItemClickListener itemListener;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.common_error_text_des, 4);
    }
}
