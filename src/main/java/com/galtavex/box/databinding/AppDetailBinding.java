/*
 * Binds a BindPackageViewModel to a detail-page layout. The views' text, visibility, fold state,
 * icon, download progress and click handlers follow the view model's observable flags and the
 * DlApk held in its game field. Observable changes arrive through onFieldChange, which maps each
 * watched object and property to a bit in mDirtyFlags and asks for a rebind; setVariable and
 * invalidateAll do the same for the view model or for everything. executeBindings takes and clears
 * those bits under the lock, reads only the values the bits call for, derives visibility rules
 * (chiefly whether the category id is 4) and pushes the results into the views. The nested
 * listeners hold the view model and either call one of its actions or flip one of its
 * ObservableBoolean flags, and that flip comes back through onFieldChange as the next rebind.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.main.bindpackage.BindPackageViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * View fields such as sloganText or downloadButton, and mViewModel, come from DetailPageBinding;
 * this class adds four unnamed views, the listener caches and the dirty-bit logic.
 */
public final class AppDetailBinding extends DetailPageBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression of their own. mapBindings puts them in
     * slots 25 to 27 of the bindings array, and the private constructor passes them on as the
     * Barrier, the ConstraintLayout and the HorizontalScrollView that the superclass expects.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapseContent, 25);
        sViewsWithIds.put(R.id.barrier, 26);
        sViewsWithIds.put(R.id.thumbLayout, 27);
    }

    // views
    private final FrameLayout mboundView0;
    /**
     * A second slogan view, shown only when the category id is not 4 and the slogan is non-empty;
     * sloganText covers the category 4 case instead.
     */
    private final TextView mboundView10;
    /**
     * Visible exactly while viewModel.foldFlag is true.
     */
    private final ConstraintLayout mboundView23;
    /**
     * Shows the game name and calls close() on the view model when clicked.
     */
    private final TextView mboundView24;
    // listener caches, reused across rebinds
    private FlagCToggleListener mViewModelFlagCToggleAndroidxDatabindingViewOnClickListener;
    private ActionCListener mViewModelActionCListenerAndroidxDatabindingViewOnClickListener;
    private FlagE3ToggleListener mViewModelFlagE3ToggleAndroidxDatabindingViewOnClickListener;
    private FlagDToggleListener mViewModelFlagDToggleAndroidxDatabindingViewOnClickListener;
    private ActionEListener mViewModelActionEListenerAndroidxDatabindingViewOnClickListener;
    private ActionDListener mViewModelActionDListenerAndroidxDatabindingViewOnClickListener;

    // versions: bit set of pending binding updates
    private long mDirtyFlags = -1L;

    public AppDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree into an array of 28 slots. Views tagged with a
        // binding index land at that index, and the three id-only views from sViewsWithIds land at
        // 25, 26 and 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private AppDetailBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The array indices fix which inflated view becomes which superclass field. Changing the
        // layout's binding indices without updating these casts would hand the wrong view, or a
        // ClassCastException, to the superclass.
        super(bindingComponent, root,
            (Barrier) bindings[26]
            , (ConstraintLayout) bindings[25]
            , (TextView) bindings[7]
            , (QMUIRoundButton) bindings[8]
            , (DownloadProgressView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (AutoFoldTextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (QMUIRadiusImageView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (AutoFoldTextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (AutoFoldTextView) bindings[21]
            , (TextView) bindings[6]
            , (HorizontalScrollView) bindings[27]
            , (LinearLayout) bindings[16]
            , (HorizontalScrollView) bindings[14]
            , (LinearLayout) bindings[15]
        );
        // mapBindings located each view through its layout tag; clearing the tags afterwards
        // leaves every view's tag free for other code.
        this.sloganText.setTag(null);
        this.downloadButton.setTag(null);
        this.downloadProgress.setTag(null);
        this.featuresTitle.setTag(null);
        this.featuresToggle.setTag(null);
        this.featuresText.setTag(null);
        this.categoryText.setTag(null);
        this.rebateLabel.setTag(null);
        this.ratioText.setTag(null);
        this.iconImage.setTag(null);
        this.introduceTitle.setTag(null);
        this.introduceToggle.setTag(null);
        this.introduceText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView23 = (ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.nameText.setTag(null);
        this.rebateTitle.setTag(null);
        this.rebateToggle.setTag(null);
        this.rebateText.setTag(null);
        this.downloadCountText.setTag(null);
        this.thumbContainer.setTag(null);
        this.referenceCategoryScroll.setTag(null);
        this.referenceCategoryContainer.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first complete pass; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20000000 is part of the mask of every setter block in executeBindings, so the next
            // pass recomputes and reapplies every binding regardless of what else changed.
            mDirtyFlags = 0x20000000L;
        }
        // Called outside the lock; it only schedules executeBindings, which takes the lock itself
        // to read the bits.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 190 is the only variable id this binding accepts. Any other id leaves the state
        // untouched and returns false, so the caller knows the variable was not set here.
        if (190 == variableId) {
            this.mViewModel = (BindPackageViewModel) variable;
            synchronized(this) {
                // 0x80 is in the mask of every view-model-dependent block. On the next pass the
                // new model's observables are therefore read, re-registered in their slots and
                // rebound, and the click listeners are re-pointed at it.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 expanded, 1
        // the game object itself, 2 the game field, 3 foldFlag, 4 moreFlag, 5 collapsedFlag, 6 the
        // first direct category. Returning true tells the base class a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpanded(fieldId);
            case 1 :
                return onChangeViewModelGameValue(fieldId);
            case 2 :
                return onChangeViewModelGame(fieldId);
            case 3 :
                return onChangeViewModelFoldFlag(fieldId);
            case 4 :
                return onChangeViewModelMoreFlag(fieldId);
            case 5 :
                return onChangeViewModelCollapsedFlag(fieldId);
            case 6 :
                return onChangeDirectCategoryFirst(fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeViewModelExpanded(int fieldId) {
        // Field id 0 is the notification for the whole observable, which is what an
        // ObservableBoolean sends on set, so the only change reported here is the flag's value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 watches the DlApk object itself. Id 0 marks the whole object with 0x2, and each
     * recognised property id sets its own bit, which executeBindings tests to refresh only the
     * views that depend on it. For example, id 113 sets 0x200, which lies in the 0x20000286 mask
     * that rewrites the two name TextViews. Unrecognised ids return false and cause no rebind.
     */
    private boolean onChangeViewModelGameValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 46) {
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
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 170) {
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
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches the ObservableField holding the game. Id 0 (the field now holds a different
     * DlApk) sets 0x4, which lies in every game-related mask. The other ids handled here are a
     * subset of those in onChangeViewModelGameValue and map to the same bits.
     */
    private boolean onChangeViewModelGame(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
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
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoldFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollapsedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches the first entry of the direct category list. Id 113 sets 0x10000000, which
     * appears only in the 0x300004c6 mask that rewrites categoryText, so a rename of that category
     * refreshes just that view.
     */
    private boolean onChangeDirectCategoryFirst(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first phase reads observables and game properties under masks of the
     * bits that were dirty, and where the category id matters it adds high branch bits to the
     * local copy. The second phase uses those branch bits to read extra game values only when they
     * can affect visibility, and then applies every result to the views.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BindPackageViewModel viewModel = this.mViewModel;
        int categoryIdNotFour;
        int rechargeRatio;
        ActionEListener actionEListener;
        String collapsedFlagText;
        String moreFlagText;
        List<Category> referenceCategory;
        boolean categoryIdIsFour;
        int downloadedNum;
        boolean hasReferenceCategory;
        String screen;
        String thumbs;
        boolean installed;
        long currentOffset;
        int size;
        String introduce;
        boolean collapsedFlagGet;
        DlApk game;
        String rechargeRatioText;
        FlagDToggleListener flagDToggleListener;
        FlagE3ToggleListener flagE3ToggleListener;
        ActionDListener actionDListener;
        FlagCToggleListener flagCToggleListener;
        boolean moreFlagGet;
        boolean update;
        long totalSize;
        DlStates states;
        String expandedText;
        String icon;
        boolean foldFlagGet;
        ActionCListener actionCListener;
        List<Category> directCategory;
        boolean expandedGet;
        String directCategoryName;
        String slogan;
        String features;
        String rebate;
        boolean hasIntroduce;
        String gameName;

        // 0x3fffffff covers all 30 bits that onFieldChange, setVariable and invalidateAll can set;
        // if none is set, every local falls back to its default in the final else branch.
        if ((dirtyFlags & 0x3fffffffL) != 0L) {
            // Dirty when the view model, its expanded flag or everything changed. Any of these
            // means the flag object may differ and must be read again.
            long expandedDirty = dirtyFlags & 0x20000081L;
            if (expandedDirty != 0L) {
                ObservableBoolean viewModelExpanded;
                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.expanded;
                } else {
                    viewModelExpanded = null;
                }
                // Moves the slot 0 subscription to the current flag object, or drops it when null,
                // so later toggles reach onChangeViewModelExpanded.
                updateRegistration(0, viewModelExpanded);
                if (viewModelExpanded != null) {
                    expandedGet = viewModelExpanded.get();
                } else {
                    expandedGet = false;
                }
                if (expandedDirty != 0L) {
                    dirtyFlags |= expandedGet ? 0x200000000000L : 0x100000000000L;
                }
                // Chooses one of two fixed labels for featuresToggle. collapsedFlagText uses the
                // same pair, and the false-case label is also the false case of moreFlagText.
                expandedText = expandedGet ? "\u5c55\u5f00" : "\u6536\u8d77";
            } else {
                expandedText = null;
                expandedGet = false;
            }

            // 0x3fffffc6 is every tracked bit except the three UI flags 0x1, 0x8 and 0x10 and the
            // collapsed flag 0x20, so any change to the view model, the game field, the game's
            // properties or the first category re-reads the game.
            if ((dirtyFlags & 0x3fffffc6L) != 0L) {
                ObservableField<DlApk> viewModelGame;
                if (viewModel != null) {
                    // read viewModel.game
                    viewModelGame = viewModel.game;
                } else {
                    viewModelGame = null;
                }
                // The field is registered in slot 2 and the DlApk it holds in slot 1. A
                // replacement of the game and a property change inside the game are therefore
                // reported separately.
                updateRegistration(2, viewModelGame);
                if (viewModelGame != null) {
                    game = viewModelGame.get();
                } else {
                    game = null;
                }
                updateRegistration(1, game);
                if ((dirtyFlags & 0x300004c6L) != 0L) {
                    if (game != null) {
                        directCategory = game.getDirectCategory();
                    } else {
                        directCategory = null;
                    }
                    Category firstDirectCategory;
                    if (directCategory != null) {
                        // Takes the first element, or null when the list has none, and registers
                        // it in slot 6. That subscription is how a change to that category's
                        // properties reaches onChangeDirectCategoryFirst.
                        firstDirectCategory = getFromList(directCategory, 0);
                    } else {
                        firstDirectCategory = null;
                    }
                    updateRegistration(6, firstDirectCategory);
                    if (firstDirectCategory != null) {
                        directCategoryName = firstDirectCategory.getName();
                    } else {
                        directCategoryName = null;
                    }
                } else {
                    directCategoryName = null;
                    directCategory = null;
                }
                if ((dirtyFlags & 0x20800086L) != 0L) {
                    if (game != null) {
                        referenceCategory = game.getReferenceCategory();
                    } else {
                        referenceCategory = null;
                    }
                    // A null or empty list both give false, which hides referenceCategoryScroll.
                    if ((referenceCategory != null ? referenceCategory.size() : 0) != 0) {
                        hasReferenceCategory = true;
                    } else {
                        hasReferenceCategory = false;
                    }
                } else {
                    referenceCategory = null;
                    hasReferenceCategory = false;
                }
                // Each game getter below is only called when one of its masked bits is dirty and
                // the game exists. Otherwise the local keeps a neutral default, which its setter
                // block will not use because that block tests the same mask.
                icon = (dirtyFlags & 0x20000186L) != 0L && game != null ? game.getIcon() : null;
                if ((dirtyFlags & 0x23000086L) != 0L && game != null) {
                    screen = game.getScreen();
                    thumbs = game.getThumbs();
                } else {
                    screen = null;
                    thumbs = null;
                }
                // update, total size and installed are read together because bindDownloadTotalSize
                // takes them as one call together with size.
                if ((dirtyFlags & 0x200e4086L) != 0L && game != null) {
                    update = game.isUpdate();
                    totalSize = game.getTotalSize();
                    installed = game.isInstalled();
                } else {
                    totalSize = 0L;
                    update = false;
                    installed = false;
                }
                if ((dirtyFlags & 0x20010086L) != 0L && game != null) {
                    slogan = game.getSlogan();
                } else {
                    slogan = null;
                }
                if ((dirtyFlags & 0x20000286L) != 0L && game != null) {
                    gameName = game.getName();
                } else {
                    gameName = null;
                }
                if ((dirtyFlags & 0x20100086L) != 0L && game != null) {
                    currentOffset = game.getCurrentOffset();
                } else {
                    currentOffset = 0L;
                }
                if ((dirtyFlags & 0x200ec086L) != 0L && game != null) {
                    size = game.getSize();
                } else {
                    size = 0;
                }
                states = (dirtyFlags & 0x20200086L) != 0L && game != null ? game.getDlStates() : null;
                if ((dirtyFlags & 0x28000086L) != 0L && game != null) {
                    rebate = game.getRebate();
                } else {
                    rebate = null;
                }
                if ((dirtyFlags & 0x24000086L) != 0L && game != null) {
                    features = game.getFeatures();
                } else {
                    features = null;
                }
                if ((dirtyFlags & 0x20400086L) != 0L) {
                    if (game != null) {
                        introduce = game.getIntroduce();
                    } else {
                        introduce = null;
                    }
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing
                    // introduction hides its title, toggle and text.
                    hasIntroduce = !TextUtils.isEmpty(introduce);
                } else {
                    introduce = null;
                    hasIntroduce = false;
                }
                // Only the first-phase flags are computed here. The other category-4 rules are
                // deferred through branch bits, so getters such as getIsRebate or getFeatures are
                // skipped when the category is 4 and the answer is already false.
                if ((dirtyFlags & 0x2c013c86L) != 0L) {
                    long categoryId = game != null ? game.getCategoryId() : 0;
                    if (4L != categoryId) {
                        categoryIdNotFour = 1;
                    } else {
                        categoryIdNotFour = 0;
                    }
                    // Each pair of branch bits records which side of the category test applies to
                    // one visibility rule. Only the not-four bits are tested later: 0x80000000
                    // enables the recharge ratio check, 0x2000000000 the features check,
                    // 0x8000000000 the rebate check, 0x80000000000 the slogan check and
                    // 0x800000000000 the direct category check.
                    if ((dirtyFlags & 0x20002886L) != 0L) {
                        if (categoryIdNotFour != 0) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                    if ((dirtyFlags & 0x24000886L) != 0L) {
                        if (categoryIdNotFour != 0) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x28001886L) != 0L) {
                        if (categoryIdNotFour != 0) {
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x20010886L) != 0L) {
                        if (categoryIdNotFour != 0) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x20000c86L) != 0L) {
                        if (categoryIdNotFour != 0) {
                            dirtyFlags |= 0x800000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000L;
                        }
                    }
                    // Unlike categoryIdNotFour, this flag is only true when the 0x20000886 mask is
                    // dirty, and it drives sloganText's visibility alone. A category id of 4 shows
                    // sloganText and hides mboundView10, and any other id does the reverse.
                    if ((dirtyFlags & 0x20000886L) != 0L && 4L == categoryId) {
                        categoryIdIsFour = true;
                    } else {
                        categoryIdIsFour = false;
                    }
                } else {
                    categoryIdIsFour = false;
                    categoryIdNotFour = 0;
                }
                if ((dirtyFlags & 0x2000c086L) != 0L && game != null) {
                    downloadedNum = game.getDownloadedNum();
                } else {
                    downloadedNum = 0;
                }
                if ((dirtyFlags & 0x20002086L) != 0L) {
                    if (game != null) {
                        rechargeRatio = game.getRechargeRatio();
                    } else {
                        rechargeRatio = 0;
                    }
                    // Builds the ratio label as a fixed prefix followed by the ratio's decimal
                    // digits; a ratio of 5 ends in "5". With no game the ratio is 0 and the label
                    // still shows the prefix.
                    rechargeRatioText = "\u51451:".concat(String.valueOf(rechargeRatio));
                } else {
                    rechargeRatioText = null;
                    rechargeRatio = 0;
                }
            } else {
                // The game was not needed this pass, so every game-derived local gets its neutral
                // default. Since no game mask is dirty, none of the matching setters runs either.
                totalSize = 0L;
                currentOffset = 0L;
                game = null;
                directCategoryName = null;
                referenceCategory = null;
                directCategory = null;
                rechargeRatioText = null;
                categoryIdIsFour = false;
                downloadedNum = 0;
                hasReferenceCategory = false;
                icon = null;
                screen = null;
                thumbs = null;
                update = false;
                installed = false;
                slogan = null;
                gameName = null;
                size = 0;
                states = null;
                rebate = null;
                features = null;
                introduce = null;
                hasIntroduce = false;
                categoryIdNotFour = 0;
                rechargeRatio = 0;
            }

            if ((dirtyFlags & 0x20000088L) != 0L) {
                ObservableBoolean viewModelFoldFlag;
                if (viewModel != null) {
                    // read viewModel.foldFlag
                    viewModelFoldFlag = viewModel.foldFlag;
                } else {
                    viewModelFoldFlag = null;
                }
                // Moves the slot 3 subscription to the current foldFlag object so that toggling it
                // later sets bit 0x8.
                updateRegistration(3, viewModelFoldFlag);
                if (viewModelFoldFlag != null) {
                    foldFlagGet = viewModelFoldFlag.get();
                } else {
                    foldFlagGet = false;
                }
            } else {
                foldFlagGet = false;
            }

            // The listeners are only (re)bound when the view model or everything changed. With a
            // null model they all stay null, and the later setOnClickListener calls clear every
            // click handler.
            if ((dirtyFlags & 0x20000080L) != 0L && viewModel != null) {
                ActionEListener actionEListenerValue = this.mViewModelActionEListenerAndroidxDatabindingViewOnClickListener;
                if (actionEListenerValue == null) {
                    actionEListenerValue = new ActionEListener();
                    this.mViewModelActionEListenerAndroidxDatabindingViewOnClickListener = actionEListenerValue;
                }
                // setValue returns null only for a null model, which cannot happen inside this
                // branch, so each local here is the cached listener itself.
                actionEListener = actionEListenerValue.setValue(viewModel);
                ActionCListener actionCListenerValue = this.mViewModelActionCListenerAndroidxDatabindingViewOnClickListener;
                if (actionCListenerValue == null) {
                    actionCListenerValue = new ActionCListener();
                    this.mViewModelActionCListenerAndroidxDatabindingViewOnClickListener = actionCListenerValue;
                }
                actionCListener = actionCListenerValue.setValue(viewModel);
                FlagDToggleListener flagDToggleListenerValue = this.mViewModelFlagDToggleAndroidxDatabindingViewOnClickListener;
                if (flagDToggleListenerValue == null) {
                    flagDToggleListenerValue = new FlagDToggleListener();
                    this.mViewModelFlagDToggleAndroidxDatabindingViewOnClickListener = flagDToggleListenerValue;
                }
                flagDToggleListener = flagDToggleListenerValue.setValue(viewModel);
                FlagE3ToggleListener flagE3ToggleListenerValue = this.mViewModelFlagE3ToggleAndroidxDatabindingViewOnClickListener;
                if (flagE3ToggleListenerValue == null) {
                    flagE3ToggleListenerValue = new FlagE3ToggleListener();
                    this.mViewModelFlagE3ToggleAndroidxDatabindingViewOnClickListener = flagE3ToggleListenerValue;
                }
                flagE3ToggleListener = flagE3ToggleListenerValue.setValue(viewModel);
                ActionDListener actionDListenerValue = this.mViewModelActionDListenerAndroidxDatabindingViewOnClickListener;
                if (actionDListenerValue == null) {
                    actionDListenerValue = new ActionDListener();
                    this.mViewModelActionDListenerAndroidxDatabindingViewOnClickListener = actionDListenerValue;
                }
                actionDListener = actionDListenerValue.setValue(viewModel);
                FlagCToggleListener flagCToggleListenerValue = this.mViewModelFlagCToggleAndroidxDatabindingViewOnClickListener;
                if (flagCToggleListenerValue == null) {
                    flagCToggleListenerValue = new FlagCToggleListener();
                    this.mViewModelFlagCToggleAndroidxDatabindingViewOnClickListener = flagCToggleListenerValue;
                }
                flagCToggleListener = flagCToggleListenerValue.setValue(viewModel);
            } else {
                actionDListener = null;
                flagCToggleListener = null;
                actionEListener = null;
                flagDToggleListener = null;
                flagE3ToggleListener = null;
                actionCListener = null;
            }

            long moreFlagDirty = dirtyFlags & 0x20000090L;
            if (moreFlagDirty != 0L) {
                ObservableBoolean viewModelMoreFlag;
                if (viewModel != null) {
                    // read viewModel.moreFlag
                    viewModelMoreFlag = viewModel.moreFlag;
                } else {
                    viewModelMoreFlag = null;
                }
                updateRegistration(4, viewModelMoreFlag);
                if (viewModelMoreFlag != null) {
                    moreFlagGet = viewModelMoreFlag.get();
                } else {
                    moreFlagGet = false;
                }
                if (moreFlagDirty != 0L) {
                    // For moreFlag, true picks a label of its own and false picks the label shared
                    // with the other toggles.
                    dirtyFlags |= moreFlagGet ? 0x200000000L : 0x100000000L;
                }
                if (moreFlagGet) {
                    moreFlagText = "\u67e5\u770b\u66f4\u591a";
                } else {
                    moreFlagText = "\u6536\u8d77";
                }
            } else {
                moreFlagGet = false;
                moreFlagText = null;
            }

            long collapsedFlagDirty = dirtyFlags & 0x200000a0L;
            if (collapsedFlagDirty != 0L) {
                ObservableBoolean viewModelCollapsedFlag;
                if (viewModel != null) {
                    // read viewModel.collapsedFlag
                    viewModelCollapsedFlag = viewModel.collapsedFlag;
                } else {
                    viewModelCollapsedFlag = null;
                }
                updateRegistration(5, viewModelCollapsedFlag);
                if (viewModelCollapsedFlag != null) {
                    collapsedFlagGet = viewModelCollapsedFlag.get();
                } else {
                    collapsedFlagGet = false;
                }
                if (collapsedFlagDirty != 0L) {
                    dirtyFlags |= collapsedFlagGet ? 0x800000000L : 0x400000000L;
                }
                collapsedFlagText = collapsedFlagGet ? "\u5c55\u5f00" : "\u6536\u8d77";
            } else {
                collapsedFlagGet = false;
                collapsedFlagText = null;
            }
        } else {
            expandedGet = false;
            categoryIdIsFour = false;
            size = 0;
            actionCListener = null;
            actionDListener = null;
            flagDToggleListener = null;
            game = null;
            flagCToggleListener = null;
            directCategoryName = null;
            flagE3ToggleListener = null;
            actionEListener = null;
            currentOffset = 0L;
            directCategory = null;
            moreFlagGet = false;
            foldFlagGet = false;
            collapsedFlagGet = false;
            introduce = null;
            icon = null;
            states = null;
            expandedText = null;
            rechargeRatioText = null;
            slogan = null;
            rebate = null;
            features = null;
            categoryIdNotFour = 0;
            rechargeRatio = 0;
            totalSize = 0L;
            installed = false;
            update = false;
            collapsedFlagText = null;
            gameName = null;
            moreFlagText = null;
            thumbs = null;
            screen = null;
            referenceCategory = null;
            downloadedNum = 0;
            hasReferenceCategory = false;
            hasIntroduce = false;
        }

        // batch finished

        boolean hasDirectCategory;
        // Second phase. The list is read again from the game because the first phase only loaded
        // directCategory under the 0x300004c6 mask; an empty or null list hides categoryText.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (game != null) {
                directCategory = game.getDirectCategory();
            }
            if ((directCategory != null ? directCategory.size() : 0) > 0) {
                hasDirectCategory = true;
            } else {
                hasDirectCategory = false;
            }
        } else {
            hasDirectCategory = false;
        }
        boolean showRebate;
        // Only reached when the category id is not 4. A rebate flag of exactly 1 counts as on and
        // any other value as off.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            int isRebate;
            if (game != null) {
                isRebate = game.getIsRebate();
            } else {
                isRebate = 0;
            }
            if (isRebate == 1) {
                showRebate = true;
            } else {
                showRebate = false;
            }
        } else {
            showRebate = false;
        }
        boolean hasSlogan;
        // The slogan is re-read here for the visibility check, since the first phase reads it only
        // under 0x20010086.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (game != null) {
                slogan = game.getSlogan();
            }
            hasSlogan = !TextUtils.isEmpty(slogan);
        } else {
            hasSlogan = false;
        }
        boolean hasFeatures;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (game != null) {
                features = game.getFeatures();
            }
            hasFeatures = !TextUtils.isEmpty(features);
        } else {
            hasFeatures = false;
        }
        // The getter is called again when the game exists, and the first-phase ratio is only a
        // fallback; a ratio of 0 or less hides ratioText.
        boolean hasRechargeRatio = (dirtyFlags & 0x80000000L) != 0L && (game != null ? game.getRechargeRatio() : rechargeRatio) > 0;
        // Example: a category id of 7 with a ratio of 3 shows ratioText, while a category id of 4
        // hides it whatever the ratio is.
        boolean showRechargeRatio = (dirtyFlags & 0x20002886L) != 0L ? categoryIdNotFour == 0 ? false : hasRechargeRatio : false;
        boolean showFeatures;
        if ((dirtyFlags & 0x24000886L) != 0L) {
            showFeatures = categoryIdNotFour == 0 ? false : hasFeatures;
        } else {
            showFeatures = false;
        }
        // Category 4 forces the rebate off. When the rebate stays on, bit 0x20000000000 is set so
        // the rebate text is read below; when it is off, that read is skipped.
        long rebateDirty = dirtyFlags & 0x28001886L;
        if (rebateDirty != 0L) {
            if (categoryIdNotFour == 0) {
                showRebate = false;
            }
            if (rebateDirty != 0L) {
                dirtyFlags |= showRebate ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            showRebate = false;
        }
        long sloganDirty = dirtyFlags & 0x20010886L;
        boolean showSlogan = sloganDirty != 0L ? categoryIdNotFour == 0 ? false : hasSlogan : false;
        long directCategoryDirty = dirtyFlags & 0x20000c86L;
        boolean showDirectCategory = directCategoryDirty != 0L ? categoryIdNotFour == 0 ? false : hasDirectCategory : false;
        boolean hasRebate;
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            if (game != null) {
                rebate = game.getRebate();
            }
            hasRebate = !TextUtils.isEmpty(rebate);
        } else {
            hasRebate = false;
        }
        long rebateTextDirty = dirtyFlags & 0x28001886L;
        // The rebate text shows only when the rebate is on and the text is non-empty. Example: a
        // category id of 7 with a rebate flag of 1 and an empty rebate string shows the label,
        // title and toggle but hides rebateText.
        boolean showRebateText = rebateTextDirty != 0L ? showRebate ? hasRebate : false : false;

        // Both slogan views always carry the same text; only their visibility rules differ.
        if ((dirtyFlags & 0x20010086L) != 0L) {
            TextViewBindingAdapter.setText(sloganText, slogan);
            TextViewBindingAdapter.setText(mboundView10, slogan);
        }
        if ((dirtyFlags & 0x20000886L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(sloganText, categoryIdIsFour);
        }
        // The download button calls ensureSession, the progress view calls bindPackage, the three
        // toggles flip expanded, collapsedFlag and moreFlag, and mboundView24 calls close.
        if ((dirtyFlags & 0x20000080L) != 0L) {
            downloadButton.setOnClickListener(actionCListener);
            downloadProgress.setOnClickListener(actionDListener);
            featuresToggle.setOnClickListener(flagDToggleListener);
            introduceToggle.setOnClickListener(flagCToggleListener);
            mboundView24.setOnClickListener(actionEListener);
            rebateToggle.setOnClickListener(flagE3ToggleListener);
        }
        if ((0x20100086L & dirtyFlags) != 0L) {
            DataBindingAdapters.bindDownloadCurrentSize(downloadProgress, currentOffset);
        }
        if ((0x20200086L & dirtyFlags) != 0L) {
            DataBindingAdapters.bindDownloadStates(downloadProgress, states);
        }
        // The progress view gets its offset, state and sizes through three separate adapters, and
        // each is called only when its own inputs changed.
        if ((0x200e4086L & dirtyFlags) != 0L) {
            DataBindingAdapters.bindDownloadTotalSize(downloadProgress, totalSize, size, installed, update);
        }
        if ((dirtyFlags & 0x24000886L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(featuresTitle, showFeatures);
            DataBindingAdapters.setVisibleOrGone(featuresToggle, showFeatures);
            DataBindingAdapters.setVisibleOrGone(featuresText, showFeatures);
        }
        // The toggle label and the folded state of featuresText both come from expanded.
        // FlagDToggleListener flips that flag, and the flip comes back as bit 0x1.
        if ((dirtyFlags & 0x20000081L) != 0L) {
            TextViewBindingAdapter.setText(featuresToggle, expandedText);
            featuresText.setIsFolded(expandedGet);
        }
        if ((0x24000086L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(featuresText, features);
        }
        if ((dirtyFlags & 0x300004c6L) != 0L) {
            TextViewBindingAdapter.setText(categoryText, directCategoryName);
        }
        if (directCategoryDirty != 0L) {
            DataBindingAdapters.setVisibleOrGone(categoryText, showDirectCategory);
        }
        // The rebate label, title and toggle share a single visibility, while rebateText has its
        // own rule that also needs non-empty text.
        if ((0x20001886L & dirtyFlags) != 0L) {
            DataBindingAdapters.setVisibleOrGone(rebateLabel, showRebate);
            DataBindingAdapters.setVisibleOrGone(rebateTitle, showRebate);
            DataBindingAdapters.setVisibleOrGone(rebateToggle, showRebate);
        }
        if ((0x20002086L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(ratioText, rechargeRatioText);
        }
        if ((dirtyFlags & 0x20002886L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(ratioText, showRechargeRatio);
        }
        if ((0x20000186L & dirtyFlags) != 0L) {
            DataBindingAdapters.loadImage(iconImage, icon);
        }
        // All three introduction views share hasIntroduce, so an empty introduction hides the
        // title and toggle along with the text.
        if ((0x20400086L & dirtyFlags) != 0L) {
            DataBindingAdapters.setVisibleOrGone(introduceTitle, hasIntroduce);
            DataBindingAdapters.setVisibleOrGone(introduceToggle, hasIntroduce);
            TextViewBindingAdapter.setText(introduceText, introduce);
            DataBindingAdapters.setVisibleOrGone(introduceText, hasIntroduce);
        }
        // collapsedFlag drives introduceToggle's label and introduceText's fold state the same way
        // expanded drives the features pair.
        if ((dirtyFlags & 0x200000a0L) != 0L) {
            TextViewBindingAdapter.setText(introduceToggle, collapsedFlagText);
            introduceText.setIsFolded(collapsedFlagGet);
        }
        if (sloganDirty != 0L) {
            DataBindingAdapters.setVisibleOrGone(mboundView10, showSlogan);
        }
        if ((dirtyFlags & 0x20000088L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(mboundView23, foldFlagGet);
        }
        if ((0x20000286L & dirtyFlags) != 0L) {
            // read viewModel.game.getName()
            TextViewBindingAdapter.setText(mboundView24, gameName);
            TextViewBindingAdapter.setText(nameText, gameName);
        }
        // moreFlag drives the rebate toggle's label and rebateText's fold state;
        // FlagE3ToggleListener flips it.
        if ((dirtyFlags & 0x20000090L) != 0L) {
            TextViewBindingAdapter.setText(rebateToggle, moreFlagText);
            rebateText.setIsFolded(moreFlagGet);
        }
        if ((0x28000086L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(rebateText, rebate);
        }
        if (rebateTextDirty != 0L) {
            DataBindingAdapters.setVisibleOrGone(rebateText, showRebateText);
        }
        // Both counts are passed together, so a change to either size or downloadedNum rewrites
        // downloadCountText.
        if ((0x2000c086L & dirtyFlags) != 0L) {
            DataBindingAdapters.bindPlayerCount(downloadCountText, size, downloadedNum);
        }
        if ((0x23000086L & dirtyFlags) != 0L) {
            // The screenshots container is filled from both the thumbs and screen strings by a
            // static helper on GameDetailViewModel.
            com.galtavex.box.module.common.gamedetail.GameDetailViewModel.bindScreenshots(thumbContainer, thumbs, screen);
        }
        // The scroll view hides when the list is null or empty, but the tag container is still
        // handed the list, null included.
        if ((dirtyFlags & 0x20800086L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(referenceCategoryScroll, hasReferenceCategory);
            com.galtavex.box.module.common.gamedetail.GameDetailViewModel.bindTags(referenceCategoryContainer, referenceCategory);
        }
    }

    // Listener Stub Implementations
    public static final class ActionCListener implements View.OnClickListener{
        /**
         * The view model this listener acts on. onClick dereferences it, so the listener is only
         * attached while setValue returned non-null.
         */
        private BindPackageViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the binding attaches no
         * listener at all instead of one that would act on null. The same pattern holds for every
         * listener class below.
         */
        public final ActionCListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            // Runs on a download button click.
            this.value.ensureSession();
        }
    }
    public static final class FlagE3ToggleListener implements View.OnClickListener{
        private BindPackageViewModel value;
        public final FlagE3ToggleListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            BindPackageViewModel viewModel = this.value;
            // Inverts moreFlag. The set call notifies slot 4, which marks bit 0x10 and leads to a
            // rebind of the rebate toggle label and fold state.
            viewModel.moreFlag.set(!viewModel.moreFlag.get());
        }
    }
    public static final class ActionDListener implements View.OnClickListener{
        private BindPackageViewModel value;
        public final ActionDListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            // Runs on a click of the download progress view.
            this.value.bindPackage();
        }
    }
    public static final class FlagCToggleListener implements View.OnClickListener{
        private BindPackageViewModel value;
        public final FlagCToggleListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            BindPackageViewModel viewModel = this.value;
            // Inverts collapsedFlag, which notifies slot 5 and rebinds the introduction toggle
            // label and fold state.
            viewModel.collapsedFlag.set(!viewModel.collapsedFlag.get());
        }
    }
    public static final class FlagDToggleListener implements View.OnClickListener{
        private BindPackageViewModel value;
        public final FlagDToggleListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            BindPackageViewModel viewModel = this.value;
            // Inverts expanded, which notifies slot 0 and rebinds the features toggle label and
            // fold state.
            viewModel.expanded.set(!viewModel.expanded.get());
        }
    }
    public static final class ActionEListener implements View.OnClickListener{
        private BindPackageViewModel value;
        public final ActionEListener setValue(BindPackageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public final void onClick(View view) {
            // Runs on a click of mboundView24, the view that shows the game name.
            this.value.close();
        }
    }
}
