/*
 * Binds the search screen to a SearchViewModel. The search text is bound two-way with the
 * EditText, and the hint text sets its hint. hasSearchText, the search text and the history list
 * decide the visibility flags passed for three views, and four click listeners forward taps to the
 * view model. Five registration slots feed onFieldChange, which maps each to one bit in dirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits, recomputes only the values
 * whose mask matches, and applies them. The listener objects are created on first use, reused
 * across passes and re-pointed at the current model with setValue.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.galtavex.box.R;
import com.galtavex.box.module.common.search.SearchViewModel;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

public final class SearchBinding extends SearchBaseBinding2 {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The five views stored in slots 7 to 11 are found by view ID, and slots 0 to 6 come from
        // binding tags. That is why mapBindings is asked for an array of 12.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.errorContain, 7);
        viewsWithIds.put(R.id.historyLayout, 8);
        viewsWithIds.put(R.id.hotRecycleView, 9);
        viewsWithIds.put(R.id.tabLayout, 10);
        viewsWithIds.put(R.id.viewPager, 11);
    }

    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView3 carries the clear listener and receives true only while the search text is
     * non-empty. mboundView5 carries the reset listener and follows historyVisible. mboundView6
     * follows hasSearchText.
     */
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    /**
     * Inverse side of the text binding: each edit reads the EditText's string and stores it in
     * viewModel.searchText, and is skipped when the model or field is null. That set fires slot 1
     * and marks 0x2, so the next pass hands the same string to bindEditText and refreshes
     * mboundView3.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // Read at edit time, so the edit goes to whichever view model is current then.
            com.galtavex.box.module.common.search.SearchViewModel viewModel = SearchBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchText
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.searchText != null
                boolean viewModelSearchTextJavaLangObjectNull = false;



                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Each listener stays null until the first pass that has a view model. After that it is kept
     * and only re-targeted through setValue in the 0x30 branch.
     */
    @Nullable
    private SearchClickListener mViewModelSearchAndroidViewViewOnClickListener;
    @Nullable
    private ClearClickListener mViewModelClearAndroidViewViewOnClickListener;
    @Nullable
    private ResetClickListener mViewModelResetAndroidViewViewOnClickListener;
    @Nullable
    private ToggleClickListener mViewModelToggleAndroidViewViewOnClickListener;
    /**
     * The searchText value given to bindEditText in the previous pass. It is null until the first
     * text bind.
     */
    private java.lang.String oldText;
    // 0x1 hasSearchText, 0x2 searchText, 0x4 historyKeywords, 0x8 hintText, 0x10 view model, 0x20 full rebind
    private long dirtyFlags = -1;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (com.galtavex.box.sight.SpreadQMUIFloatLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.galtavex.box.sight.FullIndicatorTabSegment) bindings[10]
                , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
        this.searchInput.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);

        setRootTag(root);
        // The first pass runs every branch. With no model, hasSearchText and the text-based flag
        // are false, historyVisible is false, the hint is null, and every click listener is set to
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 alone matches every mask in executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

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
        // 190 is the id of the view model variable
        if (190 == variableId) {
            SearchViewModel viewModel = (SearchViewModel) variable;
            // Slot 4 follows the view model, so a later whole-object change of it re-enters
            // through onChangeViewModel.
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x10L;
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
        // Slots 0 to 4 are hasSearchText, searchText, historyKeywords, hintText and the view
        // model, in the order registered in executeBindings and setVariable.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled(fieldId);
            case 1:
                return onChangeText(fieldId);
            case 2:
                return onChangeItems(fieldId);
            case 3:
                return onChangeHint(fieldId);
            case 4:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(int fieldId) {
        // fieldId 0 is the whole-object change an observable reports. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // A whole-object notification of the view model marks 0x10, which re-reads every field and
        // re-targets the listeners, as setVariable does.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock so changes arriving during this pass set bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemsListSizeInt0 = false;
        android.view.View.OnClickListener viewModelToggleAndroidViewViewOnClickListener = null;
        boolean viewModelHasSearchTextGet = false;
        androidx.databinding.ObservableBoolean viewModelHasSearchText = null;
        android.view.View.OnClickListener viewModelSearchAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSearchTextGet = null;
        com.galtavex.box.module.common.search.SearchViewModel viewModel = this.viewModel;
        boolean viewModelSearchTextEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        android.view.View.OnClickListener viewModelClearAndroidViewViewOnClickListener = null;
        java.lang.String viewModelHintTextGet = null;
        NotifyAllObservableArrayList<java.lang.String> viewModelHistoryKeywords = null;
        boolean viewModelHistoryKeywordsJavaLangObjectNull = false;
        int itemsListSize = 0;
        boolean historyVisible = false;
        android.view.View.OnClickListener viewModelResetAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;

        // Masks: 0x30 is view model or full rebind, 0x31 adds hasSearchText, 0x32 adds searchText,
        // 0x34 adds history and 0x38 adds hint. A searchText change alone (0x2) passes only 0x32,
        // so only the EditText, mboundView3 and oldText are touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSearchText
                    viewModelHasSearchText = viewModel.hasSearchText;
                }
                // Registering null, when the model or field is absent, stops slot 0 from
                // listening.
                updateRegistration(0, viewModelHasSearchText);


                if (viewModelHasSearchText != null) {
                    // read viewModel.hasSearchText.get()
                    viewModelHasSearchTextGet = viewModelHasSearchText.get();
                }
            }
            // The listeners hold nothing but the model, so they change only when the model changes
            // or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel::searchAndroidViewViewOnClickListener
                    viewModelSearchAndroidViewViewOnClickListener = (((mViewModelSearchAndroidViewViewOnClickListener == null) ? (mViewModelSearchAndroidViewViewOnClickListener = new SearchClickListener()) : mViewModelSearchAndroidViewViewOnClickListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel::clearAndroidViewViewOnClickListener
                    viewModelClearAndroidViewViewOnClickListener = (((mViewModelClearAndroidViewViewOnClickListener == null) ? (mViewModelClearAndroidViewViewOnClickListener = new ClearClickListener()) : mViewModelClearAndroidViewViewOnClickListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel::resetAndroidViewViewOnClickListener
                    viewModelResetAndroidViewViewOnClickListener = (((mViewModelResetAndroidViewViewOnClickListener == null) ? (mViewModelResetAndroidViewViewOnClickListener = new ResetClickListener()) : mViewModelResetAndroidViewViewOnClickListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel::toggleAndroidViewViewOnClickListener
                    viewModelToggleAndroidViewViewOnClickListener = (((mViewModelToggleAndroidViewViewOnClickListener == null) ? (mViewModelToggleAndroidViewViewOnClickListener = new ToggleClickListener()) : mViewModelToggleAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                updateRegistration(1, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = viewModelSearchText.get();
                }


                // read !TextUtils.isEmpty(viewModel.searchText.get())
                viewModelSearchTextEmpty = !android.text.TextUtils.isEmpty(viewModelSearchTextGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.historyKeywords
                    viewModelHistoryKeywords = viewModel.historyKeywords;
                }
                updateRegistration(2, viewModelHistoryKeywords);


                // read viewModel.historyKeywords != null
                viewModelHistoryKeywordsJavaLangObjectNull = viewModelHistoryKeywords != null;
                // 0x80 and 0x40 exist only in this local copy and record whether the list exists.
                // 0x80 lets its size be read below, and 0x40 leaves historyVisible false.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelHistoryKeywordsJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.hintText;
                }
                updateRegistration(3, viewModelHintText);


                if (viewModelHintText != null) {
                    // read viewModel.hintText.get()
                    viewModelHintTextGet = viewModelHintText.get();
                }
            }
        }
        // For a list of 3 keywords, size 3 makes itemsListSizeInt0 true. An empty list gives 0 and
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModelHistoryKeywords != null) {
                // read viewModel.historyKeywords.size()
                itemsListSize = viewModelHistoryKeywords.size();
            }


            // read viewModel.historyKeywords.size() > 0
            itemsListSizeInt0 = (itemsListSize) > (0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // read viewModel.historyKeywords != null ? viewModel.historyKeywords.size() > 0 : false
            historyVisible = viewModelHistoryKeywordsJavaLangObjectNull ? itemsListSizeInt0 : false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.searchInput.setHint(viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // bindEditText receives the previous pass's value in oldText alongside the new one.
            com.galtavex.box.utils.DataBindingAdapters.bindEditText(this.searchInput, oldText, viewModelSearchTextGet);
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView3, viewModelSearchTextEmpty);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full rebind, so the watcher is attached once per invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        // With no view model these are null, which clears each view's click listener.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setOnClickListener(viewModelSearchAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelClearAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelToggleAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelResetAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView5, historyVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.mboundView6, viewModelHasSearchTextGet);
        }
        // Updated after bindEditText so that call still saw the previous value.
        if ((dirtyFlags & 0x32L) != 0) {
            oldText = viewModelSearchTextGet;
        }
    }
    // Listener Stub Implementations
    public static final class ToggleClickListener implements android.view.View.OnClickListener{
        /**
         * Attached to mboundView4. A tap searches with the typed text, or with hintText when the
         * text is empty.
         */
        private SearchViewModel value;
        /**
         * Returns itself for chaining, or null for a null model, so the result can go straight to
         * setOnClickListener.
         */
        public ToggleClickListener setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on value being non-null, which holds when the binding attached it, because
            // it only attaches after setValue with a model. Example: with text "" and hint
            // "shoes", search("shoes") runs; with text "tea", search("tea") runs.
            SearchViewModel value = this.value;
            // an empty input searches for the hint text
            if (TextUtils.isEmpty(value.searchText.get())) {
                value.search(value.hintText.get());
                return;
            }
            value.search(value.searchText.get());
        }
    }
    /**
     * Attached to mboundView5, whose visibility follows historyVisible. A tap calls ensureSession
     * on the view model.
     */
    public static final class ResetClickListener implements android.view.View.OnClickListener{
        private SearchViewModel value;
        public ResetClickListener setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ensureSession();
        }
    }
    /**
     * Attached to mboundView3. Setting "" fires slot 1, so the next pass sends the empty text
     * through bindEditText and passes false for mboundView3's visibility.
     */
    public static final class ClearClickListener implements android.view.View.OnClickListener{
        private SearchViewModel value;
        public ClearClickListener setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchText.set("");
        }
    }
    /**
     * Attached to mboundView1. A tap calls onBackClick on the view model held by setValue.
     */
    public static final class SearchClickListener implements android.view.View.OnClickListener{
        private SearchViewModel value;
        public SearchClickListener setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick();
        }
    }
}
