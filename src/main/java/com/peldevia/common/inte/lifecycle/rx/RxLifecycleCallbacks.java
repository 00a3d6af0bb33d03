/*
 * Bridges Android lifecycle callbacks to RxJava subjects. Each activity callback pushes the
 * matching ActivityLifecycleEvent onto the activity's BehaviorSubject when the activity is an
 * ActivityLifecycleDispatcher. For a FragmentActivity it also registers one shared nested
 * callbacks object with the support fragment manager, which does the same for fragments that are
 * FragmentLifecycleProviders. Registration happens on create and removal on destroy, so fragment
 * events flow only between those two calls. Owners that implement neither interface are skipped
 * without error.
 */
package com.peldevia.common.inte.lifecycle.rx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.peldevia.common.inte.lifecycle.event.ActivityLifecycleEvent;
import com.peldevia.common.inte.lifecycle.event.FragmentLifecycleEvent;

/**
 * Publishes lifecycle events on the subjects of activities that are
 * {@link ActivityLifecycleDispatcher}s, and of their fragments that are
 * {@link FragmentLifecycleProvider}s.
 */
public final class RxLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * One stateless instance reused for every activity. The same reference has to reach unregister
     * for the removal to match the registration.
     */
    private final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks();

    /**
     * The instanceof check makes this a no-op for activities that do not publish events.
     */
    private static void emit(Activity activity, ActivityLifecycleEvent event) {
        if (activity instanceof ActivityLifecycleDispatcher) {
            ((ActivityLifecycleDispatcher) activity).getLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Passing true for recursive also covers fragments nested inside other fragments, so their
        // events are emitted too.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
        }
        emit(activity, ActivityLifecycleEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityLifecycleEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityLifecycleEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityLifecycleEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityLifecycleEvent.STOP);
    }

    /**
     * Empty, because saving state has no lifecycle event.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // DESTROY goes out first. Unregistering afterwards keeps this activity's fragment manager
        // from holding the callbacks once the activity is gone.
        emit(activity, ActivityLifecycleEvent.DESTROY);
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
    }

    /**
     * Maps each FragmentManager callback one to one onto a FragmentLifecycleEvent. It is a static
     * class, so it holds no reference to the outer object.
     */
    private static final class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        private static void emit(Fragment fragment, FragmentLifecycleEvent event) {
            if (fragment instanceof FragmentLifecycleProvider) {
                ((FragmentLifecycleProvider) fragment).getLifecycleSubject().onNext(event);
            }
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            // ATTACH is the first event a fragment receives through these callbacks.
            emit(f, FragmentLifecycleEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            emit(f, FragmentLifecycleEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            // Comes from onFragmentViewCreated, which the fragment manager calls only when the
            // fragment made a view, so fragments without a view never see CREATE_VIEW or
            // DESTROY_VIEW.
            emit(f, FragmentLifecycleEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.START);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            emit(f, FragmentLifecycleEvent.DETACH);
        }
    }
}
