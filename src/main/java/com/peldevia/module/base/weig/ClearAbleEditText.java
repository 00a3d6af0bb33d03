/*
 * Shows a clear icon at the end of the text and empties the field when a tap ends on it.
 * updateClearIcon decides whether the icon sits in the end compound-drawable slot; it runs after
 * each text change, on focus change, when clearType changes and once at construction. onTouchEvent
 * checks that slot before treating a tap as a clear.
 */
package com.peldevia.module.base.weig;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：点击末尾的清除图标清空输入。
 * clearType 1：获得焦点且有内容时显示清除图标；clearType 2：有内容即显示（如已保存的密码）。
 */
public class ClearAbleEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private int clearType = 1;

    public ClearAbleEditText(Context context) {
        super(context);
        init();
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // The icon is sized from the text, e.g. 40px text gives a 48px square; setBounds is
            // needed because setCompoundDrawables uses the drawable's bounds as they are.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    public void setClearType(int clearType) {
        this.clearType = clearType;
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private boolean isClearIconShown() {
        // Identity check on the end slot: a different end drawable set by a caller counts as no
        // icon.
        return clearDrawable != null && getCompoundDrawables()[2] == clearDrawable;
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        boolean hasText = getText() != null && getText().length() > 0;
        boolean show = hasText && (clearType == 2 || hasFocus());
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables; any end drawable set by a caller is replaced by the
        // icon or removed.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // The hit area is the icon's width inside the right padding, measured from the view's
            // left edge; e.g. width 600, padding 20 and icon 48 give a start of 532.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconStart) {
                // setText fires afterTextChanged, so the icon then hides itself.
                setText("");
                // Consumes the release, so the base handling of this UP event is skipped.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
