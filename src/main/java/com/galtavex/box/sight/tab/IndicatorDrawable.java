/*
 * Draws the tab indicator as a round-capped horizontal line centered in the canvas, with pixel
 * sizes converted once from dp when the class loads. The color is a resource color, or -1 in dark
 * mode.
 */
package com.galtavex.box.sight.tab;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.galtavex.box.R;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public final class IndicatorDrawable extends Drawable {
  private Paint paint = new Paint(1);
  public  static final int defaultColor = DimenUtils.getColor(R.color.ay);
  /**
   * Shared pixel sizes; IQMUITabSegment also reads indicatorWidth when placing its indicator view.
   */
  public static int indicatorWidth;
  public static int indicatorHeight;

  public IndicatorDrawable() {
    setDarkMode(false);

    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
    this.paint.setStrokeWidth(indicatorHeight);
  }

  @Override
  public final void draw(Canvas canvas) {
    // A canvas of size 0 falls back to twice the indicator size; e.g. width 50 with indicatorWidth
    // 30 gives a line from 10 to 40 at half the height.
    int width = canvas.getWidth() > 0 ? canvas.getWidth() : indicatorWidth * 2;
    int height = canvas.getHeight() > 0 ? canvas.getHeight() : indicatorHeight * 2;
    int left = (width - indicatorWidth) / 2;
    float top = height / 2f;
    int right = left + indicatorWidth;
    float bottom = top;
    canvas.drawLine(left, top, right, bottom, this.paint);
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public final int getOpacity() {
    return 0;
  }

  @Override
  public final int getIntrinsicHeight() {
    return indicatorHeight;
  }

  public final void setDarkMode(boolean isDarkMode) {
    // Called from the constructor and from the segment's setDarkMode.
    this.paint.setColor(isDarkMode ? -1 : defaultColor);
  }
  static {
    indicatorWidth = DimenUtils.dpToPx(AppContext.context, 10.0F);
    indicatorHeight = DimenUtils.dpToPx(AppContext.context, 4.0F);
  }
}
