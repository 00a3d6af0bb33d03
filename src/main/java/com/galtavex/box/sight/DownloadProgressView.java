/*
 * Draws a download button as one of three looks, each with a centred label: an outline with a
 * partial progress fill, a solid fill in the base colour, or a solid amber fill. The verifying
 * flag is checked first. After that, the installed and update flags pick one of two switches on
 * the DlStates value. The setters store a value and invalidate, and onDraw rebuilds the label and
 * the fill on every frame. The label is drawn with ADD blending into an offscreen layer, so it
 * mixes with the fill beneath it. States that use drawProgress unbox curSize and totalSize, so
 * both must be set before such a state is shown.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galtavex.box.data.download.DlStates;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.FileUtils;

public class DownloadProgressView extends View {

    private float cornerRadius;
    private int bgColor = 0xFFC43422;
    private int progressColor = 0xFFC43422;
    /**
     * Whole-view rectangle set in onSizeChanged; it is used for the outline, the solid fills and
     * the saveLayer bounds.
     */
    private RectF bounds = new RectF();
    /**
     * onSizeChanged fixes left, top and bottom; drawProgress recomputes right on every draw from
     * curSize and totalSize.
     */
    private RectF progressRect = new RectF();
    private Paint paint;
    private Paint progressPaint;
    private Paint textPaint;
    private Paint.FontMetrics fontMetrics;
    private String text;
    private Long curSize;
    private Long totalSize;
    private DlStates state = DlStates.none;
    private boolean update;
    private boolean installed = false;
    private boolean verifying;
    /**
     * ADD mode sums the text's colour channels with the pixels already in the layer, so the label
     * stays visible over both the filled and the unfilled parts.
     */
    PorterDuffXfermode addXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The paints are built once here, and fontMetrics is cached from the 18dp text size, so any
     * later change to the text size must refresh fontMetrics or the label centring in onDraw will
     * be off.
     */
    public DownloadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        // This stroke width only matters while drawProgress switches paint to STROKE to draw the
        // outline.
        paint.setStrokeWidth(6);
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimenUtils.dp2px(getContext(), 18));
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero-sized pass keeps the previous bounds rather than collapsing them.
        if (w == 0 || h == 0) return;
        bounds.set(0, 0, w, h);
        // Set here but not read by any of the drawing methods.
        cornerRadius = h / 10f;
        progressRect.left = 0;
        progressRect.top = 0;
        progressRect.bottom = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer confines the ADD-blended text to this view's own pixels;
        // restoreToCount at the end composites it back.
        int depth = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        // Reset on every frame because drawInstalled leaves paint set to amber.
        paint.setColor(bgColor);
        // Verifying overrides every other flag and state.
        if (verifying) {
            text = "校验中";
            drawProgress(canvas);
        } else if (installed || update) {
            switch (state) {
                case none:
                    if (update) {
                        text = "更新(" + FileUtils.formatSize(totalSize) + ")";
                        drawFilled(canvas);
                    } else {
                        text = "打开";
                        // Zeroing curSize gives drawProgress a zero-width fill, and it also
                        // overwrites the stored progress that getDpCurSize returns.
                        curSize = 0L;
                        drawProgress(canvas);
                    }
                    break;
                case fetch:
                    text = "准备中";
                    drawProgress(canvas);
                    break;
                case wait:
                    text = "等待中";
                    drawProgress(canvas);
                    break;
                case downloading:
                    text = FileUtils.formatSize(curSize) + "/" + FileUtils.formatSize(totalSize);
                    drawProgress(canvas);
                    break;
                case error:
                    text = "重试";
                    drawProgress(canvas);
                    break;
                case complete:
                    text = "安装";
                    drawInstalled(canvas);
                    break;
                case cancel:
                    text = "继续";
                    drawProgress(canvas);
                    break;
                default:
                    text = "更新(" + FileUtils.formatSize(totalSize) + ")";
                    drawFilled(canvas);
                    break;
            }
        } else {
            // Branch for neither installed nor update: none and unmatched states show the download
            // label with the total size over a solid fill.
            switch (state) {
                case none:
                    text = "下载(" + FileUtils.formatSize(totalSize) + ")";
                    drawFilled(canvas);
                    break;
                case fetch:
                    text = "准备中";
                    drawProgress(canvas);
                    break;
                case wait:
                    text = "等待中";
                    drawProgress(canvas);
                    break;
                case error:
                    text = "重试";
                    drawProgress(canvas);
                    break;
                case downloading:
                    text = FileUtils.formatSize(curSize) + "/" + FileUtils.formatSize(totalSize);
                    drawProgress(canvas);
                    break;
                case complete:
                    text = "安装";
                    drawInstalled(canvas);
                    break;
                case cancel:
                    text = "继续";
                    drawProgress(canvas);
                    break;
                default:
                    text = "下载(" + FileUtils.formatSize(totalSize) + ")";
                    drawFilled(canvas);
                    break;
            }
        }
        textPaint.setXfermode(addXfermode);
        // Baseline is centre + (descent − ascent)/2 − descent, which centres the text box
        // vertically; e.g. ascent −20, descent 5 gives 12.5 − 5 = 7.5 px below the centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent, textPaint);
        textPaint.setXfermode(null);
        canvas.restoreToCount(depth);
    }

    /**
     * Solid amber fill with white text. It changes paint's colour, and onDraw resets that colour
     * on the next frame.
     */
    private void drawInstalled(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFEB83D);
        canvas.drawRect(bounds, paint);
        textPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Solid fill in bgColor with white text, for the idle download or update look.
     */
    private void drawFilled(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);
        textPaint.setColor(0xFFFFFFFF);
    }

    /**
     * Outline plus a left-anchored fill whose width is width × curSize / totalSize; e.g. width
     * 400, curSize 30, totalSize 120 gives right = 100. The text takes bgColor because the
     * unfilled area stays transparent.
     */
    private void drawProgress(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(bounds, paint);
        progressRect.right = (float) getWidth() * curSize / totalSize;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(progressRect, progressPaint);
        textPaint.setColor(bgColor);
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
        invalidate();
    }

    /**
     * Every setter except setUpdate invalidates, so the label and fill are recomputed on the next
     * draw.
     */
    public void setDpDlStates(DlStates state) {
        this.state = state;
        invalidate();
    }

    public DlStates getDpDlStates() {
        return state;
    }

    public Long getDpCurSize() {
        return curSize;
    }

    public void setDpCurSize(Long curSize) {
        this.curSize = curSize;
        invalidate();
    }

    public Long getDpTotalSize() {
        return totalSize;
    }

    public void setDpTotalSize(Long totalSize) {
        this.totalSize = totalSize;
        invalidate();
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
