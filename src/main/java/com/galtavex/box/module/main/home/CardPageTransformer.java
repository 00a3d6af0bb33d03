/*
 * Gives ViewPager pages a card carousel look. The centred page is fully opaque, and pages fade
 * toward 0.8 alpha and shrink toward 0.8 scale as they move one page away. Each page is also
 * shifted against its offset by translationFactor.
 */
package com.galtavex.box.module.main.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CardPageTransformer implements ViewPager.PageTransformer {

    private float edgeScale = 0.8f;
    private float translationFactor;

    public CardPageTransformer(float translationFactor) {
        this.translationFactor = translationFactor;
    }

    @Override
    public final void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0.8f);
            view.setScaleX(edgeScale);
            view.setScaleY(edgeScale);
        } else {
            if (position <= 0) { //[-1,0]
                view.setAlpha(0.8f + (position + 1) * 0.2f);
            } else { //(0,1]
                view.setAlpha(0.8f + (1 - position) * 0.2f);
            }
            // At position 0.1 the scale is 0.9; from position 0.2 outward the 0.8 floor takes
            // over.
            float scale = Math.max(edgeScale, 1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        view.setTranslationX(-translationFactor * position);
    }
}
