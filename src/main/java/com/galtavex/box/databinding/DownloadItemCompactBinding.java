/*
 * Binds a DlApk download task and a click listener onto a row of eight views. setVariable stores
 * the task or the listener and raises a dirty bit. onTaskChanged turns each observed DlApk
 * property id into its own bit. executeBindings then calls only the task getters whose read masks
 * are dirty and updates only the views whose masks match. Each read mask must cover the masks of
 * the views that use that value; otherwise a view would receive the local default instead of the
 * task's value.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.module.common.appmanage.model.DownloadListViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class DownloadItemCompactBinding extends DownloadItemSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map: 0x1 means the task was replaced or fully changed, 0x2 the listener, 0x4 through
     * 0x2000 one per watched DlApk field in the order onTaskChanged lists them, and 0x4000
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DownloadItemCompactBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views are mapped. Index 0 is the root, and indexes 1 to 8 are the cover, icon,
        // recommend, name, speed, size, ratio and button views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownloadItemCompactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the index order; for example,
        // bindings[5] goes in as speedText and bindings[4] as nameText.
        super(bindingComponent, root
                , (com.galtavex.box.sight.DownloadButton) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.downloadButton.setTag(null);
        this.iconView.setTag(null);
        this.coverView.setTag(null);
        this.recommendText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speedText.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);
        this.sizeRatioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is in every mask below, so it forces every view to refresh.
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
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            DlApk task = (DlApk) variable;
            // Slot 0 follows the new task so that its property changes reach onTaskChanged.
            updateRegistration(0, task);
            this.mTask = task;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            case 0: {
                return onTaskChanged(fieldId);
            }
        }
        return false;
    }

    private boolean onTaskChanged(int fieldId) {
        // Each id raises one bit. For example, 82 raises 0x4, which only 0x4005 contains, so only
        // the cover image is reloaded. Id 87 raises 0x80, which appears in 0x47c1, 0x7fc1, 0x78c1,
        // 0x58c1 and 0x70c1, so it refreshes the download button, speedText and sizeText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 187) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 35) {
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
        // Unlisted ids return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits raised during this pass schedule another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        DlApk task = mTask;
        String taskName = null;
        boolean taskInstalledBoolean = false;
        DlStates taskDlStates = null;
        long taskCurrentOffset = 0;
        boolean hasRecommendTag = false;
        String taskVersionName = null;
        int taskCategoryIdInt = 0;
        long taskSpeed = 0;
        boolean taskUpdateBoolean = false;
        boolean hasGift = false;
        String taskRecommend_tag = null;
        String taskIcon = null;
        int taskSizeInt = 0;

        // 0x7ffd leaves out only 0x2, so a change to the listener alone reads nothing from the
        // task.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            if ((dirtyFlags & 0x4011L) != 0) {
                if (task != null) {
                    taskRecommend_tag = task.getRecommend_tag();
                }
                // A null task leaves the tag null, which makes hasRecommendTag false.
                hasRecommendTag = !TextUtils.isEmpty(taskRecommend_tag);
            }
            // These three values feed only bindDownloadInfo, so their read mask equals its view
            // mask, 0x47c1.
            if ((dirtyFlags & 0x47c1L) != 0 && task != null) {
                taskVersionName = task.getVersionName();
                taskCategoryIdInt = task.getCategoryId();
                taskSpeed = task.getSpeed();
            }
            // Installed and download state are read under 0x7fc1 because the button, speedText and
            // sizeText all use them. 0x7fc1 is the union of 0x47c1, 0x58c1 and 0x70c1.
            if ((dirtyFlags & 0x7fc1L) != 0 && task != null) {
                taskInstalledBoolean = task.isInstalled();
                taskDlStates = task.getDlStates();
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                // A null task counts as zero gifts; for example, a getGiftNum() of 3 gives hasGift
                // true.
                hasGift = (task != null ? task.getGiftNum() : 0) > 0;
            }
            if ((dirtyFlags & 0x78c1L) != 0 && task != null) {
                // 0x78c1 is the union of the button mask 0x70c1 and the size mask 0x58c1, the two
                // users of the offset.
                taskCurrentOffset = task.getCurrentOffset();
            }
            if ((dirtyFlags & 0x4005L) != 0 && task != null) {
                taskIcon = task.getIcon();
            }
            if ((dirtyFlags & 0x58c1L) != 0 && task != null) {
                // 0x58c1 also covers the ratio mask 0x4801, so sizeRatioText reuses this value.
                taskSizeInt = task.getSize();
            }
            if ((dirtyFlags & 0x4021L) != 0 && task != null) {
                taskName = task.getName();
            }
            if ((dirtyFlags & 0x70c1L) != 0 && task != null) {
                // The update flag is used only by the download button, so it shares the button
                // mask, 0x70c1.
                taskUpdateBoolean = task.isUpdate();
            }
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.downloadButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x70c1L) != 0) {
            // With a null task the button receives a null task, null state, offset 0 and both
            // flags false.
            DataBindingAdapters.bindDownloadState(this.downloadButton, task, taskDlStates, taskCurrentOffset, taskInstalledBoolean, taskUpdateBoolean);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            DataBindingAdapters.setVisibleOrInvisible(this.iconView, hasGift);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            DataBindingAdapters.loadImage(this.coverView, taskIcon);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.recommendText, taskRecommend_tag);
            DataBindingAdapters.setVisibleOrGone(this.recommendText, hasRecommendTag);
        }
        if ((dirtyFlags & 0x47c1L) != 0) {
            DownloadListViewModel.bindDownloadInfo(this.speedText, taskDlStates, taskInstalledBoolean, taskSpeed, taskCategoryIdInt, taskVersionName);
        }
        if ((dirtyFlags & 0x58c1L) != 0) {
            DownloadListViewModel.bindDownloadStatus(this.sizeText, taskDlStates, taskInstalledBoolean, taskSizeInt, taskCurrentOffset);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, taskName);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            // Only a size change (0x800), a task replacement or a full invalidate reaches this
            // update.
            DataBindingAdapters.bindSizeText(this.sizeRatioText, taskSizeInt, "/");
        }
    }
}
