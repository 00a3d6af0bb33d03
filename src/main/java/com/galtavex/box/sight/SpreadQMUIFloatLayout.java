/*
 * Flows its children into rows, wrapping to a new row when the next child would pass the right
 * padding. The number shown can be capped by rows (`mLimitMode` 0) or by item count (`mLimitMode`
 * 1). `onMeasure` records how many children each row holds, each row's width and `visibleCount`.
 * `onLayout` reads those records for centre and right gravity. Left gravity redoes the wrapping
 * itself. Centre gravity spreads each row, except the last, across the full width. Children past
 * `visibleCount` are laid out at zero size. When the width is not exact, every child goes into one
 * row.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.R;
import com.peldevia.common.util.Logger;

public class SpreadQMUIFloatLayout extends ViewGroup {

    private int childHorizontalSpacing;

    private int childVerticalSpacing;

    /**
     * Only the horizontal bits are used, by `onLayout`.
     */
    private int gravity;

    /**
     * Count of non-GONE children measured before a limit stopped the loop; layout places only this
     * many.
     */
    private int visibleCount;

    /**
     * 0 means `mMaxCount` caps rows, 1 means it caps visible children; the two setters switch
     * between them.
     */
    private int mLimitMode = 0;

    /**
     * `Integer.MAX_VALUE` acts as no limit.
     */
    private int mMaxCount = Integer.MAX_VALUE;

    public SpreadQMUIFloatLayout(Context context) {
        this(context, null);
    }

    public SpreadQMUIFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadQMUIFloatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.QMUIFloatLayout);
        // Attribute indices: 2 and 3 give spacing, 0 gravity, 1 max lines, 4 max number.
        childHorizontalSpacing = arr.getDimensionPixelSize(2, 0);
        childVerticalSpacing = arr.getDimensionPixelSize(3, 0);

        gravity = arr.getInteger(0, Gravity.LEFT);

        int maxLines = arr.getInt(1, -1);
        if (maxLines >= 0) {
            setMaxLines(maxLines);
        }
        // Read after max lines, so when both are set the item cap wins; the two share `mMaxCount`.
        int limitNumber = arr.getInt(4, -1);
        if (limitNumber >= 0) {
            setMaxNumber(limitNumber);
        }
        arr.recycle();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        // Sized to the child count, since there can be at most one row per child; reallocated on
        // every measure.
        mItemNumberInEachLine = new int[childCount];
        mItemWidthInEachLine = new int[childCount];
        if (widthMode == MeasureSpec.EXACTLY) {
            visibleCount = 0;
            int lineNumber = 0;
            // Row width starts at the left padding and wraps against width minus right padding.
            // With width 300, padding 10 and spacing 8, 100 px children end at 110 and 218 and
            // fit. The third would end at 326 > 290, so it wraps.
            int currentLineWidthUsed = getPaddingLeft();
            height = getPaddingTop();
            int childHeightMax = 0;
            int childMaxWidth = widthSize - getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                if (mLimitMode == 1 && visibleCount >= mMaxCount) {
                    break;
                }
                // In row mode a limit of 0 stops before anything is measured.
                if (mLimitMode == 0 && lineNumber >= mMaxCount) {
                    break;
                }
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams params = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec, (getPaddingLeft() + getPaddingRight()), params.width), getChildMeasureSpec(heightMeasureSpec, (getPaddingTop() + getPaddingBottom()), params.height));
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (currentLineWidthUsed + childWidth > childMaxWidth) {
                    // Stops before opening a row beyond the limit, so the overflowing child is not
                    // counted in `visibleCount`.
                    if (mLimitMode == 0 && lineNumber + 1 >= mMaxCount) {
                        break;
                    }
                    // Row widths add a spacing after every child; removing one on wrap leaves the
                    // inner gaps only. E.g. two 100 px children give 216 - 8 = 208.
                    mItemWidthInEachLine[lineNumber] -= childHorizontalSpacing;
                    currentLineWidthUsed = getPaddingLeft();
                    // Adds the finished row's tallest child plus one vertical gap before starting
                    // the next row.
                    height += childVerticalSpacing + childHeightMax;
                    childHeightMax = 0;
                    lineNumber++;
                }
                // Reset per line: holds the tallest child height of the current line.
                childHeightMax = Math.max(childHeightMax, childHeight);
                mItemNumberInEachLine[lineNumber]++;
                mItemWidthInEachLine[lineNumber] += childWidth + childHorizontalSpacing;
                currentLineWidthUsed += childWidth + childHorizontalSpacing;
                visibleCount++;
            }
            // 针对自动换行模式，需要把最后一行的多余的 horizontalSpace 去掉
            if (mItemWidthInEachLine.length > 0 && mItemWidthInEachLine[lineNumber] > 0) {
                mItemWidthInEachLine[lineNumber] -= childHorizontalSpacing;
            }
            // The content height is the finished rows plus the last row's tallest child and bottom
            // padding. UNSPECIFIED takes it as is, AT_MOST caps it at the given size, and EXACTLY
            // keeps the given size.
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightSize = height + childHeightMax + getPaddingBottom();
            } else if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height + childHeightMax + getPaddingBottom(), heightSize);
            }
            setMeasuredDimension(widthSize, heightSize);
        } else {
            // Single-row measurement: three 100 px children with spacing 8 and padding 10+10 give
            // 300 + 16 + 20 = 336.
            width = getPaddingLeft() + getPaddingRight();
            visibleCount = 0;
            int maxChildHeight = 0;
            for (int i = 0; i < childCount; i++) {
                if (mLimitMode == 1) {
                    if (visibleCount >= mMaxCount) {
                        break;
                    }
                } else if (mLimitMode == 0) {
                    // In row mode only a limit of 0 or less stops here; any positive row limit
                    // still shows every child in the one row.
                    if (mMaxCount <= 0) {
                        break;
                    }
                }
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams params = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec, (getPaddingLeft() + getPaddingRight()), params.width), getChildMeasureSpec(heightMeasureSpec, (getPaddingTop() + getPaddingBottom()), params.height));
                width += child.getMeasuredWidth();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                visibleCount++;
            }

            if (visibleCount > 0) {
                width = width + childHorizontalSpacing * (visibleCount - 1);
            }
            height = maxChildHeight + getPaddingTop() + getPaddingBottom();
            // Row 0 gets the total child count and the full measured width, padding included.
            if (mItemNumberInEachLine.length > 0) {
                mItemNumberInEachLine[0] = childCount;
            }
            if (mItemWidthInEachLine.length > 0) {
                mItemWidthInEachLine[0] = width;
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Left, and any value not matched below, use `layoutLeftAligned`.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                layoutLeftAligned(width);
                break;
            case Gravity.CENTER_HORIZONTAL: {
                int itemTop = getPaddingTop();
                int childIndex = 0;
                int n = mItemNumberInEachLine.length;
                for (int i = 0; i < n; i++) {
                    if (mItemNumberInEachLine[i] == 0 || childIndex > visibleCount - 1) {
                        break;
                    }
                    int childLeft = getPaddingLeft();
                    int itemWidth = mItemWidthInEachLine[i] - childHorizontalSpacing * (mItemNumberInEachLine[i] - 1);
                    // Justifies the row: leftover width is split evenly between its gaps. Width
                    // 300, padding 10+10, two 100 px children: the stored width is 208, so
                    // `itemWidth` is 200 and the extra gap is (300-200-20)/1 = 80. The second
                    // child goes at 190 and ends at 290. A one-child row gets 0 and stays at the
                    // left padding.
                    int extraHorizontalSpacing = (mItemNumberInEachLine[i] - 1 == 0) ? 0 : (width - itemWidth - getPaddingLeft() - getPaddingRight()) / (mItemNumberInEachLine[i] - 1);
                    // The first test short-circuits, so `i + 1` is read only when it is in range;
                    // the last row keeps the normal spacing and stays packed left.
                    boolean lastLine = (i == (n - 1)) || (mItemNumberInEachLine[i + 1] == 0);
                    int itemHeight = 0;
                    for (int i2 = 0; i2 < mItemNumberInEachLine[i]; i2++) {
                        int forIncrement = childIndex + i2;
                        View child = getChildAt(forIncrement);
                        if (child.getVisibility() == GONE) {
                            continue;
                        }
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        child.layout(childLeft, itemTop, childLeft + childWidth, itemTop + childHeight);
                        itemHeight = Math.max(itemHeight, childHeight);
                        // Debug logging only, when `Logger` is on.
                        if (Logger.isEnabled()) {
                            Logger.log("tag", new Object[]{"i" + i + " mItemNumberInEachLine.length" + mItemNumberInEachLine.length});
                        }
                        childLeft += lastLine ? childWidth + childHorizontalSpacing : childWidth + extraHorizontalSpacing;
                    }
                    itemTop += itemHeight + childVerticalSpacing;
                    childIndex += mItemNumberInEachLine[i];
                }
                // 没有显示的都置为0
                int childCount = getChildCount();
                if (visibleCount < childCount) {
                    for (int i = visibleCount; i < childCount; i++) {
                        View child = getChildAt(i);
                        if (child.getVisibility() == GONE) {
                            continue;
                        }
                        child.layout(0, 0, 0, 0);
                    }
                }
                break;
            }
            case Gravity.RIGHT: {
                int itemTop = getPaddingTop();
                int childIndex = 0;
                int n = mItemNumberInEachLine.length;
                for (int i = 0; i < n; i++) {
                    if (mItemNumberInEachLine[i] == 0 || childIndex > visibleCount - 1) {
                        break;
                    }
                    int itemWidth = mItemWidthInEachLine[i];
                    // Each row starts at its stored width back from the right padding, so its last
                    // child ends at the padding edge. Width 300, padding 10, row width 208 gives a
                    // start of 82. The second child goes at 82 + 108 = 190 and ends at 290.
                    int childRight = width - getPaddingRight() - itemWidth;
                    int itemHeight = 0;
                    for (int i2 = 0; i2 < mItemNumberInEachLine[i]; i2++) {
                        int forIncrement = childIndex + i2;
                        View child = getChildAt(forIncrement);
                        if (child.getVisibility() == GONE) {
                            continue;
                        }
                        int childWidth = child.getMeasuredWidth();
                        int childHeight = child.getMeasuredHeight();
                        child.layout(childRight, itemTop, childRight + childWidth, itemTop + childHeight);
                        childRight += childWidth + childHorizontalSpacing;
                        itemHeight = Math.max(itemHeight, childHeight);
                    }
                    itemTop += itemHeight + childVerticalSpacing;
                    childIndex += mItemNumberInEachLine[i];
                }
                // 没有显示的都置为0
                int childCount = getChildCount();
                if (visibleCount < childCount) {
                    for (int i = visibleCount; i < childCount; i++) {
                        View child = getChildAt(i);
                        if (child.getVisibility() == GONE) {
                            continue;
                        }
                        child.layout(0, 0, 0, 0);
                    }
                }
                break;
            }
            default:
                layoutLeftAligned(width);
                break;
        }
    }

    /**
     * Filled in `onMeasure` and read in `onLayout`, so layout depends on a prior measure pass.
     */
    private int[] mItemNumberInEachLine;

    private int[] mItemWidthInEachLine;

    /**
     * Wraps again using the same rule as `onMeasure` rather than the stored row arrays. It places
     * only the first `visibleCount` child indices.
     */
    private void layoutLeftAligned(int width) {
        int parentRight = width - getPaddingRight();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int itemHeight = 0;
        int childCount = getChildCount();
        int layoutChildCount = Math.min(childCount, visibleCount);
        for (int i = 0; i < layoutChildCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (childLeft + childWidth > parentRight) {
                childLeft = getPaddingLeft();
                childTop += itemHeight + childVerticalSpacing;
                itemHeight = 0;
            }
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth + childHorizontalSpacing;
            itemHeight = Math.max(itemHeight, childHeight);
        }
        // 没有显示的都置为0
        if (visibleCount < childCount) {
            for (int i = visibleCount; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                child.layout(0, 0, 0, 0);
            }
        }
    }

    public void setGravity(int gravity) {
        // Only a real change triggers a new layout.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Switches to item-count mode and replaces any row limit, since both share `mMaxCount`.
     */
    public void setMaxNumber(int number) {
        this.mMaxCount = number;
        this.mLimitMode = 1;
        requestLayout();
    }

    public int getMaxNumber() {
        // Returns -1 while a row limit is in force instead.
        if (mLimitMode == 1) {
            return mMaxCount;
        }
        return -1;
    }

    /**
     * Switches to row mode and replaces any item limit.
     */
    public void setMaxLines(int lines) {
        mMaxCount = lines;
        mLimitMode = 0;
        requestLayout();
    }

    public int getMaxLines() {
        // Returns -1 while an item limit is in force instead.
        if (mLimitMode == 0) {
            return mMaxCount;
        }
        return -1;
    }

    public void setChildHorizontalSpacing(int childHorizontalSpacing) {
        this.childHorizontalSpacing = childHorizontalSpacing;
        // A new measure and layout pass applies the new spacing.
        requestLayout();
    }

    public void setChildVerticalSpacing(int childVerticalSpacing) {
        this.childVerticalSpacing = childVerticalSpacing;
        requestLayout();
    }

}
