/*
 * Draws a download tile: a translucent wave fill that rises with waveProgress, a download bitmap
 * stretched over the area left of a 14 dp strip, and a count badge at the top right. onSizeChanged
 * sets the geometry. The image area is the height below topMargin, the wave layer covers its lower
 * 9/11, and the level is mapped across the whole image height. While isFlashing is true, a
 * repeating tick advances two sine phases and invalidates; otherwise a flat level is drawn. Large
 * progress jumps animate the level and start flashing, and setIsFlashing(false) flattens the waves
 * before flashing ends.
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
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.AppResources;
import com.galtavex.box.R;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;

public class WaveSquareView extends View {


    PorterDuffXfermode xfermode;
    private int waveSize;
    private int waveWidth;
    private int topMargin;
    private int cornerMarkWidth;
    private int cornerMarkHeight;
    private int cornerMarkNum = 0;
    private int waveColor;
    private int cornerMarkColor;
    private int cornerMarkTextColor;
    /**
     * Fill level as a fraction: 0 puts the baseline at the view's bottom and 1 at the top of the
     * image area.
     */
    private float waveProgress = 0.f;
    private float angularFreq1, angularFreq2;

    private Paint wavePaint;
    private Paint cornerMarkPaint;
    private Paint cornerMarkTextPaint;


    private Bitmap waveBitmap;
    private Bitmap downloadBitmap;
    private Drawable waveDownloadDrawable;

    private RectF cornerMarkRect;
    private RectF downloadRect;
    private ValueAnimator flashAnimator;
    private ObjectAnimator progressAnimator;
    private ObjectAnimator heightAnimator;
    //波浪1、2的起始相位
    int phase1 = 0, phase2 = 0;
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


    public WaveSquareView(Context context) {
        this(context, null);
    }

    public WaveSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.WaveSquareView);
        waveDownloadDrawable = ta.getDrawable(0);
        waveColor = ta.getColor(6, 0x44F0494F);
        cornerMarkColor = ta.getColor(2, 0xFFF0494F);
        cornerMarkTextColor = ta.getColor(4, 0xFFFFFFFF);
        ta.recycle();
        wavePaint = new Paint();
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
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
        cornerMarkWidth = DimenUtils.dp2px(getContext(), 18);
        cornerMarkHeight = DimenUtils.dp2px(getContext(), 12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //标签在图片的右上角,图片的宽度要小于控件本身宽度
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) + DimenUtils.dp2px(getContext(), 14);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        //标签在图片上方，高度包含标签的高度
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) + topMargin;
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Both modes are kept. For example, an exact 100 px width at 3x density becomes 142 px,
        // and the height grows by topMargin.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //图片高度占 9/11 ,宽度占 (w-DimenUtils.dp2px(getContext(), 14)) / w
        waveSize = (h - topMargin) * 9 / 11;
        // The wave width is the image width less 4 px. For example, w 200 at 3x gives 200 - 42 - 4
        // = 154. waveSize uses integer maths: h 140 with topMargin 30 gives 110 * 9 / 11 = 90.
        waveWidth = (w - DimenUtils.dp2px(getContext(), 14)) - 4;
        if (Logger.isDebug()) {
            Logger.debug("WaveCircleView",
                    new Object[]{"onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]"});
        }
        //标签在图片的右上角
        cornerMarkRect = new RectF(w - cornerMarkWidth, 0, w, cornerMarkHeight);
        //图片区域在标签下方，下移topMargin
        downloadRect = new RectF(0, topMargin, w - DimenUtils.dp2px(getContext(), 14), h);
        // The badge and image rects are built even when the size is zero or negative.
        // heightAnimator and waveBitmap are built only past this check, which is why the flashing
        // setter null-checks heightAnimator.
        if (waveSize <= 0) {
            return;
        }
        //波浪每次移动的距离，大波浪移动的快些，小波浪移动的慢些
        phaseStep1 = waveSize / 20;
        // For example, waveSize 90 gives steps of 4 and 3 px per tick.
        phaseStep2 = waveSize / 30;
        //大波浪变化高度为10dp，小波浪变化高度为5dp
        waveHeight1 = DimenUtils.dp2px(getContext(), 10);
        waveHeight2 = DimenUtils.dp2px(getContext(), 5);
        //如果大波浪高度超过可视区域的1/10，则调小
        if (waveSize / 10 < waveHeight1) {
            // For example, waveSize 90 at 3x density: 90 / 10 = 9 is below 30 px, so the heights
            // become 9 and 4.
            waveHeight1 = waveSize / 10;
            waveHeight2 = waveSize / 20;
        }
        // These are captured as the resting heights, restored after the animator below drives both
        // fields to 0.
        final int height1 = waveHeight1;
        final int height2 = waveHeight2;
        // The animator reads start values through getWaveHeight1/2 and writes through
        // setWaveHeight1/2 by property name. Those setters do not invalidate; the update listener
        // does.
        heightAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofInt("WaveHeight1", 0),
                PropertyValuesHolder.ofInt("WaveHeight2", 0));
        heightAnimator.setDuration(1000);
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Android delivers onAnimationEnd after onAnimationCancel as well, so any cancel also
            // clears isFlashing. setWaveProgress depends on this when it cancels and then checks
            // isFlashing.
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

        //角频率：可视高度内分别为1.5个和2个周期
        angularFreq1 = (float) (Math.PI * 3 / waveSize);
        angularFreq2 = (float) (4 * Math.PI / waveSize);
        //图片宽度占 w-DimenUtils.dp2px(getContext(), 14)
        waveBitmap = Bitmap.createBitmap(waveWidth, waveSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        // The float-coordinate drawRoundRect overload exists only from API 21, so older versions
        // get square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(0, 0, waveWidth, waveSize, 2, 2, wavePaint);
        } else {
            canvas.drawRect(0, 0, waveWidth, waveSize, wavePaint);
        }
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
     * Turning flashing off cancels the tick and starts the flattening. isFlashing stays true until
     * the flattening ends. Turning it on cancels a running flattening first.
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
        // Only a change of at least 0.2 is animated. For example, 0.3 to 0.6 glides over one
        // second, while 0.3 to 0.45 is stored at once.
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
            // The value is stored and redrawn at once when idle; while flashing the tick redraws.
            this.waveProgress = waveProgress;
            if (!isFlashing) {
                invalidate();
            }
        }
    }

    public Drawable getWaveDownloadDrawable() {
        return waveDownloadDrawable;
    }

    public void setWaveSquareDrawable(Drawable waveDownloadDrawable) {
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
        //画波浪
        int sc = canvas.saveLayer(0, topMargin + waveSize * 2 / 9.f, waveWidth, getHeight(), null,
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // The layer runs from topMargin + 2/11 of the image height to the bottom, exactly waveSize
        // tall, so anything drawn above it is clipped. For example, topMargin 30 and waveSize 90
        // give 50 to 140.
        if (isFlashing) {
            // Each column sits at x = i + 2, so a waveWidth of 154 spans x 2 to 156. Two
            // translucent lines per column double the colour where the waves overlap.
            for (int i = 0; i <= waveWidth; i++) {
                canvas.drawLine(i + 2, (float) computeWaveY(i, phase1, waveHeight1, angularFreq1) + topMargin, i + 2, getHeight(), wavePaint);
                canvas.drawLine(i + 2, (float) computeWaveY(i, phase2, waveHeight2, angularFreq2) + topMargin, i + 2, getHeight(), wavePaint);
            }
        } else {
            // waveSize * 11 / 9 recovers the image height, so 90 gives 110. Progress 0 then puts
            // the top at the bottom edge, and 0.5 puts it at y 85 with topMargin 30.
            float rectTop = waveSize * (1 - waveProgress) * 11 / 9.f;
            canvas.drawRect(0, rectTop + topMargin, waveWidth, getHeight(), wavePaint);
            // The second identical rectangle gives the flat fill the same doubled alpha that the
            // overlapping waves have.
            canvas.drawRect(0, rectTop + topMargin, waveWidth, getHeight(), wavePaint);
        }
        // Composites the wave layer before the bitmap is stretched over downloadRect on top.
        canvas.restoreToCount(sc);
        canvas.drawBitmap(downloadBitmap, null, downloadRect, null);
        //画角标
        if (cornerMarkNum != 0) {
            canvas.drawRoundRect(cornerMarkRect, cornerMarkHeight / 2.0f, cornerMarkHeight / 2.0f, cornerMarkPaint);
            // Counts above 99 show 99, and negative counts are shown as they are. The text is
            // centred 7 dp right of the wave width, on a 9 dp baseline.
            canvas.drawText(String.valueOf(cornerMarkNum > 99 ? 99 : cornerMarkNum), waveWidth  + DimenUtils.dp2px(getContext(), 7), DimenUtils.dp2px(getContext(), 9), cornerMarkTextPaint);
        }

    }

    /**
     * Returns the wave's y within the image area as the sine offset plus the level ff. For
     * example, progress 0.5, waveSize 90 and A 9 give ff 55 and y from 46 to 64, before topMargin
     * is added at the call.
     */
    private double computeWaveY(int x, int phase, int A, float omega) {
        // A full level returns 0, the top of the image area, which lies above the layer band, so
        // every visible column is filled.
        if (waveProgress == 1) {
            return 0;
        }
        float ff = (1 - waveProgress) * waveSize * 11 / 9.f;
        //y=Asin(wx+q)+h,单位圆上sin的取值范围是[-1,1]
        return A * Math.sin(omega * (x + phase)) + ff;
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
