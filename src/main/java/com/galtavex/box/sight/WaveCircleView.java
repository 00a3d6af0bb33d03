/*
 * Draws a download button: a translucent disc, a wave fill clipped to a circle, a download bitmap
 * centred over it, and a pill-shaped count badge at the top right. onSizeChanged derives all
 * geometry from the height and builds the oval mask bitmap and the flattening height animator.
 * While isFlashing is true, a repeating flash animator advances the phases of two sine waves and
 * invalidates on each frame. Otherwise the fill is a flat level at waveProgress. A large progress
 * jump animates the level and starts flashing, and setIsFlashing(false) flattens the waves before
 * flashing ends.
 */
package com.galtavex.box.sight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.AppResources;
import com.galtavex.box.R;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;

public class WaveCircleView extends View {


    /**
     * Destination-in mode. onDraw applies it with waveBitmap so that only wave pixels under the
     * oval remain.
     */
    PorterDuffXfermode xfermode;
    private int waveSize;
    private int topMargin;
    private int cornerMarkWidth;
    private int cornerMarkHeight;
    private int cornerMarkNum;
    private int waveCircleColor;
    /**
     * Inset on every side of the wave circle, used in both geometry and drawing. No method here
     * assigns it, so it stays 0.
     */
    private int padding;
    /**
     * Fill level as a fraction: 0 puts the wave baseline at the bottom of the wave area and 1 at
     * the top.
     */
    private float waveProgress;
    private float angularFreq1, angularFreq2;

    private Paint wavePaint;
    private Paint cornerMarkPaint;
    private Paint cornerMarkTextPaint;
    private Paint maskPaint;

    /**
     * A waveSize square holding an oval in maskPaint's colour, rebuilt on each positive size
     * change.
     */
    private Bitmap waveBitmap;
    private Bitmap downloadBitmap;
    private Drawable waveDownloadDrawable;

    private RectF cornerMarkRect;
    private RectF downloadRect;
    private ValueAnimator flashAnimator;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator heightAnimator;
    //波浪1、2的起始相位
    int phase1, phase2;
    //比较大的波浪高度
    int waveHeight1;
    //比较小的波浪高度,注意waveHeight1 > waveHeight2
    int waveHeight2;
    //比较大的波浪步长
    int phaseStep1;
    //比较小的波浪步长,注意phaseStep1 > phaseStep2
    int phaseStep2;
    //正在闪烁
    boolean isFlashing;


