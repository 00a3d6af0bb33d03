/*
 * Draws a circular download indicator: a filled square in the background colour at the centre, a
 * full ring in the progress colour, and a background-colour arc over the ring that grows clockwise
 * from the top with progress. onMeasure makes the view square and shrinks the square to fit inside
 * the ring. onDraw takes every coordinate from the viewSize that onMeasure sets.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.AppResources;
import com.galtavex.box.R;

public final class DownloadProgressView2 extends View {

	private int progressColor;
	private int backgroundColor;
	private int squareSize;
	private int strokeWidth;
    private int viewSize;
	private float sweepAngle;
	private Paint paint;

    public DownloadProgressView2(Context context) {
        this(context, (byte) 0);
    }

    private DownloadProgressView2(Context context, byte overloadTag) {
        this(context, null);
    }

    // attrs is ignored: attributes are always read from an empty set
    private DownloadProgressView2(Context context, AttributeSet attrs) {
        super(context, null, 0);
        TypedArray a = context.obtainStyledAttributes(null, AppResources.Styleable.downloadPb);
        progressColor = a.getColor(2,
                getResources().getColor(R.color.cd));
        backgroundColor = a.getColor(3,
                getResources().getColor(R.color.az));

        // Fallbacks are pixels: a 28 px square side and a 5 px stroke. The stroke is read as a
        // plain integer and given to the paint as pixels.
        squareSize = a.getDimensionPixelSize(1, 28);
        strokeWidth = a.getInteger(0, 5);
        int progress = a.getInteger(4, 0);
        a.recycle();
        setProgress(progress);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec,
                                   int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = Math.min(getMeasuredWidth(), getMeasuredHeight());
        viewSize = w;
        setMeasuredDimension(w, w);
        //根据三角形相似关系算出方形尺寸
        double n = Math.sqrt(2) / 2d;
        // The square's diagonal must fit the ring's inner diameter, viewSize - 2 * strokeWidth, so
        // its side is at most that times √2/2. For example, viewSize 100 and stroke 5 give
        // (int)(90 * 0.707) = 63, so a 28 square stays. squareSize only ever shrinks here.
        double where = viewSize - strokeWidth * 2;
        int allowedMaxSize = (int) (where * n);
        if(squareSize>allowedMaxSize){
            squareSize = allowedMaxSize;
        }

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // left and top are the near and far edges on both axes. For example, viewSize 100 and
        // squareSize 28 give a square from 36 to 64.
        int left = (viewSize - squareSize) / 2;
        int top = (viewSize + squareSize) / 2;
        canvas.drawRect(left, left, top, top, paint);
        paint.setStyle(Paint.Style.STROKE);
        // draw full ring
        paint.setColor(progressColor);
        canvas.drawCircle(viewSize / 2.0f, viewSize / 2.0f, (viewSize - strokeWidth) / 2f, paint);

        // draw progress arc
        paint.setColor(backgroundColor);
        // The arc is inset by half the stroke so the stroke stays inside the view, and it starts
        // at 12 o'clock.
        canvas.drawArc((new RectF(strokeWidth / 2f, strokeWidth / 2f, viewSize - strokeWidth / 2f,
                viewSize - strokeWidth / 2f)), -90, sweepAngle, false, paint);


    }

    public final void setProgress(int i) {
        //1%的进度3.6°
        sweepAngle = i / 100.0f * 360f;
        invalidate();
    }


}
