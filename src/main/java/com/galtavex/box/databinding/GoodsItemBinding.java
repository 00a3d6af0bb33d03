/*
 * Binds a Goods object to an item layout with an icon, a name, an integral text and a buy button
 * whose visibility follows the goods count. setVariable stores and observes the goods, and
 * onChangeGoods maps property callbacks to dirty bits. executeBindings recomputes only the values
 * whose bits are set and then pushes them to the views. The bits are 0x1 whole goods, 0x2 icon,
 * 0x4 goodsNum, 0x8 name, 0x10 integral and 0x20 full invalidation; 0x40 and 0x80 exist only
 * inside executeBindings.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.utils.DataBindingAdapters;

public final class GoodsItemBinding extends GoodsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mRootLayout;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are collected by index: slot 0 is the root, 1 the icon, 2 the buy button, 3
        // the name and 4 the integral.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the mapping tags on the base-class views after super has stored them.
        this.tvIntegral.setTag(null);
        this.btnBuy.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets only 0x20, which every mask guarding a view update in
                // executeBindings includes.
                mDirtyFlags = 0x20L;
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
            Goods goods = (Goods) variable;
            // Observes the goods as local field 0 so its property changes reach onFieldChange.
            updateRegistration(0, goods);
            this.mGoods = goods;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods(fieldId);
        }
        return false;
    }
    // 0 marks the whole object as changed; 82 icon, 78 goodsNum, 113 name, 89 integral
    private boolean onChangeGoods(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long goodsGoodsNumJavaLangLong = null;
        Goods goods = mGoods;
        String goodsName = null;
        boolean javaLangLongLessThan = false;
        String goodsIcon = null;
        String integralJavaLangStringValueOfInt = null;
        long javaLangLongUnboxGoodsGoodsNum = 0;

        // 0x3f covers the six tracked bits, and each inner mask pairs one property bit with 0x1
        // and 0x20, for example 0x31 = 0x20|0x10|0x1 for the integral.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (goods != null) {
                        // read goods.icon
                        goodsIcon = goods.getIcon();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    // read String.valueOf(ViewDataBinding.safeUnbox(goods.integral))
                    integralJavaLangStringValueOfInt = String.valueOf(ViewDataBinding.safeUnbox(goods != null ? goods.getIntegral() : null));
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (goods != null) {
                        // read goods.name
                        goodsName = goods.getName();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (goods != null) {
                        // read goods.goodsNum
                        goodsGoodsNumJavaLangLong = goods.getGoodsNum();
                    }
                    // read ViewDataBinding.safeUnbox(goods.goodsNum)
                    javaLangLongUnboxGoodsGoodsNum = ViewDataBinding.safeUnbox(goodsGoodsNumJavaLangLong);
                    // read ViewDataBinding.safeUnbox(goods.goodsNum) < 0
                    javaLangLongLessThan = (javaLangLongUnboxGoodsGoodsNum) < (0);


                // Records which branch of the ternary below is taken: 0x80 when the count is
                // negative and 0x40 otherwise. These bits live only in the local copy.
                if((dirtyFlags & 0x25L) != 0) {
                    if(javaLangLongLessThan) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // The buy button gets true for a negative count or for exactly 0, and false for any
            // positive count: -1 gives true through the first branch, 0 gives true through 0x40
            // and ==0, and 5 gives false.
            DataBindingAdapters.setVisibleOrGone(this.btnBuy, javaLangLongLessThan ? true : (dirtyFlags & 0x40L) != 0 && javaLangLongUnboxGoodsGoodsNum == 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntegral, integralJavaLangStringValueOfInt);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            DataBindingAdapters.loadImage(this.ivIcon, goodsIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, goodsName);
        }
    }
    /**
     * Starts as all ones so a binding reports pending work before its first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
