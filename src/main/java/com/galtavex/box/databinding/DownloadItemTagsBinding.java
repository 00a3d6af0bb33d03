/*
 * Binds a DlApk task and a click listener onto a download row with a cover, gift icon, recommend
 * tag, version, formatted size, name, slogan and download button. It observes two objects: the
 * task in slot 1 and the task's GameCategory version in slot 0. executeBindings registers slot 0
 * again whenever the version may have been replaced. setVariable and both change handlers raise
 * bits in mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes only the views
 * whose masks match.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.GameCategory;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.common.util.FileUtils;

public final class DownloadItemTagsBinding extends DownloadItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layTags is found by its id rather than by a binding tag and lands at index 9, where it
        // becomes tagLayout. It has no expressions, and its tag is not cleared below.
        sViewsWithIds.put(R.id.layTags, 9);
    }

    /**
     * Bit map: 0x1 means the version object was replaced or changed, 0x2 the task replaced, 0x4
     * the listener, 0x8 the version's field 113, 0x10 to 0x2000 the other watched task fields, and
     * 0x4000 invalidateAll. These bits differ from DownloadItemCompactBinding; for example, the
     * listener is 0x4 here, not 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * versionText and sizeText are held only here, since the parent class has no fields for them.
     */
    private final TextView versionText;
    private final TextView sizeText;

    public DownloadItemTagsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root, 1 to 8 are the tagged views, and 9 is the id-mapped layTags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DownloadItemTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.galtavex.box.sight.DownloadButton) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.downloadButton.setTag(null);
        this.iconView.setTag(null);
        this.coverView.setTag(null);
        this.recommendText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[5];
        this.versionText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[6];
        this.sizeText.setTag(null);
        this.nameText.setTag(null);
        this.sloganText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids come from the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            DlApk task = (DlApk) variable;
            // The task uses slot 1 here. Slot 0 is left for the version object, which
            // executeBindings registers.
            updateRegistration(1, task);
            this.mTask = task;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        // Slot 0 reports the version object and slot 1 the task, so one field id can raise
        // different bits. Id 113 from the version raises 0x8 (versionText), but from the task it
        // raises 0x80 (nameText).
        switch (localFieldId) {
            case 0: {
                return onVersionChanged(fieldId);
            }
            case 1: {
                return onTaskChanged(fieldId);
            }
        }
        return false;
    }

    private boolean onVersionChanged(int fieldId) {
        // Field id 0 means the whole version object changed, so it shares bit 0x1 with a version
        // replacement.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTaskChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits raised during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        DlApk task = mTask;
        String taskRecommend_tag = null;
        boolean hasRecommendTag = false;
        boolean taskInstalledBoolean = false;
        long taskCurrentOffset = 0;
        DlStates taskDlStates = null;
        boolean taskUpdateBoolean = false;
        boolean hasGift = false;
        String versionName = null;
        boolean hasVersionName = false;
        String taskIcon = null;
        String taskSizeText = null;
        String taskName = null;
        String taskSlogan = null;

        // 0x7ffb leaves out only the listener bit, 0x4.
        if ((dirtyFlags & 0x7ffbL) != 0) {
            if ((dirtyFlags & 0x4042L) != 0) {
                if (task != null) {
                    taskRecommend_tag = task.getRecommend_tag();
                }
                hasRecommendTag = !TextUtils.isEmpty(taskRecommend_tag);
            }
            // These four values feed only bindDownloadState, so they share its mask, 0x7c02.
            if ((dirtyFlags & 0x7c02L) != 0 && task != null) {
                taskInstalledBoolean = task.isInstalled();
                taskCurrentOffset = task.getCurrentOffset();
                taskDlStates = task.getDlStates();
                taskUpdateBoolean = task.isUpdate();
            }
            if ((dirtyFlags & 0x4022L) != 0) {
                hasGift = (task != null ? task.getGiftNum() : 0) > 0;
            }
            // 0x400b combines version replacement (0x1), task replacement (0x2) and the version's
            // own field (0x8), the three ways the version name shown can change.
            if ((dirtyFlags & 0x400bL) != 0) {
                GameCategory version = null;
                if (task != null) {
                    version = task.getVersion();
                }
                // Each pass through this branch moves slot 0 onto the task's current version, or
                // clears it when there is none, so later changes to that object keep reaching
                // onVersionChanged.
                updateRegistration(0, version);
                if (version != null) {
                    versionName = version.getName();
                }
                // A missing or empty name gives hasVersionName false.
                hasVersionName = !TextUtils.isEmpty(versionName);
            }
            if ((dirtyFlags & 0x4012L) != 0 && task != null) {
                taskIcon = task.getIcon();
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                // A null task formats a size of 0 instead of skipping the step, so sizeText is set
                // on every pass that matches 0x4102.
                taskSizeText = FileUtils.formatSize(task != null ? task.getSize() : 0);
            }
            if ((dirtyFlags & 0x4082L) != 0 && task != null) {
                taskName = task.getName();
            }
            if ((dirtyFlags & 0x4202L) != 0 && task != null) {
                taskSlogan = task.getSlogan();
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.downloadButton.setOnClickListener(clickListener);
        }
        // With a null task the button receives null state, offset 0 and both flags false.
        if ((dirtyFlags & 0x7c02L) != 0) {
            DataBindingAdapters.bindDownloadState(this.downloadButton, task, taskDlStates, taskCurrentOffset, taskInstalledBoolean, taskUpdateBoolean);
        }
        if ((dirtyFlags & 0x4022L) != 0) {
            DataBindingAdapters.setVisibleOrInvisible(this.iconView, hasGift);
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            DataBindingAdapters.loadImage(this.coverView, taskIcon);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            TextViewBindingAdapter.setText(this.recommendText, taskRecommend_tag);
            DataBindingAdapters.setVisibleOrGone(this.recommendText, hasRecommendTag);
        }
        if ((dirtyFlags & 0x400bL) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionName);
            DataBindingAdapters.setVisibleOrGone(this.versionText, hasVersionName);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, taskSizeText);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, taskName);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.sloganText, taskSlogan);
        }
    }
}
