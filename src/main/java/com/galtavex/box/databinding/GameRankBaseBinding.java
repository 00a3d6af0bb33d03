/*
 * Abstract binding base that holds the GameRank shown in a rank row; passing 0 to the superclass
 * means it observes no objects for changes.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.detail.GameRank;

public abstract class GameRankBaseBinding extends ViewDataBinding {

    @Bindable
    protected GameRank mRank;

    protected GameRankBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
