/*
 * Binds views for a game's details, its gift package, notices and open servers to a
 * RebateViewModel using Android data binding's dirty-flag scheme. setVariable and the
 * onFieldChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits, reads the view model's observables, the current DlApk and the
 * Giftpackage, and updates only the views whose bits are set. Each observable it reads is
 * registered under a numbered slot, so later changes come back through onFieldChange. Clicks go
 * back to the same view model through reusable listener objects or mCallback1.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.data.model.detail.OpenServer;
import com.galtavex.box.listener.PositionClickListener;
import com.galtavex.box.module.common.gamedetail.GameDetailViewModel;
import com.galtavex.box.module.common.rebate.RebateViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.List;

/**
 * Inherits the id'd views and the viewModel field from GiftPanelBinding. Implements ClickCallback
 * so that mCallback1, attached to mboundView5, has a target for its clicks.
 */
public final class GameDetailBinding extends GiftPanelBinding
    implements PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null and resolves only this layout's own
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 33 to 41 to the nine view ids that carry no expression. Slots 0 to 32 hold the
     * tagged bound views, which is why mapBindings is asked for 42 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.allGiftTxt, 33);
        sViewsWithIds.put(R.id.giftPic, 34);
        sViewsWithIds.put(R.id.versionLayout, 35);
        sViewsWithIds.put(R.id.feature, 36);
        sViewsWithIds.put(R.id.notice, 37);
        sViewsWithIds.put(R.id.noticeList, 38);
        sViewsWithIds.put(R.id.openServer, 39);
        sViewsWithIds.put(R.id.openServerList, 40);
        sViewsWithIds.put(R.id.guessLikeRecyclerView, 41);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Bound views kept private because the superclass does not expose them, and written only from
     * executeBindings. For example, mboundView1 gets the slogan, mboundView13 the version text and
     * mboundView14 the update time.
     */
    private final TextView mboundView1;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final ConstraintLayout mboundView16;
    private final View mboundView19;
    /**
     * One listener instance for mboundView5, created with this binding as its ClickCallback and
     * the number 1. It is attached only on a full invalidation.
     */
    private final View.OnClickListener mCallback1;
    private final View mboundView24;
    private final ConstraintLayout mboundView25;
    /**
     * Its visibility flag is true only when the notices list holds exactly three entries, and its
     * click opens the notice list.
     */
    private final TextView mboundView26;
    private final View mboundView27;
    private final ConstraintLayout mboundView28;
    /**
     * Its visibility flag is true only when exactly three open servers are listed, and its click
     * opens the server list.
     */
    private final TextView mboundView29;
    private final ConstraintLayout mboundView3;
    private final View mboundView30;
    private final TextView mboundView32;
    /**
     * Receives the notice count text and opens the benefit page on click. Its container
     * mboundView3 gets a false visibility flag when the count is zero.
     */
    private final TextView mboundView4;
    private final ConstraintLayout mboundView5;
    private final TextView mboundView8;
    // listeners
    private MoreActionListener mMoreActionListener;
    /**
     * Click adapters are created lazily on the first bind that has a view model and are reused
     * afterwards. Each rebind only points them at the current view model again.
     */
    private GiftActionListener mGiftActionListener;
    private ReceiveListener mReceiveListener;
    private ToggleFeatureListener mToggleFeatureListener;
    private CopyCodeListener mCopyCodeListener;
    private OpenPageListener mOpenPageListener;
    private ToggleMoreListener mToggleMoreListener;
    private RetryListener mRetryListener;
    private ToggleDetailListener mToggleDetailListener;

    /**
     * Inflation entry point: resolves all 42 binding slots under root and hands the array to the
     * private constructor.
     */
    public GameDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the id'd views to GiftPanelBinding in the order its constructor takes them, then
     * keeps the rest in private fields. A change to a view's type in the layout makes the matching
     * cast throw ClassCastException.
     */
    private GameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[33]
            , (TextView) bindings[7]
            , (TextView) bindings[36]
            , (TextView) bindings[18]
            , (AutoFoldTextView) bindings[17]
            , (ImageView) bindings[34]
            , (TextView) bindings[31]
            , (RecyclerView) bindings[41]
            , (TextView) bindings[15]
            , (AutoFoldTextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[37]
            , (RecyclerView) bindings[38]
            , (TextView) bindings[39]
            , (RecyclerView) bindings[40]
            , (TextView) bindings[20]
            , (QMUIRoundButton) bindings[21]
            , (TextView) bindings[23]
            , (AutoFoldTextView) bindings[22]
            , (GiftReceiveProgressView) bindings[9]
            , (LinearLayout) bindings[2]
            , (HorizontalScrollView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[35]
        );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to find
        // the view.
        this.idText.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.priceText.setTag(null);
        this.bannerText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (ConstraintLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (ConstraintLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.statusText.setTag(null);
        this.moreText.setTag(null);
        this.actionButton.setTag(null);
        this.tipText.setTag(null);
        this.summaryText.setTag(null);
        this.progressView.setTag(null);
        this.leftPanel.setTag(null);
        this.scrollPanel.setTag(null);
        this.rightPanel.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings pass fills every view and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * Full refresh. Every mask tested in executeBindings includes bit 0x20000000, so setting that
     * bit alone rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any narrower pending bits, which the full bit covers
                // anyway.
                mDirtyFlags = 0x20000000L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting. executeBindings resets the flags to zero when
     * it takes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 190, the RebateViewModel, and returns false for any other id so the
     * caller can report an unknown variable. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            RebateViewModel viewModel = (RebateViewModel) variable;
            // Registering at slot 11 makes property notifications from the view model itself
            // arrive as onFieldChange(11, ...), which sets bit 0x800.
            updateRegistration(11, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Every mask that reads the view model includes bit 0x800, so each section rereads
                // its observables from the new instance. With null, listeners stay unset and
                // values keep their defaults.
                mDirtyFlags |= 0x800L;
            }
            // Tells observers of this binding that its viewModel property changed.
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called when an observable registered under a slot reports a change. fieldId 0 means the
     * whole object changed; other ids name one property. Returning true requests a rebind. The
     * slots match the updateRegistration calls in executeBindings: 0 the Giftpackage, 1
     * serverExpanded, 2 the DlApk, 3 openServers, 4 currentGame, 5 noticeCount, 6
     * downloadExpanded, 7 downloads, 8 the gift field, 9 noticeExpanded, 10 notices and 11 the
     * view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFoldState(fieldId);
            case 1 :
                return onChangeFoldFlag(fieldId);
            case 2 :
                return onChangeItemState(fieldId);
            case 3 :
                return onChangeItemCount(fieldId);
            case 4 :
                return onChangeItemTitle(fieldId);
            case 5 :
                return onChangeItemEnabled(fieldId);
            case 6 :
                return onChangeItemCode(fieldId);
            case 7 :
                return onChangeItemName(fieldId);
            case 8 :
                return onChangeItemSlogan(fieldId);
            case 9 :
                return onChangeItemFlag(fieldId);
            case 10 :
                return onChangeItemDetail(fieldId);
            case 11 :
                return onChangeItemRebate(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the Giftpackage instance. A whole-object change sets 0x1. Single properties
     * set 0x1000 (name mask 0x20001901), 0x2000 to 0x10000 (code-count mask 0x2001e901) or 0x20000
     * (content mask 0x20020901), so only the matching views refresh.
     */
    private boolean onChangeFoldState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, serverExpanded. Any change sets 0x2, which the mask 0x20000802 tests.
     */
    private boolean onChangeFoldFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the current DlApk. Each property id sets its own bit from 0x40000 to
     * 0x10000000, matching one per-field mask. For example, id 187 sets 0x1000000, and among the
     * inner masks only the version-text mask 0x21000814 contains it.
     */
    private boolean onChangeItemState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, openServers, and sets 0x8 for the open-server mask 0x20000808.
     */
    private boolean onChangeItemCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, the currentGame ObservableField. A whole change sets 0x10, which every DlApk
     * mask includes, so all game fields are reread and the new DlApk is registered at slot 2. The
     * listed property ids reuse the slot 2 bits.
     */
    private boolean onChangeItemTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5, noticeCount, and sets 0x20 for the count-text mask 0x20000820.
     */
    private boolean onChangeItemEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 6, downloadExpanded, and sets 0x40 for tipText's label and drawable and
     * summaryText's fold flag.
     */
    private boolean onChangeItemCode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 7, downloads, and sets 0x80 so timeText's visibility flag is recomputed.
     */
    private boolean onChangeItemName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 8, the gift ObservableField. A whole change sets 0x100, which every gift mask
     * includes, so a replaced Giftpackage is reread and registered at slot 0 again. Property ids
     * 16, 133, 15 and 94 reuse the code-count bits.
     */
    private boolean onChangeItemSlogan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 9, noticeExpanded, and sets 0x200 for priceText's label and drawable and
     * bannerText's fold flag.
     */
    private boolean onChangeItemFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 10, notices, and sets 0x400 for the notice section mask 0x20000c00.
     */
    private boolean onChangeItemDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 11, the view model itself, and sets 0x800 just as setVariable does.
     */
    private boolean onChangeItemRebate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below computes values only when one of its mask bits is dirty. A second pass then
     * applies them to views under the same masks, so views with unchanged inputs are left alone.
     * Bits 30 and above are set only in the local copy, to record which branch of a boolean was
     * taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works with one view model, even if setVariable
        // runs meanwhile.
        RebateViewModel viewModel = this.viewModel;
        boolean isCategoryOne = false;
        Drawable noticeExpandedDrawable = null;
        String noticeExpandedText = null;
        Drawable downloadExpandedDrawable = null;
        boolean viewModelServerExpanded = false;
        boolean viewModelNoticeExpanded = false;
        ToggleDetailListener toggleDetailListener = null;
        RetryListener retryListener = null;
        boolean hasReferenceCategory = false;
        String thumbs = null;
        long updateTime = 0L;
        List<Category> referenceCategory = null;
        String screen = null;
        String features = null;
        String introduce = null;
        String versionText = null;
        boolean viewModelDownloadExpanded = false;
        String downloadExpandedText = null;
        boolean hasNoticeCount = false;
        String noticeCountText = null;
        boolean hasDownloads = false;
        int codeNum = 0;
        int isMultipleUse = 0;
        String name = null;
        String content = null;
        boolean noticesFull = false;
        CopyCodeListener copyCodeListener = null;
        OpenPageListener openPageListener = null;
        ToggleMoreListener toggleMoreListener = null;
        String serverExpandedText = null;
        ReceiveListener receiveListener = null;
        MoreActionListener moreActionListener = null;
        String code = null;
        boolean openServersFull = false;
        GiftActionListener giftActionListener = null;
        ToggleFeatureListener toggleFeatureListener = null;
        DlApk dlApk = null;
        Drawable serverExpandedDrawable = null;
        int receiveCodeNum = 0;
        String slogan = null;
        String rebate = null;
        boolean hasFeatures = false;
        boolean hasIntroduce = false;
        boolean isRebate = false;
        boolean hasNotices = false;
        boolean hasOpenServers = false;

        // True when any of bits 0 to 29 is set. The lazy slogan and rebate steps after this block
        // depend on branch bits set inside it.
        if ((dirtyFlags & 0x3fffffffL) != 0) {
            if ((dirtyFlags & 0x20000802L) != 0) {
                ObservableBoolean viewModelServerExpandedField = null;
                if (viewModel != null) {
                    viewModelServerExpandedField = viewModel.serverExpanded;
                }
                // Registering on every pass swaps the observed ObservableBoolean when the view
                // model or its field changes. Passing null clears slot 1.
                updateRegistration(1, viewModelServerExpandedField);

                if (viewModelServerExpandedField != null) {
                    viewModelServerExpanded = viewModelServerExpandedField.get();
                }
                if ((dirtyFlags & 0x20000802L) != 0) {
                    if (viewModelServerExpanded) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }

                // Expanded picks the first text and drawable, collapsed picks the second. The same
                // flag also drives descText.setIsFolded at 873.
                serverExpandedText = viewModelServerExpanded ? "\u67e5\u770b\u5168\u90e8\u7279\u8272" : "\u6536\u8d77";
                serverExpandedDrawable = viewModelServerExpanded ? (getDrawableFromResource(this.countText, com.galtavex.box.R.drawable.ii)) : (getDrawableFromResource(this.countText, com.galtavex.box.R.drawable.he));
            }
            // Listeners are built only with a non-null view model. Otherwise they stay null, and
            // the apply step passes null to setOnClickListener, which detaches any earlier ones.
            if ((dirtyFlags & 0x20000800L) != 0 && viewModel != null) {
                if (mMoreActionListener == null) {
                    mMoreActionListener = new MoreActionListener();
                }
                // setValue returns the listener itself, or null when it is given null.
                moreActionListener = mMoreActionListener.setValue(viewModel);
                if (mGiftActionListener == null) {
                    mGiftActionListener = new GiftActionListener();
                }
                giftActionListener = mGiftActionListener.setValue(viewModel);
                if (mReceiveListener == null) {
                    mReceiveListener = new ReceiveListener();
                }
                receiveListener = mReceiveListener.setValue(viewModel);
                if (mToggleFeatureListener == null) {
                    mToggleFeatureListener = new ToggleFeatureListener();
                }
                toggleFeatureListener = mToggleFeatureListener.setValue(viewModel);
                if (mCopyCodeListener == null) {
                    mCopyCodeListener = new CopyCodeListener();
                }
                copyCodeListener = mCopyCodeListener.setValue(viewModel);
                if (mOpenPageListener == null) {
                    mOpenPageListener = new OpenPageListener();
                }
                openPageListener = mOpenPageListener.setValue(viewModel);
                if (mToggleMoreListener == null) {
                    mToggleMoreListener = new ToggleMoreListener();
                }
                toggleMoreListener = mToggleMoreListener.setValue(viewModel);
                if (mRetryListener == null) {
                    mRetryListener = new RetryListener();
                }
                retryListener = mRetryListener.setValue(viewModel);
                if (mToggleDetailListener == null) {
                    mToggleDetailListener = new ToggleDetailListener();
                }
                toggleDetailListener = mToggleDetailListener.setValue(viewModel);
            }
            // Open servers: two servers give hasOpenServers true and openServersFull false. Three
            // make both true. Four make openServersFull false again, because it tests for exactly
            // 3.
            if ((dirtyFlags & 0x20000808L) != 0) {
                NotifyAllObservableArrayList<OpenServer> viewModelOpenServers = null;
                if (viewModel != null) {
                    viewModelOpenServers = viewModel.openServers;
                }
                // A null list leaves the size at 0, so both flags are false.
                updateRegistration(3, viewModelOpenServers);

                int viewModelOpenServersSize = 0;
                if (viewModelOpenServers != null) {
                    viewModelOpenServersSize = viewModelOpenServers.size();
                }

                hasOpenServers = viewModelOpenServersSize != 0;
                openServersFull = viewModelOpenServersSize == 3;
            }
            // Outer mask for everything read from the DlApk: bits 18 to 29, plus 0x4 (DlApk), 0x10
            // (currentGame) and 0x800 (view model).
            if ((dirtyFlags & 0x3ffc0814L) != 0) {
                ObservableField<DlApk> viewModelCurrentGame = null;
                if (viewModel != null) {
                    viewModelCurrentGame = viewModel.currentGame;
                }
                updateRegistration(4, viewModelCurrentGame);

                if (viewModelCurrentGame != null) {
                    dlApk = viewModelCurrentGame.get();
                }
                // Registering the DlApk itself at slot 2 sends its property notifications to
                // onChangeItemState. A new game object replaces the earlier registration.
                updateRegistration(2, dlApk);

                if ((dirtyFlags & 0x20800814L) != 0) {
                    if (dlApk != null) {
                        referenceCategory = dlApk.getReferenceCategory();
                    }
                    // A null DlApk and a null list both count as an empty category list.
                    hasReferenceCategory = (referenceCategory != null ? referenceCategory.size() : 0) != 0;
                }
                // Thumbs and screen are read together for bindScreenshots. Without a DlApk both
                // stay null.
                if ((dirtyFlags & 0x20300814L) != 0 && dlApk != null) {
                    thumbs = dlApk.getThumbs();
                    screen = dlApk.getScreen();
                }
                // isRebate is true only when getIsRebate returns exactly 1. Values such as 0 or 2
                // give false.
                if ((dirtyFlags & 0x38000814L) != 0) {
                    int viewModelIsRebate = 0;
                    if (dlApk != null) {
                        viewModelIsRebate = dlApk.getIsRebate();
                    }
                    isRebate = viewModelIsRebate == 1;
                    if ((dirtyFlags & 0x38000814L) != 0) {
                        // Bit 0x20000000000 marks the rebate branch, so the lazy read of the
                        // rebate text runs only when that text can matter.
                        if (isRebate) {
                            dirtyFlags |= 0x20000000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                }
                // updateTime stays 0L when there is no DlApk and is passed to bindUpdateDate as it
                // is.
                if ((dirtyFlags & 0x22000814L) != 0 && dlApk != null) {
                    updateTime = dlApk.getUpdateTime();
                }
                if ((dirtyFlags & 0x20040814L) != 0 && dlApk != null) {
                    slogan = dlApk.getSlogan();
                }
                // String.valueOf turns a null version name, or a missing DlApk, into the text
                // "null" after the literal prefix.
                if ((dirtyFlags & 0x21000814L) != 0) {
                    String versionName = null;
                    if (dlApk != null) {
                        versionName = dlApk.getVersionName();
                    }
                    versionText = "\u7248\u672c\uff1a".concat(String.valueOf(versionName));
                }
                // The rebate text is read here only when its own bits are dirty. If only the
                // rebate flag changed, the lazy step after this block fetches it instead.
                if ((dirtyFlags & 0x30000814L) != 0 && dlApk != null) {
                    rebate = dlApk.getRebate();
                }
                if ((dirtyFlags & 0x24000814L) != 0) {
                    if (dlApk != null) {
                        features = dlApk.getFeatures();
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a missing DlApk gives
                    // hasFeatures false.
                    hasFeatures = !TextUtils.isEmpty(features);
                }
                if ((dirtyFlags & 0x20400814L) != 0) {
                    if (dlApk != null) {
                        introduce = dlApk.getIntroduce();
                    }
                    // The same emptiness rule produces hasIntroduce, which drives the visibility
                    // flags for priceText and bannerText.
                    hasIntroduce = !TextUtils.isEmpty(introduce);
                }
                if ((dirtyFlags & 0x200c0814L) != 0) {
                    int viewModelCategoryId = 0;
                    if (dlApk != null) {
                        viewModelCategoryId = dlApk.getCategoryId();
                    }
                    // The int category id is widened to long for the comparison, and only id 1
                    // takes the slogan branch.
                    isCategoryOne = viewModelCategoryId == 1L;
                    if ((dirtyFlags & 0x200c0814L) != 0) {
                        // Bit 0x80000000000 records the category-1 branch for the lazy slogan
                        // step.
                        if (isCategoryOne) {
                            dirtyFlags |= 0x80000000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                }
            }
            // Notice count: zero gives hasNoticeCount false, and any other value, negative
            // included, gives true.
            if ((dirtyFlags & 0x20000820L) != 0) {
                ObservableInt viewModelNoticeCount = null;
                if (viewModel != null) {
                    viewModelNoticeCount = viewModel.noticeCount;
                }
                updateRegistration(5, viewModelNoticeCount);

                int viewModelNoticeCountGet = 0;
                if (viewModelNoticeCount != null) {
                    viewModelNoticeCountGet = viewModelNoticeCount.get();
                }

                // The text is the literal prefix, which ends in "(", then the count, then ")". A
                // count of 5 gives the prefix followed by "5)".
                String noticeCountPrefix = "\u5168\u90e8(".concat(String.valueOf(viewModelNoticeCountGet));
                hasNoticeCount = viewModelNoticeCountGet != 0;
                noticeCountText = noticeCountPrefix + ")";
            }
            // A null downloadExpanded field leaves the flag false, which selects the collapsed
            // text and drawable.
            if ((dirtyFlags & 0x20000840L) != 0) {
                ObservableBoolean viewModelDownloadExpandedField = null;
                if (viewModel != null) {
                    viewModelDownloadExpandedField = viewModel.downloadExpanded;
                }
                updateRegistration(6, viewModelDownloadExpandedField);

                if (viewModelDownloadExpandedField != null) {
                    viewModelDownloadExpanded = viewModelDownloadExpandedField.get();
                }
                if ((dirtyFlags & 0x20000840L) != 0) {
                    if (viewModelDownloadExpanded) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }

                downloadExpandedDrawable = viewModelDownloadExpanded ? (getDrawableFromResource(this.tipText, com.galtavex.box.R.drawable.ii)) : (getDrawableFromResource(this.tipText, com.galtavex.box.R.drawable.he));
                downloadExpandedText = viewModelDownloadExpanded ? "\u67e5\u770b\u66f4\u591a" : "\u6536\u8d77";
            }
            // Only whether the list is empty matters here; this binding never reads its items.
            if ((dirtyFlags & 0x20000880L) != 0) {
                NotifyAllObservableArrayList<DlApk> viewModelDownloads = null;
                if (viewModel != null) {
                    viewModelDownloads = viewModel.downloads;
                }
                updateRegistration(7, viewModelDownloads);

                hasDownloads = (viewModelDownloads != null ? viewModelDownloads.size() : 0) != 0;
            }
            // The gift field is registered at slot 8 and its current Giftpackage at slot 0. Both
            // replacing the package and editing one of its properties therefore reach
            // onFieldChange.
            if ((dirtyFlags & 0x2003f901L) != 0) {
                ObservableField<Giftpackage> viewModelGift = null;
                if (viewModel != null) {
                    viewModelGift = viewModel.gift;
                }
                updateRegistration(8, viewModelGift);

                Giftpackage viewModelGiftGet = null;
                if (viewModelGift != null) {
                    viewModelGiftGet = viewModelGift.get();
                }
                updateRegistration(0, viewModelGiftGet);

                // The four code values are read together because bindGiftRemaining and
                // bindGiftReceiveState each take all four. Without a package they stay null and 0.
                if ((dirtyFlags & 0x2001e901L) != 0 && viewModelGiftGet != null) {
                    code = viewModelGiftGet.getCode();
                    codeNum = viewModelGiftGet.getCodeNum();
                    isMultipleUse = viewModelGiftGet.getIsMultipleUse();
                    receiveCodeNum = viewModelGiftGet.getReceiveCodeNum();
                }
                if ((dirtyFlags & 0x20001901L) != 0 && viewModelGiftGet != null) {
                    name = viewModelGiftGet.getName();
                }
                if ((dirtyFlags & 0x20020901L) != 0 && viewModelGiftGet != null) {
                    content = viewModelGiftGet.getContent();
                }
            }
            // Notice fold state: a null field counts as false.
            if ((dirtyFlags & 0x20000a00L) != 0) {
                ObservableBoolean viewModelNoticeExpandedField = null;
                if (viewModel != null) {
                    viewModelNoticeExpandedField = viewModel.noticeExpanded;
                }
                updateRegistration(9, viewModelNoticeExpandedField);

                if (viewModelNoticeExpandedField != null) {
                    viewModelNoticeExpanded = viewModelNoticeExpandedField.get();
                }
                if ((dirtyFlags & 0x20000a00L) != 0) {
                    if (viewModelNoticeExpanded) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }

                noticeExpandedDrawable = viewModelNoticeExpanded ? (getDrawableFromResource(this.priceText, com.galtavex.box.R.drawable.ii)) : (getDrawableFromResource(this.priceText, com.galtavex.box.R.drawable.he));
                noticeExpandedText = viewModelNoticeExpanded ? "\u67e5\u770b\u5168\u90e8\u8be6\u60c5" : "\u6536\u8d77";
            }
            // Notices follow the open-server rule: a non-empty list sets the flags for
            // mboundView25 and mboundView27, and exactly three entries also set mboundView26's
            // flag.
            if ((dirtyFlags & 0x20000c00L) != 0) {
                NotifyAllObservableArrayList<Notice> viewModelNotices = null;
                if (viewModel != null) {
                    viewModelNotices = viewModel.notices;
                }
                updateRegistration(10, viewModelNotices);

                int viewModelNoticesSize = 0;
                if (viewModelNotices != null) {
                    viewModelNoticesSize = viewModelNotices.size();
                }

                noticesFull = viewModelNoticesSize == 3;
                hasNotices = viewModelNoticesSize != 0;
            }
        }
        // Lazy slogan step, run only on the category-1 branch. It rereads the slogan because the
        // earlier read is skipped when only the category bit 0x80000 changed. For example, a
        // category change from 2 to 1 still tests the real slogan here.
        boolean hasSlogan = false;
        if ((dirtyFlags & 0x80000000000L) != 0) {
                if (dlApk != null) {
                    slogan = dlApk.getSlogan();
                }
                hasSlogan = !TextUtils.isEmpty(slogan);
        }
        boolean hasRebate = false;
        // Lazy rebate step, following the same pattern on the rebate branch. It is needed because
        // the earlier mask 0x30000814 lacks the rebate-flag bit 0x8000000.
        if ((dirtyFlags & 0x20000000000L) != 0) {
                if (dlApk != null) {
                    rebate = dlApk.getRebate();
                }
                hasRebate = !TextUtils.isEmpty(rebate);
        }
        // the rebate text only shows for rebate games, the slogan only for category 1
        long rebateDirtyFlags = dirtyFlags & 0x38000814L;
        boolean showRebate = false;
        if (rebateDirtyFlags != 0) {
                // Worked cases: isRebate true with rebate "" gives false, and isRebate false gives
                // false without using hasRebate.
                showRebate = isRebate ? hasRebate : false;
        }
        // categoryDirtyFlags is reused at the apply step for mboundView1's visibility flag.
        long categoryDirtyFlags = dirtyFlags & 0x200c0814L;
        boolean showSlogan = false;
        if (categoryDirtyFlags != 0) {
                showSlogan = isCategoryOne ? hasSlogan : false;
        }
        // Apply step. Both adapters get the same four gift values, so idText and progressView are
        // driven from one source.
        if ((dirtyFlags & 0x2001e901L) != 0) {
                    DataBindingAdapters.bindGiftRemaining(this.idText, code, codeNum, receiveCodeNum, isMultipleUse);
                    DataBindingAdapters.bindGiftReceiveState(this.progressView, code, codeNum, receiveCodeNum, isMultipleUse);
        }
        if ((dirtyFlags & 0x20000802L) != 0) {
                    TextViewBindingAdapter.setText(this.countText, serverExpandedText);
                    TextViewBindingAdapter.setDrawableEnd(this.countText, serverExpandedDrawable);
                    this.descText.setIsFolded(viewModelServerExpanded);
        }
        // Runs on a view model change or a full refresh. With a null view model every listener
        // here is null, which detaches them all.
        if ((dirtyFlags & 0x20000800L) != 0) {
                    this.countText.setOnClickListener(toggleFeatureListener);
                    this.priceText.setOnClickListener(toggleDetailListener);
                    this.mboundView26.setOnClickListener(receiveListener);
                    this.mboundView29.setOnClickListener(moreActionListener);
                    this.mboundView32.setOnClickListener(openPageListener);
                    this.mboundView4.setOnClickListener(giftActionListener);
                    this.actionButton.setOnClickListener(copyCodeListener);
                    this.tipText.setOnClickListener(toggleMoreListener);
                    this.progressView.setOnClickListener(retryListener);
        }
        // Missing feature text gives a false visibility flag to countText, descText and the
        // containers mboundView16 and mboundView19 together.
        if ((dirtyFlags & 0x24000814L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.countText, hasFeatures);
                    TextViewBindingAdapter.setText(this.descText, features);
                    DataBindingAdapters.setVisibleOrGone(this.descText, hasFeatures);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView16, hasFeatures);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView19, hasFeatures);
        }
        // timeText's visibility flag is true only when the download list has entries.
        if ((dirtyFlags & 0x20000880L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.timeText, hasDownloads);
        }
        if ((dirtyFlags & 0x20000a00L) != 0) {
                    TextViewBindingAdapter.setText(this.priceText, noticeExpandedText);
                    TextViewBindingAdapter.setDrawableEnd(this.priceText, noticeExpandedDrawable);
                    this.bannerText.setIsFolded(viewModelNoticeExpanded);
        }
        // The introduce text goes to bannerText, and its emptiness sets the visibility flag for
        // both bannerText and its toggle priceText.
        if ((dirtyFlags & 0x20400814L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.priceText, hasIntroduce);
                    TextViewBindingAdapter.setText(this.bannerText, introduce);
                    DataBindingAdapters.setVisibleOrGone(this.bannerText, hasIntroduce);
        }
        // The slogan text is set whenever it was read. Its visibility is decided separately from
        // category and emptiness.
        if ((dirtyFlags & 0x20040814L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView1, slogan);
        }
        if (categoryDirtyFlags != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.mboundView1, showSlogan);
        }
        if ((dirtyFlags & 0x21000814L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView13, versionText);
        }
        // The stored update time, or 0 without a DlApk, is handed to bindUpdateDate.
        if ((dirtyFlags & 0x22000814L) != 0) {
                    DataBindingAdapters.bindUpdateDate(this.mboundView14, updateTime);
        }
        // The rebate flag alone sets visibility for mboundView24, moreText, actionButton and
        // tipText.
        if ((dirtyFlags & 0x28000814L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.mboundView24, isRebate);
                    DataBindingAdapters.setVisibleOrGone(this.moreText, isRebate);
                    DataBindingAdapters.setVisibleOrGone((View) this.actionButton, isRebate);
                    DataBindingAdapters.setVisibleOrGone(this.tipText, isRebate);
        }
        if ((dirtyFlags & 0x20000c00L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.mboundView25, hasNotices);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView26, noticesFull);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView27, hasNotices);
        }
        // A non-empty server list flags mboundView28 and mboundView30, and exactly three servers
        // also flag mboundView29.
        if ((dirtyFlags & 0x20000808L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.mboundView28, hasOpenServers);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView29, openServersFull);
                    DataBindingAdapters.setVisibleOrGone(this.mboundView30, hasOpenServers);
        }
        // The count text and its container's visibility flag come from the same noticeCount read.
        if ((dirtyFlags & 0x20000820L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.mboundView3, hasNoticeCount);
                    TextViewBindingAdapter.setText(this.mboundView4, noticeCountText);
        }
        // Only a full invalidation sets this bit, so mCallback1 is attached on the first bind and
        // stays attached whatever the view model is.
        if ((dirtyFlags & 0x20000000L) != 0) {
                    this.mboundView5.setOnClickListener(mCallback1);
        }
        // The gift content text goes to mboundView8 whenever the content mask is dirty.
        if ((dirtyFlags & 0x20020901L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView8, content);
        }
        // The gift name goes to statusText.
        if ((dirtyFlags & 0x20001901L) != 0) {
                    TextViewBindingAdapter.setText(this.statusText, name);
        }
        // tipText's label and drawable and summaryText's fold flag all follow downloadExpanded.
        if ((dirtyFlags & 0x20000840L) != 0) {
                    TextViewBindingAdapter.setText(this.tipText, downloadExpandedText);
                    TextViewBindingAdapter.setDrawableEnd(this.tipText, downloadExpandedDrawable);
                    this.summaryText.setIsFolded(viewModelDownloadExpanded);
        }
        // The rebate text comes from the earlier read or the lazy step.
        if ((dirtyFlags & 0x30000814L) != 0) {
                    TextViewBindingAdapter.setText(this.summaryText, rebate);
        }
        // summaryText's visibility flag is true only for rebate games with non-empty rebate text.
        if (rebateDirtyFlags != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.summaryText, showRebate);
        }
        // Passes leftPanel with thumbs and screen to bindScreenshots. Both strings are null
        // without a DlApk.
        if ((dirtyFlags & 0x20300814L) != 0) {
                    GameDetailViewModel.bindScreenshots(this.leftPanel, thumbs, screen);
        }
        // scrollPanel's flag is false for an empty or null category list, and bindTags receives
        // rightPanel with that same list.
        if ((dirtyFlags & 0x20800814L) != 0) {
                    DataBindingAdapters.setVisibleOrGone(this.scrollPanel, hasReferenceCategory);
                    GameDetailViewModel.bindTags(this.rightPanel, referenceCategory);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position) {
        // Runs for clicks on mboundView5 through mCallback1. The position argument is not used.
        // The view model is read at click time, and nothing happens without it or its gift field.
        // The Giftpackage may still be null and is passed on as it is.
        RebateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ObservableField<Giftpackage> viewModelGift = viewModel.gift;
            if (viewModelGift != null) {
                viewModel.openGiftDetail(viewModelGift.get());
            }
        }
    }
    // Listener Utility Implementations
    public static final class MoreActionListener implements View.OnClickListener{
        /**
         * The view model this listener forwards to, set again on each rebind.
         */
        private RebateViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass the result straight to
         * setOnClickListener, which detaches the listener.
         */
        public MoreActionListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView29, whose visibility flag needs exactly three open servers.
            this.value.openServerList();
        }
    }
    public static final class GiftActionListener implements View.OnClickListener{
        private RebateViewModel value;
        public GiftActionListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView4, which also shows the notice count text.
            this.value.openBenefit();
        }
    }
    public static final class ReceiveListener implements View.OnClickListener{
        private RebateViewModel value;
        public ReceiveListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView26, whose visibility flag needs exactly three notices.
            this.value.openNoticeList();
        }
    }
    public static final class ToggleFeatureListener implements View.OnClickListener{
        private RebateViewModel value;
        public ToggleFeatureListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to countText. Flipping serverExpanded comes back through slot 1 and updates
            // countText's label and drawable and descText's fold flag.
            RebateViewModel viewModel = this.value;
            viewModel.serverExpanded.set(!viewModel.serverExpanded.get());
        }
    }
    public static final class CopyCodeListener implements View.OnClickListener{
        private RebateViewModel value;
        public CopyCodeListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to actionButton, whose visibility flag follows the rebate flag.
            this.value.openRebate();
        }
    }
    public static final class OpenPageListener implements View.OnClickListener{
        private RebateViewModel value;
        public OpenPageListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView32, which has no visibility rule in this binding.
            this.value.openFeedback();
        }
    }
    public static final class ToggleMoreListener implements View.OnClickListener{
        private RebateViewModel value;
        public ToggleMoreListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to tipText, whose visibility flag follows the rebate flag.
            RebateViewModel viewModel = this.value;
            // Flipping downloadExpanded is picked up through registration 6 and updates tipText and
            // summaryText.
            viewModel.downloadExpanded.set(!viewModel.downloadExpanded.get());
        }
    }
    public static final class RetryListener implements View.OnClickListener{
        private RebateViewModel value;
        public RetryListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to progressView, whose state is set through bindGiftReceiveState.
            this.value.receiveGift();
        }
    }
    public static final class ToggleDetailListener implements View.OnClickListener{
        private RebateViewModel value;
        public ToggleDetailListener setValue(RebateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to priceText, whose visibility flag needs non-empty introduce text.
            RebateViewModel viewModel = this.value;
            // Flipping noticeExpanded is picked up through registration 9 and updates
            // priceText and bannerText.
            viewModel.noticeExpanded.set(!viewModel.noticeExpanded.get());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
