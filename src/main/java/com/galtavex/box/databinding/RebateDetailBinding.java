/*
 * Keeps the views of a rebate detail screen in step with a RebateViewModel: it shows fields of the
 * model's current Rebate and its account name, keeps the EditText and the model's input text in
 * sync both ways, and sends submit-button taps to the model. Every change source sets a bit in
 * dirtyFlags under the instance lock. onFieldChange maps observable notifications to bits,
 * setVariable and invalidateAll set bits directly, and requestRebind schedules executeBindings.
 * executeBindings takes and clears the flags, re-reads only the values whose bits are set,
 * re-registers observers on the current observables, then writes the affected views.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Rebate;
import com.galtavex.box.module.common.rebate2.RebateViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.common.util.FormatUtils;

/**
 * Binds nine views, captured in bindings-array order, to the inherited model; its own state is the
 * dirty mask, the last text pushed into the input field and a reusable click handler.
 */
public final class RebateDetailBinding extends AbstractDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView gameNameView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView roleNameView;
    @NonNull
    private final TextView serverNameView;
    @NonNull
    private final TextView updateTimeView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final EditText inputField;
    @NonNull
    private final QMUIRoundButton submitButton;
    /**
     * Bits 1, 2, 4 and 16 stand for the rebate, accountName, inputText and rebate-holder
     * observables, 8 for the model, 32 to 512 for single rebate properties, and 1024 for a full
     * bind; -1 marks everything dirty until the constructor's invalidateAll narrows it to 1024.
     */
    private long dirtyFlags = -1L;
    /**
     * Text the previous bind pushed into inputField, handed to bindEditText together with the new
     * value.
     */
    private String lastText;
    /**
     * Created on the first bind that has a model, then reused on later binds.
     */
    private RebateDetailBinding.ClickHandler clickHandler;
    /**
     * Reverse half of the two-way binding: copies the field's current text into model.inputText,
     * and does nothing if the model or that field is null.
     */
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputField);
            RebateViewModel model = RebateDetailBinding.this.model;

            if ((model != null ? 1 : 0) != 0) {
                androidx.databinding.ObservableField<String> field = model.inputText;

                if ((field == null ? 0 : 1) != 0) {
                    field.set(textString);
                }
            }
        }
    };

    /**
     * Index 0 must be the root ScrollView and indices 1 to 8 must match the layout's view types,
     * or the casts fail; the closing invalidateAll queues the first full bind.
     */
    private RebateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.gameNameView = (TextView) bindings[1];
        this.gameNameView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.roleNameView = (TextView) bindings[3];
        this.roleNameView.setTag(null);
        this.serverNameView = (TextView) bindings[4];
        this.serverNameView.setTag(null);
        this.updateTimeView = (TextView) bindings[5];
        this.updateTimeView.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.inputField = (EditText) bindings[7];
        this.inputField.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[8];
        this.submitButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public RebateDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 matches the indices 0 to 8 read by the private constructor; no included layouts or
        // id-only views are mapped.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier partial bits merge into the full-bind bit, which
            // every view mask below contains.
            this.dirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        // Only id 190 is handled. The model is registered in local slot 3, so its own change
        // notifications also set bit 8 through markDirtyForField3.
        if (190 == variableId) {
            RebateViewModel model = (RebateViewModel) variable;
            this.updateRegistration(3, model);
            this.model = model;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration indices: 0 the Rebate, 1 accountName, 2 inputText, 3
        // the model, 4 the rebate holder; true means a bit was set.
        switch (localFieldId) {

            case 0:
                return this.markDirtyForField0(fieldId);
            case 1:
                return this.markDirtyForField1(fieldId);
            case 2:
                return this.markDirtyForField2(fieldId);
            case 3:
                return this.markDirtyForField3(fieldId);
            case 4:
                return this.markDirtyForField4(fieldId);
            default:
                return false;
        }
    }


    /**
     * fieldId 0 means the whole Rebate changed and sets bit 1, which is in every rebate view mask.
     * A property id sets only the bit of the one view it feeds: for example, 71 sets 32, so only
     * the game name is refreshed.
     */
    private boolean markDirtyForField0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        if (fieldId == 71) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }

        if (fieldId == 145) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }

        if (fieldId == 149) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }

        if (fieldId == 181) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }

        if (fieldId == 119) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        }

        return false;
    }


    /**
     * Slots 1 to 4 react only to a whole-object change, fieldId 0, each with its own bit.
     */
    private boolean markDirtyForField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }


    private boolean markDirtyForField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }


    private boolean markDirtyForField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }


    private boolean markDirtyForField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under one lock means a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Locals keep null or 0 when the model or rebate is missing, and those values are still
        // written to the views below.
        RebateViewModel model = this.model;
        String gameName = null;
        RebateDetailBinding.ClickHandler clickListener = null;
        String title = null;
        String inputText = null;
        String roleName = null;
        String serverName = null;
        String originPriceFormat = null;
        long updateTime = 0L;
        String originPrice = null;
        // 2047 covers all eleven bits, so nothing is read when the mask is empty.
        if ((2047L & localDirtyFlags) != 0L) {

            // 1032 is the full-bind bit plus the model bit; with a null model, clickListener stays
            // null and the button's listener is cleared below.
            if ((localDirtyFlags & 1032L) != 0L) {

                if (model != null) {

                    RebateDetailBinding.ClickHandler cachedHandler = this.clickHandler;
                    if (cachedHandler != null) {
                        clickListener = cachedHandler;
                    } else {
                        clickListener = new RebateDetailBinding.ClickHandler();
                        this.clickHandler = clickListener;
                    }
                    clickListener = clickListener.bindModel(model);
                }
            }

            // Each read re-registers its slot, so a replaced model or field stops notifying and
            // the new one starts; a null field clears the slot's observer.
            if ((localDirtyFlags & 1034L) != 0L) {
                ObservableField<String> field = null;

                if (model != null) {
                    field = model.accountName;
                }
                updateRegistration(1, field);
                if (field != null) {
                    title = field.get();
                }
            }

            if ((localDirtyFlags & 1036L) != 0L) {
                ObservableField<String> field = null;

                if (model != null) {
                    field = model.inputText;
                }
                updateRegistration(2, field);
                if (field != null) {
                    inputText = field.get();
                }
            }

            // 2041 is the full-bind, model, holder and rebate bits plus all five property bits.
            if ((localDirtyFlags & 2041L) != 0L) {
                ObservableField<Rebate> field = null;

                if (model != null) {
                    field = model.rebate;
                }

                updateRegistration(4, field);
                Rebate rebate = null;
                if (field != null) {
                    rebate = field.get();
                }

                // Registering the Rebate itself in slot 0 is what routes its property
                // notifications to markDirtyForField0.
                updateRegistration(0, rebate);

                // Example: if only property 71 fired, the mask is 32; 32 & 1081 is nonzero, but 32
                // & 1113, 1177, 1305 and 1561 are all zero, so only gameName is read and written.
                if ((localDirtyFlags & 1081L) != 0L && rebate != null) {
                    gameName = rebate.getGameName();
                }

                if ((localDirtyFlags & 1113L) != 0L && rebate != null) {
                    roleName = rebate.getRoleName();
                }

                if ((localDirtyFlags & 1177L) != 0L && rebate != null) {
                    serverName = rebate.getServerName();
                }

                if ((localDirtyFlags & 1561L) != 0L) {
                    // Unlike the other fields, the price is formatted even with no rebate, using 0
                    // as the fallback.
                    originPrice = FormatUtils.formatPrice(rebate != null ? rebate.getOriginPrice() : 0L);
                    originPriceFormat = originPrice;
                }

                if ((localDirtyFlags & 1305L) != 0L && rebate != null) {
                    updateTime = rebate.getUpdateTime();
                }

            }
        }

        if ((localDirtyFlags & 1081L) != 0L) {
            TextViewBindingAdapter.setText(this.gameNameView, gameName);
        }

        if ((localDirtyFlags & 1034L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((localDirtyFlags & 1113L) != 0L) {
            TextViewBindingAdapter.setText(this.roleNameView, roleName);
        }

        if ((localDirtyFlags & 1177L) != 0L) {
            TextViewBindingAdapter.setText(this.serverNameView, serverName);
        }

        if ((localDirtyFlags & 1305L) != 0L) {
            // updateTime stays 0 when the rebate is null and is passed on unchanged.
            DataBindingAdapters.bindDateTime(this.updateTimeView, updateTime);
        }


        if ((localDirtyFlags & 1561L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, originPriceFormat);
        }

        if ((localDirtyFlags & 1036L) != 0L) {
            // Typing loops back here: the inverse listener sets inputText, slot 2 sets bit 4, and
            // this call gets the typed text along with lastText.
            DataBindingAdapters.bindEditText(this.inputField, this.lastText, inputText);
        }

        // The two-way text listener is attached only on the initial full bind.
        if ((localDirtyFlags & 1024L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null,
                    null, null, this.inverseTextListener);
        }

        // Rewritten only on a full bind or a model change.
        if ((localDirtyFlags & 1032L) != 0L) {
            this.submitButton.setOnClickListener(clickListener);
        }

        if ((localDirtyFlags & 1036L) != 0L) {
            // Recorded after the write so that the next pass hands bindEditText the value shown
            // now.
            this.lastText = inputText;
        }
    }

    /**
     * One instance per binding, pointed at the current model and sending submit-button taps to its
     * submit method.
     */
    public final static class ClickHandler implements View.OnClickListener {

        private RebateViewModel model;

        @Override
        public final void onClick(View view) {
            this.model.submit();
        }

        @Nullable
        public final RebateDetailBinding.ClickHandler bindModel(@Nullable RebateViewModel model) {
            this.model = model;

            return this.model == null ? null : this;
        }
    }
}
