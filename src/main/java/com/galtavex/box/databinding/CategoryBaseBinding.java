/*
 * Abstract data-binding base that holds the bindable Category variable and tells the superclass to
 * reserve one observable local field slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Category;

public abstract class CategoryBaseBinding extends ViewDataBinding {

    @Bindable
    protected Category mCategory;

    protected CategoryBaseBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 1);
    }
}
