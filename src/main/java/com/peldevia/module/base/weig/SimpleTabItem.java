package com.peldevia.module.base.weig;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon of a bottom tab. The tab's selected state reaches it from the tab view, so a selector
 * icon shows which tab is current.
 */
public class SimpleTabItem extends AppCompatImageView {

    public SimpleTabItem(Context context) {
        super(context);
    }

    public SimpleTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }
}
