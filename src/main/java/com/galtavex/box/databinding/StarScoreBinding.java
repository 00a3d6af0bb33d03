/*
 * Binds a GameScore and a click listener to a star-rating panel. The panel has five progress bars
 * for per-star counts, five rating icons and a label for the final score, and two alternative
 * buttons switched by hotPattern. setVariable and onChangeGameScore only record changed inputs as
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, reads just
 * the GameScore properties whose bits are set, and writes only the views that depend on them.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.GameScore;
import com.galtavex.box.data.model.Star;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.List;

public final class StarScoreBinding extends GameScoreBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIndices;

	static {
		// Views without a binding tag are found by id and placed in slots 17 to 22 of the bindings
		// array.
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.starText5, 17);
		viewIndices.put(R.id.starText4, 18);
		viewIndices.put(R.id.starText3, 19);
		viewIndices.put(R.id.starText2, 20);
		viewIndices.put(R.id.starText1, 21);
		viewIndices.put(R.id.toComment, 22);
	}

	/**
	 * Bits are 0x1 for a replaced gameScore, 0x2 clickListener, 0x4 finalScore, 0x8 stars, 0x10
	 * showCommentTitle, 0x20 hotPattern, and 0x40 invalidate-all. The initial -1 holds until the
	 * constructor's invalidateAll sets 0x40.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout rootLayout;

	public StarScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIndices));
	}

	private StarScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is scoreLabel1 and slots 2 to 6 are scoreIcon1 to scoreIcon5. Slots 21 down to 17
		// hold starText1 to starText5 according to viewIndices, and slot 22 holds toComment.
		super(bindingComponent, root, (QMUIRoundButton) bindings[12], (QMUIRoundButton) bindings[15], (QMUIRoundButton) bindings[16], (ProgressBar) bindings[7], (ProgressBar) bindings[8], (ProgressBar) bindings[9], (ProgressBar) bindings[10], (ProgressBar) bindings[11], (QMUIRoundLinearLayout) bindings[14], (TextView) bindings[1], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[17], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[13], (TextView) bindings[22]);
		// Clears tags only on the views mapped by tag; the views found through viewIndices keep
		// theirs.
		this.scoreButton1.setTag(null);
		this.scoreButton2.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.scoreButton3.setTag(null);
		this.scoreBar1.setTag(null);
		this.scoreBar2.setTag(null);
		this.scoreBar3.setTag(null);
		this.scoreBar4.setTag(null);
		this.scoreBar5.setTag(null);
		this.scoreLayout.setTag(null);
		this.scoreLabel1.setTag(null);
		this.scoreIcon1.setTag(null);
		this.scoreIcon2.setTag(null);
		this.scoreIcon3.setTag(null);
		this.scoreIcon4.setTag(null);
		this.scoreIcon5.setTag(null);
		this.scoreLabel7.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x40L;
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
        // A new listener sets only bit 0x2, so the next pass rebinds just the three button
        // listeners.
        if (116 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            GameScore gameScore = (GameScore) variable;
            // Moves observable slot 0 from any earlier GameScore to this one, or drops it for
            // null. Later property changes on the new object then arrive through onFieldChange.
            updateRegistration(0, gameScore);
            this.gameScore = gameScore;
            synchronized (this) {
                // Bit 0x1 is in every GameScore mask in executeBindings, so a new object refreshes
                // all model-driven views.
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
		case 0 :
			return onChangeGameScore(fieldId);
		}
		return false;
	}

	/**
	 * Returning true makes ViewDataBinding request a rebind. An unknown field id returns false and
	 * sets no bit.
	 */
	private boolean onChangeGameScore(int fieldId) {
		// whole object
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// finalScore
		else if (fieldId == 61) {
			synchronized (this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		// stars
		else if (fieldId == 163) {
			synchronized (this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		// showCommentTitle
		else if (fieldId == 153) {
			synchronized (this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		// hotPattern
		else if (fieldId == 81) {
			synchronized (this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Taking the snapshot under the lock means a notification arriving after this point keeps
		// its bit for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		List<Star> gameScoreStars = null;
		boolean gameScoreHotPattern = false;
		View.OnClickListener clickListener = this.clickListener;
		boolean gameScoreShowCommentTitle = false;
		GameScore gameScore = this.gameScore;
		int gameScoreHotPatternColorB4B2 = 0;
		boolean gameScoreHotPatternNotZero = false;
		int gameScoreHotPatternColorB2B4 = 0;
		Star star0 = null;
		Double gameScoreFinalScore1 = null;
		int star0Num = 0;
		Star bindingStar0 = null;
		Star bindingStar1 = null;
		Star bindingStar2 = null;
		Star bindingStar3 = null;
		int bindingStar0Num = 0;
		int bindingStar1Num = 0;
		int bindingStar2Num = 0;
		int bindingStar3Num = 0;
		String gameScoreFinalScoreToString1 = null;
		double gameScoreFinalScore3 = 0.0;

		// 0x7d is every model bit plus 0x40, so a listener-only change (0x2) skips all GameScore
		// reads.
		if ((dirtyFlags & 0x7dL) != 0) {
			if ((dirtyFlags & 0x51L) != 0) {
				if (gameScore != null) {
					// read gameScore.showCommentTitle
					gameScoreShowCommentTitle = gameScore.isShowCommentTitle();
				}
			}
			// The score is read once and used two ways. String.valueOf on a null Double gives the
			// text "null" for scoreLabel1, while safeUnbox gives 0.0 for the icons.
			if ((dirtyFlags & 0x45L) != 0) {
				if (gameScore != null) {
					// read gameScore.finalScore
					gameScoreFinalScore1 = gameScore.getFinalScore();
				}
				// read String.valueOf(gameScore.finalScore)
				gameScoreFinalScoreToString1 = String.valueOf(gameScoreFinalScore1);
				gameScoreFinalScore3 = ViewDataBinding.safeUnbox(gameScoreFinalScore1);
			}
			if ((dirtyFlags & 0x49L) != 0) {
				if (gameScore != null) {
					// read gameScore.stars
					gameScoreStars = gameScore.getStars();
				}
				// getFromList returns null past the list's end. With three stars, stars[3] and
				// stars[4] stay null and their counts stay 0.
				if (gameScoreStars != null) {
					// read gameScore.stars[2]
					star0 = getFromList(gameScoreStars, 2);
					// read gameScore.stars[3]
					bindingStar0 = getFromList(gameScoreStars, 3);
					// read gameScore.stars[4]
					bindingStar1 = getFromList(gameScoreStars, 4);
					// read gameScore.stars[0]
					bindingStar2 = getFromList(gameScoreStars, 0);
					// read gameScore.stars[1]
					bindingStar3 = getFromList(gameScoreStars, 1);
				}
				if (star0 != null) {
					star0Num = star0.getNum();
				}
				if (bindingStar0 != null) {
					bindingStar0Num = bindingStar0.getNum();
				}
				if (bindingStar1 != null) {
					bindingStar1Num = bindingStar1.getNum();
				}
				if (bindingStar2 != null) {
					bindingStar2Num = bindingStar2.getNum();
				}
				if (bindingStar3 != null) {
					bindingStar3Num = bindingStar3.getNum();
				}
			}
			if ((dirtyFlags & 0x61L) != 0) {
				if (gameScore != null) {
					// read gameScore.hotPattern
					gameScoreHotPattern = gameScore.isHotPattern();
				}
				// These bits change only the local snapshot to record the branch taken;
				// mDirtyFlags is unchanged.
				if (gameScoreHotPattern) {
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x200L;
				}
				// read !gameScore.hotPattern
				gameScoreHotPatternNotZero = !gameScoreHotPattern;
				// read gameScore.hotPattern ? @color/b4 : @color/b2
				gameScoreHotPatternColorB4B2 = gameScoreHotPattern ? getColorFromResource(scoreButton3, R.color.b4) : getColorFromResource(scoreButton3, R.color.b2);
				// read gameScore.hotPattern ? @color/b2 : @color/b4
				gameScoreHotPatternColorB2B4 = gameScoreHotPattern ? getColorFromResource(scoreButton2, R.color.b2) : getColorFromResource(scoreButton2, R.color.b4);
			}
		}

		// 0x42 means a listener change or invalidate-all. The same listener, possibly null, goes
		// to all three buttons.
		if ((dirtyFlags & 0x42L) != 0) {
			this.scoreButton1.setOnClickListener(clickListener);
			this.scoreButton2.setOnClickListener(clickListener);
			this.scoreButton3.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			// The visible button always gets color b2 and the hidden one b4. With hotPattern true,
			// scoreButton2 shows in b2 and scoreButton3 is gone in b4; when it is false the roles
			// swap.
			DataBindingAdapters.setVisibleOrGone(this.scoreButton2, gameScoreHotPattern);
			this.scoreButton2.setTextColor(gameScoreHotPatternColorB2B4);
			DataBindingAdapters.setVisibleOrGone(this.scoreButton3, gameScoreHotPatternNotZero);
			this.scoreButton3.setTextColor(gameScoreHotPatternColorB4B2);
		}
		// Bars follow index order: scoreBar1 gets stars[0] (held in bindingStar2), scoreBar2
		// stars[1], scoreBar3 stars[2], scoreBar4 stars[3] and scoreBar5 stars[4]. Each bar's
		// maximum is set from the whole list before its progress.
		if ((dirtyFlags & 0x49L) != 0) {
			DataBindingAdapters.bindStarProgressMax(this.scoreBar1, gameScoreStars);
			this.scoreBar1.setProgress(bindingStar2Num);
			DataBindingAdapters.bindStarProgressMax(this.scoreBar2, gameScoreStars);
			this.scoreBar2.setProgress(bindingStar3Num);
			DataBindingAdapters.bindStarProgressMax(this.scoreBar3, gameScoreStars);
			this.scoreBar3.setProgress(star0Num);
			DataBindingAdapters.bindStarProgressMax(this.scoreBar4, gameScoreStars);
			this.scoreBar4.setProgress(bindingStar0Num);
			DataBindingAdapters.bindStarProgressMax(this.scoreBar5, gameScoreStars);
			this.scoreBar5.setProgress(bindingStar1Num);
		}
		// Both views share showCommentTitle, so they show or go together, and a null gameScore
		// hides both.
		if ((dirtyFlags & 0x51L) != 0) {
			DataBindingAdapters.setVisibleOrGone(this.scoreLayout, gameScoreShowCommentTitle);
			DataBindingAdapters.setVisibleOrGone(this.scoreLabel7, gameScoreShowCommentTitle);
		}
		// Each icon receives the same unboxed score along with its own position, 0 to 4.
		if ((dirtyFlags & 0x45L) != 0) {
			TextViewBindingAdapter.setText(this.scoreLabel1, gameScoreFinalScoreToString1);
			DataBindingAdapters.bindRatingIcon(this.scoreIcon1, gameScoreFinalScore3, 0);
			DataBindingAdapters.bindRatingIcon(this.scoreIcon2, gameScoreFinalScore3, 1);
			DataBindingAdapters.bindRatingIcon(this.scoreIcon3, gameScoreFinalScore3, 2);
			DataBindingAdapters.bindRatingIcon(this.scoreIcon4, gameScoreFinalScore3, 3);
			DataBindingAdapters.bindRatingIcon(this.scoreIcon5, gameScoreFinalScore3, 4);
		}
	}
}
