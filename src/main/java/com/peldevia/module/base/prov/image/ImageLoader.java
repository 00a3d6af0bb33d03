/*
 * Loads an image described by an ImageResource into an ImageView through Glide. displayImage2
 * shows a placeholder drawable when there is no resource. Otherwise it sets the view's layout size
 * from the requested view width and height, builds RequestOptions (placeholder, error image,
 * priority, disk cache, animation, size override, scale mode, blur and rounded corners), and then
 * starts the Glide request, adding a cross-fade in some cases.
 */
package com.peldevia.module.base.prov.image;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.peldevia.common.base.AppConfig;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.BaseResources;

/**
 * 图片加载器
 */
public class ImageLoader {
    private static final String TAG = ImageLoader.class.getSimpleName();
    private final int timeoutSeconds = 40;
    private final int retryCount = 10;

    /**
     * INSTANCE is created on the first call to getInstance, through the JVM's class initialization
     * of this holder.
     */
    private static final class InstanceHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

    public ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void displayImage2(ImageView imageView, ImageResource source) {
        if (source == null || source.getResource() == null) {
            Logger.log("图片资源为空");
            // Uses the app-configured placeholder when its id is positive, and the built-in
            // loading drawable otherwise.
            imageView.setImageResource(AppConfig.getInstance().getPlaceholderRes() > 0 ? AppConfig.getInstance().getPlaceholderRes() : BaseResources.Drawables.ic_loading_image);
            return;
        }

        int targetW = 0;
        int targetH = 0;
        ViewGroup.LayoutParams layoutParams = null;
        // Only positive view sizes are applied. ImageResource defaults viewWidth and viewHeight to
        // -3, and the Builder to 0, and both values leave the view's layout size untouched.
        if (source.getViewWidth() > 0) {
            //set view width
            layoutParams = imageView.getLayoutParams();
            if (layoutParams.width != source.getViewWidth()) {
                layoutParams.width = source.getViewWidth();
            }
            targetW = source.getViewWidth();
        }
        if (source.getViewHeight() > 0) {
            targetH = source.getViewHeight();
            // Reuses the params fetched in the width branch so that width and height edits land on
            // the same object.
            if (layoutParams == null) {
                layoutParams = imageView.getLayoutParams();
            }
            if (layoutParams.height != source.getViewHeight()) {
                layoutParams.height = source.getViewHeight();
            }
        }

        RequestOptions options = new RequestOptions();
        // The placeholder is set only when positive, while the error drawable is always set,
        // whatever its value.
        if (source.getHolderRes() > 0) {
            options = options.placeholder(source.getHolderRes());
        }
        options = options.error(source.getErrorRes());
        options = options.priority(Priority.HIGH);
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // For GIF sources, leaving animation on lets Glide play the frames.
        if (!source.isAsGif()) {
            //加载成gif图里的静态图
            options = options.dontAnimate();
        }

        //加载源图的宽高
        int dW = source.getWidth();
        int dH = source.getHeight();

        // 需要纠正下目标宽高，确保实际会被转换的图片尺寸小于目标宽高，避免放大
        if (targetW > 0) {
            dW = Math.min(dW, targetW);
        }
        if (targetH > 0) {
            dH = Math.min(dH, targetH);
        }

        // Example: a source of 1080x720 with view width 300 and no view height gives override(300,
        // 720). If either value stays 0, no override is applied.
        if (dW != 0 && dH != 0) {
            Log.d(TAG, "displayImage() called with: width = [" + dW + "], height = [" + dH + "]");
            options = options.override(dW, dH);
        }

        // model 1 crops to fill, 2 fits inside centered, 3 scales down only. Any other value sets
        // no scale mode.
        if (source.getModel() == 3) {
            options = options.centerInside();
        } else if (source.getModel() == 1) {
            options = options.centerCrop();
        } else if (source.getModel() == 2) {
            options = options.fitCenter();
        }

        RoundedCorners round = null;
        if (source.getRoundValue() != 0) {
            // roundValue is in dp and is converted to pixels for the corner radius.
            round = new RoundedCorners(DimenUtils.dipToPx(AppContext.context, source.getRoundValue()));
        }

        jp.wasabeef.glide.transformations.BlurTransformation blur = null;
        if (source.isBlur()) {
            // A blurValue of 0 means the default radius of 25. The second argument is the sampling
            // factor of the wasabeef BlurTransformation.
            blur = new jp.wasabeef.glide.transformations.BlurTransformation(source.getBlurValue() == 0 ? 25 : source.getBlurValue(), 10);
        }

        if (round != null && blur != null) {
            // Blur runs before rounding, so the rounded corners are cut from the already blurred
            // image.
            options = options.transforms(blur, round);
        } else if (blur != null) {
            options = options.transforms(blur);
        } else if (round != null) {
            options = options.transforms(round);
        }

        Object resource = source.getResource();

        final int crossAnimate = source.getCrossAnimate();
        if (resource != null) {
            RequestBuilder<Drawable> builder = Glide
                    .with(imageView.getContext())
                    .load(resource);

            // Cross-fade is added only when crossAnimate is positive and the override width is above 200.
            if (crossAnimate > 0 && options.getOverrideWidth() > 200) {
                // Example: crossAnimate 300 with an override of 300x720 fades in over 300 ms. With
                // an override width of 150, the image appears without a fade.
                DrawableTransitionOptions crossFadeFactory =
                        DrawableTransitionOptions.withCrossFade(crossAnimate);
                builder = builder.transition(crossFadeFactory);
            }
            builder.apply(options).into(imageView);
        } else {
            Logger.log("不支持的image类型");
        }
    }

}
