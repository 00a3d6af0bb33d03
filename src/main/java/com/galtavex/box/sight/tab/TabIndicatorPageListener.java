/*
 * Drives a tab indicator from a ViewPager's page callbacks, sending drag progress to
 * scrollIndicator and settled pages to selectTab3 on the IndicatorCallback given to the
 * constructor. onPageSelected records a pending target. onPageScrollStateChanged records scroll
 * states and cancels the animator on drag or idle. onPageScrolled decides, frame by frame, whether
 * to follow the finger or to run its own ValueAnimator across the gap. It runs the animator for a
 * jump of more than one page that was not a fling. The fields are state shared by these callbacks
 * and the animator's listeners, so the order in which the pager delivers them matters.
 */
package com.galtavex.box.sight.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.peldevia.common.util.collection.RingBuffer;

public final class TabIndicatorPageListener implements ViewPager.OnPageChangeListener {

    /**
     * Target page from the last onPageSelected; Integer.MIN_VALUE means no selection is pending.
     */
    private int pendingIndex = Integer.MIN_VALUE;
    /**
     * Page the indicator last settled on; only finishPageScroll writes it, and jump distances are
     * measured from it.
     */
    private int currentIndex = 0;
    private int scrollPosition = Integer.MIN_VALUE;
    /**
     * Scroll states in the order onPageScrollStateChanged received them; onPageScrolled reads
     * entries 0 and 1 to detect a fling.
     */
    private RingBuffer<Integer> stateHistory = new RingBuffer<>();
    /**
     * Page the running jump starts from; MIN_VALUE means no animator exists for the current
     * pending selection, which keeps onPageScrolled from starting a second one.
     */
    private int startIndex = Integer.MIN_VALUE;
    private ValueAnimator animator;
    /**
     * True from the animator's start callback until its cancel or end callback; while true, pager
     * frames and new selections are ignored.
     */
    private boolean animating;
    private static boolean debug = false;
    private IndicatorCallback callback;

    public TabIndicatorPageListener(IndicatorCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears both the pending target and the animation start so the next selection begins from
     * scratch; called on drag and when the jump animation ends.
     */
    private void resetPendingIndex(String source) {
        if (debug) {
            Log.d("TabIndicatorPage", "resetPendingSelectedIndex() called with: source = [" + source + "]");
        }
        pendingIndex = Integer.MIN_VALUE;
        startIndex = Integer.MIN_VALUE;
    }

    @Override
    public final void onPageScrolled(final int start, float positionOffset, int positionOffsetPixels) {
        if (debug) {
            Log.d("TabIndicatorPage", "origin onPageScrolled() called with: " +
                    "position = [" + start + "], " +
                    "positionOffset = [" + positionOffset + "], " +
                    "positionOffsetPixels = [" + positionOffsetPixels + "]");
        }

        scrollPosition = start;

        // Offset and pixels both zero means the pager rests exactly on page start, as after
        // settling.
        boolean pageScrollFinish = (positionOffset == 0 && positionOffsetPixels == 0);


        // During a jump animation the animator alone moves the indicator, so the pager's own
        // frames are dropped.
        if (animating) {
            return;
        }

        if (pendingIndex != Integer.MIN_VALUE) {
            boolean selectFailEvent = false;
            {
                boolean lastTimeFling = false;
                // Needs more than two recorded states; when entry 0 is SETTLING and entry 1 is
                // DRAGGING the last gesture counts as a fling, and the jump is left to the normal
                // frame path.
                if (stateHistory.size() > 2) {
                    Integer first = stateHistory.get(0);
                    Integer second = stateHistory.get(1);
                    if (debug) {
                        Log.d("TabIndicatorPage", "origin first = " + first + " second= " + second);
                    }
                    if (first == ViewPager.SCROLL_STATE_SETTLING && second == ViewPager.SCROLL_STATE_DRAGGING) {
                        //上次是快速滚动
                        lastTimeFling = true;
                    }

                }
                // Only a jump spanning more than one page from currentIndex is animated, e.g.
                // currentIndex 1 and pendingIndex 4; a one-page move is followed by normal frames
                // and pendingIndex stays set.
                if (!lastTimeFling && Math.abs(pendingIndex - currentIndex) > 1) {
                    selectFailEvent = true;
                }

            }
            if (selectFailEvent) {
                if (debug) {
                    Log.d("TabIndicatorPage", "start anim  " +
                            "" + "position = [" + start + "], " +
                            "positionOffset = [" + positionOffset + "], " +
                            "positionOffsetPixels = [" + positionOffsetPixels + "]");
                }
                // Only the first frame of a jump builds and starts the animator; later frames just
                // reach the return below.
                if (startIndex == Integer.MIN_VALUE) {
                    startIndex = currentIndex;
                    animator = ValueAnimator.ofFloat(0, 1);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            if (debug) {
                                Log.d("TabIndicatorPage", "onAnimationUpdate() start " + startIndex + " end " + pendingIndex + " offset " + value);
                            }
                            // scrollIndicator always gets the lower index first, so a backward
                            // jump inverts the value: from 4 to 1 at value 0.25 it calls
                            // scrollIndicator(1, 4, 0.75).
                            if (startIndex < pendingIndex) {

                                callback.scrollIndicator(startIndex, pendingIndex, value);
                            } else {

                                callback.scrollIndicator(pendingIndex, startIndex, 1 - value);
                            }
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            animating = true;
                            if (debug) {
                                Log.d("TabIndicatorPage", "onAnimationStart()");
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            animating = false;
                            if (debug) {
                                Log.d("TabIndicatorPage", "onAnimationCancel() called");
                            }

                            int position = scrollPosition;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (debug) {
                                Log.d("TabIndicatorPage", "onAnimationEnd() called");
                            }
                            super.onAnimationEnd(animation);
                            animating = false;
                            //设置 位置为最终的位置
                            finishPageScroll(pendingIndex, "onAnimationEnd");

                            // Reset follows finishPageScroll because that call reads pendingIndex
                            // as the final page; clearing startIndex also lets a later jump build
                            // a new animator.
                            resetPendingIndex("onAnimationEnd");

                        }
                    });
                    // 100 ms per page spanned plus one, capped at 500 ms: a jump from 0 to 3 lasts
                    // 400 ms, from 0 to 6 would be 700 but is capped at 500.
                    animator.setDuration(Math.min((Math.abs(pendingIndex - currentIndex) + 1) * 100, 500));
                    animator.start();

                }
                // Returns even when the animator already exists, so no frame reaches the normal
                // path while a jump is pending or running.
                return;
            }
        }

