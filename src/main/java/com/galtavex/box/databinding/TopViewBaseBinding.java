/*
 * Abstract base for the common top view's data binding. It exposes the title text and wave view,
 * and holds the bindable CommonTopViewModel that a subclass binds.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.topview.CommonTopViewModel;
import com.galtavex.box.sight.WaveSquareView;

public abstract class TopViewBaseBinding extends ViewDataBinding {
    // fields
    public final TextView titleText;
    public final WaveSquareView waveView;

    // 绑定布局
    protected TopViewBaseBinding(Object bindingComponent, View root
        , TextView titleText
        , WaveSquareView waveView
        ) {
        // Reserves four observable slots, local field ids 0 to 3.
        super(bindingComponent, root, 4);
        this.titleText = titleText;
        this.waveView = waveView;
    }

    // variables
    @Bindable
    protected CommonTopViewModel topViewModel;

}
