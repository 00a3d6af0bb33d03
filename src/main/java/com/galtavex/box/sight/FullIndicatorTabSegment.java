package com.galtavex.box.sight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * QMUI's tab segment with an indicator under the selected tab, spanning the whole tab unless set to
 * follow the tab text. Adds the setters the pages call on it (default tab colours, indicator width)
 * on top of QMUI 2's builder and indicator. Colours apply to tabs made afterwards, so they are set
 * before setupWithViewPager.
 */
public class FullIndicatorTabSegment extends QMUITabSegment {

    private final int indicatorHeight;
    private boolean hasIndicator = true;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent;
    private Drawable indicatorDrawable;

    public FullIndicatorTabSegment(Context context) {
        this(context, null);
    }

    public FullIndicatorTabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.qmui_tab_segment_indicator_height);
        setIndicatorWidthAdjustContent(false);
    }

    public void setDefaultNormalColor(int color) {
        mTabBuilder.setNormalColor(color);
    }

    public void setDefaultSelectedColor(int color) {
        mTabBuilder.setSelectColor(color);
    }

    /**
     * true: the indicator is as wide as the tab text; false: as wide as the tab. It takes the
     * selected tab's colour.
     */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        indicatorWidthAdjustContent = adjustContent;
        updateIndicator();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        updateIndicator();
    }

    /**
     * The indicator is drawn with this drawable instead of the selected tab's colour.
     */
    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        updateIndicator();
    }

    /**
     * true: the indicator sits on top of the tabs; false: below them.
     */
    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        updateIndicator();
    }

    private void updateIndicator() {
        if (!hasIndicator) {
            setIndicator(null);
        } else if (indicatorDrawable != null) {
            setIndicator(new QMUITabIndicator(indicatorDrawable, indicatorTop, indicatorWidthAdjustContent));
        } else {
            setIndicator(new QMUITabIndicator(indicatorHeight, indicatorTop, indicatorWidthAdjustContent));
        }
    }
}
