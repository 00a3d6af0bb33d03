/*
 * Wraps each non-null drawable set on this view in a RoundedBitmapDrawable, so the image draws
 * with anti-aliased rounded corners, while null passes straight through and clears the image.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Image view that shows bitmap drawables with rounded corners.
 */
public final class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            // Any non-null drawable must be a BitmapDrawable: this cast throws ClassCastException
            // for other types, such as color or vector drawables.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            RoundedBitmapDrawable startLogoDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            startLogoDrawable.setAntiAlias(true);
            // The radius is in pixels, so the corners do not scale with screen density.
            startLogoDrawable.setCornerRadius(10);
            super.setImageDrawable(startLogoDrawable);
        } else {
            super.setImageDrawable(drawable);
        }
    }
}
