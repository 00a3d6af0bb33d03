/*
 * Abstract data-binding base for a goods item: it exposes the icon, integral, buy and name views
 * as public final fields and holds the bindable Goods variable.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.shop.Goods;

public abstract class GoodsBaseBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final TextView tvIntegral;
    public final TextView btnBuy;
    public final TextView tvName;
    @Bindable
    protected Goods mGoods;

    protected GoodsBaseBinding(Object _bindingComponent, View _root
        , ImageView ivIcon
        , TextView tvIntegral
        , TextView btnBuy
        , TextView tvName
    ) {
        // One local field slot is reserved so the subclass can observe the Goods object.
        super(_bindingComponent, _root, 1);
        this.ivIcon = ivIcon;
        this.tvIntegral = tvIntegral;
        this.btnBuy = btnBuy;
        this.tvName = tvName;
    }
}
