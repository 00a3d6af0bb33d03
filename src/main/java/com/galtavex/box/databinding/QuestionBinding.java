/*
 * Binds a Question's name to a single text view that is also the layout root. The question is not
 * observed, so only setVariable and invalidateAll mark the binding dirty. executeBindings sets the
 * text whenever either bit is present.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.Question;

public final class QuestionBinding extends QuestionBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TextView tvQuestion;

    public QuestionBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view itself is the question text view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.tvQuestion = (TextView) bindings[0];
        this.tvQuestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            // Not registered for observation, so later changes to this Question need another
            // setVariable to show.
            this.mQuestion = (Question) variable;
            synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Question question = mQuestion;
        String questionName = null;

        // Mask 0x3 matches a new question (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // A null question leaves the name null, and the text view is given null.
                if (question != null) {
                    // read question.name
                    questionName = question.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuestion, questionName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: zero local field slots means no property callback is wired.
        return false;
    }
    /**
     * Starts as all ones, so hasPendingBindings is true before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
