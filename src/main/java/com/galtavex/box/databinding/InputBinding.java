/*
 * Keeps an EditText and a ReplyViewModel in two-way sync. The view model's content field is
 * written into the EditText, edits flow back through an inverse listener, and replyHint sets the
 * hint. Observable callbacks and setVariable only set bits in dirtyFlags and request a rebind.
 * executeBindings takes the bits and updates just the parts whose masks match. The text watcher is
 * attached on the full rebind, and oldText carries the last content value pushed to the view from
 * one pass to the next.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.forum.reply.ReplyViewModel;

public final class InputBinding extends EditTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // With no ID map, mapBindings finds both bound views, the root layout and the EditText, by
        // their binding tags.
        viewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs on each edit: it reads the EditText's current string and stores it in
     * viewModel.content. If the view model or its content field is null, the edit is dropped.
     * Setting content fires slot 0, which marks 0x1 and schedules a pass that hands the same
     * string back through bindEditText.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            com.galtavex.box.module.forum.reply.ReplyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.content != null
                boolean viewModelContentJavaLangObjectNull = false;



                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Holds the content value given to bindEditText in the previous pass, so each call receives
     * both the earlier and the new value. It is null before the first content bind.
     */
    private java.lang.String oldText;
    // 0x1 content, 0x2 replyHint, 0x4 view model, 0x8 full rebind
    private long dirtyFlags = -1;

    public InputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root layout and 1 for the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.EditText) bindings[1]
        );
        this.inputText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies both the 0xd and 0xe masks in executeBindings, and it is the
            // only bit that installs the text watcher.
            dirtyFlags = 0x8L;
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
            ReplyViewModel viewModel = (ReplyViewModel) variable;
            // Slot 2 follows the view model. The 0x4 bit set below reloads content and hint but
            // does not re-attach the text watcher.
            updateRegistration(2, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        // Slots 0, 1 and 2 are the content field, the hint field and the view model, as registered
        // in executeBindings and setVariable.
        switch (localFieldId) {
            case 0:
                return onChangeText(fieldId);
            case 1:
                return onChangeHint(fieldId);
            case 2:
                return onChangeModel(fieldId);
        }
        return false;
    }

    private boolean onChangeText(int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports, marks content dirty.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a change that lands mid-pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelReplyHintGet = null;
        java.lang.String viewModelContentGet = null;
        com.galtavex.box.module.forum.reply.ReplyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelReplyHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // 0xd is content, view model or full rebind, and 0xe is hint, view model or full rebind. A
        // hint-only change (0x2) passes 0xe but not 0xd, so content is neither re-read nor rebound
        // and oldText stays as it was.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // With a null model or content field, null is registered, which clears slot 0, and
                // bindEditText later receives null.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.replyHint
                    viewModelReplyHint = viewModel.replyHint;
                }
                // Re-registering moves slot 1 to the hint field of the current model.
                updateRegistration(1, viewModelReplyHint);


                if (viewModelReplyHint != null) {
                    // read viewModel.replyHint.get()
                    viewModelReplyHintGet = viewModelReplyHint.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.inputText.setHint(viewModelReplyHintGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.galtavex.box.utils.DataBindingAdapters.bindEditText(this.inputText, oldText, viewModelContentGet);
        }
        // Only the full-rebind bit installs the watcher, so it is attached on a full rebind rather
        // than on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        // Updated after bindEditText so that call still saw the previous value.
        if ((dirtyFlags & 0xdL) != 0) {
            oldText = viewModelContentGet;
        }
    }
}
