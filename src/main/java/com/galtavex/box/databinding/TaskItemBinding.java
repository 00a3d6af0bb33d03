/*
 * Binds one observed task and a click listener to a task row: icon, category header, name,
 * description, progress count, points reward and a complete button. onChangeTask gives each task
 * field the row reads its own bit in dirtyFlags. executeBindings tests masks of those bits to
 * recompute and set only the affected views. Bits above 0x4000 are added inside executeBindings
 * itself to pick derived branches, such as building the min~max range or re-reading completion.
 * The constructor's invalidateAll forces a complete first bind.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.module.integral.make.TaskDispatcher;
import com.galtavex.box.utils.DataBindingAdapters;

public final class TaskItemBinding extends TaskItemBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the tvWillAddIntegralDes id to slot 8 so mapBindings can locate that view by id; no
     * expression is bound to it here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 task replaced or wholly changed, 2 listener, 4 through 0x2000 one per task field id
     * in onChangeTask order, 0x4000 full invalidation.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvWillAddIntegralDes, 8);
    }

    public TaskItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots: the root layout in slot 0, and the other eight passed to the base in the
        // order shown.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private TaskItemBinding(final DataBindingComponent bindingComponent,
                            final View root,
                            final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8]);
        // Tags are cleared on the root and the seven bound views; the slot 8 view is left as
        // found.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryView.setTag(null);
        this.completeButton.setTag(null);
        this.descView.setTag(null);
        this.timesView.setTag(null);
        this.nameView.setTag(null);
        this.integralView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 appears in every view mask below, so each view is rebound.
            this.dirtyFlags = 0x4000L;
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
        // Ids 116 (listener) and 190 (task) are handled; only the task is registered, in local
        // slot 0, so its field changes reach onChangeTask, and other ids return false.
        if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
            variableSet = true;
        } else if (190 == variableId) {
            BoxTask task = (BoxTask) variable;
            this.updateRegistration(0, task);
            this.task = task;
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
                return onChangeTask(object, fieldId);
        }
        return false;
    }

    /**
     * Field ids map to bits by which views use them: 62 category visibility, 9 category text, 82
     * icon, 113 name, 172 count text and visibility, 36 count text only, 102 key, 21 completion,
     * 39 description, and 89, 111 and 109 the points text.
     */
    private boolean onChangeTask(final Object object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 89) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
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
        // Locals start at 0, null or false, so a null task gives an enabled button with the second
        // label, a hidden "(0/0)" count and the points text "+0~0" plus the suffix.
        int taskCurrentTimes = 0;
        int taskTimes = 0;
        String icon = null;
        String timesText = null;
        boolean androidTextTaskTimesGreaterThanCasttO = false;
        Drawable timesEndDrawable = null;
        String integralRangeText = null;
        Long integral = null;
        boolean hasIntegral = false;
        boolean showPerfectInfoDrawable = false;
        String androidTextTaskCompleteComplete = null;
        String taskName = null;
        String androidTextTaskDes = null;
        boolean firstCategory = false;
        boolean isCompleted = false;
        boolean notCompleted = false;
        String androidTextTaskIntegralJavaLangStringPlus = null;
        String key = null;
        String deType = null;
        int complete = 0;
        boolean isPerfectUserInfo = false;
        String category = null;
        final View.OnClickListener clickListener = this.clickListener;
        final BoxTask task = this.task;
        // deType is fetched only when mask 0x4301 matches, which covers task replacement, key,
        // completion and invalidation.
        if ((dirtyFlags & 0x4301L) != 0) {
            deType = TaskDispatcher.TYPE.PerfectUserInfo.getType();
        }
        // 0x7ffd is every task and invalidation bit except 2, so a listener-only change skips all
        // task reads.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            if ((dirtyFlags & 0x4201L) != 0) {
                if (task != null) {
                    // read task.complete
                    complete = task.getComplete();
                }
                // complete 1 gives "已完成" and a disabled button; 0 gives "完成" and an enabled one;
                // any other value gives "完成" with the button disabled, since neither flag is set.
                if (complete == 1) {
                    isCompleted = true;
                }
                notCompleted = complete == 0;
                if ((dirtyFlags & 0x4201L) != 0) {
                    dirtyFlags |= isCompleted ? 0x40000L : 0x20000L;
                }
                if (isCompleted) {
                    androidTextTaskCompleteComplete = "已完成";
                } else {
                    androidTextTaskCompleteComplete = "完成";
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (task != null) {
                    // read task.categoryName
                    category = task.getCategoryName();
                }
            }
            if ((dirtyFlags & 0x40c1L) != 0) {
                if (task != null) {
                    // read task.currentTimes
                    taskCurrentTimes = task.getCurrentTimes();
                    // read task.times
                    taskTimes = task.getTimes();
                }
                // Example: currentTimes 1 and times 3 give "(1/3)"; the view is shown only when
                // times exceeds 1, so a one-time task hides its count.
                timesText = "(" + String.valueOf(taskCurrentTimes);
                timesText = timesText + "/";
                timesText = timesText + taskTimes;
                timesText = timesText + ")";
                if ((dirtyFlags & 0x4041L) != 0) {
                    androidTextTaskTimesGreaterThanCasttO = taskTimes > 1;
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                if (task != null) {
                    // read task.des
                    androidTextTaskDes = task.getDes();
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                if (task != null) {
                    // read task.firstCategory
                    firstCategory = task.isFirstCategory();
                }
            }
            if ((dirtyFlags & 0x4301L) != 0) {
                if (task != null) {
                    // read task.key
                    key = task.getKey();
                }
                // A null key or a null deType leaves isPerfectUserInfo false.
                if (deType != null) {
                    isPerfectUserInfo = deType.equals(key);
                }
                if ((dirtyFlags & 0x4301L) != 0) {
                    // Bit 0x400000 marks a PerfectUserInfo task so that completion is re-read
                    // further down.
                    dirtyFlags |= isPerfectUserInfo ? 0x400000L : 0x200000L;
                }
            }
            if ((dirtyFlags & 0x7801L) != 0) {
                if (task != null) {
                    // read task.integral
                    integral = task.getIntegral();
                }

                // read safeUnbox(task.integral)
                if (ViewDataBinding.safeUnbox(integral) > 0L) {
                    hasIntegral = true;
                }
                if ((dirtyFlags & 0x7801L) != 0) {
                    dirtyFlags |= hasIntegral ? 0x10000L : 0x8000L;
                }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                if (task != null) {
                    // read task.icon
                    icon = task.getIcon();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                if (task != null) {
                    // read task.name
                    taskName = task.getName();
                }
            }
        }
        // Without a task, min and max stay 0, giving "0~0"; with min 5 and max 10 the range is
        // "5~10".
        if ((dirtyFlags & 0x8000L) != 0) {
            int taskMaxIntegral = 0;
            int taskMinIntegral = 0;
            if (task != null) {
                taskMaxIntegral = task.getMaxIntegral();
                taskMinIntegral = task.getMinIntegral();
            }
            integralRangeText = taskMinIntegral + "~";
            integralRangeText = integralRangeText + taskMaxIntegral;
        }
        // When only the key changed, mask 0x4201 did not match and complete still holds its
        // default 0, so a PerfectUserInfo task reads it here before the drawable is chosen.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (task != null) {
                // read task.complete
                complete = task.getComplete();
            }
            notCompleted = complete == 0;
        }
        if ((dirtyFlags & 0x7801L) != 0) {
            // without a positive integral the min~max range is shown instead
            androidTextTaskIntegralJavaLangStringPlus = "+" + (hasIntegral ? integral : integralRangeText);
            // Example: integral 20 gives "+20" plus the suffix; integral 0 with min 5 and max 10
            // gives "+5~10" plus the suffix.
            androidTextTaskIntegralJavaLangStringPlus = androidTextTaskIntegralJavaLangStringPlus + "积分";
        }
        if ((dirtyFlags & 0x4301L) != 0) {
            // the end drawable marks an unfinished PerfectUserInfo task
            if (isPerfectUserInfo) {
                showPerfectInfoDrawable = notCompleted;
            }
            if ((dirtyFlags & 0x4301L) != 0) {
                dirtyFlags |= showPerfectInfoDrawable ? 0x100000L : 0x80000L;
            }
            // R.drawable.lr goes at the end of the count; in every other case the end drawable is
            // cleared with null.
            timesEndDrawable = showPerfectInfoDrawable ? getDrawableFromResource(this.timesView, R.drawable.lr) : null;
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            DataBindingAdapters.loadImage(this.iconView, icon);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.categoryView, category);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.categoryView, firstCategory);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.completeButton.setEnabled(notCompleted);
            TextViewBindingAdapter.setText(this.completeButton, androidTextTaskCompleteComplete);
        }
        // The same listener, null included, is set on the button, the count and the name views.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.completeButton.setOnClickListener(clickListener);
            this.timesView.setOnClickListener(clickListener);
            this.nameView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            TextViewBindingAdapter.setText(this.descView, androidTextTaskDes);
        }
        if ((dirtyFlags & 0x40c1L) != 0) {
            TextViewBindingAdapter.setText(this.timesView, timesText);
        }
        // The drawable update shares the PerfectUserInfo mask, so task, key or completion changes
        // refresh it.
        if ((dirtyFlags & 0x4301L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.timesView, timesEndDrawable);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.timesView, androidTextTaskTimesGreaterThanCasttO);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, taskName);
        }
        // Mask 0x7801 ties the points text to the integral, the two range fields and task
        // replacement.
        if ((dirtyFlags & 0x7801L) != 0) {
            TextViewBindingAdapter.setText(this.integralView, androidTextTaskIntegralJavaLangStringPlus);
        }
    }

}
