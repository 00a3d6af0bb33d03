/*
 * A gift-claim control whose size and look depend on giftState. State 1 is a square ring with a
 * progress arc for giftProgress/giftTotal, state 2 is an orange rectangle, and state 3 is a grey
 * pill, each with a fixed label. The three values come from XML attributes or the setters.
 * setGiftState also requests layout, because onMeasure switches between the square and rectangle
 * sizes. All sizes are fixed dp converted through the application context, and they ignore the
 * parent's measure specs.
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
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public class GiftReceiveProgressView extends View {

    private Paint paint;
    private Paint.FontMetrics fontMetrics;
    private RectF arcBounds;
    private RectF rect;
    /**
     * Fixed pixel sizes shared by onMeasure and onDraw: stroke and radius for the ring state,
     * width and height for the rectangle states.
     */
    private int strokeWidth = DimenUtils.dp2px(AppContext.context, 4.0f);
    private int viewWidth = DimenUtils.dp2px(AppContext.context, 56.0f);
    private int viewHeight = DimenUtils.dp2px(AppContext.context, 30.0f);
    private int radius = DimenUtils.dp2px(AppContext.context, 22.0f);
    private int giftTotal, giftProgress, giftState;

    public int getGiftTotal() {
        return giftTotal;
    }

    public void setGiftTotal(int giftTotal) {
        // A non-positive total is replaced so the arc sweep never divides by zero; e.g. progress 5
        // then sweeps 5/100000000 × 360 ≈ 0.00002°, which looks empty.
        if (giftTotal <= 0) this.giftTotal = 100000000;
        else this.giftTotal = giftTotal;
        invalidate();
    }

    public int getGiftProgress() {
        return giftProgress;
    }

    public void setGiftProgress(int giftProgress) {
        this.giftProgress = giftProgress;
        invalidate();
    }

    public int getGiftState() {
        return giftState;
    }

    public void setGiftState(int giftState) {
        this.giftState = giftState;
        requestLayout();
        invalidate();
    }

    public GiftReceiveProgressView(Context context) {
        this(context, null);
    }

    public GiftReceiveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftReceiveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable indices used here: 2 is the total (default 10), 0 the progress (default 0) and
        // 1 the state (default 1); the array is recycled after reading.
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleable.GiftReceiveProgressView);
        giftTotal = array.getInt(2, 10);
        giftProgress = array.getInt(0, 0);
        giftState = array.getInt(1, 1);
        array.recycle();
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DimenUtils.dp2px(getContext(), 12));
        paint.setAntiAlias(true);
        fontMetrics = paint.getFontMetrics();
        // Inset by half the stroke so the stroked arc stays inside the 2 × radius square; e.g.
        // radius 22dp and stroke 4dp give an oval from 2dp to 42dp.
        arcBounds = new RectF(strokeWidth / 2f , strokeWidth / 2f, radius * 2 - strokeWidth / 2f , radius * 2 - strokeWidth / 2f);
        rect = new RectF(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are discarded: state 1 is always a 2 × radius square, and every other
        // state is viewWidth × viewHeight.
        if (giftState == 1) super.onMeasure(MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(radius * 2, MeasureSpec.EXACTLY));
        else super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any state other than 1, 2 or 3 draws nothing.
        switch (giftState) {
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // The same red at low alpha (0x28) draws the full background track under the solid
                // progress arc.
                paint.setColor(0x28C43422);
                canvas.drawCircle(radius, radius, radius - strokeWidth / 2f, paint);
                paint.setColor(0xFFC43422);
                // The sweep starts at −90° (the top) and runs clockwise; e.g. progress 3 of total
                // 10 sweeps 108°.
                canvas.drawArc(arcBounds, -90, (float) giftProgress / (float) giftTotal * 360, false, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText("领取", radius, radius + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent, paint);
                break;
            case 2:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFFF9204);
                canvas.drawRect(rect, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText("复制", viewWidth / 2f, viewHeight / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent, paint);
                break;
            case 3:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFAAAAAA);
                // A corner radius of half the height turns the rectangle into a pill with round
                // ends.
                canvas.drawRoundRect(rect, viewHeight / 2f, viewHeight / 2f, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText("已领完", viewWidth / 2f, viewHeight / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent, paint);
                break;
        }
    }
}
