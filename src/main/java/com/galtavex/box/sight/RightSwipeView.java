/*
 * Lets the user drag the first child to the right with ViewDragHelper. Releasing it far or fast
 * enough reports a swipe to the listener; otherwise the child slides back to its resting position.
 * Both touch entry points feed the helper. `DragCallback` clamps the horizontal position between
 * `contentLeft` and the screen width, and updates `swipeProgress` as the child moves. On release
 * it uses that progress and the fling speed to decide. `computeScroll` drives the slide-back
 * animation frame by frame. `contentLeft` is captured in `onFinishInflate`, so the layout must be
 * inflated with at least one child.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

public class RightSwipeView extends FrameLayout {

    /**
     * Created with sensitivity 1.0 and the callback below; it holds the drag state between touch
     * events.
     */
    private ViewDragHelper dragHelper;
    /**
     * Resting left edge of the child, left margin included; it is both the lower drag bound and
     * the slide-back target.
     */
    private int contentLeft;
    private View contentView;
    /**
     * Fraction of the child's width dragged away from `contentLeft`, from 0 at rest upward.
     */
    private float swipeProgress;
    /**
     * May be null; every use checks it first.
     */
    private OnRightDragListener dragListener;

    public void setOnRightDragListener(OnRightDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface OnRightDragListener {
        void onSwipe();
    }

    public RightSwipeView(@NonNull Context context) {
        this(context, null);
    }

    public RightSwipeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightSwipeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // `continueSettling` stays true while a `smoothSlideViewTo` animation runs; posting
        // another animation frame keeps this method being called until the child arrives.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The helper decides whether a drag has started and the gesture should be taken from
            // child views.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Swallow pointer-index errors thrown by ViewDragHelper
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("RightSwipeView", "onTouchEvent() called with: event = [" + event + "]");
        // Returning true keeps the rest of the gesture coming here, so the helper can track it
        // from down to up.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Throws if the layout has no child. The offset comes from the child's left edge plus its
        // left margin at inflation time.
        contentView = getChildAt(0);
        contentLeft = contentView.getLeft();
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams params1 = (MarginLayoutParams) layoutParams;
                contentLeft += params1.leftMargin;
            }
        }

    }

    final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child may be captured, though progress and slide-back always refer to child 0.
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The free horizontal space; e.g. a 1080 px parent with a 1000 px child gives 80.
            return getMeasuredWidth() - child.getMeasuredWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            Log.d("RightSwipeView", "clampViewPositionHorizontal() called with: "
                + "child = [" + child + "], left = [" + left + "], dx = [" + dx + "]");
            // With `contentLeft` 0 on a 1080 px screen, a requested left of -50 becomes 0 and 1200
            // becomes 1080, so the child never moves left of its rest position. The vertical
            // position is left to the callback's default, which keeps it at 0.
            return Math.min(Math.max(left, contentLeft), DimenUtils.getScreenWidth(AppContext.INSTANCE));
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            Log.d("RightSwipeView",
                "onEdgeTouched() called with: edgeFlags = [" + edgeFlags + "], pointerId = [" + pointerId + "]");
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // E.g. `contentLeft` 0, child width 1000, left 350 gives 0.35, which passes the 0.3
            // release threshold.
            swipeProgress = Math.abs((float) left - contentLeft) / contentView.getWidth();
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            Log.d("RightSwipeView", "onViewReleased() called with: "
                + "releasedChild = [" + releasedChild + "], xvel = [" + xvel + "], yvel = [" + yvel + "]");
            super.onViewReleased(releasedChild, xvel, yvel);
            // Swipe when flung right faster than 3000 px/s with vertical speed under 3000. Also
            // swipe when released past 30%, whatever the release velocity.
            if ((xvel > 3000 && Math.abs(yvel) < 3000) || swipeProgress > 0.3f) {
                // On a swipe the child stays where it was released; what happens next is up to the
                // listener.
                if (dragListener != null) {
                    dragListener.onSwipe();
                }
            } else {
                // Slides back to the resting left edge at top 0; the posted frame starts the
                // `computeScroll` loop that moves it.
                dragHelper.smoothSlideViewTo(contentView, contentLeft, 0);
                ViewCompat.postInvalidateOnAnimation(RightSwipeView.this);
                if (dragListener != null) {
                }
            }
        }
    }
}
