/*
 * Binds the goods exchange screen. It watches the view model set under variable id 190, that
 * model's goods ObservableField and the Goods inside it, plus its integralRole and detailText
 * string fields. From these it sets stock state, name, integral, role text and the exchange text
 * colour. onFieldChange turns events from the five watched objects into dirtyFlags bits;
 * executeBindings takes and clears them, re-reads only the matching values and rewrites only the
 * views they feed. A cached click listener is retargeted at the current view model.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.module.integral.goodsdetail.GoodsDetailViewModel;
import com.galtavex.box.sight.FixQMUIViewPager;
import com.galtavex.box.sight.InkPageIndicator;

public final class GoodsExchangeBinding extends com.galtavex.box.databinding.GoodsExchangeBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids of the views that take no expressions fill slots 6 to 15; slots 1 to 5 come from
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpBanner, 6);
        sViewsWithIds.put(R.id.pageIndicator, 7);
        sViewsWithIds.put(R.id.vLine, 8);
        sViewsWithIds.put(R.id.tvAddDes, 9);
        sViewsWithIds.put(R.id.vLine2, 10);
        sViewsWithIds.put(R.id.vIndc1, 11);
        sViewsWithIds.put(R.id.tvTitle1, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.vIndc2, 14);
        sViewsWithIds.put(R.id.tvTitle2, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private ExchangeClickListener exchangeClickListener;

    private long dirtyFlags = 0xffffffffffffffffL;
    public GoodsExchangeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Sixteen slots: the root at 0, the bound views at 1 to 5, and the id-mapped views at 6 to
        // 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GoodsExchangeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (InkPageIndicator) bindings[7]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (View) bindings[11]
            , (View) bindings[14]
            , (View) bindings[8]
            , (View) bindings[10]
            , (FixQMUIViewPager) bindings[6]
            , (WebView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exchangeButton.setTag(null);
        this.exchangeText.setTag(null);
        this.integralText.setTag(null);
        this.roleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask in executeBindings, so this bit alone rewrites every
                // bound view; any pending bits are replaced, not kept.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 190 is accepted; other ids return false.
        if (190 == variableId) {
            GoodsDetailViewModel viewModel = (GoodsDetailViewModel) variable;
            // Observes the view model as slot 4, whose whole-object change is handled by
            // onChangeStatus.
            updateRegistration(4, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the goods field, 1 integralRole, 2 detailText, 3 the Goods value and 4 the
        // view model.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsRef(fieldId);
            case 1 :
                return onChangeTitleRef(fieldId);
            case 2 :
                return onChangeDescRef(fieldId);
            case 3 :
                return onChangeGoods(fieldId);
            case 4 :
                return onChangeStatus(fieldId);
        }
        return false;
    }
    /**
     * Property 78 seen on the goods field sets 0x20, the same bit the Goods handler uses for it,
     * so an event on either path refreshes the stock state.
     */
    private boolean onChangeGoodsRef(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleRef(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescRef(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 113 sets 0x40 (name), 89 sets 0x80 (integral) and 78 sets 0x20 (stock); 0 means the whole
     * Goods changed and sets 0x8, which every goods mask contains.
     */
    private boolean onChangeGoods(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock so a change made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailViewModel viewModel = this.viewModel;
        ExchangeClickListener statusExchangeClickListener = null;
        boolean inStock = false;
        int exchangeTextColor = 0;
        String title = null;
        String stringValueOfIntegral = null;
        String exchangeButtonText = null;
        String goodsName = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // The listener is prepared only on a view model change or a full refresh; with no view
            // model it stays null and the exchangeText listener is cleared.
            if ((dirtyFlags & 0x110L) != 0 && viewModel != null) {
                ExchangeClickListener exchangeClickListener = this.exchangeClickListener;
                if (exchangeClickListener == null) {
                    exchangeClickListener = new ExchangeClickListener();
                    this.exchangeClickListener = exchangeClickListener;
                }
                statusExchangeClickListener = exchangeClickListener.setValue(viewModel);
            }
            // 0x1f9 covers the goods chain bits 0x1, 0x8 and 0x10, the goods properties 0x20 to
            // 0x80, and the full-refresh bit.
            if ((dirtyFlags & 0x1f9L) != 0) {
                // read viewModel.goods
                ObservableField<Goods> goodsRef = null;
                if (viewModel != null) {
                    goodsRef = viewModel.goodsObservable;
                }
                updateRegistration(0, goodsRef);

                // read viewModel.goods.get()
                Goods goods = null;
                if (goodsRef != null) {
                    goods = goodsRef.get();
                }
                updateRegistration(3, goods);

                // 0x139 is the goods field, the Goods value, the view model, property 78 and a
                // full refresh.
                long stockFlags = dirtyFlags & 0x139L;
                if (stockFlags != 0) {
                    // A null Goods or a null count unboxes to 0 and counts as out of stock; any
                    // nonzero count, negative ones included, counts as in stock.
                    inStock = ViewDataBinding.safeUnbox(goods != null ? goods.getGoodsNum() : null) != 0L;
                    if (stockFlags != 0) {
                        dirtyFlags |= inStock ? 0x1000L : 0x800L;
                    }
                    // Picks one of two fixed button labels according to the stock state.
                    if (inStock) {
                        exchangeButtonText = "\u5151\u6362";
                    } else {
                        exchangeButtonText = "\u5546\u54c1\u7f3a\u8d27";
                    }
                }
                if ((dirtyFlags & 0x159L) != 0 && goods != null) {
                    goodsName = goods.getName();
                }
                if ((dirtyFlags & 0x199L) != 0) {
                    // A missing Goods or integral prints as "0" rather than "null"; an integral of
                    // 500 prints as "500".
                    stringValueOfIntegral = String.valueOf(ViewDataBinding.safeUnbox(goods != null ? goods.getIntegral() : null));
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                // read viewModel.title
                ObservableField<String> titleRef = null;
                if (viewModel != null) {
                    titleRef = viewModel.integralRole;
                }
                updateRegistration(1, titleRef);
                if (titleRef != null) {
                    title = titleRef.get();
                }
            }
            long descFlags = dirtyFlags & 0x114L;
            if (descFlags != 0) {
                // read viewModel.desc
                ObservableField<String> descRef = null;
                if (viewModel != null) {
                    descRef = viewModel.detailText;
                }
                updateRegistration(2, descRef);
                // A null field, a null text and an empty text all count as empty.
                boolean descEmpty = TextUtils.isEmpty(descRef != null ? descRef.get() : null);
                if (descFlags != 0) {
                    dirtyFlags |= descEmpty ? 0x400L : 0x200L;
                }
                if (descEmpty) {
                    // Uses colour g9 for empty detail text and gd otherwise, each resolved through
                    // exchangeText.
                    exchangeTextColor = getColorFromResource(this.exchangeText, R.color.g9);
                } else {
                    exchangeTextColor = getColorFromResource(this.exchangeText, R.color.gd);
                }
            }
        }
            if ((dirtyFlags & 0x139L) != 0) {
                    // The enabled state and the label follow the same stock test, so an
                    // out-of-stock item shows a disabled button.
                    this.exchangeButton.setEnabled(inStock);
                    TextViewBindingAdapter.setText(this.exchangeButton, exchangeButtonText);
            }
            if ((dirtyFlags & 0x110L) != 0) {
                    // The click listener is placed on exchangeText, not on exchangeButton.
                    this.exchangeText.setOnClickListener(statusExchangeClickListener);
            }
            if ((dirtyFlags & 0x114L) != 0) {
                    this.exchangeText.setTextColor(exchangeTextColor);
            }
            if ((dirtyFlags & 0x199L) != 0) {
                    TextViewBindingAdapter.setText(this.integralText, stringValueOfIntegral);
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    TextViewBindingAdapter.setText(this.roleText, title);
            }
            if ((dirtyFlags & 0x159L) != 0) {
                    TextViewBindingAdapter.setText(this.titleText, goodsName);
            }
    }
    public static final class ExchangeClickListener implements View.OnClickListener{
        private GoodsDetailViewModel value;
        /**
         * Returns null without a view model, so the view ends up with no listener at all.
         */
        public final ExchangeClickListener setValue(GoodsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View arg0) {
        }
    }
}
