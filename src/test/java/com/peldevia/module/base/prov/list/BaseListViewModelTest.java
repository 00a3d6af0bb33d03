/*
 * Tests paging of a list view model through Numbers, which serves three items at a time from the
 * offset that getLastSize reports. Each step calls an action, then calls settle() so queued
 * main-looper work lands, then checks the items and the flags.
 */
package com.peldevia.module.base.prov.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.peldevia.common.inte.lifecycle.event.ActivityLifecycleEvent;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.inte.lifecycle.rx.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Paging of every list screen: first page, load more by offset, end of list, errors, refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListViewModelTest {

    /** Serves pages of three from a list, by the offset the list has reached, like the server. */
    static class Numbers extends BaseListViewModel<Integer> {
        final List<Integer> server = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
        boolean failNext;

        @Override
        public Observable<List<Integer>> createSource() {
            // failNext works once: it is cleared before the error is returned, so the next load,
            // such as a retry, succeeds.
            if (failNext) {
                failNext = false;
                return Observable.error(new IOException("offline"));
            }
            // Traced through the first test, offsets 0, 3 and 5 give [1,2,3], then [4,5], then
            // subList(5,5), which is empty. The Math.min calls keep both bounds inside the list
            // once the offset reaches its end.
            int start = getLastSize();
            return Observable.just(server.subList(Math.min(start, server.size()),
                    Math.min(start + 3, server.size())));
        }
    }

    private Numbers model;

    @Before
    public void setUp() {
        // The application context the app's start-up provides (error toasts use it).
        AppContext.context = RuntimeEnvironment.getApplication();
        // Work scheduled on Schedulers.io() then runs right away on the calling thread. tearDown
        // resets this hook so other tests get the real scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        final BehaviorSubject<ActivityLifecycleEvent> lifecycle = BehaviorSubject.create();
        model = new Numbers();
        model.setLifecycleProvider(new LifecycleProvider<ActivityLifecycleEvent>() {
            @Override
            public BehaviorSubject<ActivityLifecycleEvent> getLifecycleSubject() {
                return lifecycle;
            }
        });
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private void settle() {
        // Runs the tasks queued on Robolectric's main looper, so results handed to the main thread
        // are applied before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesAppendUntilAnEmptyPageEndsTheListAndRefreshStartsOver() {
        model.initialize(null);
        settle();
        assertEquals(Arrays.asList(1, 2, 3), model.items);
        assertTrue(model.refreshFinished.get());

        model.loadMore();
        settle();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), model.items);
        assertFalse(model.loadMoreEnd.get());

        model.loadMore();
        settle();
        assertTrue("an empty page ends the list", model.loadMoreEnd.get());
        assertEquals(5, model.items.size());

        // With the first value changed, getting [10, 2, 3] instead of five items shows that
        // refresh reloads from offset zero and replaces the list.
        model.server.set(0, 10);
        model.refresh();
        settle();
        assertEquals(Arrays.asList(10, 2, 3), model.items);
        assertFalse(model.loadMoreEnd.get());
    }

    @Test
    public void aFailedLoadMoreMarksTheFooterAndAFailedFirstLoadShowsTheErrorPage() {
        model.failNext = true;
        model.initialize(null);
        settle();
        // Masking with 4 isolates the one bit of pageStates that this test reads as the error
        // view.
        assertEquals("the page shows its error view", 4, model.pageStates.get() & 4);

        // A click with a null view is the retry. failNext is already cleared, so the retry loads
        // the first three items.
        model.onViewClick(null);
        settle();
        assertEquals(3, model.items.size());
        assertEquals(0, model.pageStates.get() & 4);

        model.failNext = true;
        model.loadMore();
        settle();
        // A failed load more keeps the loaded items and flags the footer instead of the page.
        assertTrue(model.loadMoreError.get());
        assertEquals(3, model.items.size());
    }
}
