/*
 * Abstract data-binding base for an integral record row: it exposes date, title and points text
 * views as public final fields and holds the bindable IntegralRecord, with one observable local
 * field slot reserved.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.integral.IntegralRecord;

public abstract class IntegralRecordBaseBinding extends ViewDataBinding {

    public final TextView tvDate;
    public final TextView tvTitle;
    public final TextView tvPoints;
    @Bindable
    protected IntegralRecord integralRecord;

    protected IntegralRecordBaseBinding(Object _bindingComponent, View _root
        , TextView tvDate
        , TextView tvTitle
        , TextView tvPoints
    ) {
        super(_bindingComponent, _root, 1);
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvPoints = tvPoints;
    }
}
