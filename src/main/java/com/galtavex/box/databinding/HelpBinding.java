/*
 * Binds a Help entry to a layout with an icon, a title and a RecyclerView of questions. Nothing
 * inside the Help is observed, so only setVariable or invalidateAll set dirty bits (0x1 and 0x2).
 * executeBindings then reads the icon, name and question list together and updates all four
 * bindings at once.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.data.model.Help;
import com.galtavex.box.data.model.Question;
import com.galtavex.box.module.customerservice.CustomerServiceViewModel;
import com.galtavex.box.utils.DataBindingAdapters;

import java.util.List;

public final class HelpBinding extends HelpBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mRootLayout;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final RecyclerView rvQuestions;

    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views are gathered by index: root, icon, title and question list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.rvQuestions = (RecyclerView) bindings[3];
        this.rvQuestions.setTag(null);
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
            // There is no updateRegistration here, so later edits to this Help object do not
            // trigger a rebind unless setVariable is called again.
            this.mHelp = (Help) variable;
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
        Help help = mHelp;
        String helpName = null;
        String helpIcon = null;
        List<Question> helpQuestion = null;

        // Mask 0x3 matches either bit; there is no per-property bit, so any change rereads all
        // three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Help leaves the icon, name and question list null, and they are still
                // passed to the views below.
                if (help != null) {
                    // read help.icon
                    helpIcon = help.getIcon();
                    // read help.question
                    helpQuestion = help.getQuestion();
                    // read help.name
                    helpName = help.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.loadImage(this.ivIcon, helpIcon);
            TextViewBindingAdapter.setText(this.tvTitle, helpName);
            // The RecyclerView's tag is set to the help name before setQuestionList runs, so the
            // tag is already current when the list is handed over.
            this.rvQuestions.setTag(helpName);
            CustomerServiceViewModel.setQuestionList(this.rvQuestions, helpQuestion);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local field slots no property callback can arrive.
        return false;
    }
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
