/*
 * Binds one observed points record to a row of three text views. tvTitle shows the record name,
 * tvPoints shows the creation time through RecordViewModel.bindTime, and tvDate shows a signed
 * point amount coloured by the record type. Record changes map to bits in dirtyFlags, and
 * executeBindings clears the flags under the lock, then recomputes and sets only the views whose
 * bits are marked. The constructor ends with invalidateAll, so the first bind fills every view.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.integral.IntegralRecord;
import com.galtavex.box.module.integral.record.RecordViewModel;

public final class IntegralRecordItemBinding extends IntegralRecordBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 new or wholly changed record, 2 field id 113, 4 field id 32, 8 field id 178, 16
     * field id 89, 32 full invalidation; every view mask below includes 1 and 32.
     */
    private long dirtyFlags = -1L;

    public IntegralRecordItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills four slots; slot 0 is the root layout and slots 3, 1 and 2 are handed
        // to the base in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private IntegralRecordItemBinding(final DataBindingComponent bindingComponent,
                                      final View root,
                                      final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPoints.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is a bit no field change sets but every view mask includes, so all three views
            // are rebound.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (190 == variableId) {
            IntegralRecord integralRecord = (IntegralRecord) variable;
            this.updateRegistration(0, integralRecord);
            this.integralRecord = integralRecord;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIntegralRecord(object, fieldId);
        }
        return false;
    }

    /**
     * Only the listed field ids set bits; any other id returns false and causes no rebind.
     */
    private boolean onChangeIntegralRecord(final Object object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Long integral = null;
        String name = null;
        long createTime = 0;
        String type = null;
        int tvDateTextColor = 0;
        String tvDateandroidTextIntegralPoints = null;
        final IntegralRecord integralRecord = this.integralRecord;
        // 0x3f is the union of all six bits; each inner block narrows it to the views that need
        // that value.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 (bits 1, 8, 16, 32) feeds the amount text, while the colour uses only 0x29, so
            // a change to field 89 alone updates the text but not the colour.
            if ((dirtyFlags & 0x39L) != 0) {
                if (integralRecord != null) {
                    integral = integralRecord.getIntegral();
                }
                if (integralRecord != null) {
                    // read integralRecord.type
                    type = integralRecord.getType();
                }
                // safeUnbox turns a null integral into 0, and Math.abs drops the stored sign so
                // the shown sign comes only from the type.
                final long androidTextIntegralRecordJavaLangStringI = ViewDataBinding.safeUnbox(integral);
                final boolean integralRecordType = "Income".equals(type);
                if ((dirtyFlags & 0x29L) != 0) {
                    dirtyFlags |= integralRecordType ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    dirtyFlags |= integralRecordType ? 0x200L : 0x100L;
                }
                // Example: integral -50 with type "Income" gives "+50" followed by the suffix; the
                // same value with any other type, null included, gives "-50"; a null integral
                // gives "+0" or "-0".
                tvDateandroidTextIntegralPoints = (integralRecordType ? "+" : "-") + String.valueOf(Math.abs(androidTextIntegralRecordJavaLangStringI));
                tvDateandroidTextIntegralPoints = tvDateandroidTextIntegralPoints + "积分";
                if ((dirtyFlags & 0x29L) != 0) {
                    // R.color.it is used for "Income" and R.color.iq for any other type, both
                    // resolved through tvDate.
                    tvDateTextColor = integralRecordType ? getColorFromResource(this.tvDate, R.color.it) : getColorFromResource(this.tvDate, R.color.iq);
                }
            }
            if (((dirtyFlags & 0x23L) != 0)) {
                if (integralRecord != null) {
                    // read integralRecord.name
                    name = integralRecord.getName();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // A null createTime unboxes to 0 before it reaches bindTime.
                Long integralRecordCreateTime = null;
                if (integralRecord != null) {
                    // read integralRecord.createTime
                    integralRecordCreateTime = integralRecord.getCreateTime();
                }

                // read safeUnbox(integralRecord.createTime)
                createTime = ViewDataBinding.safeUnbox(integralRecordCreateTime);
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, tvDateandroidTextIntegralPoints);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.tvDate.setTextColor(tvDateTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, name);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            RecordViewModel.bindTime(this.tvPoints, createTime);
        }
    }

}
