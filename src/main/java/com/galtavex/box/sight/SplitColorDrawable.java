package com.galtavex.box.sight;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavex.box.R;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;

/**
 * Fills a thin bar at the top with one color and the rest of the bounds with another.
 */
public final class SplitColorDrawable extends Drawable {

    private Paint topPaint;
    private Paint bottomPaint;
    /**
     * Computed once when the class loads, so AppContext.context must already be set by then;
     * assigning a new value changes every instance.
     */
    public static int barHeight = DimenUtils.dp2px(AppContext.context, 2);

    public SplitColorDrawable() {
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setStyle(Paint.Style.FILL);
        topPaint.setColor(DimenUtils.getColor(R.color.ay));

        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setStyle(Paint.Style.FILL);
        bottomPaint.setColor(DimenUtils.getColor(R.color.iz));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int w = getBounds().width();
        int h = getBounds().height();
        // Nothing is drawn while the bounds are empty.
        if (w > 0 && h > 0) {
            if (Logger.isDebug()) {
                Logger.debug("RoundRectIndicator", new Object[]{"draw: " + w + "--" + h});
            }
            // Rows are counted from the bounds' left and top. With 2dp at density 3,
            // barHeight is 6px: the top fill covers rows 0–6 and the bottom fill covers 6 to h.
            RectF rectF = new RectF(getBounds().left, getBounds().top, getBounds().right, getBounds().top + barHeight);
            canvas.drawRect(rectF,topPaint);

            RectF rectF2 = new RectF(getBounds().left, getBounds().top + barHeight, getBounds().right, getBounds().bottom);
            canvas.drawRect(rectF2,bottomPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicHeight() {
        // Twenty-two bar heights, e.g. 6px × 22 = 132px.
        return barHeight * 22;
    }
}
