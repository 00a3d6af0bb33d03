/*
 * Binds a game detail page to a GameDetailViewModel. It subscribes to the view model's observable
 * fields and to the game, download count and first category they hold, then writes their values
 * into text, images, visibility and click listeners. setVariable and onFieldChange record each
 * change as a bit in dirtyFlags. A later executeBindings takes and clears that bit set under the
 * lock, reads only the values whose bits are set and updates only the views that depend on them.
 * Bit 34 (17179869184) means "rebind everything": invalidateAll sets just that bit, and every mask
 * over the change bits 0 to 33 also includes it.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.common.gamedetail.GameDetailViewModel;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.FullIndicatorTabSegment;
import com.galtavex.box.sight.WaveSquareView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * Receives most views through the SightDetailBinding constructor and keeps the eight remaining
 * ones in its own final fields; all mutable state (dirtyFlags, mViewModel, the cached listeners)
 * is read and written by the binding methods below.
 */
public final class VideoPageBinding extends SightDetailBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slot indexes 25 to 31 of the array mapBindings returns; views without an
     * entry here are placed by their binding tag instead.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Listener objects are created on the first rebind that has a view model and are then reused;
     * each rebind only re-points them at the current view model.
     */
    private OnCollectionClickListener mOnCollectionClickListener;
    private OnRechargeRatioTextClickListener mOnRechargeRatioTextClickListener;
    private OnWaveSquareClickListener mOnWaveSquareClickListener;
    private OnAvatarClickListener mOnAvatarClickListener;
    private OnPlayClickListener mOnPlayClickListener;
    private OnDownloadClickListener mOnDownloadClickListener;
    private OnInfoTextClickListener mOnInfoTextClickListener;
    // Bit set of observables and properties whose views still need rebinding
    private long dirtyFlags = -1L;
    private final FrameLayout rootFrame;
    private final ImageView coverImage2;
    private final TextView collectionText;
    private final TextView rechargeRatioText;
    private final TextView infoText;
    private final ImageView playButton;
    private final WaveSquareView waveSquare;
    private final View overlayView;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 25);
        viewsWithIds.put(R.id.exoPlayerView, 26);
        viewsWithIds.put(R.id.barrier, 27);
        viewsWithIds.put(R.id.tabLayout, 28);
        viewsWithIds.put(R.id.viewPager, 29);
        viewsWithIds.put(R.id.miniExoPlayerLayout, 30);
        viewsWithIds.put(R.id.miniExoPlayerView, 31);
    }

    public VideoPageBinding(DataBindingComponent component, View view) {
        // 32 slots cover indexes 0 to 31, the highest being the mini player view registered in
        // viewsWithIds.
        this(component, view, mapBindings(component, view, 32, includedLayouts, viewsWithIds));
    }

    private VideoPageBinding(DataBindingComponent component, View view, Object[] os) {
        // Each cast picks a fixed slot index, and the argument order must match the
        // SightDetailBinding constructor; a wrong index or order fails with a ClassCastException
        // or binds the wrong view.
        super(component, view, (AppBarLayout) os[25], (Barrier) os[27], (ConstraintLayout) os[1], (TextView) os[13], (DownloadProgressView) os[22], (PlayerView) os[26], (TextView) os[6], (TextView) os[7], (TextView) os[8], (QMUIRadiusImageView) os[4], (ImageView) os[24], (FrameLayout) os[30], (PlayerView) os[31], (TextView) os[5], (ImageView) os[3], (TextView) os[12], (TextView) os[9], (TextView) os[11], (FullIndicatorTabSegment) os[28], (TextView) os[10], (TextView) os[20], (TextView) os[16], (Toolbar) os[15], (ViewPager) os[29]);

        // Clears the tag that mapBindings used to find each view, so the view tags are free once
        // binding has taken over.
        this.constraintLayout.setTag(null);
        this.tagText.setTag(null);
        this.downloadProgress.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.timeText.setTag(null);
        this.coverImage.setTag(null);
        // Slot 0 is the root view of the layout.
        this.rootFrame = (FrameLayout) os[0];
        this.rootFrame.setTag(null);
        this.infoText = (TextView) os[14];
        this.infoText.setTag(null);
        this.playButton = (ImageView) os[17];
        this.playButton.setTag(null);
        this.waveSquare = (WaveSquareView) os[18];
        this.waveSquare.setTag(null);
        this.overlayView = (View) os[19];
        this.overlayView.setTag(null);
        this.coverImage2 = (ImageView) os[2];
        this.coverImage2.setTag(null);
        this.collectionText = (TextView) os[21];
        this.collectionText.setTag(null);
        this.rechargeRatioText = (TextView) os[23];
        this.rechargeRatioText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.backImage.setTag(null);
        this.countText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.tabTitleText.setTag(null);
        this.tabCountText.setTag(null);
        this.commentText.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 17179869184L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (190 == variableId) {
            GameDetailViewModel viewModel = (GameDetailViewModel) value;
            // Subscribes to the view model under slot 9, so its own notifications reach
            // onChangeViewModel; the previous view model's subscription in that slot is dropped.
            updateRegistration(9, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                // Bit 9 (512) is in the listener, loading, empty, download and form masks, so a
                // new view model rebinds all of those.
                this.dirtyFlags |= 512L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int varId) {
        switch (id) {
            case 0:
                return onChangeItemData(object, varId);
            case 1:
                return onChangeLoading(object, varId);
            case 2:
                return onChangeItemHolder(object, varId);
            case 3:
                return onChangeShowEmpty(object, varId);
            case 4:
                return onChangeCollecting(object, varId);
            case 5:
                return onChangeDownloadState(object, varId);
            case 6:
                return onChangeDownloadStateHolder(object, varId);
            case 7:
                return onChangeCategory(object, varId);
            case 8:
                return onChangeForm(object, varId);
            case 9:
                return onChangeViewModel(object, varId);
            default:
                return false;
        }
    }

    /**
     * Translates a property id of the current game into one dirty bit. For example, ids 188 and
     * 170 set bits 10 and 11, which are only in mask 0x400000e05, so they rebind the cover image
     * and nothing else. Id 113 sets bit 13 and rebinds the name in nameText and commentText.
     * Unknown ids return false and cause no rebind.
     */
    private boolean onChangeItemData(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (id == 188) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (id == 170) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (id == 82) {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        } else if (id == 113) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else if (id == 43) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        } else if (id == 8) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (id == 97) {
            synchronized (this) {
                this.dirtyFlags |= 65536L;
            }
            return true;
        } else if (id == 135) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        } else if (id == 157) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        } else if (id == 52) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        } else if (id == 158) {
            synchronized (this) {
                this.dirtyFlags |= 1048576L;
            }
            return true;
        } else if (id == 20) {
            synchronized (this) {
                this.dirtyFlags |= 2097152L;
            }
            return true;
        } else if (id == 19) {
            synchronized (this) {
                this.dirtyFlags |= 4194304L;
            }
            return true;
        } else if (id == 189) {
            synchronized (this) {
                this.dirtyFlags |= 8388608L;
            }
            return true;
        } else if (id == 17) {
            synchronized (this) {
                this.dirtyFlags |= 16777216L;
            }
            return true;
        } else if (id == 176) {
            synchronized (this) {
                this.dirtyFlags |= 33554432L;
            }
            return true;
        } else if (id == 35) {
            synchronized (this) {
                this.dirtyFlags |= 67108864L;
            }
            return true;
        } else if (id == 87) {
            synchronized (this) {
                this.dirtyFlags |= 134217728L;
            }
            return true;
        } else if (id == 180) {
            synchronized (this) {
                this.dirtyFlags |= 268435456L;
            }
            return true;
        } else if (id == 46) {
            synchronized (this) {
                this.dirtyFlags |= 536870912L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the loading flag sets bit 1, which only the loading mask 0x400000202 reads.
     */
    private boolean onChangeLoading(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The game holder answers a subset of the game's property ids with the same bits. varId 0 (a
     * new game object) sets bit 2, which every game-derived mask contains, so swapping the game
     * rebinds all game fields.
     */
    private boolean onChangeItemHolder(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (id == 43) {
            synchronized (this) {
                this.dirtyFlags |= 16384L;
            }
            return true;
        } else if (id == 8) {
            synchronized (this) {
                this.dirtyFlags |= 32768L;
            }
            return true;
        } else if (id == 135) {
            synchronized (this) {
                this.dirtyFlags |= 131072L;
            }
            return true;
        } else if (id == 52) {
            synchronized (this) {
                this.dirtyFlags |= 524288L;
            }
            return true;
        } else if (id == 157) {
            synchronized (this) {
                this.dirtyFlags |= 262144L;
            }
            return true;
        } else if (id == 113) {
            synchronized (this) {
                this.dirtyFlags |= 8192L;
            }
            return true;
        } else if (id == 19) {
            synchronized (this) {
                this.dirtyFlags |= 4194304L;
            }
            return true;
        } else if (id == 17) {
            synchronized (this) {
                this.dirtyFlags |= 16777216L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowEmpty(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollecting(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property ids 51, 26 and 2 of the download count set bits 30, 31 and 32. These drive
     * flashing, the corner mark number and the wave progress of waveSquare one by one.
     */
    private boolean onChangeDownloadState(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (id == 51) {
            synchronized (this) {
                this.dirtyFlags |= 1073741824L;
            }
            return true;
        } else if (id == 26) {
            synchronized (this) {
                this.dirtyFlags |= 2147483648L;
            }
            return true;
        } else if (id == 2) {
            synchronized (this) {
                this.dirtyFlags |= 4294967296L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDownloadStateHolder(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 113 of the first category sets bit 33, which only the category-name mask
     * 0x600004285 reads; that is a different bit from the game's own property 113 (bit 13).
     */
    private boolean onChangeCategory(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (id == 113) {
            synchronized (this) {
                this.dirtyFlags |= 8589934592L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForm(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(Object value, int id) {
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        OnCollectionClickListener collectionClickListener = null;
        OnRechargeRatioTextClickListener rechargeRatioTextClickListener = null;
        OnWaveSquareClickListener waveSquareClickListener = null;
        OnAvatarClickListener avatarClickListener = null;
        OnPlayClickListener playClickListener = null;
        OnDownloadClickListener downloadClickListener = null;
        OnInfoTextClickListener infoTextClickListener = null;
        boolean notLoading = false;
        ObservableField<DlApk> gameField = null;
        DlApk game = null;
        List<Category> directCategory = null;
        String categoryName = null;
        int commentNum = 0;
        String icon = null;
        String thumbs = null;
        String videoThumb = null;
        boolean update = false;
        long totalSize = 0L;
        boolean installed = false;
        String slogan = null;
        String gameName = null;
        long currentOffset = 0L;
        int size = 0;
        DlStates dlStates = null;
        boolean categoryIsOne = false;
        boolean categoryNotOne = false;
        boolean hasCommentBlock = false;
        Drawable collectionDrawable = null;
        int collectionColor = 0;
        int downloadingNum = 0;
        int rechargeRatio = 0;
        String rechargeRatioLabel = null;
        boolean notShowEmpty = false;
        int cornerMarkNum = 0;
        boolean flashing = false;
        float waveProgress = 0f;
        boolean form = false;
        Drawable playIcon = null;
        Drawable waveSquareDrawable = null;
        Drawable navigationIcon = null;
        boolean hasDirectCategory = false;
        boolean isRebate = false;
        boolean hasVideo = false;
        boolean showRechargeRatio = false;
        boolean collecting = false;
        // Taking and clearing the bits inside one lock means a change that arrives during binding
        // sets fresh bits and is handled on a later pass, not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameDetailViewModel viewModel = this.mViewModel;
        // Bits 0 to 34 are the ones set from outside; any higher bit only exists inside this call,
        // so with none of the low bits set the first stage is skipped.
        if ((flags & 0x7ffffffffL) != 0L) {
            // With a null view model the listener locals stay null, and the click listeners are
            // later cleared rather than left pointing at an old view model.
            if ((flags & 0x400000200L) != 0L && viewModel != null) {
                if (this.mOnCollectionClickListener == null) {
                    this.mOnCollectionClickListener = new OnCollectionClickListener();
                }
                collectionClickListener = this.mOnCollectionClickListener.setViewModel(viewModel);
                if (this.mOnRechargeRatioTextClickListener == null) {
                    this.mOnRechargeRatioTextClickListener = new OnRechargeRatioTextClickListener();
                }
                rechargeRatioTextClickListener = this.mOnRechargeRatioTextClickListener.setViewModel(viewModel);
                if (this.mOnWaveSquareClickListener == null) {
                    this.mOnWaveSquareClickListener = new OnWaveSquareClickListener();
                }
                waveSquareClickListener = this.mOnWaveSquareClickListener.setViewModel(viewModel);
                if (this.mOnAvatarClickListener == null) {
                    this.mOnAvatarClickListener = new OnAvatarClickListener();
                }
                avatarClickListener = this.mOnAvatarClickListener.setViewModel(viewModel);
                if (this.mOnPlayClickListener == null) {
                    this.mOnPlayClickListener = new OnPlayClickListener();
                }
                playClickListener = this.mOnPlayClickListener.setViewModel(viewModel);
                if (this.mOnDownloadClickListener == null) {
                    this.mOnDownloadClickListener = new OnDownloadClickListener();
                }
                downloadClickListener = this.mOnDownloadClickListener.setViewModel(viewModel);
                if (this.mOnInfoTextClickListener == null) {
                    this.mOnInfoTextClickListener = new OnInfoTextClickListener();
                }
                infoTextClickListener = this.mOnInfoTextClickListener.setViewModel(viewModel);
            }
            if ((flags & 0x400000202L) != 0L) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                updateRegistration(1, loading);
                // A missing loading field counts as not loading, so the content layout is shown.
                notLoading = !(loading != null ? loading.get() : false);
            }
            if ((flags & 0x63f7ffe85L) != 0L) {
                if (viewModel != null) {
                    gameField = viewModel.game;
                }
                // Re-registering slots 2 and 0 on each pass moves the subscriptions to whatever
                // game object the holder now holds.
                updateRegistration(2, gameField);
                if (gameField != null) {
                    game = gameField.get();
                }
                updateRegistration(0, game);
                if ((flags & 0x600004285L) != 0L) {
                    if (game != null) {
                        directCategory = game.getDirectCategory();
                    }
                    Category firstCategory = null;
                    if (directCategory != null) {
                        // getFromList returns null for an index out of range, so an empty category
                        // list gives a null title instead of an exception.
                        firstCategory = getFromList(directCategory, 0);
                    }
                    // The first category is watched as slot 7, so renaming it reaches
                    // onChangeCategory.
                    updateRegistration(7, firstCategory);
                    if (firstCategory != null) {
                        categoryName = firstCategory.getName();
                    }
                }
                if ((flags & 0x400200205L) != 0L && game != null) {
                    commentNum = game.getCommentNum();
                }
                if ((flags & 0x400001205L) != 0L && game != null) {
                    icon = game.getIcon();
                }
                if ((flags & 0x400000e05L) != 0L && game != null) {
                    thumbs = game.getThumbs();
                    videoThumb = game.getVideoThumb();
                }
                // update, totalSize and installed are read together because bindDownloadTotalSize
                // takes all of them. Property 180 sets bit 28, which is in this mask and in the
                // size mask below, so all four values are refreshed before that call.
                if ((flags & 0x41a040205L) != 0L && game != null) {
                    update = game.isUpdate();
                    totalSize = game.getTotalSize();
                    installed = game.isInstalled();
                }
                if ((flags & 0x400100205L) != 0L && game != null) {
                    slogan = game.getSlogan();
                }
                if ((flags & 0x400002205L) != 0L && game != null) {
                    gameName = game.getName();
                }
                if ((flags & 0x404000205L) != 0L && game != null) {
                    currentOffset = game.getCurrentOffset();
                }
                if ((flags & 0x41a0c0205L) != 0L && game != null) {
                    size = game.getSize();
                }
                if ((flags & 0x420000205L) != 0L && game != null) {
                    dlStates = game.getDlStates();
                }
                // With no game categoryId stays 0, so categoryIsOne is false and the rebate,
                // recharge-ratio and category views end up hidden.
                if ((flags & 0x40003c205L) != 0L) {
                    int categoryId = 0;
                    if (game != null) {
                        categoryId = game.getCategoryId();
                    }
                    if ((flags & 0x400008205L) != 0L) {
                        categoryNotOne = categoryId != 1;
                    }
                    categoryIsOne = categoryId == 1;
                    // Mark the expressions that depend on the category for the second pass
                    if ((flags & 0x400018205L) != 0L) {
                        if (categoryIsOne) {
                            // Only bits 38, 44 and 46, set when the category is 1, are tested in
                            // the second pass, so rebate, recharge-ratio and category-list data
                            // are read only when they can be shown.
                            flags |= 0x4000000000L;
                        } else {
                            flags |= 0x2000000000L;
                        }
                    }
                    if ((flags & 0x400028205L) != 0L) {
                        if (categoryIsOne) {
                            flags |= 0x100000000000L;
                        } else {
                            flags |= 0x80000000000L;
                        }
                    }
                    if ((flags & 0x40000c205L) != 0L) {
                        if (categoryIsOne) {
                            flags |= 0x400000000000L;
                        } else {
                            flags |= 0x200000000000L;
                        }
                    }
                }
                // The comment block counts as present only for an id above 0, and a missing game
                // gives 0, so the three views tied to it are hidden.
                if ((flags & 0x400400205L) != 0L && (game != null ? game.getCommentBlockId() : 0) > 0) {
                    hasCommentBlock = true;
                }
                long collectionMask = flags & 0x401000205L;
                if (collectionMask != 0L) {
                    // A missing game gives collection 0, which takes the not-collected colour and
                    // drawable.
                    boolean notCollected = (game != null ? game.getCollection() : 0) == 0;
                    if (collectionMask != 0L) {
                        if (notCollected) {
                            flags |= 0x4000000000000L | 0x10000000000000L;
                        } else {
                            flags |= 0x2000000000000L | 0x8000000000000L;
                        }
                    }
                    // Colour and drawable are both resolved against collectionText and chosen by
                    // the same flag, so they always match each other.
                    collectionColor = getColorFromResource(this.collectionText, notCollected ? R.color.gd : R.color.j1);
                    if (notCollected) {
                        collectionDrawable = getDrawableFromResource(this.collectionText, R.drawable.iv);
                    } else {
                        collectionDrawable = getDrawableFromResource(this.collectionText, R.drawable.iw);
                    }
                }
                if ((flags & 0x4000c0205L) != 0L && game != null) {
                    downloadingNum = game.getDownloadingNum();
                }
                if ((flags & 0x400020205L) != 0L) {
                    if (game != null) {
                        rechargeRatio = game.getRechargeRatio();
                    }
                    // The label is a fixed prefix followed by the ratio; with ratio 10 it is the
                    // prefix then "10", and with no game it ends in "0".
                    rechargeRatioLabel = "\u51451:" + rechargeRatio;
                }
            }
            if ((flags & 0x400000208L) != 0L) {
                ObservableBoolean showEmpty = null;
                if (viewModel != null) {
                    showEmpty = viewModel.showEmpty;
                }
                updateRegistration(3, showEmpty);
                // A missing showEmpty field counts as false, so coverImage2 and backImage stay
                // visible.
                notShowEmpty = !(showEmpty != null ? showEmpty.get() : false);
            }
            if ((flags & 0x5c0000260L) != 0L) {
                ObservableField<DlCount> downloadState = null;
                if (viewModel != null) {
                    downloadState = viewModel.downloadState;
                }
                // The download count is reached through its holder in slot 6 and watched itself in
                // slot 5, so either a new count object or a property change on it triggers a
                // rebind.
                updateRegistration(6, downloadState);
                DlCount downloadCount = null;
                if (downloadState != null) {
                    downloadCount = downloadState.get();
                }
                updateRegistration(5, downloadCount);
                if ((flags & 0x480000260L) != 0L && downloadCount != null) {
                    cornerMarkNum = downloadCount.getCount();
                }
                if ((flags & 0x440000260L) != 0L && downloadCount != null) {
                    flashing = downloadCount.isDownloading();
                }
                if ((flags & 0x500000260L) != 0L && downloadCount != null) {
                    waveProgress = downloadCount.getAllProgress();
                }
            }
            // The view model's noVideo field is read as form. It selects three drawables here and,
            // through bit 36, asks the second pass to check the video URL only when form is true.
            long formMask = flags & 0x400800315L;
            if (formMask != 0L) {
                ObservableBoolean formField = null;
                if (viewModel != null) {
                    formField = viewModel.noVideo;
                }
                updateRegistration(8, formField);
                if (formField != null) {
                    form = formField.get();
                }
                if (formMask != 0L) {
                    if (form) {
                        flags |= 0x1000000000L;
                    } else {
                        flags |= 0x800000000L;
                    }
                }
                if ((flags & 0x400000300L) != 0L) {
                    if (form) {
                        flags |= 0x10000000000L | 0x40000000000L | 0x1000000000000L;
                    } else {
                        flags |= 0x8000000000L | 0x20000000000L | 0x800000000000L;
                    }
                }
                if ((flags & 0x400000300L) != 0L) {
                    if (form) {
                        playIcon = getDrawableFromResource(this.playButton, R.drawable.iu);
                    } else {
                        playIcon = getDrawableFromResource(this.playButton, R.drawable.it);
                    }
                    if (form) {
                        waveSquareDrawable = getDrawableFromResource(this.waveSquare, R.drawable.lh);
                    } else {
                        waveSquareDrawable = getDrawableFromResource(this.waveSquare, R.drawable.li);
                    }
                    if (form) {
                        navigationIcon = getDrawableFromResource(this.toolbar, R.drawable.hf);
                    } else {
                        navigationIcon = getDrawableFromResource(this.toolbar, R.drawable.hg);
                    }
                }
            }
        }
        // Runs only when the first pass set bit 36, 38, 44 or 46. It reads the game again because
        // on a pass without game bits the first stage never loaded it.
        if ((flags & 0x505000000000L) != 0L) {
            if (viewModel != null) {
                gameField = viewModel.game;
            }
            updateRegistration(2, gameField);
            if (gameField != null) {
                game = gameField.get();
            }
            int rebate = 0;
            updateRegistration(0, game);
            if ((flags & 0x400000000000L) != 0L) {
                if (game != null) {
                    directCategory = game.getDirectCategory();
                }
                // A null list counts as size 0, so the category views stay hidden.
                hasDirectCategory = (directCategory != null ? directCategory.size() : 0) > 0;
            }
            if ((flags & 0x4000000000L) != 0L) {
                if (game != null) {
                    rebate = game.getIsRebate();
                }
                // Only the value 1 counts as rebate; any other number hides durationText.
                isRebate = rebate == 1;
            }
            if ((flags & 0x1000000000L) != 0L) {
                String videoUrl = null;
                if (game != null) {
                    videoUrl = game.getVideoUrl();
                }
                hasVideo = !(videoUrl != null ? videoUrl.equals("") : false);
            }
            // Uses the game's ratio when there is a game and the value from the first stage
            // otherwise, which is 0 then, so the text stays hidden; only a ratio above 0 shows it.
            if ((flags & 0x100000000000L) != 0L && (game != null ? game.getRechargeRatio() : rechargeRatio) > 0) {
                showRechargeRatio = true;
            }
        }
        // hasVideo survives only when form is true, since with form false bit 36 was never set and
        // the URL never checked. The outcome picks bit 54 or bit 53, and bit 53 is what lets the
        // collecting flag be read.
        long formMask = flags & 0x400800315L;
        if (formMask != 0L) {
            if (!form) {
                hasVideo = false;
            }
            if (formMask != 0L) {
                if (hasVideo) {
                    flags |= 0x40000000000000L;
                } else {
                    flags |= 0x20000000000000L;
                }
            }
        } else {
            hasVideo = false;
        }
        long rebateMask = flags & 0x400018205L;
        // For example, category 1 with isRebate 1 shows durationText, while category 2 hides it
        // even when the game is a rebate.
        boolean showRebate = rebateMask != 0L && categoryIsOne && isRebate;
        long rechargeRatioMask = flags & 0x400028205L;
        // The recharge ratio text is visible only for category 1 and a ratio above 0.
        if (rechargeRatioMask == 0L || !categoryIsOne) {
            showRechargeRatio = false;
        }
        long categoryMask = flags & 0x40000c205L;
        boolean showCategory = categoryMask != 0L && categoryIsOne && hasDirectCategory;
        // The collecting flag is fetched and watched only when hasVideo is false. When a video is
        // present the overlay is already visible, so collecting cannot change the result.
        if ((flags & 0x20000000000000L) != 0L) {
            ObservableBoolean collectingField = null;
            if (viewModel != null) {
                collectingField = viewModel.collecting;
            }
            updateRegistration(4, collectingField);
            if (collectingField != null) {
                collecting = collectingField.get();
            }
        }
        long overlayMask = flags & 0x400800315L;
        // Example: form true with a non-empty video URL shows the overlay; form false shows it
        // only while collecting is true.
        boolean showOverlay = overlayMask != 0L && (hasVideo || collecting);
        // From here each view is written only when its mask matches, so a pass set off by one
        // property touches just the views that depend on it.
        if ((flags & 0x400000202L) != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.constraintLayout, notLoading);
        }
        if ((flags & 0x400200205L) != 0L) {
            GameDetailViewModel.bindCommentCount(this.tagText, commentNum);
        }
        if ((flags & 0x404000205L) != 0L) {
            DataBindingAdapters.bindDownloadCurrentSize(this.downloadProgress, currentOffset);
        }
        if ((flags & 0x420000205L) != 0L) {
            DataBindingAdapters.bindDownloadStates(this.downloadProgress, dlStates);
        }
        // The seven listeners are set together because they all depend only on the view model bit;
        // a null local clears that view's listener.
        if ((flags & 0x400000200L) != 0L) {
            this.downloadProgress.setOnClickListener(downloadClickListener);
            this.infoText.setOnClickListener(infoTextClickListener);
            this.playButton.setOnClickListener(playClickListener);
            this.waveSquare.setOnClickListener(waveSquareClickListener);
            this.collectionText.setOnClickListener(collectionClickListener);
            this.rechargeRatioText.setOnClickListener(rechargeRatioTextClickListener);
            this.avatarImage.setOnClickListener(avatarClickListener);
        }
        if ((flags & 0x41a040205L) != 0L) {
            // Takes size, installed and update along with the total, so all four come from the
            // same game snapshot.
            DataBindingAdapters.bindDownloadTotalSize(this.downloadProgress, totalSize, size, installed, update);
        }
        if ((flags & 0x600004285L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
        if (categoryMask != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.titleText, showCategory);
        }
        if (rebateMask != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.durationText, showRebate);
        }
        if ((flags & 0x400020205L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, rechargeRatioLabel);
        }
        if (rechargeRatioMask != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.timeText, showRechargeRatio);
        }
        if ((flags & 0x400001205L) != 0L) {
            DataBindingAdapters.loadImage(this.coverImage, icon);
        }
        if ((flags & 0x400400205L) != 0L) {
            // Three views share the comment-block flag and appear or vanish together.
            DataBindingAdapters.setVisibleOrGone(this.infoText, hasCommentBlock);
            DataBindingAdapters.setVisibleOrGone(this.rechargeRatioText, hasCommentBlock);
            DataBindingAdapters.setVisibleOrGone(this.tabCountText, hasCommentBlock);
        }
        if ((flags & 0x400000300L) != 0L) {
            // All three drawables were picked from the same form value, so the play button,
            // waveSquare and toolbar icon stay in step.
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playIcon);
            this.waveSquare.setWaveSquareDrawable(waveSquareDrawable);
            this.toolbar.setNavigationIcon(navigationIcon);
        }
        if ((flags & 0x440000260L) != 0L) {
            this.waveSquare.setIsFlashing(flashing);
        }
        if ((flags & 0x480000260L) != 0L) {
            this.waveSquare.setCornerMarkNum(cornerMarkNum);
        }
        if ((flags & 0x500000260L) != 0L) {
            this.waveSquare.setWaveProgress(waveProgress);
        }
        if (overlayMask != 0L) {
            DataBindingAdapters.setVisibleOrGone(this.overlayView, showOverlay);
        }
        if ((flags & 0x400000e05L) != 0L) {
            // The video thumbnail and thumbs string are passed together, so bindCover receives
            // both whenever either property changes.
            GameDetailViewModel.bindCover(this.coverImage2, videoThumb, thumbs);
        }
        if ((flags & 0x400000208L) != 0L) {
            // coverImage2 and backImage are shown while the empty state is off.
            DataBindingAdapters.setVisibleOrGone(this.coverImage2, notShowEmpty);
            DataBindingAdapters.setVisibleOrGone(this.backImage, notShowEmpty);
        }
        if ((flags & 0x401000205L) != 0L) {
            // Drawable and colour are applied together so the collection text never shows a mixed
            // state.
            TextViewBindingAdapter.setDrawableTop(this.collectionText, collectionDrawable);
            this.collectionText.setTextColor(collectionColor);
        }
        if ((flags & 0x400002205L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, gameName);
            // The same game name fills nameText and, through the truncating adapter, commentText.
            DataBindingAdapters.bindTruncatedText(this.commentText, gameName);
        }
        if ((flags & 0x400080205L) != 0L) {
            GameDetailViewModel.bindPlayerCount(this.countText, downloadingNum);
        }
        if ((flags & 0x4000c0205L) != 0L) {
            // Both count views take size and downloadingNum together; countText above takes only
            // downloadingNum and updates on bit 19 alone.
            DataBindingAdapters.bindPlayerCount(this.likeText, size, downloadingNum);
            com.galtavex.box.module.common.gamedetail2.GameDetailViewModel.bindCountText(this.tabTitleText, downloadingNum, size);
        }
        if ((flags & 0x400008205L) != 0L) {
            // likeText and the pair shareText and tabTitleText are mutually exclusive: category 1
            // shows the first, any other category the other two.
            DataBindingAdapters.setVisibleOrGone(this.likeText, categoryIsOne);
            DataBindingAdapters.setVisibleOrGone(this.shareText, categoryNotOne);
            DataBindingAdapters.setVisibleOrGone(this.tabTitleText, categoryNotOne);
        }
        if ((flags & 0x400100205L) != 0L) {
            TextViewBindingAdapter.setText(this.shareText, slogan);
        }
    }

    /**
     * Each listener class below stores one view model and calls a single one of its methods on
     * click; this one calls openDownload for clicks on infoText.
     */
    public static final class OnInfoTextClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        /**
         * Returns null for a null view model so the caller can pass the result straight to
         * setOnClickListener and clear the listener; onClick relies on this, as it dereferences
         * viewModel without a check.
         */
        public final OnInfoTextClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.openDownload();
        }
    }

    /**
     * Installed on downloadProgress; a click calls openGifts on the view model.
     */
    public static final class OnDownloadClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        /**
         * Same contract as the other listeners: null in gives null out, so no listener is
         * installed without a view model.
         */
        public final OnDownloadClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.openGifts();
        }
    }

    /**
     * Installed on playButton; a click calls openShare on the view model.
     */
    public static final class OnPlayClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        public final OnPlayClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.openShare();
        }
    }

    /**
     * Installed on avatarImage; a click calls openLogin on the view model.
     */
    public static final class OnAvatarClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        public final OnAvatarClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.openLogin();
        }
    }

    /**
     * Installed on waveSquare; a click calls openReport on the view model.
     */
    public static final class OnWaveSquareClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        public final OnWaveSquareClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.openReport();
        }
    }

    /**
     * Installed on rechargeRatioText; a click calls ensureSession on the view model.
     */
    public static final class OnRechargeRatioTextClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        public final OnRechargeRatioTextClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.ensureSession();
        }
    }

    /**
     * Installed on collectionText; a click calls toggleCollect3 on the view model, whose collected
     * state then comes back through the game's change bits to restyle the text.
     */
    public static final class OnCollectionClickListener implements View.OnClickListener {
        private GameDetailViewModel viewModel;

        public final OnCollectionClickListener setViewModel(GameDetailViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public final void onClick(View v) {
            this.viewModel.toggleCollect3();
        }
    }
}
