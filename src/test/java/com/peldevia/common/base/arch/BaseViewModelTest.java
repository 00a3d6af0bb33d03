/*
 * Checks BaseViewModel's page-state value through its transitions, and the lifecycle transformer
 * it builds from a provider's subject. The first test walks pageStates through showContent,
 * showLoading and the loading and error setters, comparing the raw values. The second feeds
 * lifecycle events into a subject and shows that a composed stream keeps emitting until DESTROY,
 * then completes.
 */
package com.peldevia.common.base.arch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.peldevia.common.inte.lifecycle.event.FragmentLifecycleEvent;
import com.peldevia.common.inte.lifecycle.rx.FragmentLifecycleProvider;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page-state flags and the lifecycle transformer every screen's view model rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewModelTest {

    /**
     * The smallest concrete subclass; initData does nothing because neither test passes arguments.
     */
    static class Model extends BaseViewModel {
        @Override
        public void initData(Bundle args) {
        }
    }

    @Test
    public void pageStatesKeepLoadingAndErrorApartAndHideErrorsWhileOnlyLoading() {
        Model model = new Model();
        ObservablePageStates states = model.pageStates;
        // A new model starts at 8, the same value showLoading restores at the end.
        assertEquals(8, states.get());

        states.setError(true);
        // While the state is 8, an error is ignored and the value stays 8.
        assertEquals("no error while the page shows only its loading view", 8, states.get());

        model.showContent();
        assertEquals(0, states.get());
        states.setLoading(true);
        assertEquals(2, states.get());
        states.setError(true);
        assertEquals("an error ends loading", 4, states.get());
        states.setLoading(true);
        assertEquals("loading clears the error", 2, states.get());
        states.setLoading(false);
        assertEquals(0, states.get());

        model.showLoading();
        assertEquals(8, states.get());
    }

    @Test
    public void lifecycleTransformerEndsTheStreamAtDestroyOnly() {
        final BehaviorSubject<FragmentLifecycleEvent> lifecycle = BehaviorSubject.create();
        Model model = new Model();
        // The provider hands out the test's subject, so the events pushed into it drive the
        // transformer directly.
        model.setLifecycleProvider(new FragmentLifecycleProvider() {
            @Override
            public BehaviorSubject<FragmentLifecycleEvent> getLifecycleSubject() {
                return lifecycle;
            }
        });
        PublishSubject<String> source = PublishSubject.create();
        TestObserver<String> observer =
                source.compose(model.<String>getLifecycleTransformer()).test();

        lifecycle.onNext(FragmentLifecycleEvent.CREATE);
        lifecycle.onNext(FragmentLifecycleEvent.PAUSE);
        // Neither pause nor view destruction ends the stream; the value sent next still arrives.
        lifecycle.onNext(FragmentLifecycleEvent.DESTROY_VIEW);
        source.onNext("kept");
        observer.assertValues("kept").assertNotComplete();

        lifecycle.onNext(FragmentLifecycleEvent.DESTROY);
        source.onNext("dropped");
        // DESTROY completes the stream, so the later value is never delivered.
        observer.assertValues("kept").assertComplete();
    }
}
