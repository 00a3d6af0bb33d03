/*
 * Abstract base binding for a photo-viewer layout. It holds one
 * FixedTouchEventPointerIndexViewPager and a @Bindable PhotoViewerViewModel for subclasses to set.
 * The super call passes 3 as the number of observable slots that a subclass can register.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.common.photoviewer.PhotoViewerViewModel;
import com.galtavex.box.sight.FixedTouchEventPointerIndexViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final FixedTouchEventPointerIndexViewPager viewPager;
    @Bindable
    protected PhotoViewerViewModel mViewModel;

    protected ViewPagerBinding(Object bindingComponent,
                               View root,
                               FixedTouchEventPointerIndexViewPager fixedTouchEventPointerIndexViewPager) {
        super(bindingComponent, root, 3);
        this.viewPager = fixedTouchEventPointerIndexViewPager;
    }
}
