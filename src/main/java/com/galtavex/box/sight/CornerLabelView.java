package com.galtavex.box.sight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.R;
import com.peldevia.common.util.DimenUtils;

/**
 * Label in the top-right corner of a cell (the discount on a recharge amount): a filled triangle
 * along the top and right edges, its text written along the slanted side. The margin on the lean
 * side is the distance from the slanted side to the text's centre line, toward the corner.
 */
public class CornerLabelView extends View {

    private final Paint fillPaint;
    private final Paint textPaint;
    private final Path triangle = new Path();
    private String labelText;
    private int marginLeanSide;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(DimenUtils.getColor(R.color.sight_corner_label_bg));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(DimenUtils.getColor(R.color.sight_corner_label_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimenUtils.dpToPx(context, 9));
        textPaint.setFakeBoldText(true);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setMarginLeanSide(int marginLeanSide) {
        this.marginLeanSide = marginLeanSide;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        triangle.reset();
        triangle.moveTo(0, 0);
        triangle.lineTo(w, 0);
        triangle.lineTo(w, h);
        triangle.close();
        canvas.drawPath(triangle, fillPaint);

        if (labelText == null || labelText.isEmpty()) {
            return;
        }
        // The slanted side runs from (0, 0) to (w, h); the text is rotated to lie along it and
        // moved toward the corner (w, 0) by the margin.
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        float diagonal = (float) Math.hypot(w, h);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineOffset = (fm.descent + fm.ascent) / 2f;
        canvas.save();
        canvas.rotate(angle);
        canvas.drawText(labelText, diagonal / 2f, -marginLeanSide - baselineOffset, textPaint);
        canvas.restore();
    }
}
