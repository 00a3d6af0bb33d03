/*
 * A ViewPager that adds a swipe on/off switch, optional endless looping, syncing with an
 * InkPageIndicator, and timed auto-advance. Looping works only for a QMUIPagerAdapter: it is
 * wrapped in LoopPagerAdapter, which reports Integer.MAX_VALUE pages and maps each position modulo
 * the real count, and the pager starts at pageCount × 1000 so there is room to scroll backwards.
 * For auto-advance, a java.util.Timer task posts message 1 to a main-looper Handler, which moves
 * one page forward unless the user is dragging. Detaching cancels the timer and pending messages,
 * and attaching restarts the timer if a task was set up. setAdapter installs the listener that
 * updates the indicator and the dragging flag.
 */
package com.galtavex.box.sight;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIWindowInsetHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class FixQMUIViewPager extends ViewPager {

    private boolean swipeable;
    private boolean measuring;
    private boolean loopEnabled;
    /**
     * Captured once in setAdapter; later changes to the adapter's count do not reach the indicator
     * or the modulo in onPageSelected.
     */
    private int pageCount;
    private OnPageChangeListener pageChangeListener;
    private InkPageIndicator indicator;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * True only while the scroll state is 1 (dragging); the handler skips advancing while it is
     * set, so a timer tick never fights the user's finger.
     */
    private boolean dragging;
    /**
     * Read only when setIsAutoSwipe schedules the task, so a new interval takes effect only after
     * setIsAutoSwipe is called again.
     */
    private int autoSwipeIntervalSecond;
    private Timer autoSwipeTimer;
    private TimerTask autoSwipeTask;
    private Handler handler;

    public FixQMUIViewPager(Context context) {
        this(context, null);
    }

    public FixQMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeable = true;
        measuring = false;
        loopEnabled = false;
        dragging = false;
        autoSwipeIntervalSecond = 3;
        autoSwipeTimer = new Timer();
        // Timer tasks run on the timer's own thread, so page changes are routed through a
        // main-looper handler. The message's what is not checked here, but it is removed by number
        // in onDetachedFromWindow.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message message) {
                if (!dragging && getAdapter() != null) {
                    // On the last real page it jumps to 0 without animation; with a looping
                    // adapter the count is Integer.MAX_VALUE, so it keeps moving forward.
                    if (getCurrentItem() < getAdapter().getCount() - 1) {
                        setCurrentItem(getCurrentItem() + 1, true);
                    } else {
                        setCurrentItem(0);
                    }
                }
            }
        };
        // QMUI 2 passes window insets on to the pages instead of consuming them here.
        QMUIWindowInsetHelper.overrideWithDoNotHandleWindowInsets(this);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    /**
     * Acts only on an actual change. notifyDataSetChanged makes the pager re-read the count, which
     * LoopPagerAdapter switches between the real count and Integer.MAX_VALUE. It then jumps to
     * pageCount × 1000; e.g. 5 pages gives 5000, which maps to real page 0 with 5000 pages
     * available behind it.
     */
    public void setEnableLoop(boolean b) {
        if (loopEnabled != b) {
            loopEnabled = b;
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
                if (loopEnabled && getAdapter().getCount() > 1) {
                    setCurrentItem(pageCount * 1000);
                }
            }
        }
    }

    public void setIndicator(InkPageIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * A cancelled Timer cannot schedule again, so the timer is replaced on every call and any old
     * task is cancelled. A true argument schedules a new task with zero delay, so the first
     * advance happens at once and then repeats every interval × 1000 ms (3000 ms by default).
     */
    public void setIsAutoSwipe(boolean isAutoSwipe) {
        if (autoSwipeTimer != null) {
            autoSwipeTimer.cancel();
        }
        autoSwipeTimer = new Timer();
        if (autoSwipeTask != null) {
            autoSwipeTask.cancel();
            autoSwipeTask = null;
        }
        if (isAutoSwipe) {
            if (autoSwipeTask == null) {
                autoSwipeTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                };
            }
            autoSwipeTimer.scheduleAtFixedRate(autoSwipeTask, 0, autoSwipeIntervalSecond * 1000);
        }
    }

    public void setAutoSwipeIntervalSecond(int autoSwipeIntervalSecond) {
        this.autoSwipeIntervalSecond = autoSwipeIntervalSecond;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Asks for insets again so a newly added page receives them, because the helper call in
        // the constructor leaves insets to the pages.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false both here and in onInterceptTouchEvent means the pager neither claims
        // nor intercepts touches, so children and parents get them instead.
        if (!swipeable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuring = false;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
        } else {
            // Removing the previous listener keeps repeated setAdapter calls from stacking
            // listeners.
            removeOnPageChangeListener(pageChangeListener);
            pageCount = adapter.getCount();
            pageChangeListener = new OnPageChangeListener() {
                @Override
                public final void onPageSelected(int i) {
                    if (indicator != null) {
                        if (pageCount > 1 && loopEnabled) {
                            // Turns the virtual looping position into the real page index the
                            // indicator expects.
                            i = i % pageCount;
                            indicator.setSelectedPage(i);
                        } else if (pageCount > 1) {
                            indicator.setSelectedPage(i);
                        }
                    }
                }

                @Override
                public final void onPageScrollStateChanged(int i) {
                    dragging = i == 1;
                }

                @Override
                public final void onPageScrolled(int i, float f, int i2) {}
            };
            // The indicator is configured only here, so setIndicator must be called before
            // setAdapter. With one page or none, the indicator is hidden.
            if (indicator != null) {
                if (pageCount > 1) {
                    indicator.setPageCount(pageCount);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.GONE);
                }
            }
            addOnPageChangeListener(pageChangeListener);
            // Only a QMUIPagerAdapter is wrapped; any other adapter is set as-is and never loops.
            if (adapter instanceof QMUIPagerAdapter) {
                super.setAdapter(new LoopPagerAdapter((QMUIPagerAdapter)adapter));
                if (loopEnabled && pageCount > 1) {
                    setCurrentItem(pageCount * 1000);
                }
            } else {
                super.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoSwipeTask stays set after detach while the timer is nulled, which marks that
        // auto-swipe was on and should resume.
        if (autoSwipeTimer == null && autoSwipeTask != null) {
            setIsAutoSwipe(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (autoSwipeTimer != null) {
            autoSwipeTimer.cancel();
            autoSwipeTimer = null;
        }
        handler.removeMessages(1);
    }

    /**
     * An inner class that reads the outer loopEnabled live, so its count flips as soon as
     * setEnableLoop changes the flag.
     */
    final class LoopPagerAdapter extends PagerAdapter {
        private QMUIPagerAdapter wrappedAdapter;

        public LoopPagerAdapter(QMUIPagerAdapter adapter) {
            this.wrappedAdapter = adapter;
        }

        @Override
        public final int getCount() {
            // At least two real pages are needed to loop; a single page keeps its real count, so
            // there is nothing to swipe to.
            return loopEnabled && this.wrappedAdapter.getCount() >= 2 ? Integer.MAX_VALUE : this.wrappedAdapter.getCount();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            if (loopEnabled && this.wrappedAdapter.getCount() > 1) {
                // Maps the virtual position onto a real page; e.g. with 3 pages, position 3001
                // becomes 1.
                position %= this.wrappedAdapter.getCount();
            }

            return this.wrappedAdapter.instantiateItem(container, position);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            if (loopEnabled && this.wrappedAdapter.getCount() > 1) {
                position %= this.wrappedAdapter.getCount();
            }

            this.wrappedAdapter.destroyItem(container, position, object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return this.wrappedAdapter.isViewFromObject(view, object);
        }

        @Override
        public final void restoreState(Parcelable state, ClassLoader loader) {
            this.wrappedAdapter.restoreState(state, loader);
        }

        @Override
        public final Parcelable saveState() {
            return this.wrappedAdapter.saveState();
        }

        @Override
        public final void startUpdate(ViewGroup container) {
            this.wrappedAdapter.startUpdate(container);
        }

        @Override
        public final void finishUpdate(ViewGroup container) {
            this.wrappedAdapter.finishUpdate(container);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            if (loopEnabled && this.wrappedAdapter.getCount() > 1) {
                position %= this.wrappedAdapter.getCount();
            }

            return this.wrappedAdapter.getPageTitle(position);
        }

        @Override
        public final float getPageWidth(int position) {
            return this.wrappedAdapter.getPageWidth(position);
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            this.wrappedAdapter.setPrimaryItem(container, position, object);
        }

        @Override
        public final void unregisterDataSetObserver(DataSetObserver observer) {
            this.wrappedAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public final void registerDataSetObserver(DataSetObserver observer) {
            this.wrappedAdapter.registerDataSetObserver(observer);
        }

        @Override
        public final void notifyDataSetChanged() {
            // The super call notifies the pager itself of the new count, and the wrapped call
            // notifies the observers registered through the forwarding methods below.
            super.notifyDataSetChanged();
            this.wrappedAdapter.notifyDataSetChanged();
        }

        @Override
        public final int getItemPosition(Object object) {
            return this.wrappedAdapter.getItemPosition(object);
        }
    }
}
