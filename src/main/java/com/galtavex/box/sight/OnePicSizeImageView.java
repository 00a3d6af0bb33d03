/*
 * Loads one picture URL as a bitmap with Glide and sizes the view to that picture, scaled down so
 * its longer edge fits a maximum while keeping the aspect ratio. The maximum comes from styled
 * attribute index 0 or `setSingleImgSize`, and the URL from attribute index 1 or
 * `setSinglePicUrl`; each of those setters starts a new load. Until a bitmap arrives `viewWidth`
 * stays -1, and `onMeasure` keeps the normal ImageView measurement and starts a load. Once the
 * callback has stored a size, `onMeasure` reports that fixed size.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtavex.box.AppResources;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public class OnePicSizeImageView extends AppCompatImageView {

    /**
     * Stays -1 until the first bitmap callback runs; `onMeasure` checks this sign to choose
     * between default measuring and the stored size.
     */
    private int viewWidth = -1;

    private int viewHeight = -1;

    private int imageWidth;

    private int imageHeight;

    /**
     * Longest edge allowed for the displayed size, in pixels; read by the Glide callback when it
     * computes `viewWidth` and `viewHeight`.
     */
    private int singleImageMaxSize;

    // 如果需要，可以在 attrs 里面进行配置
    private String picUrl;

    public OnePicSizeImageView(Context context) {
        this(context, null);
    }

    public OnePicSizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnePicSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.OnePicSizeImageView);
        // The fallback is three quarters of the screen width in integer math, e.g. a 1080 px
        // screen gives 810.
        singleImageMaxSize = (int) a.getDimension(0,
            DimenUtils.getScreenWidth(AppContext.INSTANCE) * 3 / 4);
        picUrl = a.getString(1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass before the first bitmap arrives calls `getSingleImageSize` again, so
        // each such pass starts another Glide load.
        if (viewWidth < 0) {
            getSingleImageSize();
        } else {
            setMeasuredDimension(viewWidth, viewHeight);
        }
    }

    /**
     * The new limit only takes effect when the reloaded bitmap reaches the callback.
     */
    public void setSingleImgSize(int size) {
        singleImageMaxSize = size;
        getSingleImageSize();
    }

    public void setSinglePicUrl(String url) {
        // An empty URL keeps the earlier one, but the picture is still reloaded.
        if (!TextUtils.isEmpty(url)) {
            picUrl = url;
        }
        getSingleImageSize();
    }

    private void getSingleImageSize() {
        Log.d("OnePicSizeImageView", "getSingleImageSize() called:" + picUrl);
        // With no URL nothing loads and the view keeps its default measurement.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        // The resolved URL is written back into `picUrl`, so later calls pass the already resolved
        // value through the resolver again.
        picUrl = UrlResolver.resolveImageUrl(picUrl);
        Glide.with(getContext()).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Log.d("OnePicSizeImageView",
                    "onResourceReady() called with: resource = [" + resource.getWidth() + "], transition = [" + resource.getHeight() + "]");
                imageWidth = resource.getWidth();
                imageHeight = resource.getHeight();
                int w = imageWidth;
                int h = imageHeight;
                int maxSize = singleImageMaxSize;
                // With max 810, a 1600x900 picture gives 810x455 (810*900/1600 floored). A
                // 600x1200 picture takes the portrait branch: height 810, width 810*600/1200 =
                // 405. A picture within the limit keeps its own size. Multiplying before dividing
                // keeps integer precision.
                if (w >= h && w > maxSize) {
                    viewWidth = maxSize;
                    viewHeight = maxSize * h / w;
                } else {
                    if (imageHeight > imageWidth) {
                        if (imageHeight > maxSize) {
                            viewHeight = maxSize;
                            viewWidth = maxSize * imageWidth / imageHeight;
                        } else {
                            viewWidth = imageWidth;
                            viewHeight = imageHeight;
                        }
                    } else {
                        viewWidth = imageWidth;
                        viewHeight = imageHeight;
                    }
                }
                invalidate();
                setImageBitmap(resource);
            }
        });
    }
}
