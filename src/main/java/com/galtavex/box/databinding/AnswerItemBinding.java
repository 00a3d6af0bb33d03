/*
 * Binds an Answer to a row layout by writing its name and answer strings into two text views.
 * setVariable ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits, then rewrites both texts whenever the answer bit or the full-invalidate bit 0x2 is
 * set. Nothing inside the Answer is observed, so edits to it appear only after another setVariable
 * or invalidateAll.
 */
package com.galtavex.box.databinding;

import android.view.View;

import com.galtavex.box.R;

public final class AnswerItemBinding extends AnswerBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The flag view is found by its id and stored at index 3 of the mapped array; unlike the
        // other mapped views, its tag is not cleared.
        sViewsWithIds.put(R.id.flag, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 绑定布局
    public AnswerItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnswerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            // 0 answerText
            , (android.widget.TextView) bindings[2]
            // 1 flagView
            , (android.view.View) bindings[3]
            // 2 nameText
            , (android.widget.TextView) bindings[1]
            );
        this.answerText.setTag(null);
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone still matches the 0x3 mask, so the first pass writes both texts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; other ids return false.
        if (190 == variableId) {
            this.answer = (com.galtavex.box.data.model.Answer) variable;
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        // Always false, because this binding never registers an observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String answerName = null;
        java.lang.String answerAnswer = null;

        com.galtavex.box.data.model.Answer answer = this.answer;

        if (((dirtyFlags & 0x3L) != 0)) {
                // A null answer leaves both strings null, and both text views are then set to
                // null.
                if (answer != null) {
                    // read answer.name
                    answerName = answer.getName();
                    // read answer.answer
                    answerAnswer = answer.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, answerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
    flag mapping end*/
}
