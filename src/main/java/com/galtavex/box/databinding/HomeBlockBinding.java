/*
 * Holds the title view and block list of a home block layout, plus its bindable block, listener
 * and timestamp, for a subclass to fill and bind; the constructor reserves one observable slot.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBlockBinding extends ViewDataBinding {
  // ConstraintLayout id=0
  // RecyclerView id=2
  public final androidx.recyclerview.widget.RecyclerView blockList;
  // TextView id=1
  public final android.widget.TextView titleView;

  protected HomeBlockBinding(Object bindingComponent, View root
      , androidx.recyclerview.widget.RecyclerView blockList
      , android.widget.TextView titleView
      ) {
    super(bindingComponent, root, 1);
    this.blockList = blockList;
    this.titleView = titleView;
  }

  @Bindable
  protected com.galtavex.box.module.main.home.BlockSection block;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected long timestamp;
}
