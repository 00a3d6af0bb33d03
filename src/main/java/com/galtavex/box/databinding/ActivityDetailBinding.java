/*
 * Binds a detail layout's title, view count, publish time, author, source and date-range texts to
 * the ActivityInfo held in an ActivityDetailViewModel's observable activityInfo field. Three
 * observed objects share local slots: 0 for the ActivityInfo, 1 for the view model and 2 for the
 * ObservableField. Their change events set bits in dirtyFlags through onFieldChange.
 * executeBindings consumes those bits, re-registers on the current field and info, reads only the
 * properties whose masks are hit and writes the matching views.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.module.common.activitydetail.ActivityDetailViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

public final class ActivityDetailBinding extends WebBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the web view is located by id, at index 7; the private constructor reads the other
        // seven views from indices 0 to 6.
        viewIds.put(R.id.webView, 7);
    }

    // views
    private final ScrollView rootScroll;
    private final TextView authorText;
    private final TextView createTimeText;
    private final TextView dateRangeText;
    private final TextView sourceText;
    private final TextView titleText;
    private final TextView viewCountText;

    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 0x400.
     */
    private long dirtyFlags = -1;

    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view goes to the superclass, which exposes it as a public field; the text views
        // stay private here.
        super(bindingComponent, root, ((WebView) bindings[7]));
        this.rootScroll = ((ScrollView) bindings[0]);
        this.rootScroll.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.viewCountText = ((TextView) bindings[2]);
        this.viewCountText.setTag(null);
        this.createTimeText = ((TextView) bindings[3]);
        this.createTimeText.setTag(null);
        this.authorText = ((TextView) bindings[4]);
        this.authorText.setTag(null);
        this.sourceText = ((TextView) bindings[5]);
        this.sourceText.setTag(null);
        this.dateRangeText = ((TextView) bindings[6]);
        this.dateRangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask that executeBindings tests, so this single bit forces
            // every view to be rewritten.
            dirtyFlags = 0x400L;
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
        // Only id 190 is accepted, and its value must be an ActivityDetailViewModel or the cast
        // throws; any other id returns false.
        if (190 == variableId) {
            ActivityDetailViewModel viewModel = (ActivityDetailViewModel) variable;
            // Slot 1 observes the model itself; a change event on it only sets bit 0x2.
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
                return onChangeInfoField(fieldId);
            case 1:
                return onChangeViewModel(fieldId);
            case 2:
                return onChangeViewModelActivityInfo(fieldId);
        }
        return false;
    }

    /**
     * Each property id sets one bit that a single mask reads, so only its view is redrawn. For
     * example, 113 sets 0x8, which only mask 0x40f contains, so only the title is rewritten. Id 32
     * drives the create time, 4 the author, 160 the source, 191 the view count, and 164 or 56 the
     * date range. Id 0, the whole object, sets 0x1, which every mask contains.
     */
    private boolean onChangeInfoField(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 113: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 191: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 32: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 160: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 164: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 56: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 means the field now holds a different ActivityInfo; like 0x1 and 0x2, it is in every
     * mask, so all views are refilled from the new object.
     */
    private boolean onChangeViewModelActivityInfo(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start as null, so when no ActivityInfo is present the title is set to null
        // and the date adapter receives null times.
        java.lang.String infoAuthor = null;
        java.lang.String infoSource = null;
        java.lang.String infoName = null;
        java.lang.Long infoCreateTime = null;
        java.lang.Long infoStartTime = null;
        ActivityDetailViewModel viewModel = this.viewModel;
        java.lang.Long infoEndTime = null;
        long javaLangObjectNullViewModelInfoGetCreateTime = 0;
        ObservableField<ActivityInfo> viewModelActivityInfo = null;
        java.lang.String infoFieldGetStringParam1 = null;
        ActivityInfo infoField = null;
        java.lang.String infoFieldGetStringParam3 = null;
        java.lang.String infoFieldGetStringParam2 = null;

        // 0x7ff is the union of all eleven bits, so any pending change enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if (viewModel != null) {
                // read viewModel.activityInfo
                viewModelActivityInfo = viewModel.activityInfo;
            }
            // Re-registering on every pass makes slot 2 follow the current ObservableField and
            // slot 0 follow the ActivityInfo it holds now, moving each observer off any object
            // that was replaced.
            updateRegistration(2, viewModelActivityInfo);
            infoField = (viewModelActivityInfo != null) ? viewModelActivityInfo.get() : null;
            updateRegistration(0, infoField);

            // Start and end times are read together because one adapter call takes both; either
            // bit 0x100 or bit 0x200 triggers the read.
            if ((dirtyFlags & 0x707L) != 0) {
                if (infoField != null) {
                    // read com.galtavex.box.data.model.ActivityInfo.startTime
                    infoStartTime = infoField.getStartTime();
                    // read com.galtavex.box.data.model.ActivityInfo.endTime
                    infoEndTime = infoField.getEndTime();
                }
            }
            // With no info, createTime stays null and the unboxed value is 0, which is what
            // bindPublishTime then receives.
            if ((dirtyFlags & 0x427L) != 0) {
                if (infoField != null) {
                    // read com.galtavex.box.data.model.ActivityInfo.createTime
                    infoCreateTime = infoField.getCreateTime();
                }

                // unboxed createTime, 0 when missing
                javaLangObjectNullViewModelInfoGetCreateTime = ViewDataBinding.safeUnbox(infoCreateTime);
            }
            if ((dirtyFlags & 0x447L) != 0) {
                if (infoField != null) {
                    // read com.galtavex.box.data.model.ActivityInfo.author
                    infoAuthor = infoField.getAuthor();
                }

                // read "作者：" + (com.galtavex.box.data.model.ActivityInfo.author)
                infoFieldGetStringParam1 = "作者：" + (infoAuthor);
            }
            if ((dirtyFlags & 0x487L) != 0) {
                if (infoField != null) {
                    // read com.galtavex.box.data.model.ActivityInfo.source
                    infoSource = infoField.getSource();
                }

                // read "来源：" + (com.galtavex.box.data.model.ActivityInfo.source)
                infoFieldGetStringParam2 = "来源：" + (infoSource);
            }
            // With no info, the count falls back to 0, so the label still shows a number followed
            // by its suffix.
            if ((dirtyFlags & 0x417L) != 0) {
                // read (info != null ? info.viewNum : 0) + "次浏览"
                infoFieldGetStringParam3 = (infoField != null ? infoField.getViewNum() : 0) + "次浏览";
            }
            if ((dirtyFlags & 0x40fL) != 0) {
                if (infoField != null) {
                    // read com.galtavex.box.data.model.ActivityInfo.name
                    infoName = infoField.getName();
                }
            }
        }
        // Each write uses the same mask as the read that feeds it, so a view is touched only when
        // its value may have changed.
        if ((dirtyFlags & 0x447L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, infoFieldGetStringParam1);
        }
        if ((dirtyFlags & 0x487L) != 0) {
            TextViewBindingAdapter.setText(this.sourceText, infoFieldGetStringParam2);
        }
        if ((dirtyFlags & 0x417L) != 0) {
            TextViewBindingAdapter.setText(this.viewCountText, infoFieldGetStringParam3);
        }
        if ((dirtyFlags & 0x40fL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoName);
        }
        if ((dirtyFlags & 0x427L) != 0) {
            DataBindingAdapters.bindPublishTime(this.createTimeText, javaLangObjectNullViewModelInfoGetCreateTime);
        }
        if ((dirtyFlags & 0x707L) != 0) {
            DataBindingAdapters.bindValidity(this.dateRangeText, infoStartTime, infoEndTime, 0);
        }
    }
}
