/*
 * Binds a RealNameViewModel both ways to a form with two ClearAbleEditText inputs and a submit
 * button. The first input mirrors idNumber and the second mirrors name, and edits flow back
 * through the two InverseBindingListener fields. Changes set bits in mDirtyFlags, and
 * executeBindings reads the fields and writes them to the inputs through
 * DataBindingAdapters.bindEditText together with the previously bound value. It enables the button
 * only when both strings are non-empty. The submit listener forwards clicks to onClickSubmit on
 * the current model.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.module.realname.RealNameViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.peldevia.module.base.weig.ClearAbleEditText;

public final class FormSubmitBinding extends BindPhoneBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the TextView is found by id, at slot 4; slots 0 to 3 come from binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private final ConstraintLayout mboundView0;
	private final ClearAbleEditText mboundView1;
	private final ClearAbleEditText mboundView2;
	private final Button mboundView3;
	/**
	 * These hold the last values pushed to each input. bindEditText receives them along with the
	 * new value, and they are updated only after that write.
	 */
	private String mOldViewModelIdNumberGet;
	private String mOldViewModelNameGet;
	private FormSubmitBinding.SubmitClickListener mViewModelOnClickSubmitAndroidViewViewOnClickListener;
	/**
	 * Copies the first input's text into viewModel.idNumber, and does nothing if the model or the
	 * field is null.
	 */
	private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String textString = TextViewBindingAdapter.getTextString(FormSubmitBinding.this.mboundView1);
			RealNameViewModel viewModel = FormSubmitBinding.this.viewModel;
			boolean findViewModel = (viewModel != null ? true : false);
			if(findViewModel) {
				ObservableField<String> name = viewModel.idNumber;
				boolean findViewModelName = (name == null ? false : true);
				if(findViewModelName) {
					name.set(textString);
				}

			}
		}
	};
	/**
	 * Copies the second input's text into viewModel.name under the same null checks.
	 */
	private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			String textString = TextViewBindingAdapter.getTextString(FormSubmitBinding.this.mboundView2);
			RealNameViewModel viewModel = FormSubmitBinding.this.viewModel;
			boolean findViewModel = (viewModel != null ? true : false);
			if(findViewModel) {
				ObservableField<String> name = viewModel.name;
				boolean findViewModelName = (name == null ? false : true);
				if(findViewModelName) {
					name.set(textString);
				}

			}
		}
	};
	/**
	 * Bits: 1 idNumber changed, 2 name changed, 4 new view model, 8 full rebind. Bits 16 and 32
	 * are set only inside executeBindings, to record an empty or non-empty name.
	 */
	private long mDirtyFlags;

	static {
		FormSubmitBinding.sViewsWithIds.put(R.id.textView, 4);
	}

	private FormSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ClearAbleEditText) bindings[2], (ClearAbleEditText) bindings[1],
				(TextView) bindings[4]);
		this.mOldViewModelIdNumberGet = null;
		this.mOldViewModelNameGet = null;
		this.mDirtyFlags = -1;
		this.mboundView1 = (ClearAbleEditText) bindings[1];
		this.mboundView1.setTag((Object) null);
		this.mboundView2 = (ClearAbleEditText) bindings[2];
		this.mboundView2.setTag((Object) null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag((Object) null);
		this.mboundView3 = (Button) bindings[3];
		this.mboundView3.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public FormSubmitBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 8 falls in every mask tested (15, 13, 14, 12, and 8 for the text watchers), so the
			// first pass binds text, enabled state, the click listener and the watchers.
			this.mDirtyFlags = 8;
		}

		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if(190 == variableId) {
			RealNameViewModel viewModel = (RealNameViewModel) variable;
			// Local slot 2 observes the model itself; slots 0 and 1 are registered in
			// executeBindings on its fields.
			this.updateRegistration(2, viewModel);
			this.viewModel = viewModel;
			synchronized(this) {
				this.mDirtyFlags |= 4;
			}

			this.notifyPropertyChanged(190);
			super.requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
		case 0:
			return this.onChangeViewModelIdNumber(fieldId);
		case 1:
			return this.onChangeViewModelName(fieldId);
		case 2:
			return this.onChangeViewModel(fieldId);
		default:
			return false;
		}
	}

	private boolean onChangeViewModelIdNumber(int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onChangeViewModelName(int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 2;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onChangeViewModel(int fieldId) {
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 4;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Taken and cleared under the lock, so edits arriving during the pass schedule another
			// pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		RealNameViewModel viewModel = this.viewModel;
		long dirtyFlagsOrViewModelIdNumber = (dirtyFlags & 15);
		// Starts true and is cleared below only when the name is empty or the id number is empty.
		boolean viewModelIdNumberGetLengthGreaterThan0 = true;
		boolean submitEnabled = false;
		FormSubmitBinding.SubmitClickListener viewModelOnClickSubmitAndroidViewViewOnClickListener;
		ObservableField<String> viewModelIdNumber;
		String viewModelIdNumberGet;
		String viewModelNameGet;
		boolean viewModelNameGetLengthGreaterThan0;
		if(dirtyFlagsOrViewModelIdNumber != 0L) {
			// The listener is rebound on mask 12. With a null model it stays null and the button
			// loses its click handler.
			if((dirtyFlags & 12) != 0 && viewModel != null) {
				FormSubmitBinding.SubmitClickListener submitListener = this.mViewModelOnClickSubmitAndroidViewViewOnClickListener;
				if(submitListener == null) {
					submitListener = new FormSubmitBinding.SubmitClickListener();
					this.mViewModelOnClickSubmitAndroidViewViewOnClickListener = submitListener;
				}

				viewModelOnClickSubmitAndroidViewViewOnClickListener = submitListener.bind(viewModel);
			} else {
				viewModelOnClickSubmitAndroidViewViewOnClickListener = null;
			}

			if((dirtyFlags & 13) != 0) {
				if(viewModel != null) {
					viewModelIdNumber = viewModel.idNumber;
				} else {
					viewModelIdNumber = null;
				}

				this.updateRegistration(0, viewModelIdNumber);
				if(viewModelIdNumber != null) {
					viewModelIdNumberGet = viewModelIdNumber.get();
				} else {
					viewModelIdNumberGet = null;
				}
			} else {
				viewModelIdNumber = null;
				viewModelIdNumberGet = null;
			}

			// The name is read on any change, not only under mask 14, because the button's enabled
			// state depends on it.
			ObservableField<String> viewModelName = null;
			if(viewModel != null) {
				viewModelName = viewModel.name;
			}

			this.updateRegistration(1, viewModelName);
			viewModelNameGet = null;
			if(viewModelName != null) {
				viewModelNameGet = viewModelName.get();
			}

			viewModelNameGetLengthGreaterThan0 = (viewModelNameGet != null ? viewModelNameGet.length() : 0) > 0;
			// Records the name result as bit 32 when non-empty or bit 16 when empty; the block
			// below reads bit 32.
			if(dirtyFlagsOrViewModelIdNumber != 0L) {
				if(viewModelNameGetLengthGreaterThan0) {
					dirtyFlags |= 32;
				} else {
					dirtyFlags |= 16;
				}
			}
		} else {
			viewModelIdNumber = null;
			viewModelIdNumberGet = null;
			viewModelNameGet = null;
			viewModelOnClickSubmitAndroidViewViewOnClickListener = null;
			viewModelNameGetLengthGreaterThan0 = false;
		}

		// the id number is only checked once the name is filled in
		if((dirtyFlags & 32) != 0) {
			if(viewModel != null) {
				viewModelIdNumber = viewModel.idNumber;
			}

			this.updateRegistration(0, viewModelIdNumber);
			if(viewModelIdNumber != null) {
				viewModelIdNumberGet = viewModelIdNumber.get();
			}

			// Example: name "Li" with id number "" sets bit 32, the id length is 0, so the flag
			// turns false and the button is disabled. With id "123" the flag stays true and the
			// button is enabled.
			if((viewModelIdNumberGet != null ? viewModelIdNumberGet.length() : 0) <= 0) {
				viewModelIdNumberGetLengthGreaterThan0 = false;
			}
		} else {
			viewModelIdNumberGetLengthGreaterThan0 = false;
		}

		long dirtyFlagsEnabled = (dirtyFlags & 15);
		// submitEnabled stays false unless the name is non-empty, and then takes the id-number
		// result.
		if(dirtyFlagsEnabled != 0L && viewModelNameGetLengthGreaterThan0) {
			submitEnabled = viewModelIdNumberGetLengthGreaterThan0;
		}

		long dirtyFlagsIdNumber = (dirtyFlags & 13);
		if(dirtyFlagsIdNumber != 0) {
			DataBindingAdapters.bindEditText(this.mboundView1, this.mOldViewModelIdNumberGet, viewModelIdNumberGet);
		}

		// Watchers are attached only on a full rebind, and the same listener objects are reused
		// each time.
		if((dirtyFlags & 8) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					this.mboundView1androidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null,
					(TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
					this.mboundView2androidTextAttrChanged);
		}

		long dirtyFlagsName = (dirtyFlags & 14);
		if(dirtyFlagsName != 0) {
			DataBindingAdapters.bindEditText(this.mboundView2, this.mOldViewModelNameGet, viewModelNameGet);
		}

		if(dirtyFlagsEnabled != 0) {
			this.mboundView3.setEnabled(submitEnabled);
		}

		if((dirtyFlags & 12) != 0) {
			this.mboundView3.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
		}

		// Old values are updated after the views are written, so the next bindEditText call
		// compares against what was just shown.
		if(dirtyFlagsIdNumber != 0) {
			this.mOldViewModelIdNumberGet = viewModelIdNumberGet;
		}

		if(dirtyFlagsName != 0) {
			this.mOldViewModelNameGet = viewModelNameGet;
		}

	}

	/**
	 * bind returns null for a null model, which keeps off the button a handler that would
	 * dereference null.
	 */
	public static final class SubmitClickListener implements View.OnClickListener {
		private RealNameViewModel value;

		@Override
		public void onClick(View view) {
			this.value.onClickSubmit(view);
		}

		public FormSubmitBinding.SubmitClickListener bind(RealNameViewModel viewModel) {
			this.value = viewModel;
			return viewModel == null ? null : this;
		}
	}
}
