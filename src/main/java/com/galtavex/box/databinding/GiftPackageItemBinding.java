/*
 * Binds one gift package row by following a chain of watched objects: the view model set under
 * variable id 190, its gift ObservableField, the Giftpackage inside that field, and the package's
 * DlApk game. Values from that chain go into the download progress view, the receive progress view
 * and the text views. Change events from the four watched objects reach onFieldChange, which only
 * sets bits in dirtyFlags. executeBindings then takes and clears those bits under the lock,
 * re-reads only the values whose masks match, and rewrites only the views those values feed. Both
 * click listeners are cached and pointed at the current view model.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.common.gift.detail.GiftDetailViewModel;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.galtavex.box.utils.DataBindingAdapters;

public final class GiftPackageItemBinding extends com.galtavex.box.databinding.DownloadGiftProgressBinding  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only giftPic is found by resource id, in slot 9; slots 1 to 8 come from the layout's
        // binding tags, and their order must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftPic, 9);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final TextView tvDate;
    @NonNull
    private final TextView tvPrecautions;
    @NonNull
    private final TextView tvWayOfUse;
    // variables
    @Nullable
    private ReceiveClickListener receiveListener;
    @Nullable
    private UseClickListener useListener;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public GiftPackageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots: the root at 0, the bound views at 1 to 8, and giftPic at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiftPackageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Hands the superclass the views it exposes, by slot; a slot mismatch here would fail the
        // cast or wire the wrong view.
        super(bindingComponent, root
            , (DownloadProgressView) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[1]
            , (GiftReceiveProgressView) bindings[3]
            );
        // Clears each bound view's binding tag now that the view is held in a field.
        this.downloadProgress.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCode = (TextView) bindings[4];
        this.tvCode.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvPrecautions = (TextView) bindings[7];
        this.tvPrecautions.setTag(null);
        this.tvWayOfUse = (TextView) bindings[6];
        this.tvWayOfUse.setTag(null);
        this.countText.setTag(null);
        this.giftReceiveProgress.setTag(null);
        // Tags the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
                // 0x100000 is in every mask in executeBindings and therefore every view is
                // rewritten.
                dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (190 == variableId) {
            GiftDetailViewModel viewModel = (GiftDetailViewModel) variable;
            // Observes the view model as slot 3, so its whole-object change events reach
            // onChangeOwner; passing null drops the old registration.
            updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Bit 0x8 is in every read mask, because the gift field hangs off the view model
                // and the whole chain must be re-read.
                dirtyFlags |= 0x8L;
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
        // Local ids match the updateRegistration slots in executeBindings: 0 is the Giftpackage, 1
        // the gift ObservableField, 2 the DlApk game and 3 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangePackage(fieldId);
            case 1 :
                return onChangePackageRef(fieldId);
            case 2 :
                return onChangeGame(fieldId);
            case 3 :
                return onChangeOwner(fieldId);
        }
        return false;
    }
    /**
     * Maps each Giftpackage property id to its own dirty bit. Id 0 means the whole object changed
     * and sets 0x1, which every read mask contains. Example: property 94 sets 0x100, which lies
     * inside 0x1001eb, so the remaining-count and receive-state views rebind; it also lies inside
     * 0x100d0b, so the validity dates rebind.
     */
    private boolean onChangePackage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            // Property 67 uses the same bit as a whole-object change of the game, so the game
            // block re-reads the game and re-registers slot 2.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shared ids map to the same bits as in the package handler, so an event from either the field
     * or the package refreshes the same views. Id 0 here means the field's value was replaced, and
     * it sets 0x2.
     */
    private boolean onChangePackageRef(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each game property sets a bit tested by one of the three game masks. Example: 35 sets
     * 0x10000, and of those three masks only 0x11000f contains it, so only the download offset is
     * re-read and re-bound.
     */
    private boolean onChangeGame(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object changes of the view model are tracked; its individual properties are
     * ignored.
     */
    private boolean onChangeOwner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value below starts as null, 0 or false. If a link in the chain is missing, those
        // defaults are still written to the views, which blanks them.
        GiftDetailViewModel owner = this.viewModel;
        ReceiveClickListener ownerReceiveListener = null;
        UseClickListener ownerUseListener = null;
        String code = null;
        int codeNum = 0;
        int receiveCodeNum = 0;
        String content = null;
        Long endTime = null;
        Long startTime = null;
        String wayOfUse = null;
        String name = null;
        int isMultipleUse = 0;
        String precautions = null;
        int size = 0;
        long totalSize = 0;
        boolean installed = false;
        boolean update = false;
        long currentOffset = 0;
        DlStates dlStates = null;

        // 0x1fffff covers all bits in use, bits 0 through 20.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Listeners are prepared only on a view model change or a full refresh. With no view
            // model both stay null, and the setOnClickListener calls below clear the views'
            // listeners.
            if ((dirtyFlags & 0x100008L) != 0 && owner != null) {
                ReceiveClickListener receiveListener = this.receiveListener;
                if (receiveListener == null) {
                    receiveListener = new ReceiveClickListener();
                    this.receiveListener = receiveListener;
                }
                // Reuses the cached listener and retargets it instead of allocating a new one on
                // each pass.
                ownerReceiveListener = receiveListener.setValue(owner);
                UseClickListener useListener = this.useListener;
                if (useListener == null) {
                    useListener = new UseClickListener();
                    this.useListener = useListener;
                }
                ownerUseListener = useListener.setValue(owner);
            }

            // read viewModel.gift
            ObservableField<Giftpackage> giftRef = null;
            if (owner != null) {
                giftRef = owner.gift;
            }
            // Re-registers slot 1 on whatever field the view model holds now; a null field removes
            // the old observation, so a replaced field stops being watched.
            updateRegistration(1, giftRef);

            // read viewModel.gift.get()
            Giftpackage giftPackage = null;
            if (giftRef != null) {
                giftPackage = giftRef.get();
            }
            // Same re-registration for slot 2; the current package is watched, and a null package
            // ends the watch on the previous one.
            updateRegistration(0, giftPackage);

            // 0x1001eb is the chain bits 0x1, 0x2 and 0x8, the package properties 0x20, 0x40, 0x80
            // and 0x100, and the full-refresh bit.
            if ((dirtyFlags & 0x1001ebL) != 0 && giftPackage != null) {
                code = giftPackage.getCode();
                codeNum = giftPackage.getCodeNum();
                receiveCodeNum = giftPackage.getReceiveCodeNum();
            }
            if ((dirtyFlags & 0x10020bL) != 0 && giftPackage != null) {
                content = giftPackage.getContent();
            }
            if ((dirtyFlags & 0x100d0bL) != 0 && giftPackage != null) {
                endTime = giftPackage.getEndTime();
                startTime = giftPackage.getStartTime();
            }
            if ((dirtyFlags & 0x10100bL) != 0 && giftPackage != null) {
                wayOfUse = giftPackage.getWayOfUse();
            }
            if ((dirtyFlags & 0x10001bL) != 0 && giftPackage != null) {
                name = giftPackage.getName();
            }
            if ((dirtyFlags & 0x100debL) != 0 && giftPackage != null) {
                isMultipleUse = giftPackage.getIsMultipleUse();
            }
            if ((dirtyFlags & 0x10200bL) != 0 && giftPackage != null) {
                precautions = giftPackage.getPrecautions();
            }
            // The game block runs for any chain change (0xf), any game property bit (0x4000 to
            // 0x80000) or a full refresh.
            if ((dirtyFlags & 0x1fc00fL) != 0) {
                // read viewModel.gift.get().game
                DlApk game = null;
                if (giftPackage != null) {
                    game = giftPackage.getGame();
                }
                // Keeps slot 2 on the current game so its property events keep arriving through
                // onChangeGame.
                updateRegistration(2, game);
                if ((dirtyFlags & 0x16c00fL) != 0 && game != null) {
                    size = game.getSize();
                    totalSize = game.getTotalSize();
                    installed = game.isInstalled();
                    update = game.isUpdate();
                }
                if ((dirtyFlags & 0x11000fL) != 0 && game != null) {
                    currentOffset = game.getCurrentOffset();
                }
                if ((dirtyFlags & 0x18000fL) != 0 && game != null) {
                    dlStates = game.getDlStates();
                }
            }
        }
            // Each write repeats the mask that guarded its read, so a view is only touched when
            // its value was actually re-read.
            if ((dirtyFlags & 0x11000fL) != 0) {
                DataBindingAdapters.bindDownloadCurrentSize(this.downloadProgress, currentOffset);
            }
            if ((dirtyFlags & 0x18000fL) != 0) {
                DataBindingAdapters.bindDownloadStates(this.downloadProgress, dlStates);
            }
            if ((dirtyFlags & 0x100008L) != 0) {
                this.downloadProgress.setOnClickListener(ownerReceiveListener);
                this.giftReceiveProgress.setOnClickListener(ownerUseListener);
            }
            if ((dirtyFlags & 0x16c00fL) != 0) {
                // The total-size adapter takes size, totalSize, installed and update together, so
                // any one of their four property bits rewrites the whole set.
                DataBindingAdapters.bindDownloadTotalSize(this.downloadProgress, totalSize, size, installed, update);
            }
            if ((dirtyFlags & 0x1001ebL) != 0) {
                    // The remaining-count text and the receive state both depend on the same four
                    // values, so they share one mask.
                    DataBindingAdapters.bindGiftRemaining(this.titleText, code, codeNum, receiveCodeNum, isMultipleUse);
                    DataBindingAdapters.bindGiftReceiveState(this.giftReceiveProgress, code, codeNum, receiveCodeNum, isMultipleUse);
            }
            if ((dirtyFlags & 0x10020bL) != 0) {
                    TextViewBindingAdapter.setText(this.tvCode, content);
            }
            if ((dirtyFlags & 0x100d0bL) != 0) {
                    // Validity uses the start and end times plus isMultipleUse, which is why mask
                    // 0x100d0b includes both time bits and the isMultipleUse read covers them.
                    DataBindingAdapters.bindValidity(this.tvDate, startTime, endTime, isMultipleUse);
            }
            if ((dirtyFlags & 0x10100bL) != 0) {
                    TextViewBindingAdapter.setText(this.tvWayOfUse, wayOfUse);
            }
            if ((dirtyFlags & 0x10200bL) != 0) {
                    TextViewBindingAdapter.setText(this.tvPrecautions, precautions);
            }
            if ((dirtyFlags & 0x10001bL) != 0) {
                    // countText shows the package name.
                    TextViewBindingAdapter.setText(this.countText, name);
            }
    }
    /**
     * Click listener placed on giftReceiveProgress; it calls ensureSession on the bound view
     * model.
     */
    public static final class UseClickListener implements View.OnClickListener{
        private GiftDetailViewModel value;
        /**
         * Returns null when given no view model, so the view gets no listener rather than one
         * whose click would dereference null.
         */
        public final UseClickListener setValue(GiftDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View arg0) {
            this.value.ensureSession();
        }
    }
    /**
     * Click listener placed on downloadProgress; it calls onDownloadClick on the bound view model.
     */
    public static final class ReceiveClickListener implements View.OnClickListener{
        private GiftDetailViewModel value;
        public final ReceiveClickListener setValue(GiftDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View arg0) {
            this.value.onDownloadClick();
        }
    }
}
