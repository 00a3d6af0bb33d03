package com.galtavex.box.sight;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavex.box.R;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;

/**
 * Draws a small rounded bar centered at the bottom of its bounds.
 */
public final class RoundRectIndicator extends Drawable {

    private Paint paint;
    /**
     * Read once at class load, so AppContext.context must be set before first use; shared by all
     * instances.
     */
    public static int barWidth = DimenUtils.dp2px(AppContext.context, 15);
    public static int barThickness = DimenUtils.dp2px(AppContext.context, 3);
    public RectF rect;

    public RoundRectIndicator() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(DimenUtils.getColor(R.color.ay));
    }

    /**
     * Reapplies the resource color to the existing paint; the cached rect is left as it is.
     */
    public void resetColor() {
        paint.setColor(DimenUtils.getColor(R.color.ay));
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        rect = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int w = getBounds().width();
        int h = getBounds().height();
        // The rect is built on the first draw with non-empty bounds and is reused until the bounds change.
        if (rect == null && w > 0 && h > 0) {
            if (Logger.isDebug()) {
                Logger.debug("RoundRectIndicator", new Object[]{"draw: " + w + "--" + h});
            }
            // Horizontally centered on the bottom edge of the bounds. Example: bounds 0,0-200,40,
            // barWidth=30, barThickness=6 gives left (200−30)/2=85, right 115, top 34, bottom 40.
            // An odd difference rounds left.
            Rect b = getBounds();
            rect = new RectF(b.left + (w - barWidth) / 2, b.bottom - barThickness, b.left + (w - barWidth) / 2 + barWidth, b.bottom);
        }
        if (rect != null) {
            // A radius of half the thickness gives fully rounded ends.
            canvas.drawRoundRect(rect, barThickness / 2f, barThickness / 2f, paint);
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
        // Three bar thicknesses, e.g. 6px × 3 = 18px.
        return barThickness * 3;
    }
}
