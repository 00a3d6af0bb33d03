/*
 * Binds a filter panel's views to a FilterViewModel using the data binding dirty-flag scheme.
 * setVariable and the per-slot change handlers set bits in _dirtyFlags under the binding's lock.
 * executeBindings then snapshots and clears those bits, reads only the view-model fields whose
 * bits are set, and writes only the views that depend on them. Every observable it reads is
 * registered in a numbered slot (0–7), and onFieldChange routes a change in slot n to the handler
 * that sets that slot's bit. Hot and new tab clicks go through _internalCallbackOnClick; the other
 * clickable views use cached static listener classes that each hold the current view model.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.GameType;
import com.galtavex.box.data.model.SizeFilter;
import com.galtavex.box.generated.callback.OnClickListener;
import com.galtavex.box.module.category.filter2.FilterViewModel;
import com.galtavex.box.sight.SpreadQMUIFloatLayout;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class GameListBinding extends SpreadPanelBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives indices 14–17 to four views found by id, so mapBindings places them after the indices
     * 0–13 taken by the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        sViewIdMap.put(R.id.pullToRefreshLayout, 14);
        sViewIdMap.put(R.id.coordinatorLayout, 15);
        sViewIdMap.put(R.id.types, 16);
        sViewIdMap.put(R.id.recycleView, 17);
    }

    /**
     * Bound views that the superclass does not expose. They are kept here so executeBindings can
     * set their visibility, text or click listeners.
     */
    private final ImageView mboundView13;
    private final TextView mboundView4;
    private final View mboundView6;
    private final View mboundView8;
    private final FrameLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Created lazily in executeBindings and reused on later passes; only the view model they hold
     * is swapped.
     */
    private SizeFilterClickListener mSizeFilterListener;
    private SearchClickListener mSearchListener;
    private ExpandClickListener mExpandListener;

    private SortClickListener mSortListener;

    private TypeClickListener mTypeListener;
    // dirty flag
    private long _dirtyFlags = -1;

    public GameListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an 18-element array with the views, using
        // the layout's binding tags and sViewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewIdMap));
    }

    private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] i) {
        super(bindingComponent, root, (CoordinatorLayout) i[15], (ImageView) i[5], (TextView) i[2],
                (AppBarLayout) i[1], (FrameLayout) i[0], (PtrFrameLayout) i[14], (RecyclerView) i[17],
                (QMUIRoundButton) i[12], (SpreadQMUIFloatLayout) i[7], (QMUIRoundButton) i[10],
                (QMUIRoundButton) i[11], (LinearLayout) i[16], (TextView) i[3]);
        // Once each view is held in a field, its binding tag from the layout is cleared.
        this.expandIcon.setTag(null);
        this.hotTab.setTag(null);
        this.appBar.setTag(null);
        this.mboundView13 = (ImageView) i[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (TextView) i[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) i[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) i[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) i[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.sizeFilterButton.setTag(null);
        this.floatLayout.setTag(null);
        this.sortButton.setTag(null);
        this.typeFilterButton.setTag(null);
        this.newTab.setTag(null);
        // setRootTag ties this binding to root. invalidateAll comes last so the first pass runs
        // only after every field is assigned.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask executeBindings tests, so this forces every view to
                // be recomputed. Assigning instead of OR-ing is enough because a full pass covers
                // every other bit.
                _dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has consumed them.
            if (_dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of the view model
        if (190 == variableId) {
            FilterViewModel viewModel = (FilterViewModel) variable;
            // Registering the model in slot 7 means a BR._all notification from the view model
            // itself reaches onViewModel and sets 0x80 again.
            updateRegistration(7, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                _dirtyFlags |= 0x80L;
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
        // localFieldId is the slot number given to updateRegistration. Returning true makes the
        // framework schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onViewModelCollapsed(fieldId);
            case 1 :
                return onViewModelSizeFilter(fieldId);
            case 2 :
                return onViewModelCountText(fieldId);
            case 3 :
                return onViewModelGameTypeValue(fieldId);
            case 4 :
                return onViewModelSortOrder(fieldId);
            case 5 :
                return onViewModelGameType(fieldId);
            case 6 :
                return onViewModelExpanded(fieldId);
            case 7 :
                return onViewModel(fieldId);
        }
        return false;
    }
    private boolean onViewModelCollapsed(int fieldId) {
        // ObservableBoolean and ObservableField report changes with BR._all, so only that id marks
        // slot 0 dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSizeFilter(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelCountText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelGameTypeValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x8L;
            }
            return true;
        }
        // property of the game type that only affects its displayed name
        else if (fieldId == 113) {
            // 0x100 is tested only in the 0x3a8 mask. For example, flags = 0x100 refreshes
            // typeFilterButton's text while the 0x2a8 visibility block is skipped.
            synchronized(this) {
                    _dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelSortOrder(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelGameType(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelExpanded(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    _dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        FilterViewModel viewModel = mViewModel;
        SearchClickListener searchListener;
        boolean collapsed;
        boolean isNew;
        String typeName;
        String sizeFilterName;
        int elevation;
        String sortOrder;
        TypeClickListener typeListener;
        boolean hasSizeFilter;
        SortClickListener sortListener;
        boolean expanded;
        boolean hasType;
        SizeFilterClickListener sizeFilterListener;
        ExpandClickListener expandListener;
        Drawable expandDrawable;
        boolean isHot;
        String countText;

        // 0x3ff covers bits 0–9. When none is set, every local gets a default and no view is
        // touched, because each view block below tests a subset of these bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Listeners are built only for a non-null model. With a null model they stay null, and
            // the listener block below removes the click handlers from those views.
            if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
                SizeFilterClickListener sizeFilterClick = mSizeFilterListener;
                if (sizeFilterClick == null) {
                    sizeFilterClick = new SizeFilterClickListener();
                    mSizeFilterListener = sizeFilterClick;
                }
                sizeFilterListener = sizeFilterClick.setValue(viewModel);
                SearchClickListener searchClick = mSearchListener;
                if (searchClick == null) {
                    searchClick = new SearchClickListener();
                    mSearchListener = searchClick;
                }
                searchListener = searchClick.setValue(viewModel);
                ExpandClickListener expandClick = mExpandListener;
                if (expandClick == null) {
                    expandClick = new ExpandClickListener();
                    mExpandListener = expandClick;
                }
                expandListener = expandClick.setValue(viewModel);
                SortClickListener sortClick = mSortListener;
                if (sortClick == null) {
                    sortClick = new SortClickListener();
                    mSortListener = sortClick;
                }
                sortListener = sortClick.setValue(viewModel);
                TypeClickListener typeClick = mTypeListener;
                if (typeClick == null) {
                    typeClick = new TypeClickListener();
                    mTypeListener = typeClick;
                }
                typeListener = typeClick.setValue(viewModel);
            } else {
                sizeFilterListener = null;
                searchListener = null;
                expandListener = null;
                sortListener = null;
                typeListener = null;
            }
            // collapsed sets appBar's elevation (5 when collapsed, 0 otherwise) and shows
            // mboundView9 only while collapsed. A null model or field counts as not collapsed.
            long collapsedDirty = dirtyFlags & 0x281L;
            if (collapsedDirty != 0) {
                ObservableBoolean collapsedField = viewModel != null ? viewModel.collapsed : null;
                // Re-registering on each pass keeps slot 0 on the current model's field object; a
                // null field unregisters the slot.
                updateRegistration(0, collapsedField);
                collapsed = collapsedField != null && collapsedField.get();
                boolean notCollapsed = !collapsed;
                if (collapsedDirty != 0) {
                    dirtyFlags |= notCollapsed ? 0x800L : 0x400L;
                }
                // read viewModel.collapsed ? 5 : 0
                elevation = notCollapsed ? 0 : 5;
            } else {
                collapsed = false;
                elevation = 0;
            }
            // A selected SizeFilter supplies its name as the button text and makes the button
            // visible. With no selection the text is null and the button is gone.
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableField<SizeFilter> sizeFilterField = viewModel != null ? viewModel.selectedSize : null;
                updateRegistration(1, sizeFilterField);
                SizeFilter sizeFilter = sizeFilterField != null ? sizeFilterField.get() : null;
                sizeFilterName = sizeFilter != null ? sizeFilter.getName() : null;
                hasSizeFilter = sizeFilter != null;
            } else {
                hasSizeFilter = false;
                sizeFilterName = null;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableField<String> countTextField = viewModel != null ? viewModel.sizeLabel : null;
                updateRegistration(2, countTextField);
                countText = countTextField != null ? countTextField.get() : null;
            } else {
                countText = null;
            }
            // The match is exact and case-sensitive: only "Hot" selects hotTab and only "New"
            // selects newTab. Any other value, or null, selects neither.
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableField<String> sortOrderField = viewModel != null ? viewModel.sort : null;
                updateRegistration(4, sortOrderField);
                sortOrder = sortOrderField != null ? sortOrderField.get() : null;
                if (sortOrder != null) {
                    isHot = sortOrder.equals("Hot");
                    isNew = sortOrder.equals("New");
                } else {
                    isHot = false;
                    isNew = false;
                }
            } else {
                sortOrder = null;
                isHot = false;
                isNew = false;
            }
            // Observation works on two levels: slot 5 watches which GameType is selected, and slot
            // 3 watches that GameType object itself. Slot 3 moves to the new object on each pass,
            // so a change in either re-runs this block.
            if ((dirtyFlags & 0x3a8L) != 0) {
                ObservableField<GameType> gameTypeField = viewModel != null ? viewModel.selectedType : null;
                updateRegistration(5, gameTypeField);
                GameType type = gameTypeField != null ? gameTypeField.get() : null;
                updateRegistration(3, type);
                typeName = type != null ? type.getName() : null;
                // When only 0x100 triggered the pass, hasType stays false but is not applied,
                // because the visibility block needs a bit from 0x2a8.
                hasType = (dirtyFlags & 0x2a8L) != 0 && type != null;
            } else {
                typeName = null;
                hasType = false;
            }
            // expanded chooses expandIcon's drawable and shows or hides mboundView6, mboundView8
            // and floatLayout together.
            long expandedDirty = dirtyFlags & 0x2c0L;
            if (expandedDirty != 0) {
                ObservableBoolean expandedField = viewModel != null ? viewModel.expanded : null;
                updateRegistration(6, expandedField);
                expanded = expandedField != null && expandedField.get();
                if (expandedDirty != 0) {
                    dirtyFlags |= expanded ? 0x2000L : 0x1000L;
                }
                // read viewModel.expanded ? @drawable/g8 : @drawable/g9
                if (expanded) {
                    expandDrawable = getDrawableFromResource(expandIcon, R.drawable.g8);
                } else {
                    expandDrawable = getDrawableFromResource(expandIcon, R.drawable.g9);
                }
            } else {
                expanded = false;
                expandDrawable = null;
            }
        } else {
            isHot = false;
            elevation = 0;
            sortOrder = null;
            expandListener = null;
            searchListener = null;
            expanded = false;
            expandDrawable = null;
            sizeFilterListener = null;
            sortListener = null;
            isNew = false;
            collapsed = false;
            countText = null;
            typeListener = null;
            hasType = false;
            hasSizeFilter = false;
            sizeFilterName = null;
            typeName = null;
        }

        if ((dirtyFlags & 0x2c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandDrawable);
            DataBindingAdapters.setVisibleOrGone(this.mboundView6, expanded);
            DataBindingAdapters.setVisibleOrGone(this.mboundView8, expanded);
            DataBindingAdapters.setVisibleOrGone(this.floatLayout, expanded);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // expandIcon and mboundView4 share the same ExpandClickListener instance.
            this.expandIcon.setOnClickListener(expandListener);
            this.mboundView13.setOnClickListener(searchListener);
            this.mboundView4.setOnClickListener(expandListener);
            this.sizeFilterButton.setOnClickListener(sizeFilterListener);
            this.sortButton.setOnClickListener(sortListener);
            this.typeFilterButton.setOnClickListener(typeListener);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            DataBindingAdapters.setSelectedState(this.hotTab, isHot);
            FilterViewModel.setSortText(this.sortButton, sortOrder);
            DataBindingAdapters.setSelectedState(this.newTab, isNew);
        }
        // mCallback1 and mCallback2 do not depend on the model, so they are attached only during a
        // full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            this.hotTab.setOnClickListener(mCallback1);
            this.newTab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {
                this.appBar.setElevation(elevation);
            }
            // Applied together with elevation, so the view is visible exactly when the app bar is
            // raised.
            DataBindingAdapters.setVisibleOrGone(this.mboundView9, collapsed);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, countText);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.sizeFilterButton, sizeFilterName);
            DataBindingAdapters.setVisibleOrGone((View) this.sizeFilterButton, hasSizeFilter);
        }
        if ((dirtyFlags & 0x3a8L) != 0) {
            TextViewBindingAdapter.setText(this.typeFilterButton, typeName);
        }
        if ((dirtyFlags & 0x2a8L) != 0) {
            DataBindingAdapters.setVisibleOrGone((View) this.typeFilterButton, hasType);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 (hotTab) sets "Hot" and 2 (newTab) sets "New"; any other id does nothing. A
        // null view model is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setSort("New");
                }
            }
        } else {
            FilterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setSort("Hot");
            }
        }
    }

    // Listener Stub Implementations
    public static final class TypeClickListener implements View.OnClickListener {
        private FilterViewModel value;
        /**
         * Returning null for a null model means a view given this result gets no click listener,
         * rather than one holding a null model.
         */
        public TypeClickListener setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clears the type filter from typeFilterButton, which is visible only while a type is
            // selected.
            this.value.clearTypeFilter();
        }
    }
    public static final class SizeFilterClickListener implements View.OnClickListener {
        private FilterViewModel value;
        public SizeFilterClickListener setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clears the size filter from sizeFilterButton, which is visible only while a size is
            // selected.
            this.value.clearSizeFilter();
        }
    }
    public static final class ExpandClickListener implements View.OnClickListener {
        private FilterViewModel value;
        public ExpandClickListener setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs when expandIcon or mboundView4 is clicked.
            this.value.notifyDataChanged();
        }
    }
    public static final class SortClickListener implements View.OnClickListener {
        private FilterViewModel value;
        public SortClickListener setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Examples: "Hot" → "New"; "New" or null → "Hot"; any other string → "New".
            FilterViewModel viewModel = this.value;
            // switch between "Hot" and "New"
            viewModel.sort.set(viewModel.sort.get() == null || viewModel.sort.get().equals("New") ? "Hot" : "New");
            // refresh() runs after the value is set, so it sees the new order.
            viewModel.refresh();
        }
    }
    public static final class SearchClickListener implements View.OnClickListener {
        private FilterViewModel value;
        public SearchClickListener setValue(FilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs when mboundView13 is clicked.
            this.value.expandAppBar();
        }
    }
}
