/*
 * Binds a comment-sort header to a ForumTabsViewModel: the view model's showTopButton decides
 * whether the icon is shown, its sortType chooses the title label, and a tap on the title calls
 * showEmptyState on it. Changes are kept as bits in mDirtyFlags: 0x1 for showTopButton, 0x2 for
 * sortType, 0x4 for the view model itself, and 0x8 from invalidateAll. setVariable and the
 * onChange handlers only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits under the lock, then updates just the views whose masks match them.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.galtavex.box.module.common.forumtabs.ForumTabsViewModel;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class CommentSortBinding extends TabPagerBinding2  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the tab segment and view pager in slots 3 and 4 of the array filled by mapBindings; the
     * constructor reads the root, title and icon from slots 0, 1 and 2 of the same array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabSegment, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    private final FrameLayout rootLayout;
    // variables
    private ClickHandler clickHandler;

    public CommentSortBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 must cover every slot the private constructor reads, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CommentSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1],
                (FullIndicatorTabSegment) bindings[3], (ViewPager) bindings[4]);
        // The views have already been found through their tags, so the tags are cleared here.
        this.iconImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets every update path as dirty so the first executeBindings fills the icon, title text
        // and click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 matches the masks 0xc, 0xd and 0xe in executeBindings, so a full invalidate
            // reruns all three view updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (190 == variableId) {
            ForumTabsViewModel viewModel = (ForumTabsViewModel) variable;
            // Registering the view model in slot 2 sends its change notifications to
            // onChangeViewModel, which sets the same 0x4 bit as this call.
            updateRegistration(2, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x4 falls inside all three masks (0xc, 0xd, 0xe), because the listener, icon and
                // title all read the view model.
                mDirtyFlags |= 0x4L;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showTopButton, 1 sortType, 2 the
        // view model. A true result means the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedFlag(fieldId);
            case 1 :
                return onChangeSortFlag(fieldId);
            case 2 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedFlag(int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and the flags stay as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being set raises fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ForumTabsViewModel viewModel = this.viewModel;
        java.lang.String viewModelSortGetValue = null;
        boolean viewModelSortStringHot = false;
        boolean viewModelSelectedBooleanValue = false;
        ClickHandler androidViewViewOnClickListenerMViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // The click handler is created once and kept in clickHandler. Later passes only point
            // it at the current view model.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // reuse the click handler once it has been created
                        androidViewViewOnClickListenerMViewModel = clickHandler;
                        if ((androidViewViewOnClickListenerMViewModel == null)) {
                            androidViewViewOnClickListenerMViewModel = new ClickHandler();
                            clickHandler = androidViewViewOnClickListenerMViewModel;
                        }

                        // viewModel is non-null here, so setValue returns the handler itself.
                        androidViewViewOnClickListenerMViewModel = androidViewViewOnClickListenerMViewModel.setValue(viewModel);
                    }
            }

            // The slot 0 registration is redone on each pass, so a new view model's showTopButton
            // replaces the old one. With a null view model or field, the value stays false.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableBoolean viewModelSelected = null;
                    if (viewModel != null) {
                        viewModelSelected = viewModel.showTopButton;
                    }
                    updateRegistration(0, viewModelSelected);


                    if (viewModelSelected != null) {
                        viewModelSelectedBooleanValue = viewModelSelected.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<java.lang.String> viewModelSortType = null;
                    if (viewModel != null) {
                        viewModelSortType = viewModel.sortType;
                    }
                    // sortType is re-registered in slot 1 in the same way, so replacing the view
                    // model also moves the observer to the new field.
                    updateRegistration(1, viewModelSortType);


                    if (viewModelSortType != null) {
                        viewModelSortGetValue = viewModelSortType.get();
                    }


                    // A null field or a null value keeps the flag false. Example: a value of "Hot"
                    // selects the first label, while "New" or null selects the second.
                    if (viewModelSortGetValue != null) {
                        viewModelSortStringHot = viewModelSortGetValue.equals("Hot");
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSortStringHot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // "Hot" shows the default-order label, anything else the reply-time label
                    viewModelSortGetValue = ((viewModelSortStringHot) ? ("默认排序") : ("回复时间"));
            }
        }
        // The views are changed outside the lock, using only the locals computed above.
        if ((dirtyFlags & 0xdL) != 0) {

            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.iconImage, viewModelSelectedBooleanValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.widget.TextView view0 = this.titleText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view0, viewModelSortGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model the listener local stays null, so the title's click listener
            // is removed.
            this.titleText.setOnClickListener(androidViewViewOnClickListenerMViewModel);
        }
    }

    /**
     * One instance per binding forwards a title tap to showEmptyState on the view model it last
     * received.
     */
    public static final class ClickHandler implements android.view.View.OnClickListener{
        private ForumTabsViewModel viewModel;
        public ClickHandler setValue(ForumTabsViewModel viewModel) {
            this.viewModel = viewModel;
            // A null view model yields null, so the caller sets no listener at all.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.showEmptyState();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
