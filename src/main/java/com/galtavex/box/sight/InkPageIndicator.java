/*
 * Draws one dot per page and an ink dot over them at inkPosition, which is measured in pages.
 * setPageCount resets the ink to page 0 and asks for a new measure, because the width depends on
 * the count. setSelectedPage animates inkPosition from wherever it is now to the new page,
 * redrawing on every frame. When the view is detached, setSelectedPage jumps there instead.
 * Detaching during a slide snaps the ink to the selected page.
 */
package com.galtavex.box.sight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.R;
import com.peldevia.common.util.DimenUtils;

/**
 * Row of page dots under a pager. FixQMUIViewPager hands it the page count and the real selected
 * page; the ink dot then slides from the old page to the new one.
 */
public class InkPageIndicator extends View {

    /**
     * Length of one slide of the ink dot, in milliseconds.
     */
    private static final long ANIM_DURATION = 250;

    private final Paint dotPaint;
    private final Paint inkPaint;
    private final int dotDiameter;
    private final int dotGap;
    private int pageCount;
    private int selectedPage;
    /**
     * Page position the ink dot is drawn at; between two pages while it slides.
     */
    private float inkPosition;
    private ValueAnimator inkAnimator;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One page step on screen is dotDiameter + dotGap, here 6 dp + 6 dp.
        dotDiameter = DimenUtils.dpToPx(context, 6);
        dotGap = DimenUtils.dpToPx(context, 6);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(DimenUtils.getColor(R.color.sight_indicator_dot));
        inkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inkPaint.setColor(DimenUtils.getColor(R.color.sight_indicator_ink));
    }

    /**
     * A new count puts the ink back on the first page.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        cancelInk();
        selectedPage = 0;
        inkPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int page) {
        // Out-of-range pages are ignored, and with no pages every index is out of range. Selecting
        // the current page again starts nothing.
        if (page < 0 || page >= pageCount || page == selectedPage) {
            return;
        }
        selectedPage = page;
        // Cancelling leaves inkPosition wherever the last frame put it, so a new selection
        // mid-slide starts from there; e.g. with the ink at 1.4, picking page 3 slides from 1.4 to
        // 3.
        cancelInk();
        // A view not in a window is not drawn, so the ink is placed on the page at once.
        if (!isAttachedToWindow()) {
            inkPosition = page;
            invalidate();
            return;
        }
        inkAnimator = ValueAnimator.ofFloat(inkPosition, page);
        inkAnimator.setDuration(ANIM_DURATION);
        inkAnimator.addUpdateListener(animation -> {
            inkPosition = (float) animation.getAnimatedValue();
            invalidate();
        });
        inkAnimator.start();
    }

    private void cancelInk() {
        if (inkAnimator != null) {
            inkAnimator.cancel();
            inkAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 3 pages give 3·6 + 2·6 = 30 dp. With 0 pages the width is 0 rather than a
        // negative −gap. resolveSize then fits this to the parent's spec.
        int dotsWidth = pageCount > 0 ? pageCount * dotDiameter + (pageCount - 1) * dotGap : 0;
        int width = resolveSize(dotsWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dotDiameter + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 0) {
            return;
        }
        float radius = dotDiameter / 2f;
        // The dots are centred in the space inside the padding.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float dotsWidth = pageCount * dotDiameter + (pageCount - 1) * dotGap;
        // Left edge of the first dot, so that the row of dots is centred.
        float left = getPaddingLeft() + (contentWidth - dotsWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // Centre of dot i is one radius in from the left edge plus i page steps.
            canvas.drawCircle(left + radius + i * (dotDiameter + dotGap), cy, radius, dotPaint);
        }
        // The ink is drawn last, over the dots. A fractional position such as 0.5 puts it halfway
        // between the centres of dots 0 and 1.
        canvas.drawCircle(left + radius + inkPosition * (dotDiameter + dotGap), cy, radius, inkPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a running slide needs this: the ink is placed on the selected page so the view does
        // not keep a mid-slide position.
        if (inkAnimator != null) {
            cancelInk();
            inkPosition = selectedPage;
        }
    }
}
