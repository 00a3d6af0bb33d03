/*
 * Keeps a game detail layout in sync with a GameDetailViewModel through Android data binding.
 * setVariable and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the model values whose bits are
 * set, and pushes them into the views. Each observable the layout reads is registered under a
 * local field id from 0 to 6, and onFieldChange routes its change to a helper that turns property
 * ids into dirty bits. Five small listener classes forward view clicks to the view model.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.data.download.DlStates;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.module.common.gamedetail2.GameDetailViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.WaveSquareView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.List;

public final class AppDetailBindingImpl extends ListLayoutBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids that have no bound expressions to their slot in the bindings array, so
	 * mapBindings can still place them.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * One bit per input. 0x1 to 0x40 stand for the registered observables and the view model, 0x80
	 * and up for single property ids, and 0x8000000 for a full invalidation. Every read and write
	 * of it happens inside synchronized(this).
	 */
	private long mDirtyFlags;
	/**
	 * Each listener is created lazily in executeBindings and then reused across passes; only its
	 * model reference is replaced.
	 */
	private CancelClickListener mCancelListener;
	private UpdateClickListener mUpdateListener;
	private DownloadClickListener mDownloadListener;
	private FoldToggleListener mFoldListener;
	private OpenClickListener mOpenListener;
	private final FrameLayout mContainer;
	private final TextView mVersionText;
	private final TextView mUpdateTimeText;
	private final View mDivider;
	private final TextView mStatusText;
	private final HorizontalScrollView mScrollView;
	static
	{
		// Slots 19 to 21 sit just past the views that carry bound expressions, which fits the
		// 22-slot array requested in the public constructor.
		sViewsWithIds.put(R.id.back, 19);
		sViewsWithIds.put(R.id.title, 20);
		sViewsWithIds.put(R.id.share, 21);
	}
	
	public AppDetailBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view)
	{
		// mapBindings walks the view tree once and fills a 22-element array, one entry per tagged
		// or id-mapped view, which the private constructor then unpacks.
		this(component, view, mapBindings(component, view, 22, sIncludes, sViewsWithIds));
	}
	
	private AppDetailBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view, @NonNull final Object[] bindings)
	{
		// Array indices must match the slots used in sViewsWithIds and the layout tags; for
		// example, slots 19, 20 and 21 are the back, title and share views.
		super(component, view, (ImageView) bindings[19], (DownloadProgressView) bindings[18], (TextView) bindings[16], (TextView) bindings[14], (RecyclerView) bindings[15], (ImageView) bindings[2], (TextView) bindings[12], (AutoFoldTextView) bindings[7], (TextView) bindings[3], (ImageView) bindings[21], (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[20], (LinearLayout) bindings[9], (WaveSquareView) bindings[1]);
		// Starts with every bit set, but invalidateAll at the end of the constructor replaces this
		// with the full-invalidate bit.
		mDirtyFlags = -1L;
		// Clears the tags that mapBindings used to find each view, so the views' tag slots are
		// free again.
		downloadProgress.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		itemList.setTag(null);
		iconImage.setTag(null);
		descriptionText.setTag(null);
		foldableText.setTag(null);
		mContainer = (FrameLayout) bindings[0];
		mContainer.setTag(null);
		mVersionText = (TextView) bindings[10];
		mVersionText.setTag(null);
		mUpdateTimeText = (TextView) bindings[11];
		mUpdateTimeText.setTag(null);
		mDivider = (View) bindings[13];
		mDivider.setTag(null);
		mStatusText = (TextView) bindings[17];
		mStatusText.setTag(null);
		mScrollView = (HorizontalScrollView) bindings[8];
		mScrollView.setTag(null);
		timeText.setTag(null);
		nameText.setTag(null);
		valueText.setTag(null);
		footerLayout.setTag(null);
		contentLayout.setTag(null);
		waveView.setTag(null);
		// Stores this binding on the root view so the data binding library can look it up from the
		// view later.
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// Plain assignment rather than OR. The full-invalidate bit is part of every mask
			// tested in executeBindings, so this one bit makes every view rebind.
			mDirtyFlags = 0x8000000L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			return mDirtyFlags != 0L;
		}
	}
	
	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable)
	{
		boolean variableSet = true;
		// 190 is the variable id of the view model
		if(190 == variableId)
		{
			final GameDetailViewModel model = (GameDetailViewModel) variable;
			// Registers the model as local field 6, so its own property notifications reach
			// onToggleChanged and set the same 0x40 bit as replacing the model does.
			updateRegistration(6, model);
			this.viewModel = model;
			synchronized(this)
			{
				mDirtyFlags |= 0x40L;
			}
			notifyPropertyChanged(190);
			super.requestRebind();
		}
		else
		{
			// Any other variable id is ignored, and false tells the caller that this binding does
			// not own that variable.
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId)
	{
		// Local ids follow the registrations made in executeBindings: 0 is the DlCount inside
		// viewModel.info, 1 is the likes list, 2 is the info field, 3 is visible, 4 is the DlApk
		// inside game, 5 is the game field, and 6 is the view model.
		switch(localFieldId)
		{
			case 0 :
			{
				return onModelFieldChanged(fieldId);
			}
			case 1 :
			{
				return onFoldChanged(fieldId);
			}
			case 2 :
			{
				return onCountChanged(fieldId);
			}
			case 3 :
			{
				return onStateChanged(fieldId);
			}
			case 4 :
			{
				return onAppInfoChanged(fieldId);
			}
			case 5 :
			{
				return onPermissionChanged(fieldId);
			}
			case 6 :
			{
				return onToggleChanged(fieldId);
			}
		}
		return false;
	}
	
	/**
	 * Field id 0 means the whole DlCount changed. Ids 51, 26 and 2 each get their own bit, so only
	 * the wave view setter that depends on that value reruns.
	 */
	private boolean onModelFieldChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if(fieldId == 51)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		else if(fieldId == 26)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		else if(fieldId == 2)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Only a whole-object change of the likes list is handled here; it sets 0x2, which reruns the
	 * visibility of subtitleText, itemList and mDivider.
	 */
	private boolean onFoldChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onCountChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onStateChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Each DlApk property id gets its own bit. For example, id 90 sets 0x20000, which falls inside
	 * mask 0x8020070, so only the introduce text and the visibility of descriptionText rebind.
	 * Unknown ids return false, and no rebind is requested.
	 */
	private boolean onAppInfoChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		else if(fieldId == 82)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		else if(fieldId == 113)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		else if(fieldId == 52)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		else if(fieldId == 157)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		else if(fieldId == 158)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x4000L;
			}
			return true;
		}
		else if(fieldId == 170)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x8000L;
			}
			return true;
		}
		else if(fieldId == 147)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x10000L;
			}
			return true;
		}
		else if(fieldId == 90)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x20000L;
			}
			return true;
		}
		else if(fieldId == 139)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x40000L;
			}
			return true;
		}
		else if(fieldId == 187)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x80000L;
			}
			return true;
		}
		else if(fieldId == 181)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x100000L;
			}
			return true;
		}
		else if(fieldId == 17)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x200000L;
			}
			return true;
		}
		else if(fieldId == 176)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x400000L;
			}
			return true;
		}
		else if(fieldId == 35)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x800000L;
			}
			return true;
		}
		else if(fieldId == 87)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1000000L;
			}
			return true;
		}
		else if(fieldId == 180)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x2000000L;
			}
			return true;
		}
		else if(fieldId == 46)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x4000000L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * A whole change of the game field sets 0x20. The other ids reuse the bits that
	 * onAppInfoChanged sets for the same ids, so a notification from either source refreshes the
	 * same views.
	 */
	private boolean onPermissionChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if(fieldId == 139)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x40000L;
			}
			return true;
		}
		else if(fieldId == 90)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x20000L;
			}
			return true;
		}
		else if(fieldId == 17)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x200000L;
			}
			return true;
		}
		else if(fieldId == 157)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onToggleChanged(final int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized(this)
		{
			// The bits are snapshot and cleared under the lock. A change that arrives while
			// bindings run sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final GameDetailViewModel viewModel = this.viewModel;
		OpenClickListener openListener = null;
		CancelClickListener cancelListener = null;
		UpdateClickListener updateListener = null;
		DownloadClickListener downloadListener = null;
		FoldToggleListener foldListener = null;
		boolean hasLikes = false;
		boolean downloading = false;
		int cornerMarkNum = 0;
		float waveProgress = 0.0F;
		boolean folded = false;
		Drawable foldDrawable = null;
		String foldText = null;
		List<Category> referenceCategory = null;
		boolean hasCategories = false;
		String icon = null;
		String introduce = null;
		boolean hasIntroduce = false;
		String thumbs = null;
		String screen = null;
		boolean update = false;
		long totalSize = 0L;
		boolean installed = false;
		long updateTime = 0L;
		String slogan = null;
		String name = null;
		long currentOffset = 0L;
		int size = 0;
		DlStates states = null;
		String versionText = null;
		int collectColor = 0;
		Drawable collectDrawable = null;
		int downloadingNum = 0;
		// 0xFFFFFFF covers bits 0 to 27, so this block is skipped only when no input bit is set.
		if(((0xFFFFFFFL & dirtyFlags) != 0x0L))
		{
			// Listeners are rebuilt only when the view model is replaced or everything is
			// invalidated. With a null view model they stay null, and the click handlers are
			// removed further down.
			if(((dirtyFlags & 0x8000040L) != 0x0L))
			{
				if(viewModel != null)
				{
					if(mOpenListener == null)
					{
						mOpenListener = new OpenClickListener();
					}
					openListener = mOpenListener.setModel(viewModel);
					if(mCancelListener == null)
					{
						mCancelListener = new CancelClickListener();
					}
					cancelListener = mCancelListener.setModel(viewModel);
					if(mUpdateListener == null)
					{
						mUpdateListener = new UpdateClickListener();
					}
					updateListener = mUpdateListener.setModel(viewModel);
					if(mDownloadListener == null)
					{
						mDownloadListener = new DownloadClickListener();
					}
					downloadListener = mDownloadListener.setModel(viewModel);
					if(mFoldListener == null)
					{
						mFoldListener = new FoldToggleListener();
					}
					foldListener = mFoldListener.setModel(viewModel);
				}
			}
			if(((dirtyFlags & 0x8000042L) != 0x0L))
			{
				NotifyAllObservableArrayList<DlApk> likes = null;
				if(viewModel != null)
				{
					likes = viewModel.likes;
				}
				// Called on every pass so observation follows whichever list the model currently
				// holds; a null list leaves field 1 unobserved.
				updateRegistration(1, likes);
				// A null list counts as size 0, so it gives the same result as an empty one:
				// false, and the related views are hidden.
				hasLikes = (likes != null ? likes.size() : 0) != 0;
			}
			// 0x80003c5 joins the bits for DlCount (0x1), the info field (0x4), the view model
			// (0x40), ids 51, 26 and 2 (0x80, 0x100, 0x200) and the full-invalidate bit, so a
			// change to any of them rereads the DlCount.
			if(((dirtyFlags & 0x80003c5L) != 0x0L))
			{
				ObservableField<DlCount> infoField = null;
				if(viewModel != null)
				{
					infoField = viewModel.info;
				}
				updateRegistration(2, infoField);
				DlCount info = null;
				if(infoField != null)
				{
					info = infoField.get();
				}
				// The DlCount itself is registered as field 0, so its property changes come back
				// through onModelFieldChanged.
				updateRegistration(0, info);
				// Each value is read only when its own property bit or one of the shared bits is
				// set. For example, id 51 (0x80) rereads only downloading.
				if(((dirtyFlags & 0x80000c5L) != 0x0L))
				{
					if(info != null)
					{
						downloading = info.isDownloading();
					}
				}
				if(((dirtyFlags & 0x8000145L) != 0x0L))
				{
					if(info != null)
					{
						cornerMarkNum = info.getCount();
					}
				}
				if(((dirtyFlags & 0x8000245L) != 0x0L))
				{
					if(info != null)
					{
						waveProgress = info.getAllProgress();
					}
				}
			}
			if(((dirtyFlags & 0x8000048L) != 0x0L))
			{
				ObservableBoolean visible = null;
				if(viewModel != null)
				{
					visible = viewModel.visible;
				}
				updateRegistration(3, visible);
				if(visible != null)
				{
					folded = visible.get();
				}
				if(((dirtyFlags & 0x8000048L) != 0x0L))
				{
					if(folded)
					{
						dirtyFlags |= 0x80000000L;
						dirtyFlags |= 0x800000000L;
					}
					else
					{
						dirtyFlags |= 0x40000000L;
						dirtyFlags |= 0x400000000L;
					}
				}
				// One folded flag drives both the drawable and the label on descriptionText, as
				// well as the folded state of foldableText further down.
				if(folded)
				{
					foldDrawable = getDrawableFromResource(descriptionText, R.drawable.ii);
				}
				else
				{
					foldDrawable = getDrawableFromResource(descriptionText, R.drawable.he);
				}
				if(folded)
				{
					foldText = "查看全部详情";
				}
				else
				{
					foldText = "收起";
				}
			}
			// 0xFFFFC70 covers the game object and field bits, the view model bit, every DlApk
			// property bit from 0x400 to 0x4000000, and the full-invalidate bit.
			if(((dirtyFlags & 0xFFFFC70L) != 0x0L))
			{
				ObservableField<DlApk> gameField = null;
				if(viewModel != null)
				{
					gameField = viewModel.game;
				}
				updateRegistration(5, gameField);
				DlApk game = null;
				if(gameField != null)
				{
					game = gameField.get();
				}
				updateRegistration(4, game);
				if(((dirtyFlags & 0x8040070L) != 0x0L))
				{
					if(game != null)
					{
						referenceCategory = game.getReferenceCategory();
					}
					// A null game or a null category list gives false, which hides mScrollView.
					hasCategories = (referenceCategory != null ? referenceCategory.size() : 0) != 0;
				}
				if(((dirtyFlags & 0x8000470L) != 0x0L))
				{
					if(game != null)
					{
						icon = game.getIcon();
					}
				}
				if(((dirtyFlags & 0x8020070L) != 0x0L))
				{
					if(game != null)
					{
						introduce = game.getIntroduce();
					}
					// TextUtils.isEmpty treats null and "" alike, so descriptionText is hidden
					// when there is no introduce text.
					hasIntroduce = !TextUtils.isEmpty(introduce);
				}
				if(((dirtyFlags & 0x8018070L) != 0x0L))
				{
					if(game != null)
					{
						thumbs = game.getThumbs();
						screen = game.getScreen();
					}
				}
				// 0xB402070 adds ids 176, 87, 180 and 157 (0x400000, 0x1000000, 0x2000000, 0x2000)
				// to the shared bits, because all three of these values feed
				// bindDownloadTotalSize.
				if(((dirtyFlags & 0xB402070L) != 0x0L))
				{
					if(game != null)
					{
						update = game.isUpdate();
						totalSize = game.getTotalSize();
						installed = game.isInstalled();
					}
				}
				if(((dirtyFlags & 0x8100070L) != 0x0L))
				{
					if(game != null)
					{
						updateTime = game.getUpdateTime();
					}
				}
				if(((dirtyFlags & 0x8004070L) != 0x0L))
				{
					if(game != null)
					{
						slogan = game.getSlogan();
					}
				}
				if(((dirtyFlags & 0x8000870L) != 0x0L))
				{
					if(game != null)
					{
						name = game.getName();
					}
				}
				if(((dirtyFlags & 0x8800070L) != 0x0L))
				{
					if(game != null)
					{
						currentOffset = game.getCurrentOffset();
					}
				}
				// size feeds both bindDownloadTotalSize and bindCountText, so its mask is the
				// union of their masks, with id 52 (0x1000) added.
				if(((dirtyFlags & 0xB403070L) != 0x0L))
				{
					if(game != null)
					{
						size = game.getSize();
					}
				}
				if(((dirtyFlags & 0xC000070L) != 0x0L))
				{
					if(game != null)
					{
						states = game.getDlStates();
					}
				}
				if(((dirtyFlags & 0x8080070L) != 0x0L))
				{
					String versionName = null;
					if(game != null)
					{
						versionName = game.getVersionName();
					}
					// The label is built from a fixed prefix and the version name.
					versionText = "版本：" + versionName;
				}
				if(((dirtyFlags & 0x8200070L) != 0x0L))
				{
					// A missing game counts as collection 0, that is, not collected.
					final boolean notCollected = (game != null ? game.getCollection() : 0) == 0;
					if(((dirtyFlags & 0x8200070L) != 0x0L))
					{
						if(notCollected)
						{
							dirtyFlags |= 0x20000000L;
							dirtyFlags |= 0x200000000L;
						}
						else
						{
							dirtyFlags |= 0x10000000L;
							dirtyFlags |= 0x100000000L;
						}
					}
					// The collect state picks both the text color and the top drawable of
					// mStatusText.
					if(notCollected)
					{
						collectColor = getColorFromResource(mStatusText, R.color.gd);
					}
					else
					{
						collectColor = getColorFromResource(mStatusText, R.color.j1);
					}
					if(notCollected)
					{
						collectDrawable = getDrawableFromResource(mStatusText, R.drawable.iv);
					}
					else
					{
						collectDrawable = getDrawableFromResource(mStatusText, R.drawable.iw);
					}
				}
				if(((dirtyFlags & 0x8003070L) != 0x0L))
				{
					if(game != null)
					{
						downloadingNum = game.getDownloadingNum();
					}
				}
			}
		}
		// View writes start only after all reads. Each write uses the same mask as its read, so a
		// local still holding its default value is never pushed to a view.
		if(((dirtyFlags & 0x8800070L) != 0x0L))
		{
			DataBindingAdapters.bindDownloadCurrentSize(this.downloadProgress, currentOffset);
		}
		if(((dirtyFlags & 0xC000070L) != 0x0L))
		{
			DataBindingAdapters.bindDownloadStates(this.downloadProgress, states);
		}
		// When the view model is null, these locals are still null, so the click handlers are
		// removed from all five views.
		if(((dirtyFlags & 0x8000040L) != 0x0L))
		{
			this.downloadProgress.setOnClickListener(downloadListener);
			this.titleText.setOnClickListener(cancelListener);
			this.descriptionText.setOnClickListener(foldListener);
			this.mStatusText.setOnClickListener(openListener);
			this.waveView.setOnClickListener(updateListener);
		}
		if(((dirtyFlags & 0xB402070L) != 0x0L))
		{
			DataBindingAdapters.bindDownloadTotalSize(this.downloadProgress, totalSize, size, installed, update);
		}
		if(((dirtyFlags & 0x8000042L) != 0x0L))
		{
			DataBindingAdapters.setVisibleOrGone(this.subtitleText, hasLikes);
			DataBindingAdapters.setVisibleOrGone(this.itemList, hasLikes);
			DataBindingAdapters.setVisibleOrGone(this.mDivider, hasLikes);
		}
		if(((dirtyFlags & 0x8000470L) != 0x0L))
		{
			DataBindingAdapters.loadImage(this.iconImage, icon);
		}
		// Rebinds the fold label, the end drawable and the fold state together, so they always
		// agree.
		if(((dirtyFlags & 0x8000048L) != 0x0L))
		{
			TextViewBindingAdapter.setText(this.descriptionText, foldText);
			TextViewBindingAdapter.setDrawableEnd(this.descriptionText, foldDrawable);
			this.foldableText.setIsFolded(folded);
		}
		if(((dirtyFlags & 0x8020070L) != 0x0L))
		{
			DataBindingAdapters.setVisibleOrGone(this.descriptionText, hasIntroduce);
			TextViewBindingAdapter.setText(this.foldableText, introduce);
		}
		if(((dirtyFlags & 0x8080070L) != 0x0L))
		{
			TextViewBindingAdapter.setText(this.mVersionText, versionText);
		}
		if(((dirtyFlags & 0x8100070L) != 0x0L))
		{
			DataBindingAdapters.bindUpdateDate(this.mUpdateTimeText, updateTime);
		}
		if(((dirtyFlags & 0x8200070L) != 0x0L))
		{
			TextViewBindingAdapter.setDrawableTop(this.mStatusText, collectDrawable);
			this.mStatusText.setTextColor(collectColor);
		}
		if(((dirtyFlags & 0x8040070L) != 0x0L))
		{
			DataBindingAdapters.setVisibleOrGone(this.mScrollView, hasCategories);
			// Uses the static helper on the GameDetailViewModel in the gamedetail package, not the
			// gamedetail2 model that this binding holds.
			com.galtavex.box.module.common.gamedetail.GameDetailViewModel.bindTags(this.contentLayout, referenceCategory);
		}
		if(((dirtyFlags & 0x8000870L) != 0x0L))
		{
			TextViewBindingAdapter.setText(this.timeText, name);
		}
		if(((dirtyFlags & 0x8004070L) != 0x0L))
		{
			TextViewBindingAdapter.setText(this.nameText, slogan);
		}
		if(((dirtyFlags & 0x8003070L) != 0x0L))
		{
			// valueText is rebuilt from downloadingNum and size together, so a change to either id
			// 157 or id 52 refreshes it.
			GameDetailViewModel.bindCountText(this.valueText, downloadingNum, size);
		}
		if(((dirtyFlags & 0x8018070L) != 0x0L))
		{
			com.galtavex.box.module.common.gamedetail.GameDetailViewModel.bindScreenshots(this.footerLayout, thumbs, screen);
		}
		// The three wave view setters use separate masks, so a single DlCount property change
		// touches only one setter.
		if(((dirtyFlags & 0x80000c5L) != 0x0L))
		{
			this.waveView.setIsFlashing(downloading);
		}
		if(((dirtyFlags & 0x8000145L) != 0x0L))
		{
			this.waveView.setCornerMarkNum(cornerMarkNum);
		}
		if(((dirtyFlags & 0x8000245L) != 0x0L))
		{
			this.waveView.setWaveProgress(waveProgress);
		}
	}
	
	/**
	 * Attached to downloadProgress; a click opens the download dialog through the view model.
	 */
	public static final class DownloadClickListener implements View.OnClickListener
	{
		private GameDetailViewModel model;
		
		/**
		 * Returning null for a null model lets executeBindings pass the result straight to
		 * setOnClickListener and clear the handler.
		 */
		public DownloadClickListener setModel(final GameDetailViewModel model)
		{
			this.model = model;
			if(model == null)
			{
				return null;
			}
			return this;
		}
		
		@Override
		public void onClick(final View view)
		{
			model.showDownloadDialog();
		}
	}
	
	/**
	 * Attached to descriptionText and flips the view model's visible flag.
	 */
	public static final class FoldToggleListener implements View.OnClickListener
	{
		private GameDetailViewModel model;
		
		public FoldToggleListener setModel(final GameDetailViewModel model)
		{
			this.model = model;
			if(model == null)
			{
				return null;
			}
			return this;
		}
		
		@Override
		public void onClick(final View view)
		{
			// visible is registered as local field 3, so this flip sets 0x8 and the next pass
			// updates the fold text, the drawable and the fold state.
			model.visible.set(!model.visible.get());
		}
	}
	
	/**
	 * Attached to mStatusText; a click calls toggleCollect2, and the collection value it reads
	 * also sets that view's color and drawable.
	 */
	public static final class OpenClickListener implements View.OnClickListener
	{
		private GameDetailViewModel model;
		
		public OpenClickListener setModel(final GameDetailViewModel model)
		{
			this.model = model;
			if(model == null)
			{
				return null;
			}
			return this;
		}
		
		@Override
		public void onClick(final View view)
		{
			model.toggleCollect2();
		}
	}
	
	/**
	 * Attached to titleText; a click calls ensureSession on the view model.
	 */
	public static final class CancelClickListener implements View.OnClickListener
	{
		private GameDetailViewModel model;
		
		public CancelClickListener setModel(final GameDetailViewModel model)
		{
			this.model = model;
			if(model == null)
			{
				return null;
			}
			return this;
		}
		
		@Override
		public void onClick(final View view)
		{
			model.ensureSession();
		}
	}
	
	/**
	 * Attached to waveView, the same view whose flashing, corner number and progress come from the
	 * DlCount; a click calls openCommunity.
	 */
	public static final class UpdateClickListener implements View.OnClickListener
	{
		private GameDetailViewModel model;
		
		public UpdateClickListener setModel(final GameDetailViewModel model)
		{
			this.model = model;
			if(model == null)
			{
				return null;
			}
			return this;
		}
		
		@Override
		public void onClick(final View view)
		{
			model.openCommunity();
		}
	}
}
