package com.galtavex.box.sight;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to FOLD_LINES lines. The fold view is the "show all / fold" toggle below it: the
 * bindings switch the folded state from the toggle's click, and this view shows the toggle only
 * while the text needs more than FOLD_LINES lines.
 */
public class AutoFoldTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;

    private View foldView;

    public AutoFoldTextView(Context context) {
        this(context, null);
    }

    public AutoFoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(FOLD_LINES);
    }

    public void setFoldView(View foldView) {
        this.foldView = foldView;
        requestLayout();
    }

    public void setIsFolded(boolean folded) {
        setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (foldView != null) {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (foldView == null) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        // The full text is laid out apart from the view's own layout, which maxLines may cut.
        StaticLayout full = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        final int visibility = full.getLineCount() > FOLD_LINES ? View.VISIBLE : View.GONE;
        if (foldView.getVisibility() != visibility) {
            // Posted, since a sibling's visibility must not change in the middle of a layout pass.
            final View toggle = foldView;
            post(() -> toggle.setVisibility(visibility));
        }
    }
}