    public WaveCircleView(Context context) {
        this(context, null);
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.WaveCircleView);
        waveDownloadDrawable = ta.getDrawable(R.styleable.WaveCircleView_wave_download_drawable);
        waveCircleColor = ta.getColor(R.styleable.WaveCircleView_wave_circle_color, 0x44F23F4F);
        int cornerMarkColor = ta.getColor(R.styleable.WaveCircleView_corner_mark_color, 0xFFF02151);
        int cornerMarkTextColor = ta.getColor(R.styleable.WaveCircleView_corner_mark_text_color, 0xFFFFFFFF);
        ta.recycle();
        wavePaint = new Paint();
        wavePaint.setColor(waveCircleColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
        maskPaint = new Paint();
        maskPaint.setColor(waveCircleColor);
        maskPaint.setAntiAlias(true);
        cornerMarkPaint = new Paint();
        cornerMarkPaint.setColor(cornerMarkColor);
        cornerMarkPaint.setAntiAlias(true);
        cornerMarkTextPaint = new Paint();
        cornerMarkTextPaint.setColor(cornerMarkTextColor);
        cornerMarkTextPaint.setTextSize(DimenUtils.dp2px(getContext(), 10));
        cornerMarkTextPaint.setTextAlign(Paint.Align.CENTER);
        cornerMarkTextPaint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // A drawable given by attribute must be a BitmapDrawable or the cast throws. Without one,
        // the bitmap of R.drawable.lh is used.
        if (waveDownloadDrawable == null) {
            downloadBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.lh)).getBitmap();
        } else {
            downloadBitmap = ((BitmapDrawable) waveDownloadDrawable).getBitmap();
        }
        // Its values 0 to 100 are never read. It acts as an endless one-second clock whose frames
        // advance both phases while isFlashing holds.
        flashAnimator = ValueAnimator.ofInt(100);
        flashAnimator.setDuration(1000);
        flashAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isFlashing) {
                    phase1 += phaseStep1;
                    phase2 += phaseStep2;
                    invalidate();
                }
            }
        });
        //默认是10dp
        topMargin = DimenUtils.dp2px(getContext(), 10);
        // The badge pill is 18 by 12 dp and is anchored to the view's top-right corner in
        // onSizeChanged.
        cornerMarkWidth = DimenUtils.dp2px(getContext(), 18);
        cornerMarkHeight = DimenUtils.dp2px(getContext(), 12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each size grows by a fixed margin and keeps its mode: 9 dp of width and topMargin of
        // height, which leaves room for the badge. For example, an exact 60 px width becomes 87 px
        // at 3x density.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) + DimenUtils.dp2px(getContext(), 9);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) + topMargin;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle's diameter comes from the height alone. For example, h 110 px with a 30 px
        // topMargin and no padding gives waveSize 80.
        waveSize = h - topMargin - padding * 2;
        if (Logger.isDebug()) {
            Logger.debug("WaveCircleView",
                    new Object[]{"onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]"});
        }
        // Returning here leaves heightAnimator, waveBitmap and both rects unbuilt. The flashing
        // setter null-checks heightAnimator for this case.
        if (waveSize <= 0) {
            return;
        }
        //波浪每次移动的距离，大波浪移动的快些，小波浪移动的慢些
        phaseStep1 = waveSize / 20;
        phaseStep2 = waveSize / 30;
        //大波浪变化高度为10dp，小波浪变化高度为5dp
        waveHeight1 = DimenUtils.dp2px(getContext(), 10);
        waveHeight2 = DimenUtils.dp2px(getContext(), 5);
        //如果大波浪高度超过可视区域的1/10，则调小
        if (waveSize / 10 < waveHeight1) {
            waveHeight1 = waveSize / 10;
            waveHeight2 = waveSize / 20;
        }
        cornerMarkRect = new RectF(w - cornerMarkWidth, 0, w, cornerMarkHeight);
        // These are captured as the resting heights, restored after the animator below drives both
        // fields to 0.
        final int height1 = waveHeight1;
        final int height2 = waveHeight2;
        // Given one target value, the animator reads start values through getWaveHeight1/2 and
        // writes through setWaveHeight1/2 by property name, so those methods must keep their
        // names. The setters do not invalidate; the update listener does.
        heightAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofInt("WaveHeight1", 0),
                PropertyValuesHolder.ofInt("WaveHeight2", 0));
        heightAnimator.setDuration(1000);
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Android delivers onAnimationEnd after onAnimationCancel as well, so cancelling this
            // animator also clears isFlashing. setWaveProgress relies on this when it cancels and
            // then checks isFlashing.
            @Override
            public void onAnimationEnd(Animator animation) {
                isFlashing = false;
                waveHeight1 = height1;
                waveHeight2 = height2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                waveHeight1 = height1;
                waveHeight2 = height2;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The flash tick is cancelled during flattening, so this listener keeps the waves
                // moving until they are flat.
                phase1 += phaseStep1;
                phase2 += phaseStep2;
                invalidate();
            }
        });

        //角频率：可视宽度内分别为1.5个和2个周期
        angularFreq1 = (float) (Math.PI * 3 / waveSize);
        angularFreq2 = (float) (4 * Math.PI / waveSize);
        // Drawn once per size: an oval filling the bitmap in maskPaint's colour. Under DST_IN its
        // alpha also scales the wave.
        waveBitmap = Bitmap.createBitmap(waveSize, waveSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        RectF srcDst = new RectF(0, 0, waveSize, waveSize);
        canvas.drawOval(srcDst, maskPaint);
        // A half-size square centred on the circle. For example, waveSize 80, topMargin 30 and h
        // 110 give (20, 50, 60, 90).
        downloadRect = new RectF(waveSize / 4.0f + padding, waveSize / 4.0f + topMargin + padding, waveSize * 3 / 4.0f + padding, h - waveSize / 4.0f - padding);
    }

    public int getCornerMarkNum() {
        return cornerMarkNum;
    }

    public void setCornerMarkNum(int cornerMarkNum) {
        this.cornerMarkNum = cornerMarkNum;
        // While flashing, the tick already redraws on every frame.
        if (!isFlashing) {
            invalidate();
        }
    }

    public boolean getIsFlashing() {
        return isFlashing;
    }


    /**
     * Turning flashing off cancels the tick and starts the flattening animation. isFlashing stays
     * true until that animation ends. Turning it on cancels a running flattening first.
     */
    public void setIsFlashing(boolean flashing) {
        if (flashing) {
            // Cancelling the flattening restores the resting heights, so the waves come back at
            // full size.
            if (heightAnimator != null && heightAnimator.isRunning()) {
                heightAnimator.cancel();
            }
            startFlashing();
        } else {
            // Before a positive size there is no heightAnimator, so the call does nothing and a
            // running flash continues.
            if (flashAnimator != null && heightAnimator != null) {
                flashAnimator.cancel();
                heightAnimator.start();
            }
        }
    }

    public int getWaveHeight1() {
        return waveHeight1;
    }

    public void setWaveHeight1(int waveHeight1) {
        this.waveHeight1 = waveHeight1;
    }

    public int getWaveHeight2() {
        return waveHeight2;
    }

    public void setWaveHeight2(int waveHeight2) {
        this.waveHeight2 = waveHeight2;
    }

    public float getWaveProgress() {
        return waveProgress;
    }

    public void setWaveProgress(float waveProgress) {
        // Only a change of at least 0.2 is animated. For example, 0.1 to 0.5 glides over one
        // second, while 0.1 to 0.25 is stored at once.
        if (Math.abs(waveProgress - this.waveProgress) >= 0.2f) {
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            if (heightAnimator != null && heightAnimator.isRunning()) {
                heightAnimator.cancel();
            }
            if (!isFlashing) {
                startFlashing();
            }
            // The animator reads its start from getWaveProgress and calls this setter on each
            // frame with small steps, which take the else branch.
            progressAnimator = ObjectAnimator.ofFloat(this, "WaveProgress", waveProgress);
            progressAnimator.setDuration(1000);
            progressAnimator.start();
        } else {
            // There is no invalidate here. Steps during an animation are redrawn by the flash
            // tick, which is running by then.
            this.waveProgress = waveProgress;
        }
    }

    public Drawable getWaveDownloadDrawable() {
        return waveDownloadDrawable;
    }

    public void setWaveDownloadDrawable(Drawable waveDownloadDrawable) {
        this.waveDownloadDrawable = waveDownloadDrawable;
        // The drawable must be a BitmapDrawable, or the cast throws.
        setDownloadBitmap(((BitmapDrawable) waveDownloadDrawable).getBitmap());
    }

    public Bitmap getDownloadBitmap() {
        return downloadBitmap;
    }

    public void setDownloadBitmap(Bitmap downloadBitmap) {
        this.downloadBitmap = downloadBitmap;
        if (!isFlashing) {
            invalidate();
        }
    }

    public int getWaveCircleColor() {
        return waveCircleColor;
    }

    public void setWaveCircleColor(int waveCircleColor) {
        this.waveCircleColor = waveCircleColor;
        wavePaint.setColor(waveCircleColor);
        if (!isFlashing) {
            invalidate();
        }
    }


    private void startFlashing() {
        isFlashing = true;
        // Starts the tick only when it is not running, so repeated calls do not restart it.
        if (!flashAnimator.isStarted() || !flashAnimator.isRunning()) {
            flashAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = waveSize / 2.0f;
        // The background disc is larger than the wave circle by padding / 2 and sits centred under
        // it, below topMargin.
        canvas.drawCircle(radius + padding,
                radius + padding + topMargin,
                padding / 2.0f + radius,
                wavePaint);
        //画波浪
        canvas.drawColor(Color.TRANSPARENT);
        // The layer covers only the wave square, so the DST_IN mask below acts on the wave and not
        // on the disc already drawn.
        int sc = canvas.saveLayer(padding, padding + topMargin, waveSize + padding, topMargin + waveSize + padding, null,
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        if (isFlashing) {
            // Each column gets two vertical lines from its wave height down to the bottom. Where
            // the translucent fills overlap, the colour doubles up.
            for (int i = 0; i <= waveSize; i++) {
                canvas.drawLine(i + padding, (float) computeWaveY(i, phase1, waveHeight1, angularFreq1) + topMargin + padding, i + padding, waveSize + padding + topMargin, maskPaint);
                canvas.drawLine(i + padding, (float) computeWaveY(i, phase2, waveHeight2, angularFreq2) + topMargin + padding, i + padding, waveSize + padding + topMargin, maskPaint);
            }
        } else {
            float rectTop = (1 - waveProgress) * waveSize;
            canvas.drawRect(padding, topMargin + rectTop + padding, waveSize + padding, getHeight() - padding, maskPaint);
            // The second identical rectangle gives the flat fill the same doubled alpha that the
            // two overlapping waves have.
            canvas.drawRect(padding, rectTop + topMargin + padding, waveSize + padding, getHeight() - padding, maskPaint);
        }
        //用圆形遮罩裁剪波浪
        maskPaint.setXfermode(xfermode);
        canvas.drawBitmap(waveBitmap, padding, topMargin + padding, maskPaint);
        // Reset so that the next frame's waves draw with normal blending.
        maskPaint.setXfermode(null);
        // Composites the masked layer onto the view before the icon is drawn on top.
        canvas.restoreToCount(sc);
        canvas.drawBitmap(downloadBitmap, null, downloadRect, null);
        //画角标
        if (cornerMarkNum != 0) {
            canvas.drawRoundRect(cornerMarkRect, cornerMarkHeight / 2.0f, cornerMarkHeight / 2.0f, cornerMarkPaint);
            // Counts above 99 show 99, so 150 shows "99", and negative counts are shown as they
            // are. The text is centred at x = waveSize + 2 * padding on a 9 dp baseline.
            canvas.drawText(String.valueOf(cornerMarkNum > 99 ? 99 : cornerMarkNum), waveSize + padding * 2, DimenUtils.dp2px(getContext(), 9), cornerMarkTextPaint);
        }

    }

    /**
     * Returns the wave's y within the wave area as the sine offset plus the level (1 -
     * waveProgress) * waveSize. For example, progress 0.25, waveSize 80 and A 8 give a baseline of
     * 60 and y from 52 to 68.
     */
    private double computeWaveY(int x, int phase, int A, float omega) {
        // A full level returns 0, the top of the wave area, so every column fills completely with
        // no crest.
        if (waveProgress == 1) {
            return 0;
        }
        //y=Asin(wx+q)+h,单位圆上sin的取值范围是[-1,1]
        return A * Math.sin(omega * (x + phase)) + (1 - waveProgress) * waveSize;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only running animators are cancelled; the progress animator is also dropped. Cancelling
        // restores the heights, and the flash and height animators are kept for later flashing.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator.removeAllListeners();
            progressAnimator = null;
        }
        if (flashAnimator != null && flashAnimator.isRunning()) {
            flashAnimator.cancel();
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
    }
}
