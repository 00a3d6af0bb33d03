/*
 * Draws a short horizontal bar, lineWidth wide and lineHeight thick, centred in its bounds. It
 * uses an anti-aliased paint whose stroke width equals lineHeight.
 */
package com.galtavex.box.module.category.filter;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.galtavex.box.R;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

/**
 * 居中绘制的短横线
 */
public final class FilterLineDrawable extends Drawable {
    /**
     * These sizes are computed once, when the class loads, so AppContext.context must already be
     * set by then.
     */
    public static final int lineColor = DimenUtils.getColor(R.color.ay);
    public static int lineWidth = DimenUtils.dpToPx(AppContext.context, 12);
    public static int lineHeight = DimenUtils.dpToPx(AppContext.context, 4);
    private Paint linePaint;

    public FilterLineDrawable() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // Zero-sized bounds fall back to twice the line size, for example 24dp by 8dp.
        Rect bounds = getBounds();
        int width = bounds.width() > 0 ?
                bounds.width() : lineWidth * 2;
        int height = bounds.height() > 0 ?
                bounds.height() : lineHeight * 2;

        int rectWidth = width;
        int rectHeight = height;
        // Bounds 100px wide with a 36px line give sx = left + 32. Bounds narrower than the line
        // push sx left of bounds.left.
        int sx = bounds.left + (rectWidth - lineWidth) / 2;
        // The stroke is centred on sy, so sy is the middle of the bounds.
        float sy = bounds.top + rectHeight / 2f;

        int ex = sx + lineWidth;
        float ey = sy;

        canvas.drawLine(sx, sy, ex, ey, linePaint);
    }

    @Override
    public int getIntrinsicHeight() {
        // No intrinsic width is reported, so only the height guides layout.
        return lineHeight;
    }

    /**
     * Alpha is ignored, so the paint keeps the alpha that comes from lineColor.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Colour filters are ignored as well.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
