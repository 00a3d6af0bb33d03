package com.galtavex.box.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galtavex.box.R;
import com.peldevia.common.util.DimenUtils;

/**
 * Calculates item spacing for horizontally laid out view lists (e.g., RecyclerView rows).
 */
public final class SpacingCalculator {

    /**
     * Calculates the horizontal spacing between list items to distribute them evenly across the screen.
     */
    public static int computeItemSpacing(Context context, int itemLayout, int itemCount, boolean applyHorizontalPadding) {
        // Zero or one item returns no spacing; this also keeps itemCount - 1 below from being
        // zero.
        if (itemCount == 0 || itemCount == 1) {
            return 0;
        }
        int horizontalPadding = DimenUtils.getDimenPx(R.dimen.bx) * 2;
        float availableWidth = DimenUtils.getScreenWidth(context) - horizontalPadding;
        View view = LayoutInflater.from(context).inflate(itemLayout, null);
        // AT_MOST with the largest size a spec can hold (2^30 - 1) lets the item measure at its
        // natural width.
        int spec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);
        float itemsWidth = view.getMeasuredWidth() * itemCount;
        if (itemsWidth >= availableWidth) {
            return 0;
        }
        // The leftover width is split into itemCount - 1 gaps. Example: 1000 px available and 4
        // items of 200 px give 200 / 3, which rounds to 67.
        return (int) Math.rint((availableWidth - itemsWidth) / (itemCount - 1));
    }

    /**
     * Computes column and row gap sizes for a 4-column grid layout with symmetric padding.
     */
    public static int[] computeGridSizes(Context context, int horizontalPadding) {
        // Index 0 holds the side padding and index 1 holds the gap; by default the padding is
        // unchanged and the gap is 0.
        int[] result = {horizontalPadding, 0};
        float availableWidth = DimenUtils.getScreenWidth(context) - horizontalPadding * 2;
        View view = LayoutInflater.from(context).inflate(R.layout.dn, null);
        int spec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);
        float itemsWidth = view.getMeasuredWidth() * 4;
        // If four items don't fit inside the padding, the full screen width is tried; if they
        // still don't fit, the defaults are returned.
        if (itemsWidth >= availableWidth) {
            // Retry without the side padding
            availableWidth += horizontalPadding * 2;
            if (itemsWidth >= availableWidth) {
                return result;
            }
            horizontalPadding = 0;
        }
        // Five gaps: one at each edge and three between the four columns. Example: 1000 px
        // available and items of 200 px give 200 / 5 = 40.
        int gap = (int) Math.rint((availableWidth - itemsWidth) / 5f);
        // Only when the padding was dropped does the edge take the gap size.
        if (horizontalPadding == 0) {
            result[0] = gap;
        }
        result[1] = gap;
        return result;
    }
}