        if (pageScrollFinish) {
            // A resting frame commits start as the current page.
            finishPageScroll(start, "positionOffset == 0");
        } else {
            if (debug) {
                Log.d("TabIndicatorPage", "onPageScrolled() called with: start = [" + start + "], target = " + (start + 1));
            }
            // Mid-drag the indicator sits between start and the next page, e.g. (2, 3, 0.4) when
            // 40% of the way from page 2 to page 3.
            callback.scrollIndicator(start, start + 1, positionOffset);


        }
    }


    private void finishPageScroll(int finishTarget, String source) {
        if (debug) {
            Log.d("TabIndicatorPage", "setPageScrollFinish() called with: " +
                    "index = [" + finishTarget + "], source = [" + source + "]");
        }
        // currentIndex is updated before notifying, so the callback and later jump-distance checks
        // see the new page.
        currentIndex = finishTarget;
        callback.selectTab3(finishTarget);
    }


    @Override
    public final void onPageSelected(int target) {
        if (debug) {
            Log.d("TabIndicatorPage", "origin onPageSelected() called with: position = [" + target + "]");
        }
        // A selection arriving mid-animation is dropped so the running jump keeps its target.
        if (!animating) {
            pendingIndex = target;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (debug) {
            Log.d("TabIndicatorPage", "origin onPageScrollStateChanged() called with: state = [" + state + "]");
        }
        stateHistory.add(state);
        // Both a drag and reaching idle stop a running jump animation, whose end lands on the
        // pending index.
        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
            cancelAnimator();

        }
        // Cancel runs before this reset because the animator's end callback still reads
        // pendingIndex to finish on it.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            resetPendingIndex("ViewPager.SCROLL_STATE_DRAGGING");
        }

    }

    private void cancelAnimator() {
        // Nulled after cancel so repeated drag or idle states do nothing until onPageScrolled
        // builds a new animator.
        if (animator != null) {
            if (debug) {
                Log.d("TabIndicatorPage", "cancelAnimator() called");
            }
            animator.cancel();
            animator = null;
        }
    }

    public interface IndicatorCallback {


        /**
         * Receives the page the indicator should settle on; finishPageScroll calls it after
         * updating currentIndex.
         */
        void selectTab3(int position);

        /**
         * 表示从 start 到 target position 的转换
         *
         * @param start  起始位置
         * @param target 目标位置
         * @param offset 滚动的偏移 大小为 0-1
         */
        void scrollIndicator(int start, int target, float offset);

    }
}
