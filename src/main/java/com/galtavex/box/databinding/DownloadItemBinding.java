/*
 * Binds a news detail view model to a layout that shows news title, date, author and source text
 * above a download row for a game. setVariable and the field-change callbacks OR bits into
 * mDirtyFlags under the object's lock. executeBindings snapshots and clears those bits, reads only
 * the values whose bits are set, re-registers observers on the observable fields and the objects
 * they hold, and then writes views through adapter calls. Every mask includes 0x20000, the bit
 * invalidateAll sets, so a fresh or invalidated binding rewrites all of its views in one pass.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.GameNews;
import com.galtavex.box.module.common.game.news.detail.GameNewsDetailViewModel;
import com.galtavex.box.sight.DownloadButton;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DownloadItemBinding extends DownloadItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; only the web view is listed, at slot 10.
     */
    private static final SparseIntArray sViewsWithIds;

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array, slots 0 to 10, which the private constructor casts
        // into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x20000 alone; because each branch mask in executeBindings
            // contains that bit, the next pass recomputes and rewrites every view.
            mDirtyFlags = 131072;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a field change that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 190 is the generated BR id of the bound view model variable
        if (190 == variableId) {
            GameNewsDetailViewModel viewModel = (GameNewsDetailViewModel) variable;
            // Local slot 4 observes the view model itself, so its property changes arrive in
            // markDirtyForField4.
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 16 is in the click mask, the game mask 0x3fe16 and the news mask 0x201f9, so
                // swapping the view model refreshes the listener, the game row and the news text
                // together.
                mDirtyFlags |= 16;
            }
            // Lets outside observers of this binding see that the variable changed, before the
            // rebind is requested.
            this.notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            // Any other variable id is left untouched and reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the news object, 1 the game
        // field, 2 the game object, 3 the news field and 4 the view model; other slots are not
        // handled.
        switch (localFieldId) {
            case 0: {
                return this.markDirtyForField0(fieldId);
            }
            case 1: {
                return this.markDirtyForField1(fieldId);
            }
            case 2: {
                return this.markDirtyForField2(fieldId);
            }
            case 3: {
                return this.markDirtyForField3(fieldId);
            }
            case 4: {
                return this.markDirtyForField4(fieldId);
            }
        }
        return false;
    }

    private boolean markDirtyForField0(int fieldId) {
        // Field id 0 means the whole news object changed and sets bit 1, which every news mask
        // contains. Each other id sets one bit that a single view's mask tests. For example, id
        // 113 sets bit 32, and among the view writes only the title mask 0x20039 contains it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyForField1(int fieldId) {
        // Bit 2 means the game field now holds a different object; every game mask contains it, so
        // the whole download row is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyForField2(int fieldId) {
        // Field id 0 sets bit 4 and redraws the whole game row. The other ids each feed one
        // adapter call; for example, id 82 sets bit 512, and among the view writes only the icon
        // mask 0x20216 contains it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 4096;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 32768;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyForField3(int fieldId) {
        // Bit 8 means the news field holds a different object, which rereads every news text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyForField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Created lazily on the first pass that has a view model, then reused; later passes only swap
     * the model it forwards to.
     */
    private ItemClickListener clickListener;

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock so that changes arriving during this pass
        // set fresh bits for the next pass instead of being wiped.
        long mDirtyCache = 0;
        synchronized (this) {
            mDirtyCache = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameNewsDetailViewModel viewModel = this.viewModel;
        boolean downloadGame = false;
        DlApk viewModelGameGet = null;
        ObservableField<DlApk> viewModelGame = null;
        String newsSourceText = null;
        String downloadGameName = null;
        long downloadGameCurrentOffset = 0;
        DlStates downloadGameDlStates = null;
        boolean downloadGameIsInstalled = false;
        boolean downloadGameIsUpdate = false;
        String downloadGameIcon = null;
        long newsCreateTime = 0;
        ItemClickListener viewModelClick = null;
        String newsAuthorText = null;
        int downloadGameDownloadingNum = 0;
        String viewModelNewsGetName = null;
        int downloadGameSize = 0;
        ObservableField<GameNews> viewModelNews = null;
        GameNews viewModelNewsGet = null;
        // 0x3ffff covers every bit this binding sets, so this guard skips all reads only when
        // nothing is dirty.
        if ((mDirtyCache & 0x3ffffL) != 0) {
            // The click listener depends only on the view model bit 16 or on a full refresh.
            if ((mDirtyCache & 0x20010L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new ItemClickListener();
                }
                viewModelClick = clickListener.bind(viewModel);
            }
            if ((mDirtyCache & 0x3fe16L) != 0) {
                if (viewModel != null) {
                    viewModelGame = viewModel.game;
                }
                // Registering again on each game pass moves the observers to whichever field and
                // game object are current, so changes to the old ones no longer mark this binding.
                updateRegistration(1, viewModelGame);
                if (viewModelGame != null) {
                    viewModelGameGet = viewModelGame.get();
                }
                updateRegistration(2, viewModelGameGet);
                if ((mDirtyCache & 0x20416L) != 0 && viewModelGameGet != null) {
                    downloadGameName = viewModelGameGet.getName();
                }
                // The four state values share one mask, so a change to any one of the four bits
                // from 8192 to 65536 rereads all of them for bindDownloadState.
                if ((mDirtyCache & 0x3e016L) != 0 && viewModelGameGet != null) {
                    downloadGameCurrentOffset = viewModelGameGet.getCurrentOffset();
                    downloadGameDlStates = viewModelGameGet.getDlStates();
                    downloadGameIsInstalled = viewModelGameGet.isInstalled();
                    downloadGameIsUpdate = viewModelGameGet.isUpdate();
                }
                if ((mDirtyCache & 0x21816L) != 0 && viewModelGameGet != null) {
                    downloadGameSize = viewModelGameGet.getSize();
                    downloadGameDownloadingNum = viewModelGameGet.getDownloadingNum();
                }
                if ((mDirtyCache & 0x20216L) != 0 && viewModelGameGet != null) {
                    downloadGameIcon = viewModelGameGet.getIcon();
                }
                // The row is visible only while a game object is present; a game field holding
                // null yields false and hides the item layout.
                downloadGame = (mDirtyCache & 0x20016L) != 0 && viewModelGameGet != null;
            }
            if ((mDirtyCache & 0x201f9L) != 0) {
                if (viewModel != null) {
                    viewModelNews = viewModel.news;
                }
                // News observers follow the same pattern as the game ones: slot 3 watches the
                // field and slot 0 watches the object it holds.
                updateRegistration(3, viewModelNews);
                if (viewModelNews != null) {
                    viewModelNewsGet = viewModelNews.get();
                }
                updateRegistration(0, viewModelNewsGet);
                if ((mDirtyCache & 0x20099L) != 0) {
                    // The text is a fixed prefix plus String.valueOf. A missing news object or a
                    // null author therefore shows as the prefix followed by the text null, not as
                    // an empty string.
                    newsAuthorText = "\u4f5c\u8005\uff1a".concat(String.valueOf(viewModelNewsGet != null ? viewModelNewsGet.getAuthor() : null));
                }
                if ((mDirtyCache & 0x20119L) != 0) {
                    newsSourceText = "\u6765\u6e90\uff1a".concat(String.valueOf(viewModelNewsGet != null ? viewModelNewsGet.getSource() : null));
                }
                if ((mDirtyCache & 0x20059L) != 0) {
                    // safeUnbox turns a null creation time, or a missing news object, into 0
                    // before it reaches bindDateTime.
                    newsCreateTime = ViewDataBinding.safeUnbox(viewModelNewsGet != null ? viewModelNewsGet.getCreateTime() : null);
                }
                if ((mDirtyCache & 0x20039L) != 0 && viewModelNewsGet != null) {
                    viewModelNewsGetName = viewModelNewsGet.getName();
                }
            }
        }
        if ((mDirtyCache & 0x20010L) != 0) {
            // With no view model, viewModelClick stays null, and the button's click listener is
            // cleared.
            this.downloadButton.setOnClickListener(viewModelClick);
        }
        if ((mDirtyCache & 0x3e016L) != 0) {
            // The adapter gets the game object plus its state fields; with no game object it
            // receives null, a null state, 0 and two false values.
            DataBindingAdapters.bindDownloadState(this.downloadButton, viewModelGameGet, downloadGameDlStates, downloadGameCurrentOffset, downloadGameIsInstalled, downloadGameIsUpdate);
        }
        if ((mDirtyCache & 0x20016L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.itemLayout, downloadGame);
        }
        if ((mDirtyCache & 0x20216L) != 0) {
            DataBindingAdapters.loadImage(this.iconImage, downloadGameIcon);
        }
        if ((mDirtyCache & 0x20039L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelNewsGetName);
        }
        if ((mDirtyCache & 0x20059L) != 0) {
            DataBindingAdapters.bindDateTime(this.dateText, newsCreateTime);
        }
        if ((mDirtyCache & 0x20099L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, newsAuthorText);
        }
        if ((mDirtyCache & 0x20119L) != 0) {
            TextViewBindingAdapter.setText(this.sourceText, newsSourceText);
        }
        if ((mDirtyCache & 0x20416L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, downloadGameName);
        }
        if ((mDirtyCache & 0x21816L) != 0) {
            // Both numbers fall back to 0 when there is no game object.
            DataBindingAdapters.bindPlayerCount(this.countText, downloadGameSize, downloadGameDownloadingNum);
        }
    }

    /**
     * Reusable click handler that forwards to the current view model; bind returns null for a null
     * model, so the result can go straight to setOnClickListener.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        private GameNewsDetailViewModel value;

        public ItemClickListener bind(GameNewsDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This relies on bind having received a non-null model; executeBindings attaches the
            // listener only in that case.
            this.value.ensureSession();
        }
    }

    private final FrameLayout rootLayout;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView authorText;
    private final TextView sourceText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 10 holds the web view, which is located by id and gets no binding of its own.
        sViewsWithIds.put(R.id.webView, 10);
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 10 become the base class's view fields, slot 0 is the root and slots 1 to 4
        // are the four news text views.
        super(bindingComponent, root, (DownloadButton) bindings[9], (ConstraintLayout) bindings[5], (QMUIRadiusImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (WebView) bindings[10]);
        // Clearing each tag removes the marker the layout inflater left on the bound view; the web
        // view keeps its tag.
        this.downloadButton.setTag(null);
        this.itemLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.sourceText = (TextView) bindings[4];
        this.sourceText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to -1; it narrows the flags to
        // the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Starts as -1 with all bits set, and the constructor's call to invalidateAll then replaces it
     * with 0x20000.
     */
    private long mDirtyFlags = -1;
}
