/*
 * Holds the views of the goods detail screen and its GoodsDetailViewModel, for a ViewDataBinding
 * subclass to bind. The banner pager and its page indicator sit beside the exchange button, the
 * texts and a WebView for the details. The constructor stores them as passed, and the view model
 * stays protected and null until a subclass assigns it.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.module.integral.goodsdetail.GoodsDetailViewModel;
import com.galtavex.box.sight.FixQMUIViewPager;
import com.galtavex.box.sight.InkPageIndicator;

/**
 * Base of the goods detail (fragment_goods_detail): banner, texts, exchange button and the
 * details web view, with a GoodsDetailViewModel variable.
 */
public abstract class GoodsExchangeBindingBase extends ViewDataBinding {

    public final InkPageIndicator indicator;
    public final Button exchangeButton;
    public final TextView exchangeText;
    public final TextView tvAddDes;
    public final TextView integralText;
    public final TextView roleText;
    public final TextView titleText;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final View vIndc1;
    public final View vIndc2;
    public final View vLine;
    public final View vLine2;
    /**
     * Nothing in this class gives the pager an adapter or attaches the indicator to it.
     */
    public final FixQMUIViewPager banner;
    /**
     * This class loads no content into the web view; it only keeps the reference.
     */
    public final WebView webView;
    @Bindable
    protected GoodsDetailViewModel viewModel;

    /**
     * Fifteen views arrive by position. The seven TextViews and four plain Views share types, so
     * only their order ties each one to its field.
     */
    protected GoodsExchangeBindingBase(Object bindingComponent, View root,
            InkPageIndicator indicator, Button exchangeButton, TextView exchangeText,
            TextView tvAddDes, TextView integralText, TextView roleText, TextView titleText,
            TextView tvTitle1, TextView tvTitle2, View vIndc1, View vIndc2, View vLine,
            View vLine2, FixQMUIViewPager banner, WebView webView) {
        // 5 local field slots: goods field, title, desc, the goods and the view model.
        super(bindingComponent, root, 5);
        this.indicator = indicator;
        this.exchangeButton = exchangeButton;
        this.exchangeText = exchangeText;
        this.tvAddDes = tvAddDes;
        this.integralText = integralText;
        this.roleText = roleText;
        this.titleText = titleText;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.vIndc1 = vIndc1;
        this.vIndc2 = vIndc2;
        this.vLine = vLine;
        this.vLine2 = vLine2;
        this.banner = banner;
        this.webView = webView;
    }
}
