package com.galtavex.box.sight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages (the photo viewer). A pinch that ends while the pager tracks a
 * pointer makes MotionEvent report "pointerIndex out of range" as an IllegalArgumentException;
 * that event is dropped instead of crashing the page.
 */
public class FixedTouchEventPointerIndexViewPager extends ViewPager {

    public FixedTouchEventPointerIndexViewPager(Context context) {
        super(context);
    }

    public FixedTouchEventPointerIndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
